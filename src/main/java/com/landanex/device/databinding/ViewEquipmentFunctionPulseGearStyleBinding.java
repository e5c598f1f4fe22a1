package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ViewEquipmentFunctionPulseGearStyleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton ivPulseDecrease;

  @NonNull
  public final android.widget.ImageButton ivPulseIncrease;

  @NonNull
  public final android.widget.TextView tvPowerTitle;

  @NonNull
  public final android.widget.ImageView tvPulsePowerDivide;

  @NonNull
  public final android.widget.TextView tvPulsePowerLevel;

  protected ViewEquipmentFunctionPulseGearStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton ivPulseDecrease,
      android.widget.ImageButton ivPulseIncrease,
      android.widget.TextView tvPowerTitle,
      android.widget.ImageView tvPulsePowerDivide,
      android.widget.TextView tvPulsePowerLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPulseDecrease = ivPulseDecrease;
    this.ivPulseIncrease = ivPulseIncrease;
    this.tvPowerTitle = tvPowerTitle;
    this.tvPulsePowerDivide = tvPulsePowerDivide;
    this.tvPulsePowerLevel = tvPulsePowerLevel;
  }

  @NonNull
  public static ViewEquipmentFunctionPulseGearStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewEquipmentFunctionPulseGearStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewEquipmentFunctionPulseGearStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEquipmentFunctionPulseGearStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEquipmentFunctionPulseGearStyleBinding>inflateInternal(inflater, R.layout.view_equipment_function_pulse_gear_style, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewEquipmentFunctionPulseGearStyleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewEquipmentFunctionPulseGearStyleBinding>inflateInternal(inflater, R.layout.view_equipment_function_pulse_gear_style, null, false, component);
  }

  @Deprecated
  public static ViewEquipmentFunctionPulseGearStyleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEquipmentFunctionPulseGearStyleBinding)bind(component, view, R.layout.view_equipment_function_pulse_gear_style);
  }
}
