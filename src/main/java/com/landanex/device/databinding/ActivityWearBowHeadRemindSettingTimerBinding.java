package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.device.R;

/**
 * Binding for activity_wear_bow_head_remind_setting_timer: one final field per view with an id, in alphabetical order.
 */
public abstract class ActivityWearBowHeadRemindSettingTimerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBowHeadRemindTimerCustom;

  @NonNull
  public final ImageView ivBowHeadRemindTimerSmart;

  @NonNull
  public final RelativeLayout rlBowHeadRemindTimerCustom;

  @NonNull
  public final RelativeLayout rlBowHeadRemindTimerSmart;

  @NonNull
  public final TextView tvBowHeadRemindCustomTime;

  protected ActivityWearBowHeadRemindSettingTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBowHeadRemindTimerCustom, ImageView ivBowHeadRemindTimerSmart, RelativeLayout rlBowHeadRemindTimerCustom, RelativeLayout rlBowHeadRemindTimerSmart, TextView tvBowHeadRemindCustomTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBowHeadRemindTimerCustom = ivBowHeadRemindTimerCustom;
    this.ivBowHeadRemindTimerSmart = ivBowHeadRemindTimerSmart;
    this.rlBowHeadRemindTimerCustom = rlBowHeadRemindTimerCustom;
    this.rlBowHeadRemindTimerSmart = rlBowHeadRemindTimerSmart;
    this.tvBowHeadRemindCustomTime = tvBowHeadRemindCustomTime;
  }

  @NonNull
  public static ActivityWearBowHeadRemindSettingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearBowHeadRemindSettingTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearBowHeadRemindSettingTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearBowHeadRemindSettingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearBowHeadRemindSettingTimerBinding>inflateInternal(inflater, R.layout.activity_wear_bow_head_remind_setting_timer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearBowHeadRemindSettingTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearBowHeadRemindSettingTimerBinding>inflateInternal(inflater, R.layout.activity_wear_bow_head_remind_setting_timer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearBowHeadRemindSettingTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearBowHeadRemindSettingTimerBinding)bind(component, view, R.layout.activity_wear_bow_head_remind_setting_timer);
  }
}
