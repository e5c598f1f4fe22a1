/*
 * Declares typed references to the views of R.layout.activity_wear_controller_cv_k5_second and
 * static factories that inflate or bind that layout. A subclass locates the views and hands them
 * to the protected constructor, which stores each one in a public final field. pulseGear is the
 * exception: it holds the binding of an included layout, ViewEquipmentFunctionGearStyle01Binding,
 * rather than a view. Overloads without a component argument pass the default DataBindingComponent
 * to the deprecated overloads, which cast the base class result to this type.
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

public abstract class ActivityWearControllerCvK5SecondBinding extends ViewDataBinding {
  @NonNull
  public final DeviceControlAnimationView dcaPhoto;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final VolumeAdjustSupportSilentView ivMultiLevelVoice;

  /**
   * Declared as a TextView, so code using it must not cast it to an ImageView.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llPainTolerance;

  /**
   * Declared as a RelativeLayout, not a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llVoicePacket;

  @NonNull
  public final NeckModelGridView mGridView;

  /**
   * Holds the included layout's binding, so its views are reached through this object and not
   * through fields of this class.
   */
  @NonNull
  public final ViewEquipmentFunctionGearStyle01Binding pulseGear;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final SegmentTabLayout tabAllHotCompress;

  @NonNull
  public final TextView tvModelMore;

  @NonNull
  public final TextView tvPainTolerance;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvVoicePacketTitle;

  @NonNull
  public final TextView tvVoicePacketValue;

  /**
   * Parameters follow alphabetical field order (dcaPhoto, ivDevice, ivElectricity, and so on), so
   * a subclass must pass its views in this sequence.
   */
  protected ActivityWearControllerCvK5SecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DeviceControlAnimationView dcaPhoto, ImageView ivDevice,
      ImageView ivElectricity, VolumeAdjustSupportSilentView ivMultiLevelVoice, TextView ivTimer,
      LinearLayout llHot, LinearLayout llPainTolerance, RelativeLayout llVoicePacket,
      NeckModelGridView mGridView, ViewEquipmentFunctionGearStyle01Binding pulseGear,
      RelativeLayout rlTimer, SegmentTabLayout tabAllHotCompress, TextView tvModelMore,
      TextView tvPainTolerance, TextView tvProductName, TextView tvRecommend, TextView tvTimerTitle,
      TextView tvVoicePacketTitle, TextView tvVoicePacketValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcaPhoto = dcaPhoto;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivMultiLevelVoice = ivMultiLevelVoice;
    this.ivTimer = ivTimer;
    this.llHot = llHot;
    this.llPainTolerance = llPainTolerance;
    this.llVoicePacket = llVoicePacket;
    this.mGridView = mGridView;
    this.pulseGear = pulseGear;
    this.rlTimer = rlTimer;
    this.tabAllHotCompress = tabAllHotCompress;
    this.tvModelMore = tvModelMore;
    this.tvPainTolerance = tvPainTolerance;
    this.tvProductName = tvProductName;
    this.tvRecommend = tvRecommend;
    this.tvTimerTitle = tvTimerTitle;
    this.tvVoicePacketTitle = tvVoicePacketTitle;
    this.tvVoicePacketValue = tvVoicePacketValue;
  }

  /**
   * Binds an existing root view of this layout using the default component.
   */
  public static ActivityWearControllerCvK5SecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerCvK5SecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerCvK5SecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to the base bind and casts the result to this type.
    return (ActivityWearControllerCvK5SecondBinding)bind(component, view, R.layout.activity_wear_controller_cv_k5_second);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerCvK5SecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step.
    return (ActivityWearControllerCvK5SecondBinding)inflateInternal(inflater, R.layout.activity_wear_controller_cv_k5_second, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearControllerCvK5SecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerCvK5SecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout parameters.
    return (ActivityWearControllerCvK5SecondBinding)inflateInternal(inflater, R.layout.activity_wear_controller_cv_k5_second, null, false, component);
  }
}
