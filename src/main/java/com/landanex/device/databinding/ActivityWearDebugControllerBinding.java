/*
 * Typed holder for the activity_wear_debug_controller layout, on the same ViewDataBinding base. It
 * exposes many buttons, one EditText, a set of LinearLayout rows, a ProgressBar and a ViewPager.
 * Every static factory passes the layout resource id to ViewDataBinding.bind or inflateInternal,
 * which build the concrete binding and feed the views to the protected constructor in a fixed
 * order. The fields are final and assigned once there, so they never change for the life of a
 * binding. Beyond these references the class holds no state.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.landanex.device.R;

/**
 * Abstract because only the concrete subclass knows where each view sits in the tree. Callers get
 * instances through bind or inflate, since the constructor is protected.
 */
public abstract class ActivityWearDebugControllerBinding extends ViewDataBinding {
  /**
   * Each Button field is only a reference; click handling is attached by whatever code holds the
   * binding, not by this class.
   */
  @NonNull
  public final Button btnActiveDevice;

  @NonNull
  public final Button btnChangeActivityAmount;

  @NonNull
  public final Button btnChangeAuxiliaryHeating;

  @NonNull
  public final Button btnChangeColdCompress;

  @NonNull
  public final Button btnChangeInfraredGears;

  @NonNull
  public final Button btnChangePhubberStatus;

  @NonNull
  public final Button btnChangePulseGears;

  @NonNull
  public final Button btnChangePulseMode;

  @NonNull
  public final Button btnChangeTemperature;

  @NonNull
  public final Button btnChangeVibrationGears;

  @NonNull
  public final Button btnChangeVibrationMode;

  @NonNull
  public final Button btnChangeVoiceParams;

  @NonNull
  public final Button btnChangeWorkTime;

  @NonNull
  public final Button btnCollectSensorStart;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnGetOfflineDataInfo;

  @NonNull
  public final Button btnKeyLockSwitch;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnQueryActivityAmount;

  @NonNull
  public final Button btnQueryBowHeadRemindInfo;

  @NonNull
  public final Button btnQueryOfflineCount;

  @NonNull
  public final Button btnReadActiveState;

  @NonNull
  public final Button btnReadRecipeInfo;

  @NonNull
  public final Button btnReadSnInfo;

  @NonNull
  public final Button btnReadSnInfoForPlainText;

  @NonNull
  public final Button btnReadVersionInfo;

  @NonNull
  public final Button btnReadVersionInfoForPlainText;

  @NonNull
  public final Button btnResetParams;

  @NonNull
  public final Button btnSensorCollectControl;

  @NonNull
  public final Button btnShutDown;

  @NonNull
  public final Button btnSmartMassageSwitch;

  @NonNull
  public final Button btnStartCycleHeartBeat;

  @NonNull
  public final Button btnStartSingleHeartBeat;

  @NonNull
  public final Button btnStopHeartBeat;

  @NonNull
  public final Button btnSyncSensorData;

  @NonNull
  public final Button btnUIMode;

  @NonNull
  public final Button btnUpgradeOTA;

  @NonNull
  public final Button btnUpgradeRecipe;

  /**
   * The only EditText exposed. Code reading its text gets whatever the user typed, which may be
   * empty.
   */
  @NonNull
  public final EditText edtData;

  /**
   * llController and the llDebug rows are plain containers. Code can change the visibility of one
   * of them to show or hide a whole group of child views at once.
   */
  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final LinearLayout llDebug01;

  @NonNull
  public final LinearLayout llDebug02;

  @NonNull
  public final LinearLayout llDebug03;

  @NonNull
  public final LinearLayout llDebug04;

  @NonNull
  public final LinearLayout llDebug05;

  @NonNull
  public final LinearLayout llDebug06;

  @NonNull
  public final LinearLayout llDebug07;

  @NonNull
  public final LinearLayout llDebug08;

  @NonNull
  public final LinearLayout llDebug09;

  @NonNull
  public final LinearLayout llDebug10;

  @NonNull
  public final LinearLayout llDebug11;

  @NonNull
  public final LinearLayout llDebug12;

  @NonNull
  public final LinearLayout llDebug13;

