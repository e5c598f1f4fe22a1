/*
 * Declares the binding type for the add-friends-confirm layout, exposing its scan button and
 * offering static ways to inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil's default component on. Every path ends in ViewDataBinding's inflate or bind for
 * the one layout resource, which returns the concrete binding.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.user.R;

public abstract class ActivityAddFriendsConfirmBinding extends ViewDataBinding {
  /**
   * Never null; the subclass sets it once from the mapped views.
   */
  @NonNull
  public final Button btnScanAddFriends;

  protected ActivityAddFriendsConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScanAddFriends) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanAddFriends = btnScanAddFriends;
  }

  @NonNull
  public static ActivityAddFriendsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params, and the view is not added to
    // it.
    return ViewDataBinding.<ActivityAddFriendsConfirmBinding>inflateInternal(inflater, R.layout.activity_add_friends_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFriendsConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFriendsConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityAddFriendsConfirmBinding>inflateInternal(inflater, R.layout.activity_add_friends_confirm, null, false, component);
  }

  public static ActivityAddFriendsConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddFriendsConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the activity_add_friends_confirm layout for the result to have this
    // type.
    return (ActivityAddFriendsConfirmBinding)bind(component, view, R.layout.activity_add_friends_confirm);
  }
}
