package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;

/** Holds the views of R.layout.layout_common_refresh. */
public abstract class LayoutCommonRefreshBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bottomContainer;

  @NonNull
  public final android.widget.FrameLayout flContainer;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final android.widget.FrameLayout topContainer;

  protected LayoutCommonRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bottomContainer, android.widget.FrameLayout flContainer, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout, android.widget.FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.flContainer = flContainer;
    this.mRefreshLayout = mRefreshLayout;
    this.topContainer = topContainer;
  }

  @NonNull
  public static LayoutCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonRefreshBinding>inflateInternal(inflater, R.layout.layout_common_refresh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonRefreshBinding>inflateInternal(inflater, R.layout.layout_common_refresh, null, false, component);
  }

  public static LayoutCommonRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommonRefreshBinding)bind(component, view, R.layout.layout_common_refresh);
  }
}
