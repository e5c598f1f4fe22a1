/*
 * Declares typed references to the views of R.layout.activity_wear_controller and static factories
 * that inflate or bind that layout. Each public final field is assigned once in the constructor
 * from a view a subclass has already located. Every field is @NonNull, so the layout must supply
 * all of them. Factories without a component argument pass the default DataBindingComponent to the
 * deprecated overloads, which call bind or inflateInternal with the layout id and cast the result
 * to this type.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar;
import com.landanex.device.R;
import com.landanex.device.massager.view.ArcSeekBar;

/**
 * Callers read these fields directly instead of looking views up by id.
 */
public abstract class ActivityWearControllerBinding extends ViewDataBinding {
  @NonNull
  public final ArcSeekBar asb;

  @NonNull
  public final FrameLayout flBoot;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final IndicatorSeekBar isbFun1;

  @NonNull
  public final IndicatorSeekBar isbFun2;

  @NonNull
  public final ImageView ivActionTips;

  @NonNull
  public final ImageView ivControl;

  @NonNull
  public final ImageView ivCountDownPanel;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final ImageView ivFunPlus1;

  @NonNull
  public final ImageView ivFunPlus2;

  @NonNull
  public final ImageView ivFunReduce1;

  @NonNull
  public final ImageView ivFunReduce2;

  @NonNull
  public final ImageView ivMultiLevelVoice;

  @NonNull
  public final ImageView ivShowRecipeUpgrade;

  @NonNull
  public final ImageView ivVibrate;

  @NonNull
  public final ImageView ivWangYiBo;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvBottomLeft;

  @NonNull
  public final TextView tvClockDialTime;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvFun1;

  @NonNull
  public final TextView tvFun2;

  @NonNull
  public final TextView tvVoice;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view parameters
   * are in alphabetical field order (asb, flBoot, flHead, and so on), so a subclass must pass its
   * views in exactly this sequence.
   */
  protected ActivityWearControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArcSeekBar asb, FrameLayout flBoot, FrameLayout flHead, IndicatorSeekBar isbFun1,
      IndicatorSeekBar isbFun2, ImageView ivActionTips, ImageView ivControl,
      ImageView ivCountDownPanel, ImageView ivElectricity, ImageView ivFunPlus1,
      ImageView ivFunPlus2, ImageView ivFunReduce1, ImageView ivFunReduce2,
      ImageView ivMultiLevelVoice, ImageView ivShowRecipeUpgrade, ImageView ivVibrate,
      ImageView ivWangYiBo, LinearLayout llController, RecyclerView rv, TextView tvBottomLeft,
      TextView tvClockDialTime, TextView tvCollect, TextView tvFun1, TextView tvFun2,
      TextView tvVoice) {
    // The base class records the component and root before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.asb = asb;
    this.flBoot = flBoot;
    this.flHead = flHead;
    this.isbFun1 = isbFun1;
    this.isbFun2 = isbFun2;
    this.ivActionTips = ivActionTips;
    this.ivControl = ivControl;
    this.ivCountDownPanel = ivCountDownPanel;
    this.ivElectricity = ivElectricity;
    this.ivFunPlus1 = ivFunPlus1;
    this.ivFunPlus2 = ivFunPlus2;
    this.ivFunReduce1 = ivFunReduce1;
    this.ivFunReduce2 = ivFunReduce2;
    this.ivMultiLevelVoice = ivMultiLevelVoice;
    this.ivShowRecipeUpgrade = ivShowRecipeUpgrade;
    this.ivVibrate = ivVibrate;
    this.ivWangYiBo = ivWangYiBo;
    this.llController = llController;
    this.rv = rv;
    this.tvBottomLeft = tvBottomLeft;
    this.tvClockDialTime = tvClockDialTime;
    this.tvCollect = tvCollect;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvVoice = tvVoice;
  }

  /**
   * Expects a view that is the root of activity_wear_controller, and binds it with the default
   * component.
   */
  public static ActivityWearControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot false, root only supplies layout parameters
    // and the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the result to this binding type.
    return (ActivityWearControllerBinding)bind(component, view, R.layout.activity_wear_controller);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step, and the cast relies
    // on that layout id belonging to this class.
    return (ActivityWearControllerBinding)inflateInternal(inflater, R.layout.activity_wear_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach returns a detached root that has no parent layout
    // parameters.
    return (ActivityWearControllerBinding)inflateInternal(inflater, R.layout.activity_wear_controller, null, false, component);
  }
}
