/*
 * Gives typed access to the views of the activity_start_measure layout: a confirm button, a
 * ViewPager2 and a loading progress bar. A concrete subclass resolves these views and passes them
 * to the protected constructor. The static methods either inflate the layout afresh or bind a root
 * view that already exists, and the plain overloads supply DataBindingUtil's default component.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.device.R;

public abstract class ActivityStartMeasureBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final ProgressBar pbLoadData;

  /**
   * Stores the views passed in field order. The subclass picks each one out of its resolved array
   * by slot, so the order here must match its call.
   */
  protected ActivityStartMeasureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonView btConfirm, ViewPager2 mViewPager, ProgressBar pbLoadData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.mViewPager = mViewPager;
    this.pbLoadData = pbLoadData;
  }

  @NonNull
  public static ActivityStartMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not applied and the caller must
   * attach the returned root view.
   */
  @NonNull
  public static ActivityStartMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityStartMeasureBinding>inflateInternal(inflater, R.layout.activity_start_measure, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityStartMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityStartMeasureBinding>inflateInternal(inflater, R.layout.activity_start_measure, null, false, bindingComponent);
  }

  public static ActivityStartMeasureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by the activity_start_measure layout id and casts the result to this
   * type.
   */
  @Deprecated
  public static ActivityStartMeasureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityStartMeasureBinding)bind(bindingComponent, view, R.layout.activity_start_measure);
  }
}
