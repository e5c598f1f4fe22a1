/*
 * Holds typed references to the four views of the massage-technique layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * factories without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads call ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_wear_device_massage_technique_local and cast the result to this type. A
 * concrete subclass finds the views and hands them to the protected constructor, so callers only
 * ever work with this abstract type.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.common.widget.button.ButtonView;
import com.landanex.device.R;
import com.landanex.device.massager.devices.newTechniqueMall.view.NeckModelGridView;

public abstract class ActivityWearDeviceMassageTechniqueLocalBinding extends ViewDataBinding {
  @NonNull
  public final ButtonView btConfirm;

  @NonNull
  public final NeckModelGridView mGridView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSpecialTip;

  /**
   * The subclass passes views by position in this parameter order, so the order must match its
   * casts; _localFieldCount goes straight to ViewDataBinding as the number of observed fields.
   */
  protected ActivityWearDeviceMassageTechniqueLocalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ButtonView btConfirm, NeckModelGridView mGridView, RecyclerView rv,
      TextView tvSpecialTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btConfirm = btConfirm;
    this.mGridView = mGridView;
    this.rv = rv;
    this.tvSpecialTip = tvSpecialTip;
  }

  public static ActivityWearDeviceMassageTechniqueLocalBinding bind(@NonNull View view) {
    // Delegates with the default component, so any app-wide binding adapters registered there
    // apply.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearDeviceMassageTechniqueLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearDeviceMassageTechniqueLocalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells DataBindingUtil which binding class to build for the view, and the cast
    // relies on that being this layout's class.
    return (ActivityWearDeviceMassageTechniqueLocalBinding)bind(component, view, R.layout.activity_wear_device_massage_technique_local);
  }

  @Deprecated
  @NonNull
  public static ActivityWearDeviceMassageTechniqueLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to root.
    return (ActivityWearDeviceMassageTechniqueLocalBinding)inflateInternal(inflater, R.layout.activity_wear_device_massage_technique_local, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearDeviceMassageTechniqueLocalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearDeviceMassageTechniqueLocalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated tree gets no layout parameters from a container and is
    // not attached; the caller adds it, for example with setContentView.
    return (ActivityWearDeviceMassageTechniqueLocalBinding)inflateInternal(inflater, R.layout.activity_wear_device_massage_technique_local, null, false, component);
  }
}
