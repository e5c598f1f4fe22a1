/*
 * Declares typed, non-null handles to the views of the activity_common_pain_device_control layout,
 * plus the static entry points that produce them. A caller either inflates the layout through an
 * inflate overload or wraps an existing view tree with bind. Both routes end in ViewDataBinding,
 * which builds the concrete subclass that assigns every field once in its constructor. The fields
 * are final, so a binding keeps pointing to the same views for its whole lifetime. The pulse gear
 * panel is reached as a nested binding rather than as a plain view.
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

import com.landanex.business.view.VolumeAdjustSupportSilentView;
import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.device.R;
import com.landanex.device.massager.view.DeviceControlAnimationView;
import com.landanex.device.massager.view.NeckModelGridView;

public abstract class ActivityCommonPainDeviceControlBinding extends ViewDataBinding {
  @NonNull
  public final DeviceControlAnimationView dcaPhoto;

  @NonNull
  public final NeckModelGridView gvPulseModel;

  @NonNull
  public final NeckModelGridView gvVibrationModel;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final VolumeAdjustSupportSilentView ivMultiLevelVoice;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llPulseGears;

  @NonNull
  public final LinearLayout llVibrationMassageGears;

  /**
   * A child binding for an included layout, not a View. Its root and its own views are reached
   * through it. The subclass passes its invalidation, pending-binding checks, lifecycle owner and
   * executeBindings down to it.
   */
  @NonNull
  public final ViewEquipmentFunctionGearStyle03Binding pulseGear;

  @NonNull
  public final RelativeLayout rlPulseModel;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final RelativeLayout rlVibrationModel;

  @NonNull
  public final SegmentTabLayout tabAllHotCompress;

  @NonNull
  public final SegmentTabLayout tabVibrationMassage;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPulse;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPulseModel;

  @NonNull
  public final TextView tvPulseModelMore;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvVibrationMassageDesc;

  @NonNull
  public final TextView tvVibrationModel;

  @NonNull
  public final TextView tvVibrationModelMore;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   * _localFieldCount tells ViewDataBinding how many observed fields the subclass tracks; the
   * subclass passes 1, for the gear binding.
   */
  protected ActivityCommonPainDeviceControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceControlAnimationView dcaPhoto, NeckModelGridView gvPulseModel,
      NeckModelGridView gvVibrationModel, ImageView ivDevice, ImageView ivElectricity,
      VolumeAdjustSupportSilentView ivMultiLevelVoice, LinearLayout llHot,
      LinearLayout llPulseGears, LinearLayout llVibrationMassageGears,
      ViewEquipmentFunctionGearStyle03Binding pulseGear, RelativeLayout rlPulseModel,
      RelativeLayout rlTimer, RelativeLayout rlVibrationModel,
      SegmentTabLayout tabAllHotCompress, SegmentTabLayout tabVibrationMassage,
      TextView tvFunctionHot, TextView tvFunctionPulse, TextView tvProductName,
      TextView tvPulseModel, TextView tvPulseModelMore, TextView tvTimer, TextView tvTimerTitle,
      TextView tvVibrationMassageDesc, TextView tvVibrationModel, TextView tvVibrationModelMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcaPhoto = dcaPhoto;
    this.gvPulseModel = gvPulseModel;
    this.gvVibrationModel = gvVibrationModel;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivMultiLevelVoice = ivMultiLevelVoice;
    this.llHot = llHot;
    this.llPulseGears = llPulseGears;
    this.llVibrationMassageGears = llVibrationMassageGears;
    this.pulseGear = pulseGear;
    this.rlPulseModel = rlPulseModel;
    this.rlTimer = rlTimer;
    this.rlVibrationModel = rlVibrationModel;
    this.tabAllHotCompress = tabAllHotCompress;
    this.tabVibrationMassage = tabVibrationMassage;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPulse = tvFunctionPulse;
    this.tvProductName = tvProductName;
    this.tvPulseModel = tvPulseModel;
    this.tvPulseModelMore = tvPulseModelMore;
    this.tvTimer = tvTimer;
    this.tvTimerTitle = tvTimerTitle;
    this.tvVibrationMassageDesc = tvVibrationMassageDesc;
    this.tvVibrationModel = tvVibrationModel;
    this.tvVibrationModelMore = tvVibrationModelMore;
  }

  @NonNull
  public static ActivityCommonPainDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater. When it is true, the inflated tree is added to root at
    // once. When it is false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonPainDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource id selects the binding type. inflateInternal inflates that layout and
    // returns the binding built for it.
    return ViewDataBinding.<ActivityCommonPainDeviceControlBinding>inflateInternal(inflater, R.layout.activity_common_pain_device_control, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonPainDeviceControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached and gets no layout parameters from
    // a container. The caller has to add it, for example through setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonPainDeviceControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonPainDeviceControlBinding>inflateInternal(inflater, R.layout.activity_common_pain_device_control, null, false, component);
  }

  public static ActivityCommonPainDeviceControlBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The view
    // should be this layout's root, because the layout id, not the view, picks the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonPainDeviceControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityCommonPainDeviceControlBinding)bind(component, view, R.layout.activity_common_pain_device_control);
  }
}
