package com.landanex.business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.business.R;

/**
 * Binding for fragment_all_device: the views that carry an id.
 */
public abstract class FragmentAllDeviceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvDeviceClass;

  protected FragmentAllDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDevice, RecyclerView rvDevice, RecyclerView rvDeviceClass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDevice = llDevice;
    this.rvDevice = rvDevice;
    this.rvDeviceClass = rvDeviceClass;
  }

  @NonNull
  public static FragmentAllDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentAllDeviceBinding>inflateInternal(inflater, R.layout.fragment_all_device, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAllDeviceBinding>inflateInternal(inflater, R.layout.fragment_all_device, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAllDeviceBinding bind(@NonNull View view) {
    return (FragmentAllDeviceBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_all_device);
  }
}
