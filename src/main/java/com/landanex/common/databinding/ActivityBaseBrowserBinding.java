/*
 * Typed data binding for the activity_base_browser layout. It exposes the root linear layout, a
 * SmartRefreshLayout and an inner linear container as final fields. Every static bind or inflate
 * overload ends in the library's bind or inflateInternal with this layout id. The non-deprecated
 * overloads only add DataBindingUtil's default component. The returned object is built by the
 * library and cast to this type.
 */
package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.landanex.common.R;

public abstract class ActivityBaseBrowserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final LinearLayout wvContainer;

  /**
   * Receives views that the generated subclass has already located. The local field count goes to
   * the base class unchanged.
   */
  protected ActivityBaseBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentFrame, SmartRefreshLayout mRefreshLayout, LinearLayout wvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.mRefreshLayout = mRefreshLayout;
    this.wvContainer = wvContainer;
  }

  /**
   * The view must be the root of an inflated activity_base_browser layout; otherwise the cast of
   * the library's result is not valid.
   */
  public static ActivityBaseBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the returned
   * root view itself.
   */
  @NonNull
  public static ActivityBaseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBaseBrowserBinding)bind(component, view, R.layout.activity_base_browser);
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBaseBrowserBinding)inflateInternal(inflater, R.layout.activity_base_browser, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_ attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivityBaseBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityBaseBrowserBinding)(inflateInternal(inflater, R.layout.activity_base_browser, null, false, component));
  }
}
