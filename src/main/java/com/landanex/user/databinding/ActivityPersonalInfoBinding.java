package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.user.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView civHead;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedImageView civHead, RelativeLayout rlHead, RelativeLayout rlNickname, TextView tvNickname, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civHead = civHead;
    this.rlHead = rlHead;
    this.rlNickname = rlNickname;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }
}
