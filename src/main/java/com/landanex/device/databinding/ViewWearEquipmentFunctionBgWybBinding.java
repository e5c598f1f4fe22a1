package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ViewWearEquipmentFunctionBgWybBinding extends ViewDataBinding {
  protected ViewWearEquipmentFunctionBgWybBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewWearEquipmentFunctionBgWybBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWearEquipmentFunctionBgWybBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewWearEquipmentFunctionBgWybBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewWearEquipmentFunctionBgWybBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewWearEquipmentFunctionBgWybBinding>inflateInternal(inflater, R.layout.view_wear_equipment_function_bg_wyb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewWearEquipmentFunctionBgWybBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewWearEquipmentFunctionBgWybBinding>inflateInternal(inflater, R.layout.view_wear_equipment_function_bg_wyb, null, false, component);
  }

  @Deprecated
  public static ViewWearEquipmentFunctionBgWybBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewWearEquipmentFunctionBgWybBinding)bind(component, view, R.layout.view_wear_equipment_function_bg_wyb);
  }
}
