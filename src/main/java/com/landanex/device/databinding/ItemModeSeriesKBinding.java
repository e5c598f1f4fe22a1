package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ItemModeSeriesKBinding extends ViewDataBinding {
  protected ItemModeSeriesKBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemModeSeriesKBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemModeSeriesKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemModeSeriesKBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemModeSeriesKBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemModeSeriesKBinding>inflateInternal(inflater, R.layout.item_mode_series_k, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemModeSeriesKBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemModeSeriesKBinding>inflateInternal(inflater, R.layout.item_mode_series_k, null, false, component);
  }

  @Deprecated
  public static ItemModeSeriesKBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemModeSeriesKBinding)bind(component, view, R.layout.item_mode_series_k);
  }
}
