package com.landanex.teaching.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.teaching.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout_fling_refresh: a toolbar over a refreshable content frame, with top and bottom containers.
 */
public abstract class LayoutFlingRefreshBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final FrameLayout topContainer;

  protected LayoutFlingRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomContainer, FrameLayout flContainer, LinearLayout llRoot,
      SmartRefreshLayout mRefreshLayout, FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.flContainer = flContainer;
    this.llRoot = llRoot;
    this.mRefreshLayout = mRefreshLayout;
    this.topContainer = topContainer;
  }

  @NonNull
  public static LayoutFlingRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutFlingRefreshBinding>inflateInternal(inflater, R.layout.layout_fling_refresh, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutFlingRefreshBinding bind(@NonNull View view) {
    return (LayoutFlingRefreshBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_fling_refresh);
  }
}
