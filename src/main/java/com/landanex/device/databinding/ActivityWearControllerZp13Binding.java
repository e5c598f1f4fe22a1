/*
 * Typed holder for the views of the activity_wear_controller_zp13 layout, built on the androidx
 * data binding ViewDataBinding base. Every static bind and inflate factory ends in
 * ViewDataBinding.bind or inflateInternal with this layout's resource id. Those calls create the
 * concrete binding, which hands the located views to the protected constructor. The eleven view
 * fields are final and set once there, so callers can read them as soon as bind or inflate
 * returns.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.device.R;

public abstract class ActivityWearControllerZp13Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SegmentTabLayout tabHotCompress;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPower;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProductName;

  /**
   * Views arrive in alphabetical order of field name. Several share a type, so swapping tvModel
   * and tvProductName would compile yet wire each field to the other's view. _localFieldCount is
   * how many observable fields the base class tracks.
   */
  protected ActivityWearControllerZp13Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDevice, ImageView ivElectricity, ImageView ivVoice,
      RecyclerView rvData, SegmentTabLayout tabHotCompress, TextView tvComprehensive, TextView tvEdit,
      TextView tvFunctionHot, TextView tvFunctionPower, TextView tvModel, TextView tvProductName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivVoice = ivVoice;
    this.rvData = rvData;
    this.tabHotCompress = tabHotCompress;
    this.tvComprehensive = tvComprehensive;
    this.tvEdit = tvEdit;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPower = tvFunctionPower;
    this.tvModel = tvModel;
    this.tvProductName = tvProductName;
  }

  public static ActivityWearControllerZp13Binding bind(@NonNull View view) {
    // Fills in the app-wide default binding component and delegates to the deprecated overload,
    // which does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerZp13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerZp13Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view, which is what
    // makes the cast hold.
    return (ActivityWearControllerZp13Binding)bind(component, view, R.layout.activity_wear_controller_zp13);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerZp13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated top view, and attachToRoot set to true also
    // adds that view to root.
    return (ActivityWearControllerZp13Binding)inflateInternal(inflater, R.layout.activity_wear_controller_zp13, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearControllerZp13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerZp13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot turn the top view's XML layout attributes into
    // parameters. Sizing then falls to the container that later receives getRoot().
    return (ActivityWearControllerZp13Binding)inflateInternal(inflater, R.layout.activity_wear_controller_zp13, null, false, component);
  }
}
