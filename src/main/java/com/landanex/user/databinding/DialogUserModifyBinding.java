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

public abstract class DialogUserModifyBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnAlbum;

  @NonNull
  public final ButtonView btnCallOff;

  @NonNull
  public final ButtonView btnPhotograph;

  protected DialogUserModifyBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btnAlbum, ButtonView btnCallOff, ButtonView btnPhotograph) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlbum = btnAlbum;
    this.btnCallOff = btnCallOff;
    this.btnPhotograph = btnPhotograph;
  }

  @NonNull
  public static DialogUserModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserModifyBinding>inflateInternal(inflater, R.layout.dialog_user_modify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogUserModifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogUserModifyBinding>inflateInternal(inflater, R.layout.dialog_user_modify, null, false, component);
  }

  public static DialogUserModifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserModifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserModifyBinding)bind(component, view, R.layout.dialog_user_modify);
  }
}
