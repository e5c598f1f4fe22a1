package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ViewChinaDeviceListHeadBinding extends ViewDataBinding {
  protected ViewChinaDeviceListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewChinaDeviceListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChinaDeviceListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewChinaDeviceListHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChinaDeviceListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChinaDeviceListHeadBinding>inflateInternal(inflater, R.layout.view_china_device_list_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewChinaDeviceListHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewChinaDeviceListHeadBinding>inflateInternal(inflater, R.layout.view_china_device_list_head, null, false, component);
  }

  @Deprecated
  public static ViewChinaDeviceListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewChinaDeviceListHeadBinding)bind(component, view, R.layout.view_china_device_list_head);
  }
}
