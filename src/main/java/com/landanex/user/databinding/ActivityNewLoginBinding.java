package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.BubbleLayout;
import com.landanex.common.widget.XEditText;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityNewLoginBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btLoginConfirm;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final XEditText etPhoneNumber;

  @NonNull
  public final XEditText etVerificationCode;

  @NonNull
  public final BubbleLayout flReadingTips;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  protected ActivityNewLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btLoginConfirm, CheckBox cbAgreement, XEditText etPhoneNumber, XEditText etVerificationCode, BubbleLayout flReadingTips, LinearLayout llAgreement, TextView tvDescription, TextView tvGetVerificationCode, TextView tvPrivacyPolicy, TextView tvTips, TextView tvTitle, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btLoginConfirm = btLoginConfirm;
    this.cbAgreement = cbAgreement;
    this.etPhoneNumber = etPhoneNumber;
    this.etVerificationCode = etVerificationCode;
    this.flReadingTips = flReadingTips;
    this.llAgreement = llAgreement;
    this.tvDescription = tvDescription;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityNewLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewLoginBinding>inflateInternal(inflater, R.layout.activity_new_login, null, false, component);
  }

  public static ActivityNewLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewLoginBinding)bind(component, view, R.layout.activity_new_login);
  }
}
