package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

public abstract class RvNewDeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivPic;

  @NonNull
  public final com.landanex.common.widget.lcardview.LCardView lvStatus;

  @NonNull
  public final android.widget.RelativeLayout rlContent;

  @NonNull
  public final com.landanex.common.widget.swipereveallayout.SwipeRevealLayout swipeLayout;

  @NonNull
  public final android.widget.TextView tvDelete;

  @NonNull
  public final android.widget.TextView tvDeviceClass;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvSetting;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.view.View vLine;

  protected RvNewDeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivPic, com.landanex.common.widget.lcardview.LCardView lvStatus, android.widget.RelativeLayout rlContent, com.landanex.common.widget.swipereveallayout.SwipeRevealLayout swipeLayout, android.widget.TextView tvDelete, android.widget.TextView tvDeviceClass, android.widget.TextView tvName, android.widget.TextView tvSetting, android.widget.TextView tvStatus, android.view.View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPic = ivPic;
    this.lvStatus = lvStatus;
    this.rlContent = rlContent;
    this.swipeLayout = swipeLayout;
    this.tvDelete = tvDelete;
    this.tvDeviceClass = tvDeviceClass;
    this.tvName = tvName;
    this.tvSetting = tvSetting;
    this.tvStatus = tvStatus;
    this.vLine = vLine;
  }

  @NonNull
  public static RvNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RvNewDeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvNewDeviceItemBinding>inflateInternal(inflater, R.layout.rv_new_device_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RvNewDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RvNewDeviceItemBinding>inflateInternal(inflater, R.layout.rv_new_device_item, null, false, component);
  }

  @Deprecated
  public static RvNewDeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvNewDeviceItemBinding)bind(component, view, R.layout.rv_new_device_item);
  }
}
