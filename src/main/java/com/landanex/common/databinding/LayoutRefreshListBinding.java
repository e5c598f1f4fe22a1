package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;

/** Holds the views of R.layout.layout_refresh_list. */
public abstract class LayoutRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bottomContainer;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView noscrollSwipeTarget;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView swipeTarget;

  @NonNull
  public final android.widget.FrameLayout topContainer;

  protected LayoutRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bottomContainer, com.scwang.smart.refresh.layout.SmartRefreshLayout mRefreshLayout, androidx.recyclerview.widget.RecyclerView noscrollSwipeTarget, androidx.recyclerview.widget.RecyclerView swipeTarget, android.widget.FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.mRefreshLayout = mRefreshLayout;
    this.noscrollSwipeTarget = noscrollSwipeTarget;
    this.swipeTarget = swipeTarget;
    this.topContainer = topContainer;
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefreshListBinding>inflateInternal(inflater, R.layout.layout_refresh_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRefreshListBinding>inflateInternal(inflater, R.layout.layout_refresh_list, null, false, component);
  }

  public static LayoutRefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRefreshListBinding)bind(component, view, R.layout.layout_refresh_list);
  }
}
