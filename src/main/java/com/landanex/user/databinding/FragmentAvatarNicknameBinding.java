package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentAvatarNicknameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final RoundedImageView rivSelectAvatar;

  @NonNull
  public final TextView tvSelectAvatar;

  protected FragmentAvatarNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNickname, RoundedImageView rivSelectAvatar, TextView tvSelectAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.rivSelectAvatar = rivSelectAvatar;
    this.tvSelectAvatar = tvSelectAvatar;
  }

  @NonNull
  public static FragmentAvatarNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAvatarNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAvatarNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAvatarNicknameBinding>inflateInternal(inflater, R.layout.fragment_avatar_nickname, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAvatarNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAvatarNicknameBinding>inflateInternal(inflater, R.layout.fragment_avatar_nickname, null, false, component);
  }

  public static FragmentAvatarNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAvatarNicknameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAvatarNicknameBinding)bind(component, view, R.layout.fragment_avatar_nickname);
  }
}
