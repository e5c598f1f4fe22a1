/*
 * Exposes the views of the Tencent game wear-controller layout as public final fields, among them
 * an ArcSeekBar, two IndicatorSeekBars and a RecyclerView. Callers get an instance through the
 * static inflate and bind overloads, which all resolve to
 * R.layout.activity_wear_controller__tencent_game. When no component is given, they use
 * DataBindingUtil's default one. The protected constructor stores the supplied views unchanged,
 * leaving a subclass to find them in the inflated tree and pass them in.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar;
import com.landanex.device.R;
import com.landanex.device.massager.view.ArcSeekBar;

public abstract class ActivityWearControllerTencentGameBinding extends ViewDataBinding {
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
   * Parameters are in alphabetical field order. The two IndicatorSeekBars and many ImageViews sit
   * next to each other with the same type, so a subclass that swaps them still compiles but wires
   * the wrong view.
   */
  protected ActivityWearControllerTencentGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ArcSeekBar asb, FrameLayout flBoot, FrameLayout flHead,
      IndicatorSeekBar isbFun1, IndicatorSeekBar isbFun2, ImageView ivActionTips,
      ImageView ivControl, ImageView ivCountDownPanel, ImageView ivElectricity,
      ImageView ivFunPlus1, ImageView ivFunPlus2, ImageView ivFunReduce1, ImageView ivFunReduce2,
      ImageView ivMultiLevelVoice, ImageView ivShowRecipeUpgrade, ImageView ivVibrate,
      RecyclerView rv, TextView tvBottomLeft, TextView tvClockDialTime, TextView tvCollect,
      TextView tvFun1, TextView tvFun2, TextView tvVoice) {
    // The observable field count goes to the base class, which uses it to size its tracking of
    // observable fields.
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
    this.rv = rv;
    this.tvBottomLeft = tvBottomLeft;
    this.tvClockDialTime = tvClockDialTime;
    this.tvCollect = tvCollect;
    this.tvFun1 = tvFun1;
    this.tvFun2 = tvFun2;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static ActivityWearControllerTencentGameBinding inflate(@NonNull LayoutInflater inflater) {
    // This uses no parent and no attaching, so the root view's layout parameters are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWearControllerTencentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root, while false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerTencentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads take the component as an untyped Object and pass it on unchanged
    // with the same layout ID.
    return ViewDataBinding.<ActivityWearControllerTencentGameBinding>inflateInternal(inflater, R.layout.activity_wear_controller__tencent_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerTencentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWearControllerTencentGameBinding>inflateInternal(inflater, R.layout.activity_wear_controller__tencent_game, null, false, component);
  }

  public static ActivityWearControllerTencentGameBinding bind(@NonNull View view) {
    // view must be the root of an already inflated activity_wear_controller__tencent_game layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerTencentGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only when the binding produced for view belongs to this layout.
    return (ActivityWearControllerTencentGameBinding)bind(component, view, R.layout.activity_wear_controller__tencent_game);
  }
}
