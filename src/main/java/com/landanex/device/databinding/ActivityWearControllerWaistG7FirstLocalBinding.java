/*
 * Gives a screen typed, final references to the views of the
 * activity_wear_controller_waist_g7_first_local layout, together with static bind and inflate
 * entry points. The overloads without a component argument add DataBindingUtil's default component
 * and delegate to the deprecated ones. Those call ViewDataBinding with this layout's id and cast
 * the result. The field set matches the non-local binding, but dcaPhoto and mGridView are typed
 * with the classes from the newTechniqueMall.view package. A concrete subclass locates the views
 * and passes them to the protected constructor, which stores them as given.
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

public abstract class ActivityWearControllerWaistG7FirstLocalBinding extends ViewDataBinding {
  @NonNull
  public final DeviceControlAnimationView dcaPhoto;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llVibrate;

  @NonNull
  public final NeckModelGridView mGridView;

  /**
   * A binding for an included layout rather than a View; the included views are reached through
   * it.
   */
  @NonNull
  public final ViewEquipmentFunctionGearStyle03Binding pulseGear;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final SegmentTabLayout tabAllHotCompress;

  @NonNull
  public final SegmentTabLayout tabVibrateGearCompress;

  @NonNull
  public final SegmentTabLayout tabVibrateModeCompress;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPulseMode;

  @NonNull
  public final TextView tvFunctionVibrateMode;

  @NonNull
  public final TextView tvModelMore;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * Parameters run in alphabetical order of field name, so a caller must place each view by name,
   * not by its position in the layout.
   */
  protected ActivityWearControllerWaistG7FirstLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceControlAnimationView dcaPhoto, ImageView ivDevice,
      ImageView ivElectricity, TextView ivTimer, LinearLayout llHot, LinearLayout llVibrate,
      NeckModelGridView mGridView, ViewEquipmentFunctionGearStyle03Binding pulseGear,
      RelativeLayout rlTimer, SegmentTabLayout tabAllHotCompress,
      SegmentTabLayout tabVibrateGearCompress, SegmentTabLayout tabVibrateModeCompress,
      TextView tvFunctionHot, TextView tvFunctionPulseMode, TextView tvFunctionVibrateMode,
      TextView tvModelMore, TextView tvProductName, TextView tvTimerTitle) {
    // The base class records the component, the root and the local field count before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.dcaPhoto = dcaPhoto;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.llHot = llHot;
    this.llVibrate = llVibrate;
    this.mGridView = mGridView;
    this.pulseGear = pulseGear;
    this.rlTimer = rlTimer;
    this.tabAllHotCompress = tabAllHotCompress;
    this.tabVibrateGearCompress = tabVibrateGearCompress;
    this.tabVibrateModeCompress = tabVibrateModeCompress;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPulseMode = tvFunctionPulseMode;
    this.tvFunctionVibrateMode = tvFunctionVibrateMode;
    this.tvModelMore = tvModelMore;
    this.tvProductName = tvProductName;
    this.tvTimerTitle = tvTimerTitle;
  }

  public static ActivityWearControllerWaistG7FirstLocalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerWaistG7FirstLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerWaistG7FirstLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding ViewDataBinding builds over the existing views, and the
    // cast succeeds only if that binding is of this class.
    return (ActivityWearControllerWaistG7FirstLocalBinding)bind(component, view, R.layout.activity_wear_controller_waist_g7_first_local);
  }

  @NonNull
  @Deprecated
  public static ActivityWearControllerWaistG7FirstLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates and binds in one call, and attachToRoot true adds the new tree to root.
    return (ActivityWearControllerWaistG7FirstLocalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wear_controller_waist_g7_first_local, root, attachToRoot, component);

  }

  @NonNull
  public static ActivityWearControllerWaistG7FirstLocalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes on with the default component; the overload below inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWearControllerWaistG7FirstLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root, the layout's root view receives no layout params from a parent.
    return (ActivityWearControllerWaistG7FirstLocalBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_wear_controller_waist_g7_first_local, null, false, component);
  }
}
