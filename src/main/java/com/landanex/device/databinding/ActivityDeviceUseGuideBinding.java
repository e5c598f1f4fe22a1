package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivityDeviceUseGuideBinding extends ViewDataBinding {
  protected ActivityDeviceUseGuideBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceUseGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUseGuideBinding>inflateInternal(inflater, R.layout.activity_device_use_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUseGuideBinding>inflateInternal(inflater, R.layout.activity_device_use_guide, null, false, component);
  }

  @Deprecated
  public static ActivityDeviceUseGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceUseGuideBinding)bind(component, view, R.layout.activity_device_use_guide);
  }
}
