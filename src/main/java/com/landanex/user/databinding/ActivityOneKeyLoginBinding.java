package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.BubbleLayout;
import com.landanex.common.widget.FullScreenVideoView;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityOneKeyLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView btEmailLogin;

  @NonNull
  public final ButtonView btOneKeyLogin;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final BubbleLayout flReadingTips;

  @NonNull
  public final FullScreenVideoView fvAnimation;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llOvrseasSplash;

  @NonNull
  public final LinearLayout llZhSplash;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOtherPhoneLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  protected ActivityOneKeyLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btEmailLogin, ButtonView btOneKeyLogin, CheckBox cbAgreement, BubbleLayout flReadingTips, FullScreenVideoView fvAnimation, ImageView ivWechatLogin, LinearLayout llAgreement, LinearLayout llOvrseasSplash, LinearLayout llZhSplash, TextView tvDescription, TextView tvOtherPhoneLogin, TextView tvPrivacyPolicy, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEmailLogin = btEmailLogin;
    this.btOneKeyLogin = btOneKeyLogin;
    this.cbAgreement = cbAgreement;
    this.flReadingTips = flReadingTips;
    this.fvAnimation = fvAnimation;
    this.ivWechatLogin = ivWechatLogin;
    this.llAgreement = llAgreement;
    this.llOvrseasSplash = llOvrseasSplash;
    this.llZhSplash = llZhSplash;
    this.tvDescription = tvDescription;
    this.tvOtherPhoneLogin = tvOtherPhoneLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOneKeyLoginBinding>inflateInternal(inflater, R.layout.activity_one_key_login, null, false, component);
  }

  public static ActivityOneKeyLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOneKeyLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOneKeyLoginBinding)bind(component, view, R.layout.activity_one_key_login);
  }
}
