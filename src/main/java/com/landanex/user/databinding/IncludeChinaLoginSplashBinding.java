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
import com.landanex.user.R;

public abstract class IncludeChinaLoginSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView btPhoneLogin;

  @NonNull
  public final LinearLayout llZhSplash;

  protected IncludeChinaLoginSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btPhoneLogin, LinearLayout llZhSplash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPhoneLogin = btPhoneLogin;
    this.llZhSplash = llZhSplash;
  }

  @NonNull
  public static IncludeChinaLoginSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeChinaLoginSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChinaLoginSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeChinaLoginSplashBinding>inflateInternal(inflater, R.layout.include_china_login_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeChinaLoginSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeChinaLoginSplashBinding>inflateInternal(inflater, R.layout.include_china_login_splash, null, false, component);
  }

  public static IncludeChinaLoginSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChinaLoginSplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeChinaLoginSplashBinding)bind(component, view, R.layout.include_china_login_splash);
  }
}
