/*
 * Declares typed, final references to the views of the activity_wear_controller_k6x layout,
 * together with the static entry points that inflate or bind that layout. A concrete subclass
 * looks the views up and passes them to the protected constructor, which stores each one once. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take a component. Those overloads hand the layout resource to ViewDataBinding, which
 * creates the concrete binding.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.device.R;

/**
 * Each public field is one view with an id in the layout, and it is set only through the
 * constructor.
 */
public abstract class ActivityWearControllerK6xBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  /**
   * ivTimer is typed as a TextView, so callers must use it as text, not as an image.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llHotLevel;

  @NonNull
  public final LinearLayout llHotSwitch;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ToggleButton switchAuxiliaryHeating;

  @NonNull
  public final SegmentTabLayout tabHotCompress;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunctionPower;

  @NonNull
  public final TextView tvHotLevel;

  @NonNull
  public final TextView tvHotSwitch;

  @NonNull
  public final TextView tvHotSwitchTips;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimerTitle;

  /**
   * The views are passed by position, so the parameter order here must stay in step with the
   * subclass's super call; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityWearControllerK6xBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDevice, ImageView ivElectricity, TextView ivTimer,
      ImageView ivVoice, LinearLayout llHotLevel, LinearLayout llHotSwitch, RecyclerView rvData,
      ToggleButton switchAuxiliaryHeating, SegmentTabLayout tabHotCompress, TextView tvComprehensive,
      TextView tvEdit, TextView tvFunctionPower, TextView tvHotLevel, TextView tvHotSwitch,
      TextView tvHotSwitchTips, TextView tvModel, TextView tvProductName, TextView tvTimerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.ivVoice = ivVoice;
    this.llHotLevel = llHotLevel;
    this.llHotSwitch = llHotSwitch;
    this.rvData = rvData;
    this.switchAuxiliaryHeating = switchAuxiliaryHeating;
    this.tabHotCompress = tabHotCompress;
    this.tvComprehensive = tvComprehensive;
    this.tvEdit = tvEdit;
    this.tvFunctionPower = tvFunctionPower;
    this.tvHotLevel = tvHotLevel;
    this.tvHotSwitch = tvHotSwitch;
    this.tvHotSwitchTips = tvHotSwitchTips;
    this.tvModel = tvModel;
    this.tvProductName = tvProductName;
    this.tvTimerTitle = tvTimerTitle;
  }

  @NonNull
  public static ActivityWearControllerK6xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is false, the inflated view is not added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerK6xBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerK6xBinding bind(@NonNull View view) {
    // view is expected to be the root of a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerK6xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns its binding, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityWearControllerK6xBinding>inflateInternal(inflater, R.layout.activity_wear_controller_k6x, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerK6xBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot set to false.
    return ViewDataBinding.<ActivityWearControllerK6xBinding>inflateInternal(inflater, R.layout.activity_wear_controller_k6x, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerK6xBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected static ViewDataBinding.bind does the lookup by layout id, and its result is
    // cast to this type.
    return (ActivityWearControllerK6xBinding)bind(component, view, R.layout.activity_wear_controller_k6x);
  }
}
