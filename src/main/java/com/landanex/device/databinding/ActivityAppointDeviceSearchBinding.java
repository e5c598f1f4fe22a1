/*
 * Abstract binding for the activity_appoint_device_search layout that exposes twenty of its views
 * as final fields: five buttons, a device image, a Lottie animation view, a recycler view, three
 * text views and nine containers. Static factories inflate the layout or bind an existing view,
 * all through ViewDataBinding.inflateInternal or bind with this layout id. Overloads without a
 * component argument pass DataBindingUtil's default component, and the concrete subclass looks up
 * the views.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.landanex.device.R;

public abstract class ActivityAppointDeviceSearchBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBluetooth;

  @NonNull
  public final Button btnConnectPermission;

  @NonNull
  public final Button btnLocation;

  @NonNull
  public final Button btnLocationService;

  @NonNull
  public final Button btnScanPermission;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final LottieAnimationView laAw;

  @NonNull
  public final LinearLayout llBleConnectPermission;

  @NonNull
  public final LinearLayout llBleScanPermission;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llError;

  /**
   * Despite its prefix, llLoad is a RelativeLayout, unlike the other ll fields, which are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llLoad;

  @NonNull
  public final LinearLayout llOpenGuide;

  @NonNull
  public final LinearLayout llPermissionBluetooth;

  @NonNull
  public final LinearLayout llPermissionLocation;

  @NonNull
  public final LinearLayout llPermissionLocationService;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight parameters are LinearLayouts and five are Buttons, so only the caller's argument order
   * decides which view fills which field; a swap would still compile.
   */
  protected ActivityAppointDeviceSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBluetooth, Button btnConnectPermission, Button btnLocation,
      Button btnLocationService, Button btnScanPermission, ImageView ivDevicePic,
      LottieAnimationView laAw, LinearLayout llBleConnectPermission,
      LinearLayout llBleScanPermission, LinearLayout llComplete, LinearLayout llError,
      RelativeLayout llLoad, LinearLayout llOpenGuide, LinearLayout llPermissionBluetooth,
      LinearLayout llPermissionLocation, LinearLayout llPermissionLocationService,
      RecyclerView rvDevice, TextView tvDesc, TextView tvErrorHint, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBluetooth = btnBluetooth;
    this.btnConnectPermission = btnConnectPermission;
    this.btnLocation = btnLocation;
    this.btnLocationService = btnLocationService;
    this.btnScanPermission = btnScanPermission;
    this.ivDevicePic = ivDevicePic;
    this.laAw = laAw;
    this.llBleConnectPermission = llBleConnectPermission;
    this.llBleScanPermission = llBleScanPermission;
    this.llComplete = llComplete;
    this.llError = llError;
    this.llLoad = llLoad;
    this.llOpenGuide = llOpenGuide;
    this.llPermissionBluetooth = llPermissionBluetooth;
    this.llPermissionLocation = llPermissionLocation;
    this.llPermissionLocationService = llPermissionLocationService;
    this.rvDevice = rvDevice;
    this.tvDesc = tvDesc;
    this.tvErrorHint = tvErrorHint;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAppointDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return ViewDataBinding.<ActivityAppointDeviceSearchBinding>inflateInternal(inflater, R.layout.activity_appoint_device_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppointDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppointDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAppointDeviceSearchBinding>inflateInternal(inflater, R.layout.activity_appoint_device_search, null, false, component);
  }

  public static ActivityAppointDeviceSearchBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppointDeviceSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_appoint_device_search.
    return (ActivityAppointDeviceSearchBinding)bind(component, view, R.layout.activity_appoint_device_search);
  }
}
