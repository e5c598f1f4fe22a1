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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar;
import com.landanex.device.R;

/**
 * Binding for activity_wear_controller_w7: one final field per view with an id, in alphabetical order.
 */
public abstract class ActivityWearControllerW7Binding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar isbIntensity;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDownshift;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final ImageView ivUpshift;

  @NonNull
  public final RelativeLayout rlDeviceKeyLock;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ToggleButton switchDeviceKeyLock;

  @NonNull
  public final SegmentTabLayout tabHotCompress;

  @NonNull
  public final TextView tvDeviceKeyLock;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPower;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTimerTitle;

  protected ActivityWearControllerW7Binding(Object _bindingComponent, View _root, int _localFieldCount, IndicatorSeekBar isbIntensity, ImageView ivDevice, ImageView ivDownshift, ImageView ivElectricity, TextView ivTimer, ImageView ivUpshift, RelativeLayout rlDeviceKeyLock, RecyclerView rvData, ToggleButton switchDeviceKeyLock, SegmentTabLayout tabHotCompress, TextView tvDeviceKeyLock, TextView tvEdit, TextView tvFunctionHot, TextView tvFunctionPower, TextView tvModel, TextView tvTimerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isbIntensity = isbIntensity;
    this.ivDevice = ivDevice;
    this.ivDownshift = ivDownshift;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.ivUpshift = ivUpshift;
    this.rlDeviceKeyLock = rlDeviceKeyLock;
    this.rvData = rvData;
    this.switchDeviceKeyLock = switchDeviceKeyLock;
    this.tabHotCompress = tabHotCompress;
    this.tvDeviceKeyLock = tvDeviceKeyLock;
    this.tvEdit = tvEdit;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPower = tvFunctionPower;
    this.tvModel = tvModel;
    this.tvTimerTitle = tvTimerTitle;
  }

  @NonNull
  public static ActivityWearControllerW7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerW7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerW7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerW7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerW7Binding>inflateInternal(inflater, R.layout.activity_wear_controller_w7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerW7Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerW7Binding>inflateInternal(inflater, R.layout.activity_wear_controller_w7, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerW7Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearControllerW7Binding)bind(component, view, R.layout.activity_wear_controller_w7);
  }
}
