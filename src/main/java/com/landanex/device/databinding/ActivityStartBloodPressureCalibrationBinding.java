/*
 * Gives typed access to the activity_start_blood_pressure_calibration layout, exposing its confirm
 * button, the under-measurement container and the operation tips text as non-null fields. The
 * protected constructor receives these views already resolved by a subclass and stores them in
 * final fields. Instances come either from an inflate overload, which creates the view tree, or
 * from bind, which wraps a view already inflated from this layout. The overloads without a
 * component argument forward DataBindingUtil's default component.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.device.R;

public abstract class ActivityStartBloodPressureCalibrationBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final LinearLayout llUnderMeasurement;

  @NonNull
  public final TextView tvOperationTips;

  /**
   * The views arrive in field declaration order, not layout order. A subclass must pass each view
   * in the position that matches its parameter name, or the fields get the wrong views.
   */
  protected ActivityStartBloodPressureCalibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btConfirm, LinearLayout llUnderMeasurement,
      TextView tvOperationTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.llUnderMeasurement = llUnderMeasurement;
    this.tvOperationTips = tvOperationTips;
  }

  @NonNull
  public static ActivityStartBloodPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBloodPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityStartBloodPressureCalibrationBinding>inflateInternal(inflater, R.layout.activity_start_blood_pressure_calibration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBloodPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBloodPressureCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStartBloodPressureCalibrationBinding>inflateInternal(inflater, R.layout.activity_start_blood_pressure_calibration, null, false, component);
  }

  public static ActivityStartBloodPressureCalibrationBinding bind(@NonNull View view) {
    // Forwards with the default component, so the result matches the deprecated overload called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBloodPressureCalibrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityStartBloodPressureCalibrationBinding)bind(component, view, R.layout.activity_start_blood_pressure_calibration);
  }
}
