package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityFriendConfigBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserIsLogout;

  protected ActivityFriendConfigBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, RecyclerView recyclerView, RoundedImageView rivAvatar, TextView tvName, TextView tvPhone, TextView tvUserIsLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.rivAvatar = rivAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvUserIsLogout = tvUserIsLogout;
  }

  @NonNull
  public static ActivityFriendConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendConfigBinding>inflateInternal(inflater, R.layout.activity_friend_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendConfigBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendConfigBinding>inflateInternal(inflater, R.layout.activity_friend_config, null, false, component);
  }

  public static ActivityFriendConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendConfigBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFriendConfigBinding)bind(component, view, R.layout.activity_friend_config);
  }
}
