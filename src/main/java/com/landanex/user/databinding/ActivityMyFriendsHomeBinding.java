package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;

public abstract class ActivityMyFriendsHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnInviteNewMembers;

  @NonNull
  public final LinearLayout llMaxNumberTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvToBeConfirmed;

  @NonNull
  public final TextView tvToBeConfirmed;

  protected ActivityMyFriendsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout btnInviteNewMembers, LinearLayout llMaxNumberTip, RecyclerView recyclerView, RecyclerView rvToBeConfirmed, TextView tvToBeConfirmed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInviteNewMembers = btnInviteNewMembers;
    this.llMaxNumberTip = llMaxNumberTip;
    this.recyclerView = recyclerView;
    this.rvToBeConfirmed = rvToBeConfirmed;
    this.tvToBeConfirmed = tvToBeConfirmed;
  }

  @NonNull
  public static ActivityMyFriendsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyFriendsHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyFriendsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFriendsHomeBinding>inflateInternal(inflater, R.layout.activity_my_friends_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMyFriendsHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyFriendsHomeBinding>inflateInternal(inflater, R.layout.activity_my_friends_home, null, false, component);
  }

  public static ActivityMyFriendsHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyFriendsHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyFriendsHomeBinding)bind(component, view, R.layout.activity_my_friends_home);
  }
}
