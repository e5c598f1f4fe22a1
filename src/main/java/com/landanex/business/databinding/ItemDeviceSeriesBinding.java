/*
 * Declares the binding type for the item_device_series layout, exposing its RecyclerView and name
 * TextView as final fields. Every inflate overload ends in inflateInternal with that layout id.
 * The shorter overloads supply the default binding component and, when no parent is given, pass
 * null and false. bind wraps a view that is already inflated, using the same layout id.
 * ItemDeviceSeriesBindingImpl fills the two fields through the protected constructor.
 */
package com.landanex.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.business.R;

public abstract class ItemDeviceSeriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The two views are
   * instances already found in the inflated tree, so the fields are set once and never change.
   */
  protected ItemDeviceSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvDevice, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvDevice = rvDevice;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root. root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceSeriesBinding>inflateInternal(inflater, R.layout.item_device_series, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached, and the caller must add binding.getRoot() to
    // a container.
    return ViewDataBinding.<ItemDeviceSeriesBinding>inflateInternal(inflater, R.layout.item_device_series, null, false, component);
  }

  public static ItemDeviceSeriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceSeriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_device_series for this cast to hold.
    return (ItemDeviceSeriesBinding)bind(component, view, R.layout.item_device_series);
  }
}