  /**
   * Held only as a reference; this class sets no progress value or visibility on it.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * This class gives the ViewPager no adapter, so it shows no pages until other code sets one.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Parameters follow alphabetical field order, not their order in the layout. Most are Buttons,
   * so swapping btnReadSnInfo and btnReadSnInfoForPlainText would compile and still wire each
   * field to the other's view.
   */
  protected ActivityWearDebugControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnActiveDevice, Button btnChangeActivityAmount,
      Button btnChangeAuxiliaryHeating, Button btnChangeColdCompress, Button btnChangeInfraredGears,
      Button btnChangePhubberStatus, Button btnChangePulseGears, Button btnChangePulseMode,
      Button btnChangeTemperature, Button btnChangeVibrationGears, Button btnChangeVibrationMode,
      Button btnChangeVoiceParams, Button btnChangeWorkTime, Button btnCollectSensorStart,
      Button btnCommit, Button btnDisconnect, Button btnGetOfflineDataInfo, Button btnKeyLockSwitch,
      Button btnPause, Button btnQueryActivityAmount, Button btnQueryBowHeadRemindInfo,
      Button btnQueryOfflineCount, Button btnReadActiveState, Button btnReadRecipeInfo,
      Button btnReadSnInfo, Button btnReadSnInfoForPlainText, Button btnReadVersionInfo,
      Button btnReadVersionInfoForPlainText, Button btnResetParams, Button btnSensorCollectControl,
      Button btnShutDown, Button btnSmartMassageSwitch, Button btnStartCycleHeartBeat,
      Button btnStartSingleHeartBeat, Button btnStopHeartBeat, Button btnSyncSensorData,
      Button btnUIMode, Button btnUpgradeOTA, Button btnUpgradeRecipe, EditText edtData,
      LinearLayout llController, LinearLayout llDebug01, LinearLayout llDebug02,
      LinearLayout llDebug03, LinearLayout llDebug04, LinearLayout llDebug05, LinearLayout llDebug06,
      LinearLayout llDebug07, LinearLayout llDebug08, LinearLayout llDebug09, LinearLayout llDebug10,
      LinearLayout llDebug11, LinearLayout llDebug12, LinearLayout llDebug13, ProgressBar progress,
      ViewPager viewpager) {
    // The base class records the component and root before any field is set. _localFieldCount
    // tells it how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    // Plain one-to-one copies with no id check, so each parameter must already be the matching
    // view from this layout.
    this.btnActiveDevice = btnActiveDevice;
    this.btnChangeActivityAmount = btnChangeActivityAmount;
    this.btnChangeAuxiliaryHeating = btnChangeAuxiliaryHeating;
    this.btnChangeColdCompress = btnChangeColdCompress;
    this.btnChangeInfraredGears = btnChangeInfraredGears;
    this.btnChangePhubberStatus = btnChangePhubberStatus;
    this.btnChangePulseGears = btnChangePulseGears;
    this.btnChangePulseMode = btnChangePulseMode;
    this.btnChangeTemperature = btnChangeTemperature;
    this.btnChangeVibrationGears = btnChangeVibrationGears;
    this.btnChangeVibrationMode = btnChangeVibrationMode;
    this.btnChangeVoiceParams = btnChangeVoiceParams;
    this.btnChangeWorkTime = btnChangeWorkTime;
    this.btnCollectSensorStart = btnCollectSensorStart;
    this.btnCommit = btnCommit;
    this.btnDisconnect = btnDisconnect;
    this.btnGetOfflineDataInfo = btnGetOfflineDataInfo;
    this.btnKeyLockSwitch = btnKeyLockSwitch;
    this.btnPause = btnPause;
    this.btnQueryActivityAmount = btnQueryActivityAmount;
    this.btnQueryBowHeadRemindInfo = btnQueryBowHeadRemindInfo;
    this.btnQueryOfflineCount = btnQueryOfflineCount;
    this.btnReadActiveState = btnReadActiveState;
    this.btnReadRecipeInfo = btnReadRecipeInfo;
    this.btnReadSnInfo = btnReadSnInfo;
    this.btnReadSnInfoForPlainText = btnReadSnInfoForPlainText;
    this.btnReadVersionInfo = btnReadVersionInfo;
    this.btnReadVersionInfoForPlainText = btnReadVersionInfoForPlainText;
    this.btnResetParams = btnResetParams;
    this.btnSensorCollectControl = btnSensorCollectControl;
    this.btnShutDown = btnShutDown;
    this.btnSmartMassageSwitch = btnSmartMassageSwitch;
    this.btnStartCycleHeartBeat = btnStartCycleHeartBeat;
    this.btnStartSingleHeartBeat = btnStartSingleHeartBeat;
    this.btnStopHeartBeat = btnStopHeartBeat;
    this.btnSyncSensorData = btnSyncSensorData;
    this.btnUIMode = btnUIMode;
    this.btnUpgradeOTA = btnUpgradeOTA;
    this.btnUpgradeRecipe = btnUpgradeRecipe;
    // Assigned between the Buttons and the LinearLayouts, keeping the same alphabetical order as
    // the parameter list.
    this.edtData = edtData;
    this.llController = llController;
    this.llDebug01 = llDebug01;
    this.llDebug02 = llDebug02;
    this.llDebug03 = llDebug03;
    this.llDebug04 = llDebug04;
    this.llDebug05 = llDebug05;
    this.llDebug06 = llDebug06;
    this.llDebug07 = llDebug07;
    this.llDebug08 = llDebug08;
    this.llDebug09 = llDebug09;
    this.llDebug10 = llDebug10;
    this.llDebug11 = llDebug11;
    this.llDebug12 = llDebug12;
    this.llDebug13 = llDebug13;
    this.progress = progress;
    this.viewpager = viewpager;
  }

  /**
   * Binds to an existing view tree using the default component; the view must come from
   * activity_wear_debug_controller.
   */
  public static ActivityWearDebugControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this form when a parent is known, so the top view's layout attributes are resolved against
   * it; attachToRoot decides whether the view is also added to that parent.
   */
  @NonNull
  public static ActivityWearDebugControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWearDebugControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view, which is what
    // the cast relies on.
    return (ActivityWearDebugControllerBinding)bind(component, view, R.layout.activity_wear_debug_controller);
  }

  @Deprecated
  @NonNull
  public static ActivityWearDebugControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds the result in one step, returning the binding
    // rather than the bare view.
    return (ActivityWearDebugControllerBinding)inflateInternal(inflater, R.layout.activity_wear_debug_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWearDebugControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving getRoot() free to be passed to setContentView
    // or added to a container later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWearDebugControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater cannot resolve the top view's layout attributes, so
    // sizing falls to whatever container later receives getRoot().
    return (ActivityWearDebugControllerBinding)inflateInternal(inflater, R.layout.activity_wear_debug_controller, null, false, component);
  }
}
