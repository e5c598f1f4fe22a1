package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ViewEquipmentFunctionGearStyle03Binding extends ViewDataBinding {
  protected ViewEquipmentFunctionGearStyle03Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewEquipmentFunctionGearStyle03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEquipmentFunctionGearStyle03Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewEquipmentFunctionGearStyle03Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEquipmentFunctionGearStyle03Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEquipmentFunctionGearStyle03Binding>inflateInternal(inflater, R.layout.view_equipment_function_gear_style_03, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEquipmentFunctionGearStyle03Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewEquipmentFunctionGearStyle03Binding>inflateInternal(inflater, R.layout.view_equipment_function_gear_style_03, null, false, component);
  }

  @Deprecated
  public static ViewEquipmentFunctionGearStyle03Binding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEquipmentFunctionGearStyle03Binding)bind(component, view, R.layout.view_equipment_function_gear_style_03);
  }
}
