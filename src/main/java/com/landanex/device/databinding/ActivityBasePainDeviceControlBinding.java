package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivityBasePainDeviceControlBinding extends ViewDataBinding {
  protected ActivityBasePainDeviceControlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityBasePainDeviceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBasePainDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBasePainDeviceControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBasePainDeviceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasePainDeviceControlBinding>inflateInternal(inflater, R.layout.activity_base_pain_device_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBasePainDeviceControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityBasePainDeviceControlBinding>inflateInternal(inflater, R.layout.activity_base_pain_device_control, null, false, component);
  }

  @Deprecated
  public static ActivityBasePainDeviceControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBasePainDeviceControlBinding)bind(component, view, R.layout.activity_base_pain_device_control);
  }
}
