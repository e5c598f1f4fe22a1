package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;

/** Holds the views of R.layout.dialog_love_remind. */
public abstract class DialogLoveRemindBinding extends ViewDataBinding {
  protected DialogLoveRemindBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoveRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoveRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoveRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoveRemindBinding>inflateInternal(inflater, R.layout.dialog_love_remind, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLoveRemindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoveRemindBinding>inflateInternal(inflater, R.layout.dialog_love_remind, null, false, component);
  }

  public static DialogLoveRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoveRemindBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoveRemindBinding)bind(component, view, R.layout.dialog_love_remind);
  }
}
