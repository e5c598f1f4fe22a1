/*
 * Holds four views of the include_overseas_login_splash layout: two TextViews, an ImageView and
 * the LinearLayout root. It also provides the inflate and bind factories for that layout. The
 * convenience overloads pass DataBindingUtil.getDefaultComponent() into the deprecated ones, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.include_overseas_login_splash. The subclass the library builds then supplies the found
 * views to the protected constructor.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.user.R;

public abstract class IncludeOverseasLoginSplashBinding extends ViewDataBinding {
  @NonNull
  public final TextView btEmailLogin;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LinearLayout llOvrseasSplash;

  @NonNull
  public final TextView txEmailLoginSplashTip1;

  /**
   * Views arrive in alphabetical order of field name, not in layout order. For example, the
   * subclass passes slots 3, 1, 0 and 2 in that sequence, so the views must be matched by name,
   * not by position.
   */
  protected IncludeOverseasLoginSplashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btEmailLogin, ImageView imageview,
      LinearLayout llOvrseasSplash, TextView txEmailLoginSplashTip1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btEmailLogin = btEmailLogin;
    this.imageview = imageview;
    this.llOvrseasSplash = llOvrseasSplash;
    this.txEmailLoginSplashTip1 = txEmailLoginSplashTip1;
  }

  @NonNull
  public static IncludeOverseasLoginSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOverseasLoginSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOverseasLoginSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOverseasLoginSplashBinding>inflateInternal(inflater, R.layout.include_overseas_login_splash, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeOverseasLoginSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. The view is not attached to anything and gets no layout parameters
    // from a container.
    return ViewDataBinding.<IncludeOverseasLoginSplashBinding>inflateInternal(inflater, R.layout.include_overseas_login_splash, null, false, component);
  }

  /**
   * Reuses an existing tree. The view should be the root of an include_overseas_login_splash
   * layout.
   */
  public static IncludeOverseasLoginSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOverseasLoginSplashBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view, and the result
    // is cast to this type.
    return (IncludeOverseasLoginSplashBinding)bind(component, view, R.layout.include_overseas_login_splash);
  }
}
