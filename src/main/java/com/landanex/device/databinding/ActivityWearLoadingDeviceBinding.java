/*
 * Holds typed references to fifteen views of the device-loading layout: seven buttons, six
 * LinearLayouts, a RecyclerView and a TextView. Static factories inflate
 * R.layout.activity_wear_loading_device or attach to a view already inflated from it. Overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * overloads, which call ViewDataBinding's bind or inflateInternal and cast the result. A concrete
 * subclass finds the views and passes them to the protected constructor.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.device.R;

public abstract class ActivityWearLoadingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btSearch;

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
  public final Button btnastart;

  @NonNull
  public final LinearLayout llBleConnectPermission;

  @NonNull
  public final LinearLayout llBleScanPermission;

  @NonNull
  public final LinearLayout llBluetoothSearch;

  @NonNull
  public final LinearLayout llPermissionBluetooth;

  @NonNull
  public final LinearLayout llPermissionLocation;

  @NonNull
  public final LinearLayout llPermissionLocationService;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txDeviceTitle;

  /**
   * Views arrive by position in this parameter order, and the subclass must match it. Seven
   * parameters share the Button type and six share LinearLayout, so swapping two of them still
   * compiles but binds the wrong view to a field.
   */
  protected ActivityWearLoadingDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btSearch, Button btnBluetooth, Button btnConnectPermission,
      Button btnLocation, Button btnLocationService, Button btnScanPermission, Button btnastart,
      LinearLayout llBleConnectPermission, LinearLayout llBleScanPermission,
      LinearLayout llBluetoothSearch, LinearLayout llPermissionBluetooth,
      LinearLayout llPermissionLocation, LinearLayout llPermissionLocationService, RecyclerView rv,
      TextView txDeviceTitle) {
    // _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSearch = btSearch;
    this.btnBluetooth = btnBluetooth;
    this.btnConnectPermission = btnConnectPermission;
    this.btnLocation = btnLocation;
    this.btnLocationService = btnLocationService;
    this.btnScanPermission = btnScanPermission;
    this.btnastart = btnastart;
    this.llBleConnectPermission = llBleConnectPermission;
    this.llBleScanPermission = llBleScanPermission;
    this.llBluetoothSearch = llBluetoothSearch;
    this.llPermissionBluetooth = llPermissionBluetooth;
    this.llPermissionLocation = llPermissionLocation;
    this.llPermissionLocationService = llPermissionLocationService;
    this.rv = rv;
    this.txDeviceTitle = txDeviceTitle;
  }

  public static ActivityWearLoadingDeviceBinding bind(@NonNull View view) {
    // Uses the default component, so binding adapters registered there apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearLoadingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearLoadingDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build for the view, and the cast
    // relies on that being this layout's class.
    return (ActivityWearLoadingDeviceBinding)bind(component, view, R.layout.activity_wear_loading_device);
  }

  @Deprecated
  @NonNull
  public static ActivityWearLoadingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return (ActivityWearLoadingDeviceBinding)inflateInternal(inflater, R.layout.activity_wear_loading_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearLoadingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearLoadingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree gets no container layout parameters and is not attached; the
    // caller adds it, for example with setContentView.
    return (ActivityWearLoadingDeviceBinding)inflateInternal(inflater, R.layout.activity_wear_loading_device, null, false, component);
  }
}
