package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;

public abstract class ActivitySelectLoveFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ActivitySelectLoveFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySelectLoveFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectLoveFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLoveFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectLoveFriendsBinding>inflateInternal(inflater, R.layout.activity_select_love_friends, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectLoveFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectLoveFriendsBinding>inflateInternal(inflater, R.layout.activity_select_love_friends, null, false, component);
  }

  public static ActivitySelectLoveFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectLoveFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectLoveFriendsBinding)bind(component, view, R.layout.activity_select_love_friends);
  }
}
