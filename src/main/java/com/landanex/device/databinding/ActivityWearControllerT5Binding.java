/*
 * Declares the views of the T5 wear-controller layout as public final fields. It also offers
 * static ways to get a binding for that layout, either by inflating it or by attaching to a view
 * tree that already exists. The protected constructor only copies each view into its field and
 * passes the component, root and observable field count up to ViewDataBinding, while a subclass
 * supplies the actual views. Every inflate and bind overload funnels into one of two library entry
 * points, inflateInternal or the static bind, always with R.layout.activity_wear_controller_t5.
 * The overloads without a component use DataBindingUtil's default one.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar;
import com.landanex.device.R;

public abstract class ActivityWearControllerT5Binding extends ViewDataBinding {
  @NonNull
  public final CardView cvHighFrequency;

  @NonNull
  public final CardView cvProductName;

  @NonNull
  public final FrameLayout flBirthdayActivity;

  @NonNull
  public final ImageView imgCheckError;

  /**
   * The implementation fills this with the seek bar of the included seek bar layout rather than a
   * view from this layout's own tree. ivDownshift and ivUpshift come from that include as well.
   */
  @NonNull
  public final IndicatorSeekBar isbIntensity;

  @NonNull
  public final ImageView ivActivityClose;

  @NonNull
  public final ImageView ivActivityPic;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDownshift;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final ImageView ivElectricityT5s;

  @NonNull
  public final ImageView ivStarDevice;

  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final ImageView ivUpshift;

  @NonNull
  public final LottieAnimationView laAw;

  @NonNull
  public final LinearLayout llAuxiliaryHeating;

  @NonNull
  public final LinearLayout llExchange;

  @NonNull
  public final LinearLayout llHighFrequencyHint;

  @NonNull
  public final LinearLayout llHydrogelBuy;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlWearError;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ToggleButton switchAuxiliaryHeating;

  @NonNull
  public final TextView tvChang;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPower;

  @NonNull
  public final TextView tvHydrogelBuyEntrance;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvUseTime;

  /**
   * Parameters are in alphabetical field order, and a subclass must pass them in exactly this
   * order. Many neighbours share a type, so a swap still compiles but wires the wrong view into a
   * field.
   */
  protected ActivityWearControllerT5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvHighFrequency, CardView cvProductName, FrameLayout flBirthdayActivity,
      ImageView imgCheckError, IndicatorSeekBar isbIntensity, ImageView ivActivityClose,
      ImageView ivActivityPic, ImageView ivArrow, ImageView ivDevice, ImageView ivDownshift,
      ImageView ivElectricity, ImageView ivElectricityT5s, ImageView ivStarDevice,
      TextView ivTimer, ImageView ivUpshift, LottieAnimationView laAw,
      LinearLayout llAuxiliaryHeating, LinearLayout llExchange, LinearLayout llHighFrequencyHint,
      LinearLayout llHydrogelBuy, LinearLayout llTime, RelativeLayout rlWearError, RecyclerView rv,
      ToggleButton switchAuxiliaryHeating, TextView tvChang, TextView tvEdit,
      TextView tvFunctionHot, TextView tvFunctionPower, TextView tvHydrogelBuyEntrance,
      TextView tvModel, TextView tvProductName, TextView tvSuggest, TextView tvTimerTitle,
      TextView tvUseTime) {
    // _localFieldCount tells the base class how many observable fields the binding tracks, and the
    // implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvHighFrequency = cvHighFrequency;
    this.cvProductName = cvProductName;
    this.flBirthdayActivity = flBirthdayActivity;
    this.imgCheckError = imgCheckError;
    this.isbIntensity = isbIntensity;
    this.ivActivityClose = ivActivityClose;
    this.ivActivityPic = ivActivityPic;
    this.ivArrow = ivArrow;
    this.ivDevice = ivDevice;
    this.ivDownshift = ivDownshift;
    this.ivElectricity = ivElectricity;
    this.ivElectricityT5s = ivElectricityT5s;
    this.ivStarDevice = ivStarDevice;
    this.ivTimer = ivTimer;
    this.ivUpshift = ivUpshift;
    this.laAw = laAw;
    this.llAuxiliaryHeating = llAuxiliaryHeating;
    this.llExchange = llExchange;
    this.llHighFrequencyHint = llHighFrequencyHint;
    this.llHydrogelBuy = llHydrogelBuy;
    this.llTime = llTime;
    this.rlWearError = rlWearError;
    this.rv = rv;
    this.switchAuxiliaryHeating = switchAuxiliaryHeating;
    this.tvChang = tvChang;
    this.tvEdit = tvEdit;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPower = tvFunctionPower;
    this.tvHydrogelBuyEntrance = tvHydrogelBuyEntrance;
    this.tvModel = tvModel;
    this.tvProductName = tvProductName;
    this.tvSuggest = tvSuggest;
    this.tvTimerTitle = tvTimerTitle;
    this.tvUseTime = tvUseTime;
  }

  @NonNull
  public static ActivityWearControllerT5Binding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the root view is not attached and gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the caller attaches the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component as an untyped Object and pass it on unchanged
    // with the same layout ID.
    return ViewDataBinding.<ActivityWearControllerT5Binding>inflateInternal(inflater, R.layout.activity_wear_controller_t5, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerT5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityWearControllerT5Binding>inflateInternal(inflater, R.layout.activity_wear_controller_t5, null, false, component);
  }

  public static ActivityWearControllerT5Binding bind(@NonNull View view) {
    // view is expected to be the root of an already inflated activity_wear_controller_t5 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerT5Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding created for that view belongs to this layout.
    return (ActivityWearControllerT5Binding)bind(component, view, R.layout.activity_wear_controller_t5);
  }
}
