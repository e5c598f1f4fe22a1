package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ItemMySpecialSupplyBinding extends ViewDataBinding {
  protected ItemMySpecialSupplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMySpecialSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMySpecialSupplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMySpecialSupplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMySpecialSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMySpecialSupplyBinding>inflateInternal(inflater, R.layout.item_my_special_supply, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMySpecialSupplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMySpecialSupplyBinding>inflateInternal(inflater, R.layout.item_my_special_supply, null, false, component);
  }

  @Deprecated
  public static ItemMySpecialSupplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMySpecialSupplyBinding)bind(component, view, R.layout.item_my_special_supply);
  }
}
