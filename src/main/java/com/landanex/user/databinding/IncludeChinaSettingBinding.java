package com.landanex.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.landanex.common.widget.button.ButtonView;
import com.landanex.user.R;

public abstract class IncludeChinaSettingBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btnQuit;

  @NonNull
  public final LinearLayout llCnSetting;

  @NonNull
  public final RelativeLayout llFeed;

  @NonNull
  public final RelativeLayout llH5DebugHelp;

  @NonNull
  public final RelativeLayout rlAuthorManage;

  @NonNull
  public final RelativeLayout rlCnAbout;

  @NonNull
  public final RelativeLayout rlLogOutUser;

  protected IncludeChinaSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonView btnQuit, LinearLayout llCnSetting, RelativeLayout llFeed, RelativeLayout llH5DebugHelp, RelativeLayout rlAuthorManage, RelativeLayout rlCnAbout, RelativeLayout rlLogOutUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQuit = btnQuit;
    this.llCnSetting = llCnSetting;
    this.llFeed = llFeed;
    this.llH5DebugHelp = llH5DebugHelp;
    this.rlAuthorManage = rlAuthorManage;
    this.rlCnAbout = rlCnAbout;
    this.rlLogOutUser = rlLogOutUser;
  }

  @NonNull
  public static IncludeChinaSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeChinaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeChinaSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeChinaSettingBinding>inflateInternal(inflater, R.layout.include_china_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeChinaSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IncludeChinaSettingBinding>inflateInternal(inflater, R.layout.include_china_setting, null, false, component);
  }

  public static IncludeChinaSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeChinaSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeChinaSettingBinding)bind(component, view, R.layout.include_china_setting);
  }
}
