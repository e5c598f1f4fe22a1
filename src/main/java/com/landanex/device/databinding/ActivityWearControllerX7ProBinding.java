package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.common.widget.indicatorSeekBar.IndicatorStayLayout;
import com.landanex.device.R;

/**
 * Binding for activity_wear_controller_x7_pro: one final field per view with an id, in alphabetical order.
 */
public abstract class ActivityWearControllerX7ProBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCold;

  @NonNull
  public final IndicatorStayLayout islSpeed;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final SegmentTabLayout tabHotCompress;

  @NonNull
  public final ToggleButton tgColdCompressSwitch;

  @NonNull
  public final TextView tvChooseMassageHead;

  @NonNull
  public final TextView tvChooseSpeed;

  @NonNull
  public final TextView tvColdCompressContent;

  @NonNull
  public final TextView tvColdCompressTitle;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionSpeed;

  @NonNull
  public final TextView tvTimerTitle;

  protected ActivityWearControllerX7ProBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCold, IndicatorStayLayout islSpeed, ImageView ivDevice, ImageView ivElectricity, TextView ivTimer, RelativeLayout rlTime, SegmentTabLayout tabHotCompress, ToggleButton tgColdCompressSwitch, TextView tvChooseMassageHead, TextView tvChooseSpeed, TextView tvColdCompressContent, TextView tvColdCompressTitle, TextView tvFunctionHot, TextView tvFunctionSpeed, TextView tvTimerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCold = clCold;
    this.islSpeed = islSpeed;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.rlTime = rlTime;
    this.tabHotCompress = tabHotCompress;
    this.tgColdCompressSwitch = tgColdCompressSwitch;
    this.tvChooseMassageHead = tvChooseMassageHead;
    this.tvChooseSpeed = tvChooseSpeed;
    this.tvColdCompressContent = tvColdCompressContent;
    this.tvColdCompressTitle = tvColdCompressTitle;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionSpeed = tvFunctionSpeed;
    this.tvTimerTitle = tvTimerTitle;
  }

  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerX7ProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerX7ProBinding>inflateInternal(inflater, R.layout.activity_wear_controller_x7_pro, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerX7ProBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerX7ProBinding>inflateInternal(inflater, R.layout.activity_wear_controller_x7_pro, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerX7ProBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearControllerX7ProBinding)bind(component, view, R.layout.activity_wear_controller_x7_pro);
  }
}
