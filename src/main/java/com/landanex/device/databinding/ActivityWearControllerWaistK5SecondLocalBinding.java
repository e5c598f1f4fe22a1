/*
 * Exposes the views of the activity_wear_controller_waist_k5_second_local layout as final public
 * fields. The fields match the K5 binding's set but are typed with the view classes from the
 * newTechniqueMall package. pulseGear is a nested binding for the included style 03 gear layout,
 * and llPulseGears is the view that contains it. Every static factory ends in ViewDataBinding.bind
 * or inflateInternal with this layout's id, then casts to this type.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.device.R;
import com.landanex.device.massager.devices.newTechniqueMall.view.DeviceControlAnimationView;
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView;

public abstract class ActivityWearControllerWaistK5SecondLocalBinding extends ViewDataBinding {
  /**
   * Typed from the newTechniqueMall package, so any binding that fills this field must cast to
   * that class, not the massager.view one.
   */
  @NonNull
  public final DeviceControlAnimationView dcaPhoto;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  /**
   * A TextView despite the iv prefix.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llPulseGears;

  @NonNull
  public final NeckModelGridView mGridView;

  /**
   * Child binding of the included gear layout; its views are reached through its own fields.
   */
  @NonNull
  public final ViewEquipmentFunctionGearStyle03Binding pulseGear;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final SegmentTabLayout tabAllHotCompress;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPulse;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvModelMore;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Parameters run in alphabetical field order, independent of where each view sits in the layout.
   */
  protected ActivityWearControllerWaistK5SecondLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceControlAnimationView dcaPhoto, ImageView ivDevice,
      ImageView ivElectricity, TextView ivTimer, LinearLayout llHot, LinearLayout llPulseGears,
      NeckModelGridView mGridView, ViewEquipmentFunctionGearStyle03Binding pulseGear,
      RelativeLayout rlTimer, SegmentTabLayout tabAllHotCompress, TextView tvFunctionHot,
      TextView tvFunctionPulse, TextView tvModel, TextView tvModelMore, TextView tvProductName,
      TextView tvTimerTitle) {
    // The local field count tells the base class how many observable fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.dcaPhoto = dcaPhoto;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.llHot = llHot;
    this.llPulseGears = llPulseGears;
    this.mGridView = mGridView;
    this.pulseGear = pulseGear;
    this.rlTimer = rlTimer;
    this.tabAllHotCompress = tabAllHotCompress;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPulse = tvFunctionPulse;
    this.tvModel = tvModel;
    this.tvModelMore = tvModelMore;
    this.tvProductName = tvProductName;
    this.tvTimerTitle = tvTimerTitle;
  }

  public static ActivityWearControllerWaistK5SecondLocalBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerWaistK5SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerWaistK5SecondLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding.bind builds, and the cast narrows the
    // result.
    return (ActivityWearControllerWaistK5SecondLocalBinding)bind(component, view, R.layout.activity_wear_controller_waist_k5_second_local);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistK5SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityWearControllerWaistK5SecondLocalBinding)inflateInternal(inflater, R.layout.activity_wear_controller_waist_k5_second_local, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearControllerWaistK5SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistK5SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root stays detached until the caller adds it somewhere.
    return (ActivityWearControllerWaistK5SecondLocalBinding)inflateInternal(inflater, R.layout.activity_wear_controller_waist_k5_second_local, null, false, component);
  }
}
