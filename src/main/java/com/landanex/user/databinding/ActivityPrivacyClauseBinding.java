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
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class ActivityPrivacyClauseBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  protected ActivityPrivacyClauseBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btConfirm, CheckBox cbAgreement, LinearLayout llAgreement, TextView tvDescription, TextView tvPrivacyPolicy, TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.cbAgreement = cbAgreement;
    this.llAgreement = llAgreement;
    this.tvDescription = tvDescription;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @NonNull
  public static ActivityPrivacyClauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyClauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyClauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyClauseBinding>inflateInternal(inflater, R.layout.activity_privacy_clause, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyClauseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyClauseBinding>inflateInternal(inflater, R.layout.activity_privacy_clause, null, false, component);
  }

  public static ActivityPrivacyClauseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyClauseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPrivacyClauseBinding)bind(component, view, R.layout.activity_privacy_clause);
  }
}
