package com.landanex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.R;

/** Holds the views of R.layout.layout_no_refresh_list. */
public abstract class LayoutNoRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView swipeTarget;

  protected LayoutNoRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView swipeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeTarget = swipeTarget;
  }

  @NonNull
  public static LayoutNoRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutNoRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNoRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoRefreshListBinding>inflateInternal(inflater, R.layout.layout_no_refresh_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutNoRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoRefreshListBinding>inflateInternal(inflater, R.layout.layout_no_refresh_list, null, false, component);
  }

  public static LayoutNoRefreshListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNoRefreshListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNoRefreshListBinding)bind(component, view, R.layout.layout_no_refresh_list);
  }
}
