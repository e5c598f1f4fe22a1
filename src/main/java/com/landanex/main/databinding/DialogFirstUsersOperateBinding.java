package com.landanex.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.main.R;

public abstract class DialogFirstUsersOperateBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnAgree;

  @NonNull
  public final TextView btnNoAgree;

  @NonNull
  public final TextView tvPrompt;

  protected DialogFirstUsersOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btnAgree,
      TextView btnNoAgree,
      TextView tvPrompt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnNoAgree = btnNoAgree;
    this.tvPrompt = tvPrompt;
  }

  @NonNull
  public static DialogFirstUsersOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstUsersOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFirstUsersOperateBinding>inflateInternal(inflater, R.layout.dialog_first_users_operate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstUsersOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstUsersOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstUsersOperateBinding>inflateInternal(inflater, R.layout.dialog_first_users_operate, null, false, component);
  }

  public static DialogFirstUsersOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFirstUsersOperateBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFirstUsersOperateBinding)bind(component, view, R.layout.dialog_first_users_operate);
  }
}
