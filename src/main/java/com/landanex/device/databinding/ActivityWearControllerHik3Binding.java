/*
 * Gives typed access to the views of the activity_wear_controller_hik3 layout, with one public
 * final field for each view with an id that the binding tracks. Callers get an instance from a
 * static inflate method, which inflates the layout, or from bind, which wraps a view tree already
 * inflated from that layout. Every overload ends in one of two ViewDataBinding helpers, called
 * with the same layout resource. A concrete subclass passes the views to the protected
 * constructor, so the fields are set before any caller sees the object.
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

import com.landanex.device.R;

public abstract class ActivityWearControllerHik3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivElectricity;

  /**
   * ivTimer is typed TextView, not ImageView, so the code that fills it must cast its slot to
   * TextView or construction fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llHotSwitch;

  @NonNull
  public final LinearLayout llVoicePacket;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ToggleButton switchAuxiliaryHeating;

  @NonNull
  public final TextView tvComprehensive;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunctionPower;

  @NonNull
  public final TextView tvHotSwitch;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvVoicePacketTitle;

  @NonNull
  public final TextView tvVoicePacketValue;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout, so
   * a subclass must pass each view in exactly this position; _localFieldCount goes to
   * ViewDataBinding to size its table of observed fields.
   */
  protected ActivityWearControllerHik3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDevice, ImageView ivElectricity, TextView ivTimer, ImageView ivVoice,
      LinearLayout llHotSwitch, LinearLayout llVoicePacket, RecyclerView rvData,
      ToggleButton switchAuxiliaryHeating, TextView tvComprehensive, TextView tvEdit,
      TextView tvFunctionPower, TextView tvHotSwitch, TextView tvModel, TextView tvProductName,
      TextView tvTimerTitle, TextView tvVoicePacketTitle, TextView tvVoicePacketValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.ivElectricity = ivElectricity;
    this.ivTimer = ivTimer;
    this.ivVoice = ivVoice;
    this.llHotSwitch = llHotSwitch;
    this.llVoicePacket = llVoicePacket;
    this.rvData = rvData;
    this.switchAuxiliaryHeating = switchAuxiliaryHeating;
    this.tvComprehensive = tvComprehensive;
    this.tvEdit = tvEdit;
    this.tvFunctionPower = tvFunctionPower;
    this.tvHotSwitch = tvHotSwitch;
    this.tvModel = tvModel;
    this.tvProductName = tvProductName;
    this.tvTimerTitle = tvTimerTitle;
    this.tvVoicePacketTitle = tvVoicePacketTitle;
    this.tvVoicePacketValue = tvVoicePacketValue;
  }

  @NonNull
  public static ActivityWearControllerHik3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null
    // when none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerHik3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and its XML layout
    // parameters are not applied until the caller adds it to a parent.
    return ViewDataBinding.<ActivityWearControllerHik3Binding>inflateInternal(inflater, R.layout.activity_wear_controller_hik3, null, false, component);
  }

  @NonNull
  public static ActivityWearControllerHik3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component; attachToRoot has an effect
    // only when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerHik3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerHik3Binding>inflateInternal(inflater, R.layout.activity_wear_controller_hik3, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating the layout again.
   */
  public static ActivityWearControllerHik3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerHik3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_wear_controller_hik3 layout, because the cast
    // assumes the binding found for that layout id is of this type.
    return (ActivityWearControllerHik3Binding)bind(component, view, R.layout.activity_wear_controller_hik3);
  }
}
