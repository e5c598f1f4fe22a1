package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivityWearCollectCmdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFootprint;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout srl;

  @NonNull
  public final android.widget.TextView tvCollect;

  @NonNull
  public final android.widget.TextView tvFootprint;

  @NonNull
  public final android.widget.TextView tvLabelMode;

  @NonNull
  public final android.widget.TextView tvLabelPower;

  @NonNull
  public final android.widget.TextView tvLabelTemperature;

  @NonNull
  public final android.widget.TextView tvLabelTime;

  @NonNull
  public final android.widget.TextView tvMode;

  @NonNull
  public final android.widget.TextView tvPower;

  @NonNull
  public final android.widget.TextView tvTemperature;

  @NonNull
  public final android.widget.TextView tvTime;

  protected ActivityWearCollectCmdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clFootprint,
      androidx.recyclerview.widget.RecyclerView rv,
      com.scwang.smart.refresh.layout.SmartRefreshLayout srl,
      android.widget.TextView tvCollect,
      android.widget.TextView tvFootprint,
      android.widget.TextView tvLabelMode,
      android.widget.TextView tvLabelPower,
      android.widget.TextView tvLabelTemperature,
      android.widget.TextView tvLabelTime,
      android.widget.TextView tvMode,
      android.widget.TextView tvPower,
      android.widget.TextView tvTemperature,
      android.widget.TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFootprint = clFootprint;
    this.rv = rv;
    this.srl = srl;
    this.tvCollect = tvCollect;
    this.tvFootprint = tvFootprint;
    this.tvLabelMode = tvLabelMode;
    this.tvLabelPower = tvLabelPower;
    this.tvLabelTemperature = tvLabelTemperature;
    this.tvLabelTime = tvLabelTime;
    this.tvMode = tvMode;
    this.tvPower = tvPower;
    this.tvTemperature = tvTemperature;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityWearCollectCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearCollectCmdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWearCollectCmdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearCollectCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearCollectCmdBinding>inflateInternal(inflater, R.layout.activity_wear_collect_cmd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearCollectCmdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearCollectCmdBinding>inflateInternal(inflater, R.layout.activity_wear_collect_cmd, null, false, component);
  }

  @Deprecated
  public static ActivityWearCollectCmdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearCollectCmdBinding)bind(component, view, R.layout.activity_wear_collect_cmd);
  }
}
