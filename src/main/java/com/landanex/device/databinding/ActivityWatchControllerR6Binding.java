/*
 * Gives typed access to the activity_watch_controller_r6 layout. Its fields cover a device image
 * and name texts, a status card, a battery view with its text, a health monitoring frame, and text
 * entries such as alarm clock, notification, setup and use guide. The protected constructor takes
 * all fourteen views already resolved and stores them in final fields. Instances come from an
 * inflate overload, which builds the tree from this layout id, or from bind, which wraps a view
 * already inflated from it; the overloads without a component fill in DataBindingUtil's default
 * component.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.view.batteryview.BatteryView;
import com.landanex.common.widget.lcardview.LCardView;
import com.landanex.device.R;

public abstract class ActivityWatchControllerR6Binding extends ViewDataBinding {
  @NonNull
  public final BatteryView bvElectricity;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final FrameLayout llHealthMonitoring;

  @NonNull
  public final LCardView lvStatus;

  @NonNull
  public final TextView tvAlarmClock;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvCommonProblem;

  @NonNull
  public final TextView tvDeviceClass;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvProgressHint;

  @NonNull
  public final TextView tvSetup;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUseGuide;

  /**
   * Parameters follow field declaration order, not layout order. Because ten of them are
   * TextViews, passing two of those in swapped positions compiles and runs but leaves the wrong
   * view in each field, so a subclass must match every position exactly.
   */
  protected ActivityWatchControllerR6Binding(Object _bindingComponent, View _root,
      int _localFieldCount, BatteryView bvElectricity, ImageView ivDevice,
      FrameLayout llHealthMonitoring, LCardView lvStatus, TextView tvAlarmClock, TextView tvBattery,
      TextView tvCommonProblem, TextView tvDeviceClass, TextView tvDeviceName,
      TextView tvNotification, TextView tvProgressHint, TextView tvSetup, TextView tvStatus,
      TextView tvUseGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvElectricity = bvElectricity;
    this.ivDevice = ivDevice;
    this.llHealthMonitoring = llHealthMonitoring;
    this.lvStatus = lvStatus;
    this.tvAlarmClock = tvAlarmClock;
    this.tvBattery = tvBattery;
    this.tvCommonProblem = tvCommonProblem;
    this.tvDeviceClass = tvDeviceClass;
    this.tvDeviceName = tvDeviceName;
    this.tvNotification = tvNotification;
    this.tvProgressHint = tvProgressHint;
    this.tvSetup = tvSetup;
    this.tvStatus = tvStatus;
    this.tvUseGuide = tvUseGuide;
  }

  @NonNull
  public static ActivityWatchControllerR6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchControllerR6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not yet in the hierarchy.
    return ViewDataBinding.<ActivityWatchControllerR6Binding>inflateInternal(inflater, R.layout.activity_watch_controller_r6, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchControllerR6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchControllerR6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchControllerR6Binding>inflateInternal(inflater, R.layout.activity_watch_controller_r6, null, false, component);
  }

  public static ActivityWatchControllerR6Binding bind(@NonNull View view) {
    // Forwards with the default component, so the result matches the deprecated overload called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchControllerR6Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by this layout id; the cast assumes the view was
    // inflated from activity_watch_controller_r6.
    return (ActivityWatchControllerR6Binding)bind(component, view, R.layout.activity_watch_controller_r6);
  }
}
