package com.landanex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.main.R;

public abstract class ItemAddMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckRecord;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvName;

  protected ItemAddMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckRecord,
      ImageView ivIcon,
      TextView tvBadge,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckRecord = ivCheckRecord;
    this.ivIcon = ivIcon;
    this.tvBadge = tvBadge;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddMenuBinding>inflateInternal(inflater, R.layout.item_add_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddMenuBinding>inflateInternal(inflater, R.layout.item_add_menu, null, false, component);
  }

  public static ItemAddMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddMenuBinding)bind(component, view, R.layout.item_add_menu);
  }
}
