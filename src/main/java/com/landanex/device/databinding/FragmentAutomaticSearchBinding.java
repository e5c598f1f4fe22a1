/*
 * Holds sixteen views of the fragment_automatic_search layout as public final fields: five
 * Buttons, eight LinearLayouts, a LottieAnimationView, a RecyclerView and a TextView. It also
 * offers static factories that inflate that layout or wrap an existing view of it. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_automatic_search, using the default component unless one is given. Callers
 * therefore get a subclass whose constructor has already resolved every field.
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

import com.airbnb.lottie.LottieAnimationView;
import com.landanex.device.R;

public abstract class FragmentAutomaticSearchBinding extends ViewDataBinding {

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

  /**
   * Bound to the view whose layout id is la_aw; the field name drops the underscore and
   * capitalises the letter after it, so renaming that id renames this field.
   */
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

  @NonNull
  public final LinearLayout llLoad;

  @NonNull
  public final LinearLayout llPermissionBluetooth;

  @NonNull
  public final LinearLayout llPermissionLocation;

  @NonNull
  public final LinearLayout llPermissionLocationService;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvErrorHint;

  /**
   * Arguments arrive in alphabetical order of field name, not in layout order. The subclass's
   * super call must list its casts in exactly this order. Because five Buttons and eight
   * LinearLayouts sit next to each other in the list, a swapped pair would compile and quietly
   * bind the wrong view.
   */
  protected FragmentAutomaticSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBluetooth, Button btnConnectPermission, Button btnLocation,
      Button btnLocationService, Button btnScanPermission, LottieAnimationView laAw,
      LinearLayout llBleConnectPermission, LinearLayout llBleScanPermission,
      LinearLayout llComplete, LinearLayout llError, LinearLayout llLoad,
      LinearLayout llPermissionBluetooth, LinearLayout llPermissionLocation,
      LinearLayout llPermissionLocationService, RecyclerView rvDevice, TextView tvErrorHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBluetooth = btnBluetooth;
    this.btnConnectPermission = btnConnectPermission;
    this.btnLocation = btnLocation;
    this.btnLocationService = btnLocationService;
    this.btnScanPermission = btnScanPermission;
    this.laAw = laAw;
    this.llBleConnectPermission = llBleConnectPermission;
    this.llBleScanPermission = llBleScanPermission;
    this.llComplete = llComplete;
    this.llError = llError;
    this.llLoad = llLoad;
    this.llPermissionBluetooth = llPermissionBluetooth;
    this.llPermissionLocation = llPermissionLocation;
    this.llPermissionLocationService = llPermissionLocationService;
    this.rvDevice = rvDevice;
    this.tvErrorHint = tvErrorHint;
  }

  /**
   * If attachToRoot is true, the inflated tree is added to root right away. If false, root only
   * supplies layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static FragmentAutomaticSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAutomaticSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAutomaticSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomaticSearchBinding>inflateInternal(inflater, R.layout.fragment_automatic_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAutomaticSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAutomaticSearchBinding>inflateInternal(inflater, R.layout.fragment_automatic_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component. The cast
   * in the overload below depends on that view really coming from fragment_automatic_search.
   */
  public static FragmentAutomaticSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAutomaticSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAutomaticSearchBinding)bind(component, view, R.layout.fragment_automatic_search);
  }
}
