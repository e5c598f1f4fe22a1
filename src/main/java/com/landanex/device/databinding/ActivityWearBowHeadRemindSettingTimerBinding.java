package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class ActivityWearBowHeadRemindSettingTimerBinding extends ViewDataBinding {
  protected ActivityWearBowHeadRemindSettingTimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
  public static ActivityWearBowHeadRemindSettingTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWearBowHeadRemindSettingTimerBinding)bind(component, view, R.layout.activity_wear_bow_head_remind_setting_timer);
  }
}
