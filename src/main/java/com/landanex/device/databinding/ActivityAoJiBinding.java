/*
 * Abstract binding for the activity_ao_ji layout that exposes thirteen of its views as final
 * fields, nine of them buttons, and offers static factories to inflate the layout or bind an
 * existing view. Every factory ends in ViewDataBinding.inflateInternal or bind with this layout
 * id. Overloads without a component argument pass DataBindingUtil's default component, and the
 * concrete subclass looks up the views.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivityAoJiBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDeleteAllRecord;

  @NonNull
  public final Button btnGetAllRecord;

  @NonNull
  public final Button btnGetDeviceInfo;

  @NonNull
  public final Button btnGetSn;

  @NonNull
  public final Button btnSetTime;

  @NonNull
  public final Button btnShakeHands;

  @NonNull
  public final Button btnStartMeasure;

  @NonNull
  public final Button btnStopMeasure;

  @NonNull
  public final Button btnUnbind;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout rlGuide;

  @NonNull
  public final RelativeLayout rlStaffSserivce;

  @NonNull
  public final TextView tvMac;

  /**
   * Several parameters share the Button type, so the caller's argument order alone decides which
   * view lands in which field; a swapped pair would still compile.
   */
  protected ActivityAoJiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDeleteAllRecord, Button btnGetAllRecord, Button btnGetDeviceInfo, Button btnGetSn,
      Button btnSetTime, Button btnShakeHands, Button btnStartMeasure, Button btnStopMeasure,
      Button btnUnbind, ImageView imageView, RelativeLayout rlGuide,
      RelativeLayout rlStaffSserivce, TextView tvMac) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteAllRecord = btnDeleteAllRecord;
    this.btnGetAllRecord = btnGetAllRecord;
    this.btnGetDeviceInfo = btnGetDeviceInfo;
    this.btnGetSn = btnGetSn;
    this.btnSetTime = btnSetTime;
    this.btnShakeHands = btnShakeHands;
    this.btnStartMeasure = btnStartMeasure;
    this.btnStopMeasure = btnStopMeasure;
    this.btnUnbind = btnUnbind;
    this.imageView = imageView;
    this.rlGuide = rlGuide;
    this.rlStaffSserivce = rlStaffSserivce;
    this.tvMac = tvMac;
  }

  @NonNull
  public static ActivityAoJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAoJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<ActivityAoJiBinding>inflateInternal(inflater, R.layout.activity_ao_ji, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAoJiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAoJiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAoJiBinding>inflateInternal(inflater, R.layout.activity_ao_ji, null, false, component);
  }

  public static ActivityAoJiBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_ao_ji, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAoJiBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_ao_ji.
    return (ActivityAoJiBinding)bind(component, view, R.layout.activity_ao_ji);
  }
}
