package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivityWearControllerX7ProBinding extends ViewDataBinding {
  protected ActivityWearControllerX7ProBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWearControllerX7ProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerX7ProBinding>inflateInternal(inflater, R.layout.activity_wear_controller_x7_pro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerX7ProBinding>inflateInternal(inflater, R.layout.activity_wear_controller_x7_pro, null, false, component);
  }

  @Deprecated
  public static ActivityWearControllerX7ProBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearControllerX7ProBinding)bind(component, view, R.layout.activity_wear_controller_x7_pro);
  }
}
