package com.landanex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.landanex.main.R;

public abstract class DialogAddViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView llGroupMenu;

  protected DialogAddViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView llGroupMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGroupMenu = llGroupMenu;
  }

  @NonNull
  public static DialogAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddViewBinding>inflateInternal(inflater, R.layout.dialog_add_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddViewBinding>inflateInternal(inflater, R.layout.dialog_add_view, null, false, component);
  }

  public static DialogAddViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddViewBinding)bind(component, view, R.layout.dialog_add_view);
  }
}
