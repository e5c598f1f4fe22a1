package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

/**
 * Binding for activity_wear_controller_waist_w7_first: one final field per view with an id, in alphabetical order.
 */
public abstract class ActivityWearControllerWaistW7FirstBinding extends ViewDataBinding {
  @NonNull
  public final DeviceControlAnimationView dcaPhoto;

  @NonNull
  public final ImageButton ivDecrease;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final ImageButton ivIncrease;

  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final NeckModelGridView mGridView;

  @NonNull
  public final LinearLayout pulseGear;

  @NonNull
  public final RelativeLayout rlTimer;

  @NonNull
  public final SegmentTabLayout tabAllHotCompress;

  @NonNull
  public final TextView tvModelMore;

  @NonNull
  public final TextView tvPowerLevel;

  @NonNull
  public final TextView tvPowerTitle;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimerTitle;

  protected ActivityWearControllerWaistW7FirstBinding(Object _bindingComponent, View _root, int _localFieldCount, DeviceControlAnimationView dcaPhoto, ImageButton ivDecrease, ImageView ivDevice, ImageView ivElectricity, ImageButton ivIncrease, TextView ivTimer, LinearLayout llHot, NeckModelGridView mGridView, LinearLayout pulseGear, RelativeLayout rlTimer, SegmentTabLayout tabAllHotCompress, TextView tvModelMore, TextView tvPowerLevel, TextView tvPowerTitle, TextView tvProductName, TextView tvTimerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dcaPhoto = dcaPhoto;
    this.ivDecrease = ivDecrease;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivIncrease = ivIncrease;
    this.ivTimer = ivTimer;
    this.llHot = llHot;
    this.mGridView = mGridView;
    this.pulseGear = pulseGear;
    this.rlTimer = rlTimer;
    this.tabAllHotCompress = tabAllHotCompress;
    this.tvModelMore = tvModelMore;
    this.tvPowerLevel = tvPowerLevel;
    this.tvPowerTitle = tvPowerTitle;
    this.tvProductName = tvProductName;
    this.tvTimerTitle = tvTimerTitle;
  }

  @NonNull
  public static ActivityWearControllerWaistW7FirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerWaistW7FirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerWaistW7FirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistW7FirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerWaistW7FirstBinding>inflateInternal(inflater, R.layout.activity_wear_controller_waist_w7_first, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistW7FirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerWaistW7FirstBinding>inflateInternal(inflater, R.layout.activity_wear_controller_waist_w7_first, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerWaistW7FirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearControllerWaistW7FirstBinding)bind(component, view, R.layout.activity_wear_controller_waist_w7_first);
  }
}
