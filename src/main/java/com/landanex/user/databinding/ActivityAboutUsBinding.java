/*
 * An abstract view binding for the activity_about_us layout that exposes six views as final public
 * fields and offers static inflate and bind factories. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_about_us. The shorter forms first
 * supply DataBindingUtil's default component.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.widget.MsgView;
import com.landanex.user.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVersionArrow;

  @NonNull
  public final RelativeLayout rlCheckVersion;

  @NonNull
  public final RelativeLayout rlPrivacyAgreement;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final MsgView tvVersionUnreadMsg;

  /**
   * Subclasses pass in views already found in the layout; the fields are assigned once here and
   * never change.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVersionArrow, RelativeLayout rlCheckVersion, RelativeLayout rlPrivacyAgreement,
      RelativeLayout rlUserAgreement, TextView tvVersion, MsgView tvVersionUnreadMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVersionArrow = ivVersionArrow;
    this.rlCheckVersion = rlCheckVersion;
    this.rlPrivacyAgreement = rlPrivacyAgreement;
    this.rlUserAgreement = rlUserAgreement;
    this.tvVersion = tvVersion;
    this.tvVersionUnreadMsg = tvVersionUnreadMsg;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, and root may be null only
    // when attachToRoot is false.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the layout's root layout params are not
    // applied until a caller adds the view.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
