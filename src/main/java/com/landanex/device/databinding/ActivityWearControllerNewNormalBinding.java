/*
 * Gives typed access to the activity_wear_controller_new_normal layout. Its fields cover device,
 * electricity and voice images, a RecyclerView for data, a SegmentTabLayout for hot compress, and
 * texts that include timer, model, edit and function labels. The protected constructor stores
 * twelve views, already resolved by a subclass, in final non-null fields. Instances come from an
 * inflate overload, which builds the tree from this layout id, or from bind, which wraps a view
 * already inflated from it; the variants without a component forward DataBindingUtil's default
 * component.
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

public abstract class ActivityWearControllerNewNormalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final TextView ivTimer;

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
  public final TextView tvTimerTitle;

  /**
   * Parameters run in field declaration order. ivTimer is a TextView placed third, between two
   * ImageViews, so a view passed in the wrong position is caught by the compiler only when the
   * types differ.
   */
  protected ActivityWearControllerNewNormalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDevice, ImageView ivElectricity, TextView ivTimer,
      ImageView ivVoice, RecyclerView rvData, SegmentTabLayout tabHotCompress,
      TextView tvComprehensive, TextView tvEdit, TextView tvFunctionHot, TextView tvFunctionPower,
      TextView tvModel, TextView tvTimerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.ivVoice = ivVoice;
    this.rvData = rvData;
    this.tabHotCompress = tabHotCompress;
    this.tvComprehensive = tvComprehensive;
    this.tvEdit = tvEdit;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPower = tvFunctionPower;
    this.tvModel = tvModel;
    this.tvTimerTitle = tvTimerTitle;
  }

  @NonNull
  public static ActivityWearControllerNewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerNewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which resource is inflated; with attachToRoot false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityWearControllerNewNormalBinding>inflateInternal(inflater, R.layout.activity_wear_controller_new_normal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearControllerNewNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerNewNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerNewNormalBinding>inflateInternal(inflater, R.layout.activity_wear_controller_new_normal, null, false, component);
  }

  public static ActivityWearControllerNewNormalBinding bind(@NonNull View view) {
    // Forwards with the default component, so the result matches the deprecated overload called
    // with that component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerNewNormalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class by this layout id and binds it to the view; the cast
    // assumes that class is a subtype of this one.
    return (ActivityWearControllerNewNormalBinding)bind(component, view, R.layout.activity_wear_controller_new_normal);
  }
}
