/*
 * Exposes the Banner of the fragment_bind_device_list layout as its only public field, and
 * provides static factories that inflate the layout or wrap an existing view of it. Every overload
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_bind_device_list. The object returned is the concrete subclass, which also
 * drives the binding of the included list layout.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;
import com.youth.banner.Banner;

public abstract class FragmentBindDeviceListBinding extends ViewDataBinding {

  @NonNull
  public final Banner banner;

  protected FragmentBindDeviceListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * If attachToRoot is false, root only supplies layout parameters and the caller adds the
   * inflated view itself.
   */
  @NonNull
  public static FragmentBindDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceListBinding>inflateInternal(inflater, R.layout.fragment_bind_device_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBindDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindDeviceListBinding>inflateInternal(inflater, R.layout.fragment_bind_device_list, null, false, component);
  }

  /**
   * Uses the default binding component. The view must be the root of this layout for the cast in
   * the overload below to succeed.
   */
  public static FragmentBindDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBindDeviceListBinding)bind(component, view, R.layout.fragment_bind_device_list);
  }
}
