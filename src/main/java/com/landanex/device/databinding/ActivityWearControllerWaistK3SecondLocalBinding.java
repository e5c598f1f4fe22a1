/*
 * Exposes the views of the activity_wear_controller_waist_k3_second_local layout as final public
 * fields, with pulseGear holding a nested binding for an included gear layout instead of a view. A
 * concrete subclass fills every field once through the protected constructor. Each static bind or
 * inflate overload ends in ViewDataBinding.bind or inflateInternal, given this layout's id, and
 * casts the result to this type.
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

public abstract class ActivityWearControllerWaistK3SecondLocalBinding extends ViewDataBinding {
  @NonNull
  public final DeviceControlAnimationView dcaPhoto;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  /**
   * Holds a TextView despite the iv prefix, so casting it to ImageView would throw.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final NeckModelGridView mGridView;

  @NonNull
  public final ViewEquipmentFunctionGearStyle01Binding pulseGear;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final SegmentTabLayout tabAllHotCompress;

  @NonNull
  public final TextView tvModelMore;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must pass each
   * view from its own slot in exactly this position.
   */
  protected ActivityWearControllerWaistK3SecondLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceControlAnimationView dcaPhoto, ImageView ivDevice,
      ImageView ivElectricity, TextView ivTimer, LinearLayout llHot, NeckModelGridView mGridView,
      ViewEquipmentFunctionGearStyle01Binding pulseGear, RelativeLayout rlTimer,
      SegmentTabLayout tabAllHotCompress, TextView tvModelMore, TextView tvProductName,
      TextView tvTimerTitle) {
    // The local field count tells the base class how many observable fields to track; the subclass
    // passes 1, for pulseGear.
    super(_bindingComponent, _root, _localFieldCount);
    this.dcaPhoto = dcaPhoto;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.llHot = llHot;
    this.mGridView = mGridView;
    this.pulseGear = pulseGear;
    this.rlTimer = rlTimer;
    this.tabAllHotCompress = tabAllHotCompress;
    this.tvModelMore = tvModelMore;
    this.tvProductName = tvProductName;
    this.tvTimerTitle = tvTimerTitle;
  }

  /**
   * The default component comes from DataBindingUtil and may be null, which the component
   * overloads accept.
   */
  public static ActivityWearControllerWaistK3SecondLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerWaistK3SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerWaistK3SecondLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the view, and the
    // cast narrows its result to this type.
    return (ActivityWearControllerWaistK3SecondLocalBinding)bind(component, view, R.layout.activity_wear_controller_waist_k3_second_local);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistK3SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityWearControllerWaistK3SecondLocalBinding)inflateInternal(inflater, R.layout.activity_wear_controller_waist_k3_second_local, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearControllerWaistK3SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistK3SecondLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root stays detached and gets no
    // layout parameters until the caller places it.
    return (ActivityWearControllerWaistK3SecondLocalBinding)inflateInternal(inflater, R.layout.activity_wear_controller_waist_k3_second_local, null, false, component);
  }
}
