/*
 * Holds six views of the include_overseas_setting layout: the LinearLayout root, three
 * RelativeLayouts, a ButtonView from the common widget package, and a TextView. It also supplies
 * inflate and bind factories for R.layout.include_overseas_setting. Each convenience overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, after which the concrete subclass
 * passes the located views to the protected constructor.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class IncludeOverseasSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOvrseasSetting;

  @NonNull
  public final RelativeLayout rlEnLogOutUser;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlPrivacyAndTerms;

  /**
   * Typed as the ButtonView widget, not as a TextView, despite the tv prefix.
   */
  @NonNull
  public final ButtonView tvLogOut;

  @NonNull
  public final TextView tvVersion;

  /**
   * Views arrive in alphabetical order of field name. The subclass passes them from slots 0, 4, 2,
   * 3, 5 and 1 in that order.
   */
  protected IncludeOverseasSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOvrseasSetting, RelativeLayout rlEnLogOutUser,
      RelativeLayout rlFeedBack, RelativeLayout rlPrivacyAndTerms, ButtonView tvLogOut,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOvrseasSetting = llOvrseasSetting;
    this.rlEnLogOutUser = rlEnLogOutUser;
    this.rlFeedBack = rlFeedBack;
    this.rlPrivacyAndTerms = rlPrivacyAndTerms;
    this.tvLogOut = tvLogOut;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static IncludeOverseasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOverseasSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOverseasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<IncludeOverseasSettingBinding>inflateInternal(inflater, R.layout.include_overseas_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeOverseasSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no container layout parameters.
    return ViewDataBinding.<IncludeOverseasSettingBinding>inflateInternal(inflater, R.layout.include_overseas_setting, null, false, component);
  }

  public static IncludeOverseasSettingBinding bind(@NonNull View view) {
    // Reuses a tree that is already inflated. The view should be the root of an
    // include_overseas_setting layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOverseasSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeOverseasSettingBinding)bind(component, view, R.layout.include_overseas_setting);
  }
}
