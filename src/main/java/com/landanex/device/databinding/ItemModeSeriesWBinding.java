package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ItemModeSeriesWBinding extends ViewDataBinding {
  protected ItemModeSeriesWBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemModeSeriesWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModeSeriesWBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemModeSeriesWBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModeSeriesWBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeSeriesWBinding>inflateInternal(inflater, R.layout.item_mode_series_w, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemModeSeriesWBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemModeSeriesWBinding>inflateInternal(inflater, R.layout.item_mode_series_w, null, false, component);
  }

  @Deprecated
  public static ItemModeSeriesWBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModeSeriesWBinding)bind(component, view, R.layout.item_mode_series_w);
  }
}
