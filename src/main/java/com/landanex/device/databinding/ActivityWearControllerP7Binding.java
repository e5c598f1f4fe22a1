/*
 * Declares final, typed references to the views of the activity_wear_controller_p7 layout,
 * including a CardView, three SegmentTabLayouts and an EmptyControlVideo. It also provides the
 * static inflate and bind entry points for that layout. The protected constructor is called once
 * by a concrete subclass, which passes the views by position. The overloads without a component
 * use DataBindingUtil's default component and forward to the component overloads, which call
 * ViewDataBinding with this layout's resource id.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.common.widget.video.EmptyControlVideo;
import com.landanex.device.R;

/**
 * Each public field is one view with an id in the p7 layout, assigned once in the constructor.
 */
public abstract class ActivityWearControllerP7Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvProductName;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final ImageView ivMultiLevelVoice;

  /**
   * ivTimer is a TextView here, so it is used through the TextView API.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final LinearLayout llPulseGears;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final SegmentTabLayout tabHotCompress;

  @NonNull
  public final SegmentTabLayout tabRedCompress;

  @NonNull
  public final SegmentTabLayout tabVibrationCompress;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPulse;

  @NonNull
  public final TextView tvFunctionRed;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvVibrationGears;

  @NonNull
  public final EmptyControlVideo videoStar;

  /**
   * The views arrive by position, so the parameter order here must match the argument order in the
   * subclass's super call; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityWearControllerP7Binding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvProductName, ImageView ivDevice, ImageView ivElectricity,
      ImageView ivMultiLevelVoice, TextView ivTimer, LinearLayout llPulseGears, RecyclerView rvData,
      SegmentTabLayout tabHotCompress, SegmentTabLayout tabRedCompress,
      SegmentTabLayout tabVibrationCompress, TextView tvEdit, TextView tvFunctionHot,
      TextView tvFunctionPulse, TextView tvFunctionRed, TextView tvModel, TextView tvProductName,
      TextView tvTimerTitle, TextView tvVibrationGears, EmptyControlVideo videoStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProductName = cvProductName;
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivMultiLevelVoice = ivMultiLevelVoice;
    this.ivTimer = ivTimer;
    this.llPulseGears = llPulseGears;
    this.rvData = rvData;
    this.tabHotCompress = tabHotCompress;
    this.tabRedCompress = tabRedCompress;
    this.tabVibrationCompress = tabVibrationCompress;
    this.tvEdit = tvEdit;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPulse = tvFunctionPulse;
    this.tvFunctionRed = tvFunctionRed;
    this.tvModel = tvModel;
    this.tvProductName = tvProductName;
    this.tvTimerTitle = tvTimerTitle;
    this.tvVibrationGears = tvVibrationGears;
    this.videoStar = videoStar;
  }

  @NonNull
  public static ActivityWearControllerP7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerP7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerP7Binding bind(@NonNull View view) {
    // Uses the default component. view must be the root of a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerP7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the p7 layout into root, or with no parent when root is null, and
    // returns its binding as this type.
    return ViewDataBinding.<ActivityWearControllerP7Binding>inflateInternal(inflater, R.layout.activity_wear_controller_p7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerP7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityWearControllerP7Binding>inflateInternal(inflater, R.layout.activity_wear_controller_p7, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerP7Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected static ViewDataBinding.bind does the lookup using the p7 layout id, and its
    // result is cast to this type.
    return (ActivityWearControllerP7Binding)bind(component, view, R.layout.activity_wear_controller_p7);
  }
}
