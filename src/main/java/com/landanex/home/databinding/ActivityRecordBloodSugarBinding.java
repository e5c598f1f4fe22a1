/*
 * Holds typed references to the blood-sugar recording screen's views that have ids, and supplies
 * static bind and inflate methods for R.layout.activity_record_blood_sugar. The short overloads
 * fill in DataBindingUtil's default component and call the overloads that accept one. Those
 * overloads cast whatever the base class returns for this layout id. A subclass locates each view
 * and supplies them all through the protected constructor.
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
 * The abstract type is what callers receive. The concrete subclass is produced by the base-class
 * lookup behind bind and inflate.
 */
public abstract class ActivityRecordBloodSugarBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView ivDateArrow;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMeasurementTimeArrow;

  @NonNull
  public final ImageView ivSelectTimeArrow;

  @NonNull
  public final RelativeLayout llDate;

  @NonNull
  public final RelativeLayout llMeasurementTime;

  /**
   * Like the other fields, this is final and set once in the constructor, so a layout change that
   * adds or drops a view must update this list and the constructor in step.
   */
  @NonNull
  public final RelativeLayout llPeriod;

  @NonNull
  public final CardView llRemarks;

  @NonNull
  public final RecordRulerView rulerBloodSugar;

  @NonNull
  public final TextView tvBloodSugar;

  @NonNull
  public final TextView tvBloodSugarHint;

  @NonNull
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMeasurementData;

  @NonNull
  public final TextView tvMeasurementTime;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Arguments are matched by position only. The subclass must pass the views in exactly this
   * order, or similarly typed views such as the TextViews would land in the wrong fields without
   * any compile error.
   */
  protected ActivityRecordBloodSugarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btConfirm, EditText edContent, ImageView ivDateArrow,
      ImageView ivEdit, ImageView ivMeasurementTimeArrow, ImageView ivSelectTimeArrow,
      RelativeLayout llDate, RelativeLayout llMeasurementTime, RelativeLayout llPeriod,
      CardView llRemarks, RecordRulerView rulerBloodSugar, TextView tvBloodSugar,
      TextView tvBloodSugarHint, TextView tvLimit, TextView tvMeasurementData,
      TextView tvMeasurementTime, TextView tvPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.edContent = edContent;
    this.ivDateArrow = ivDateArrow;
    this.ivEdit = ivEdit;
    this.ivMeasurementTimeArrow = ivMeasurementTimeArrow;
    this.ivSelectTimeArrow = ivSelectTimeArrow;
    this.llDate = llDate;
    this.llMeasurementTime = llMeasurementTime;
    this.llPeriod = llPeriod;
    this.llRemarks = llRemarks;
    this.rulerBloodSugar = rulerBloodSugar;
    this.tvBloodSugar = tvBloodSugar;
    this.tvBloodSugarHint = tvBloodSugarHint;
    this.tvLimit = tvLimit;
    this.tvMeasurementData = tvMeasurementData;
    this.tvMeasurementTime = tvMeasurementTime;
    this.tvPeriod = tvPeriod;
  }

  /**
   * Binds an already inflated tree of this layout using the current default component.
   */
  public static ActivityRecordBloodSugarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the parent only provides layout parameters and does not receive
   * the inflated root.
   */
  @NonNull
  public static ActivityRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordBloodSugarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_record_blood_sugar; a view from
    // any other layout would not produce this type.
    return (ActivityRecordBloodSugarBinding)bind(component, view, R.layout.activity_record_blood_sugar);
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step, passing the parent and attach flag straight through.
    return (ActivityRecordBloodSugarBinding)inflateInternal(inflater, R.layout.activity_record_blood_sugar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecordBloodSugarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the returned root has no parent layout
    // parameters.
    return (ActivityRecordBloodSugarBinding)inflateInternal(inflater, R.layout.activity_record_blood_sugar, null, false, component);
  }
}
