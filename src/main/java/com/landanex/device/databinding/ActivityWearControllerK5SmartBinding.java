/*
 * Gives typed access to the views of the activity_wear_controller_k5_smart layout, with one public
 * final field for each tracked view. These include cards, toggle buttons, a RecyclerView, and
 * custom widgets from the common widget package and the FlycoTabLayout library. Instances come
 * from the static inflate overloads, which inflate the layout, or from bind, which wraps a view
 * tree already inflated from it; all of them end in the ViewDataBinding helpers with the same
 * layout resource. A concrete subclass passes every view to the protected constructor, so the
 * fields are set before the object is returned.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.landanex.common.widget.circleProgress.CircleProgress;
import com.flyco.tablayout.SegmentTabLayout;
import com.landanex.common.widget.indicatorSeekBar.IndicatorSeekBar;
import com.landanex.device.R;

public abstract class ActivityWearControllerK5SmartBinding extends ViewDataBinding {
  /**
   * The custom widgets are cast straight from the view tree, so the layout must declare exactly
   * these classes, or a subclass of them, for each field.
   */
  @NonNull
  public final CircleProgress cpBowHeadChallenge;

  @NonNull
  public final CardView cvHabitScoreStatus;

  @NonNull
  public final CardView cvPostureScoreStatus;

  @NonNull
  public final IndicatorSeekBar isbIntensity;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivDownshift;

  @NonNull
  public final ImageView ivElectricity;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * ivTimer is a TextView despite its prefix, so the code that fills it must cast its slot to
   * TextView.
   */
  @NonNull
  public final TextView ivTimer;

  @NonNull
  public final ImageView ivUpshift;

  @NonNull
  public final ImageView ivVoice;

  /**
   * Several ll-prefixed fields are RelativeLayout rather than LinearLayout; it is the declared
   * type, not the prefix, that must match the layout.
   */
  @NonNull
  public final RelativeLayout llActivityAmount;

  @NonNull
  public final LinearLayout llBowHead;

  @NonNull
  public final RelativeLayout llBowHeadChallenge;

  @NonNull
  public final LinearLayout llMiddleOperation;

  @NonNull
  public final RelativeLayout llNeckAmountValue;

  @NonNull
  public final RelativeLayout rlHabitScore;

  @NonNull
  public final RelativeLayout rlInfrared;

  @NonNull
  public final RelativeLayout rlPostureScore;

  @NonNull
  public final RelativeLayout rlSmartMassage;

  @NonNull
  public final RelativeLayout rlVibrate;

  @NonNull
  public final RecyclerView rv;

  /**
   * switchSmartMassage, tbInfrared and tbVibrate are all ToggleButton, so their checked state is
   * read and set through the CompoundButton methods.
   */
  @NonNull
  public final ToggleButton switchSmartMassage;

  /**
   * SegmentTabLayout comes from the FlycoTabLayout library, so that dependency must be on the
   * classpath for this class to load.
   */
  @NonNull
  public final SegmentTabLayout tabHotCompress;

  @NonNull
  public final ToggleButton tbInfrared;

  @NonNull
  public final ToggleButton tbVibrate;

  @NonNull
  public final TextView tvActivityAmountValue;

  @NonNull
  public final TextView tvAddActivityAmountValue;

  @NonNull
  public final TextView tvBowHeadTimeMax;

  @NonNull
  public final TextView tvBowHeadTimeValue;

  @NonNull
  public final TextView tvBowHeadTotalTime;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFunctionHot;

  @NonNull
  public final TextView tvFunctionPower;

  @NonNull
  public final TextView tvHabitScoreLabel;

  @NonNull
  public final TextView tvHabitScoreStatus;

  @NonNull
  public final TextView tvHabitScoreValue;

  @NonNull
  public final TextView tvInfraredHint;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvPostureScoreLabel;

  @NonNull
  public final TextView tvPostureScoreStatus;

  @NonNull
  public final TextView tvSmartMassage;

  @NonNull
  public final TextView tvSmartMassageHint;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVibrateHint;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must put each view
   * in the matching position; wrong types show up only at the casts it performs. _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected ActivityWearControllerK5SmartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgress cpBowHeadChallenge, CardView cvHabitScoreStatus,
      CardView cvPostureScoreStatus, IndicatorSeekBar isbIntensity, ImageView ivDevice,
      ImageView ivDownshift, ImageView ivElectricity, ImageView ivPortrait, TextView ivTimer,
      ImageView ivUpshift, ImageView ivVoice, RelativeLayout llActivityAmount,
      LinearLayout llBowHead, RelativeLayout llBowHeadChallenge, LinearLayout llMiddleOperation,
      RelativeLayout llNeckAmountValue, RelativeLayout rlHabitScore, RelativeLayout rlInfrared,
      RelativeLayout rlPostureScore, RelativeLayout rlSmartMassage, RelativeLayout rlVibrate,
      RecyclerView rv, ToggleButton switchSmartMassage, SegmentTabLayout tabHotCompress,
      ToggleButton tbInfrared, ToggleButton tbVibrate, TextView tvActivityAmountValue,
      TextView tvAddActivityAmountValue, TextView tvBowHeadTimeMax, TextView tvBowHeadTimeValue,
      TextView tvBowHeadTotalTime, TextView tvDivide, TextView tvEdit, TextView tvFunctionHot,
      TextView tvFunctionPower, TextView tvHabitScoreLabel, TextView tvHabitScoreStatus,
      TextView tvHabitScoreValue, TextView tvInfraredHint, TextView tvModel,
      TextView tvPostureScoreLabel, TextView tvPostureScoreStatus, TextView tvSmartMassage,
      TextView tvSmartMassageHint, TextView tvTimerTitle, TextView tvUnit, TextView tvVibrateHint) {
    // The fields are assigned only after super returns, so the base constructor cannot reach any
    // of them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cpBowHeadChallenge = cpBowHeadChallenge;
    this.cvHabitScoreStatus = cvHabitScoreStatus;
    this.cvPostureScoreStatus = cvPostureScoreStatus;
    this.isbIntensity = isbIntensity;
    this.ivDevice = ivDevice;
    this.ivDownshift = ivDownshift;
    this.ivElectricity = ivElectricity;
    this.ivPortrait = ivPortrait;
    this.ivTimer = ivTimer;
    this.ivUpshift = ivUpshift;
    this.ivVoice = ivVoice;
    this.llActivityAmount = llActivityAmount;
    this.llBowHead = llBowHead;
    this.llBowHeadChallenge = llBowHeadChallenge;
    this.llMiddleOperation = llMiddleOperation;
    this.llNeckAmountValue = llNeckAmountValue;
    this.rlHabitScore = rlHabitScore;
    this.rlInfrared = rlInfrared;
    this.rlPostureScore = rlPostureScore;
    this.rlSmartMassage = rlSmartMassage;
    this.rlVibrate = rlVibrate;
    this.rv = rv;
    this.switchSmartMassage = switchSmartMassage;
    this.tabHotCompress = tabHotCompress;
    this.tbInfrared = tbInfrared;
    this.tbVibrate = tbVibrate;
    this.tvActivityAmountValue = tvActivityAmountValue;
    this.tvAddActivityAmountValue = tvAddActivityAmountValue;
    this.tvBowHeadTimeMax = tvBowHeadTimeMax;
    this.tvBowHeadTimeValue = tvBowHeadTimeValue;
    this.tvBowHeadTotalTime = tvBowHeadTotalTime;
    this.tvDivide = tvDivide;
    this.tvEdit = tvEdit;
    this.tvFunctionHot = tvFunctionHot;
    this.tvFunctionPower = tvFunctionPower;
    this.tvHabitScoreLabel = tvHabitScoreLabel;
    this.tvHabitScoreStatus = tvHabitScoreStatus;
    this.tvHabitScoreValue = tvHabitScoreValue;
    this.tvInfraredHint = tvInfraredHint;
    this.tvModel = tvModel;
    this.tvPostureScoreLabel = tvPostureScoreLabel;
    this.tvPostureScoreStatus = tvPostureScoreStatus;
    this.tvSmartMassage = tvSmartMassage;
    this.tvSmartMassageHint = tvSmartMassageHint;
    this.tvTimerTitle = tvTimerTitle;
    this.tvUnit = tvUnit;
    this.tvVibrateHint = tvVibrateHint;
  }

  @NonNull
  public static ActivityWearControllerK5SmartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes on the default component registered in DataBindingUtil, which is null when none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerK5SmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back unattached and its XML layout
    // parameters are not applied until it is added to a parent.
    return ViewDataBinding.<ActivityWearControllerK5SmartBinding>inflateInternal(inflater, R.layout.activity_wear_controller_k5_smart, null, false, component);
  }

  @NonNull
  public static ActivityWearControllerK5SmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearControllerK5SmartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null; in that case the inflated layout is
    // added to root.
    return ViewDataBinding.<ActivityWearControllerK5SmartBinding>inflateInternal(inflater, R.layout.activity_wear_controller_k5_smart, root, attachToRoot, component);
  }

  public static ActivityWearControllerK5SmartBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating the layout again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearControllerK5SmartBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_wear_controller_k5_smart layout, because the cast
    // assumes the binding found for that layout id is of this type.
    return (ActivityWearControllerK5SmartBinding)bind(component, view, R.layout.activity_wear_controller_k5_smart);
  }
}
