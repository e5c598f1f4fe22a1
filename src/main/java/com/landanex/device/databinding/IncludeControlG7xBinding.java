package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class IncludeControlG7xBinding extends ViewDataBinding {
  protected IncludeControlG7xBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeControlG7xBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeControlG7xBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeControlG7xBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeControlG7xBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeControlG7xBinding>inflateInternal(inflater, R.layout.include_control_g7x, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeControlG7xBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeControlG7xBinding>inflateInternal(inflater, R.layout.include_control_g7x, null, false, component);
  }

  @Deprecated
  public static IncludeControlG7xBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeControlG7xBinding)bind(component, view, R.layout.include_control_g7x);
  }
}
