/*
 * Holds typed references to the blood-pressure recording screen's views that have ids, and offers
 * static entry points that build this holder from R.layout.activity_record_blood_pressure. A
 * holder can come from an existing view tree (bind) or from a fresh inflation (inflate). Each
 * overload without a component fetches DataBindingUtil's default component and forwards to the
 * overload that takes one. That overload asks the base class for the binding and casts the result
 * to this type. The protected constructor is filled in by a subclass that has already located
 * every view.
 */
package com.landanex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.common.widget.RecordRulerView;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.home.R;

/**
 * Abstract, so callers depend only on the field set. The concrete instance comes from the
 * base-class lookup that bind and inflate trigger, and the casts in those methods assume the
 * lookup yields a subclass of this type for this layout.
 */
public abstract class ActivityRecordBloodPressureBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivAddHeartRate;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMeasurementTimeArrow;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llMeasurementTime;

  @NonNull
  public final CardView llRemarks;

  @NonNull
  public final RelativeLayout rlHeartRate;

  /**
   * Like every field here, this is assigned once in the constructor and is final, so it cannot
   * later point at another view. Adding or removing a view means changing this field list and the
   * constructor together.
   */
  @NonNull
  public final RecordRulerView rulerDiastolicBloodPressure;

  @NonNull
  public final RecordRulerView rulerHeartRate;

  @NonNull
  public final RecordRulerView rulerSystolicBloodPressure;

  @NonNull
  public final TextView tvBloodPressureHint;

  @NonNull
  public final TextView tvDiastolicBloodHint;

  @NonNull
  public final TextView tvDiastolicBloodPressure;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateHint;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMeasurementData;

  @NonNull
  public final TextView tvMeasurementTime;

  @NonNull
  public final TextView tvSystolicBloodPressure;

  /**
   * The parameter order must match the argument order the subclass uses, because both are
   * positional lists of similar types. Swapping two TextView parameters would still compile but
   * would bind each field to the wrong view. The local field count goes to the base class
   * unchanged.
   */
  protected ActivityRecordBloodPressureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btConfirm, EditText edContent, ImageView ivAddHeartRate,
      ImageView ivDateArrow, ImageView ivEdit, ImageView ivMeasurementTimeArrow,
      RelativeLayout llDate, RelativeLayout llMeasurementTime, CardView llRemarks,
      RelativeLayout rlHeartRate, RecordRulerView rulerDiastolicBloodPressure,
      RecordRulerView rulerHeartRate, RecordRulerView rulerSystolicBloodPressure,
      TextView tvBloodPressureHint, TextView tvDiastolicBloodHint,
      TextView tvDiastolicBloodPressure, TextView tvHeartRate, TextView tvHeartRateHint,
      TextView tvLimit, TextView tvMeasurementData, TextView tvMeasurementTime,
      TextView tvSystolicBloodPressure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.edContent = edContent;
    this.ivAddHeartRate = ivAddHeartRate;
    this.ivDateArrow = ivDateArrow;
    this.ivEdit = ivEdit;
    this.ivMeasurementTimeArrow = ivMeasurementTimeArrow;
    this.llDate = llDate;
    this.llMeasurementTime = llMeasurementTime;
    this.llRemarks = llRemarks;
    this.rlHeartRate = rlHeartRate;
    this.rulerDiastolicBloodPressure = rulerDiastolicBloodPressure;
    this.rulerHeartRate = rulerHeartRate;
    this.rulerSystolicBloodPressure = rulerSystolicBloodPressure;
    this.tvBloodPressureHint = tvBloodPressureHint;
    this.tvDiastolicBloodHint = tvDiastolicBloodHint;
    this.tvDiastolicBloodPressure = tvDiastolicBloodPressure;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateHint = tvHeartRateHint;
    this.tvLimit = tvLimit;
    this.tvMeasurementData = tvMeasurementData;
    this.tvMeasurementTime = tvMeasurementTime;
    this.tvSystolicBloodPressure = tvSystolicBloodPressure;
  }

  /**
   * Wraps a view tree already inflated from this layout, using whatever default component
   * DataBindingUtil currently holds.
   */
  public static ActivityRecordBloodPressureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters, and the returned root is
   * not added to it.
   */
  @NonNull
  public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBloodPressureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base lookup returning a binding for this layout id. A view inflated
    // from any other layout would not produce this type.
    return (ActivityRecordBloodPressureBinding)bind(component, view, R.layout.activity_record_blood_pressure);
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step, with the parent and attach flag
    // passed through as given.
    return (ActivityRecordBloodPressureBinding)inflateInternal(inflater, R.layout.activity_record_blood_pressure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and leaves the inflated root without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the root view gets no layout parameters
    // until a caller adds it to a container.
    return (ActivityRecordBloodPressureBinding)inflateInternal(inflater, R.layout.activity_record_blood_pressure, null, false, component);
  }
}
