/*
 * Exposes the views of the activity_wear_controller_waist_k5_second layout as final public fields.
 * Among them are pulseGear, a nested binding for an included gear layout, and llPulseGears, the
 * layout that contains that include. A concrete subclass fills every field once through the
 * protected constructor. Each static bind or inflate overload ends in ViewDataBinding.bind or
 * inflateInternal with this layout's id and casts the result to this type.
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
import com.landanex.device.massager.view.DeviceControlAnimationView;
import com.landanex.device.massager.view.NeckModelGridView;

public abstract class ActivityWearControllerWaistK5SecondBinding extends ViewDataBinding {
  /**
   * This DeviceControlAnimationView comes from com.landanex.device.massager.view, not the
   * newTechniqueMall package used by the local variants. Swapping the import breaks the cast in
   * the subclass.
   */
  @NonNull
  public final DeviceControlAnimationView dcaPhoto;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  /**
   * A TextView, whatever its prefix suggests, so an ImageView cast on it would throw.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final LinearLayout llHot;

  /**
   * Parent view of the included gear layout, so changing its visibility also hides or shows
   * pulseGear's views.
   */
  @NonNull
  public final LinearLayout llPulseGears;

  /**
   * Imported from the same package as dcaPhoto's type, so the same cast rule applies to it.
   */
  @NonNull
  public final NeckModelGridView mGridView;

  /**
   * Bound to the style 03 gear layout, so its fields differ from the style 01 binding the K3 local
   * screen uses.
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
   * Views arrive in alphabetical field order and the subclass maps each from its layout slot, so
   * reordering these parameters would misassign views.
   */
  protected ActivityWearControllerWaistK5SecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceControlAnimationView dcaPhoto, ImageView ivDevice,
      ImageView ivElectricity, TextView ivTimer, LinearLayout llHot, LinearLayout llPulseGears,
      NeckModelGridView mGridView, ViewEquipmentFunctionGearStyle03Binding pulseGear,
      RelativeLayout rlTimer, SegmentTabLayout tabAllHotCompress, TextView tvFunctionHot,
      TextView tvFunctionPulse, TextView tvModel, TextView tvModelMore, TextView tvProductName,
      TextView tvTimerTitle) {
    // The local field count sets how many observable fields the base class tracks; the subclass
    // passes 1.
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

  public static ActivityWearControllerWaistK5SecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerWaistK5SecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerWaistK5SecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding.bind choose the binding class for the view before the
    // cast narrows it.
    return (ActivityWearControllerWaistK5SecondBinding)bind(component, view, R.layout.activity_wear_controller_waist_k5_second);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistK5SecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityWearControllerWaistK5SecondBinding)inflateInternal(inflater, R.layout.activity_wear_controller_waist_k5_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearControllerWaistK5SecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistK5SecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout parameters.
    return (ActivityWearControllerWaistK5SecondBinding)inflateInternal(inflater, R.layout.activity_wear_controller_waist_k5_second, null, false, component);
  }
}
