package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ItemAntomaticSearchBinding extends ViewDataBinding {
  protected ItemAntomaticSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAntomaticSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAntomaticSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAntomaticSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAntomaticSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAntomaticSearchBinding>inflateInternal(inflater, R.layout.item_antomatic_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAntomaticSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemAntomaticSearchBinding>inflateInternal(inflater, R.layout.item_antomatic_search, null, false, component);
  }

  @Deprecated
  public static ItemAntomaticSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAntomaticSearchBinding)bind(component, view, R.layout.item_antomatic_search);
  }
}
