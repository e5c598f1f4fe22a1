package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityConfirmLogoutBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnContinue;

  protected ActivityConfirmLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btnContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
  }

  @NonNull
  public static ActivityConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmLogoutBinding>inflateInternal(inflater, R.layout.activity_confirm_logout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityConfirmLogoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityConfirmLogoutBinding>inflateInternal(inflater, R.layout.activity_confirm_logout, null, false, component);
  }

  public static ActivityConfirmLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfirmLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConfirmLogoutBinding)bind(component, view, R.layout.activity_confirm_logout);
  }
}
