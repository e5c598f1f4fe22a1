package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ItemTrickMallTabBinding extends ViewDataBinding {
  protected ItemTrickMallTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTrickMallTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTrickMallTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTrickMallTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrickMallTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrickMallTabBinding>inflateInternal(inflater, R.layout.item_trick_mall_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTrickMallTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTrickMallTabBinding>inflateInternal(inflater, R.layout.item_trick_mall_tab, null, false, component);
  }

  @Deprecated
  public static ItemTrickMallTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrickMallTabBinding)bind(component, view, R.layout.item_trick_mall_tab);
  }
}
