package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ItemModeSeriesK52intellectBinding extends ViewDataBinding {
  protected ItemModeSeriesK52intellectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemModeSeriesK52intellectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModeSeriesK52intellectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemModeSeriesK52intellectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModeSeriesK52intellectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeSeriesK52intellectBinding>inflateInternal(inflater, R.layout.item_mode_series_k52intellect, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemModeSeriesK52intellectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemModeSeriesK52intellectBinding>inflateInternal(inflater, R.layout.item_mode_series_k52intellect, null, false, component);
  }

  @Deprecated
  public static ItemModeSeriesK52intellectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModeSeriesK52intellectBinding)bind(component, view, R.layout.item_mode_series_k52intellect);
  }
}
