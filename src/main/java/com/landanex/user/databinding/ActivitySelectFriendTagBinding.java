package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.landanex.user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivitySelectFriendTagBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final EditText etTag;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundedImageView rivAvatar;

  @NonNull
  public final TextView tvName;

  protected ActivitySelectFriendTagBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnNextStep, EditText etTag, RecyclerView recyclerView, RoundedImageView rivAvatar, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextStep = btnNextStep;
    this.etTag = etTag;
    this.recyclerView = recyclerView;
    this.rivAvatar = rivAvatar;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivitySelectFriendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectFriendTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFriendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectFriendTagBinding>inflateInternal(inflater, R.layout.activity_select_friend_tag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySelectFriendTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectFriendTagBinding>inflateInternal(inflater, R.layout.activity_select_friend_tag, null, false, component);
  }

  public static ActivitySelectFriendTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectFriendTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectFriendTagBinding)bind(component, view, R.layout.activity_select_friend_tag);
  }
}
