/*
 * Gives typed access to the two views of the include_health_report layout, a FrameLayout and a
 * RecyclerView, and offers static factories that either inflate that layout or bind a view tree
 * that is already inflated. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_health_report, and both bind overloads end in ViewDataBinding.bind with the
 * same id. The concrete subclass that the library creates then fills the fields through the
 * protected constructor.
 */
package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.user.R;

public abstract class IncludeHealthReportBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout llHealthReport;

  @NonNull
  public final RecyclerView swipeTarget;

  /**
   * The concrete subclass passes the views it found in the inflated tree. The fields are final, so
   * these references stay fixed for the life of the binding.
   */
  protected IncludeHealthReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout llHealthReport, RecyclerView swipeTarget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHealthReport = llHealthReport;
    this.swipeTarget = swipeTarget;
  }

  @NonNull
  public static IncludeHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds DataBindingUtil's default component, which is null unless the app set one, and forwards
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeHealthReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, if it is given.
    return ViewDataBinding.<IncludeHealthReportBinding>inflateInternal(inflater, R.layout.include_health_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeHealthReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeHealthReportBinding>inflateInternal(inflater, R.layout.include_health_report, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one.
   */
  public static IncludeHealthReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeHealthReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeHealthReportBinding)bind(component, view, R.layout.include_health_report);
  }
}
