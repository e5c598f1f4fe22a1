package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;

/** Holds the views of R.layout.dialog_love_multi_friends_item. */
public abstract class DialogLoveMultiFriendsItemBinding extends ViewDataBinding {
  protected DialogLoveMultiFriendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogLoveMultiFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLoveMultiFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogLoveMultiFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoveMultiFriendsItemBinding>inflateInternal(inflater, R.layout.dialog_love_multi_friends_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogLoveMultiFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLoveMultiFriendsItemBinding>inflateInternal(inflater, R.layout.dialog_love_multi_friends_item, null, false, component);
  }

  public static DialogLoveMultiFriendsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoveMultiFriendsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoveMultiFriendsItemBinding)bind(component, view, R.layout.dialog_love_multi_friends_item);
  }
}
