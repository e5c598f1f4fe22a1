package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.home.R;

/**
 * Binding for item_add_friends: the views that carry an id.
 */
public abstract class ItemAddFriendsBinding extends ViewDataBinding {
  protected ItemAddFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAddFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemAddFriendsBinding>inflateInternal(inflater, R.layout.item_add_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemAddFriendsBinding>inflateInternal(inflater, R.layout.item_add_friends, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAddFriendsBinding bind(@NonNull View view) {
    return (ItemAddFriendsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_add_friends);
  }
}
