/*
 * Holds typed references to the views declared in R.layout.fragment_status, so a status screen can
 * fill in device readings, show or hide row containers and drive one progress bar without looking
 * views up by id. The static inflate overloads build the view tree from that layout, and bind
 * wraps a tree that is already inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its counterpart that takes one, so every path ends in a
 * ViewDataBinding call. All view fields are final and are set once in the constructor, so they
 * always point into the one root this binding was created for.
 */
package com.landanex.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.R;

/**
 * Adds nothing but view references to ViewDataBinding, which keeps the root view and the
 * pending-binding machinery; this class has no variables and no code that sets text or visibility.
 */
public abstract class FragmentStatusBinding extends ViewDataBinding {
  /**
   * The TextView fields from bleMac through deviceWorkTime show individual device values; none of
   * them is written here, so any text they hold comes from the layout or from the caller.
   */
  @NonNull
  public final TextView bleMac;

  @NonNull
  public final TextView bleRunFlag;

  @NonNull
  public final TextView deviceActiveState;

  @NonNull
  public final TextView deviceAuxiliaryHeating;

  @NonNull
  public final TextView deviceCurrGears;

  @NonNull
  public final TextView deviceCurrModel;

  @NonNull
  public final TextView deviceDeviceModel;

  @NonNull
  public final TextView deviceElectricity;

  @NonNull
  public final TextView deviceHardwareVer;

  @NonNull
  public final TextView deviceInfrared;

  @NonNull
  public final TextView devicePause;

  @NonNull
  public final TextView deviceProtocolVer;

  @NonNull
  public final TextView deviceRecordActiveDate;

  @NonNull
  public final TextView deviceRecordActiveState;

  @NonNull
  public final TextView deviceRunSecond;

  @NonNull
  public final TextView deviceShutDown;

  @NonNull
  public final TextView deviceSn;

  @NonNull
  public final TextView deviceSoftwareVer;

  @NonNull
  public final TextView deviceTemperature;

  @NonNull
  public final TextView deviceUi;

  @NonNull
  public final TextView deviceVibrateMode;

  @NonNull
  public final TextView deviceVibrateStatus;

  @NonNull
  public final TextView deviceVibrationGare;

  @NonNull
  public final TextView deviceVoiceMode;

  @NonNull
  public final TextView deviceVoiceSwitch;

  @NonNull
  public final TextView deviceWearStatus;

  @NonNull
  public final TextView deviceWorkTime;

  /**
   * The ll-prefixed fields are LinearLayout containers, each presumably wrapping a label and its
   * value, so a caller can hide or show a whole row by changing the visibility of the container
   * instead of each child.
   */
  @NonNull
  public final LinearLayout llAuxiliaryHeating;

  @NonNull
  public final LinearLayout llInfrared;

  @NonNull
  public final LinearLayout llPause;

  @NonNull
  public final LinearLayout llProductModel;

  @NonNull
  public final LinearLayout llProtocolVer;

  @NonNull
  public final LinearLayout llPulseGears;

  @NonNull
  public final LinearLayout llPulseMode;

  @NonNull
  public final LinearLayout llShutDown;

  /**
   * The llStatusDebug fields run 01 to 20, then 22 to 27, then 31 to 34, which is 30 fields in
   * all; code that builds these names from a counter must skip 21 and 28 to 30, or it will ask for
   * ids that have no field here.
   */
  @NonNull
  public final LinearLayout llStatusDebug01;

  @NonNull
  public final LinearLayout llStatusDebug02;

  @NonNull
  public final LinearLayout llStatusDebug03;

  @NonNull
  public final LinearLayout llStatusDebug04;

  @NonNull
  public final LinearLayout llStatusDebug05;

  @NonNull
  public final LinearLayout llStatusDebug06;

  @NonNull
  public final LinearLayout llStatusDebug07;

  @NonNull
  public final LinearLayout llStatusDebug08;

  @NonNull
  public final LinearLayout llStatusDebug09;

  @NonNull
  public final LinearLayout llStatusDebug10;

  @NonNull
  public final LinearLayout llStatusDebug11;

  @NonNull
  public final LinearLayout llStatusDebug12;

  @NonNull
  public final LinearLayout llStatusDebug13;

  @NonNull
  public final LinearLayout llStatusDebug14;

  @NonNull
  public final LinearLayout llStatusDebug15;

  @NonNull
  public final LinearLayout llStatusDebug16;

  @NonNull
  public final LinearLayout llStatusDebug17;

  @NonNull
  public final LinearLayout llStatusDebug18;

  @NonNull
  public final LinearLayout llStatusDebug19;

  @NonNull
  public final LinearLayout llStatusDebug20;

  /**
   * Follows llStatusDebug20 directly, since no llStatusDebug21 field exists.
   */
  @NonNull
  public final LinearLayout llStatusDebug22;

  @NonNull
  public final LinearLayout llStatusDebug23;

  @NonNull
  public final LinearLayout llStatusDebug24;

  @NonNull
  public final LinearLayout llStatusDebug25;

  @NonNull
  public final LinearLayout llStatusDebug26;

  @NonNull
  public final LinearLayout llStatusDebug27;

  /**
   * Follows llStatusDebug27 directly; the numbers 28, 29 and 30 have no field.
   */
  @NonNull
  public final LinearLayout llStatusDebug31;

  @NonNull
  public final LinearLayout llStatusDebug32;

  @NonNull
  public final LinearLayout llStatusDebug33;

  @NonNull
  public final LinearLayout llStatusDebug34;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final LinearLayout llUi;

  @NonNull
  public final LinearLayout llVibrateMode;

  @NonNull
  public final LinearLayout llVibrateStatus;

  @NonNull
  public final LinearLayout llVibrationGare;

  @NonNull
  public final LinearLayout llVoiceMode;

  @NonNull
  public final LinearLayout llVoiceSwitch;

  /**
   * A TextView separate from the llProductModel container above, so hiding the container and
   * clearing this text are separate operations.
   */
  @NonNull
  public final TextView productModel;

  /**
   * The only ProgressBar and the only field that is neither a TextView nor a LinearLayout.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * The tv-prefixed TextView fields, from tvActivityAmountSwitch through
   * tvSyncOffLineDataFrameIndex, cover activity amount, bow head, phubber, sensor, recipe and
   * offline-data values, and like the other labels are left for the caller to fill.
   */
  @NonNull
  public final TextView tvActivityAmountSwitch;

  @NonNull
  public final TextView tvActivityAmountTime;

  @NonNull
  public final TextView tvActivityAmountTotal;

  @NonNull
  public final TextView tvActivityAmountValue;

  @NonNull
  public final TextView tvBowHeadRemindSmart;

  @NonNull
  public final TextView tvBowHeadTime;

  @NonNull
  public final TextView tvColdCompressLevel;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvKeyLockSwitch;

  @NonNull
  public final TextView tvOffLineDataAmount;

  @NonNull
  public final TextView tvOffLineDataFlag;

  @NonNull
  public final TextView tvOffLineDataFormatCode;

  @NonNull
  public final TextView tvOffLineDataFrameCount;

  @NonNull
  public final TextView tvOfflineDataCheck;

  @NonNull
  public final TextView tvPhubberAngle;

  @NonNull
  public final TextView tvPhubberStatus;

  @NonNull
  public final TextView tvPhubberSwitch;

  @NonNull
  public final TextView tvPhubberTime;

  @NonNull
  public final TextView tvRecipeCount;

  @NonNull
  public final TextView tvRecipeIdList;

  @NonNull
  public final TextView tvRecipeVersionList;

  @NonNull
  public final TextView tvReportOffLineDataSyncResult;

  @NonNull
  public final TextView tvSensorAngleOffset;

  @NonNull
  public final TextView tvSensorBaseAngle;

  @NonNull
  public final TextView tvSensorCollectControlMode;

  @NonNull
  public final TextView tvSensorCollectFrequency;

  @NonNull
  public final TextView tvSensorNatureAngle;

  @NonNull
  public final TextView tvSensorOfflineLength;

  @NonNull
  public final TextView tvSensorOfflineStartTime;

  @NonNull
  public final TextView tvSmartMassageSwitch;

  @NonNull
  public final TextView tvSyncOffLineDataFrameIndex;

  /**
   * Takes every view positionally, in exactly the order the fields are declared. Most parameters
   * share the type TextView or LinearLayout, so swapping two arguments of the same type still
   * compiles but would silently point a field at the wrong view; any new argument must keep the
   * order of the fields.
   */
  protected FragmentStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bleMac, TextView bleRunFlag, TextView deviceActiveState,
      TextView deviceAuxiliaryHeating, TextView deviceCurrGears, TextView deviceCurrModel,
      TextView deviceDeviceModel, TextView deviceElectricity, TextView deviceHardwareVer,
      TextView deviceInfrared, TextView devicePause, TextView deviceProtocolVer,
      TextView deviceRecordActiveDate, TextView deviceRecordActiveState, TextView deviceRunSecond,
      TextView deviceShutDown, TextView deviceSn, TextView deviceSoftwareVer,
      TextView deviceTemperature, TextView deviceUi, TextView deviceVibrateMode,
      TextView deviceVibrateStatus, TextView deviceVibrationGare, TextView deviceVoiceMode,
      TextView deviceVoiceSwitch, TextView deviceWearStatus, TextView deviceWorkTime,
      LinearLayout llAuxiliaryHeating, LinearLayout llInfrared, LinearLayout llPause,
      LinearLayout llProductModel, LinearLayout llProtocolVer, LinearLayout llPulseGears,
      LinearLayout llPulseMode, LinearLayout llShutDown, LinearLayout llStatusDebug01,
      LinearLayout llStatusDebug02, LinearLayout llStatusDebug03, LinearLayout llStatusDebug04,
      LinearLayout llStatusDebug05, LinearLayout llStatusDebug06, LinearLayout llStatusDebug07,
      LinearLayout llStatusDebug08, LinearLayout llStatusDebug09, LinearLayout llStatusDebug10,
      LinearLayout llStatusDebug11, LinearLayout llStatusDebug12, LinearLayout llStatusDebug13,
      LinearLayout llStatusDebug14, LinearLayout llStatusDebug15, LinearLayout llStatusDebug16,
      LinearLayout llStatusDebug17, LinearLayout llStatusDebug18, LinearLayout llStatusDebug19,
      LinearLayout llStatusDebug20, LinearLayout llStatusDebug22, LinearLayout llStatusDebug23,
      LinearLayout llStatusDebug24, LinearLayout llStatusDebug25, LinearLayout llStatusDebug26,
      LinearLayout llStatusDebug27, LinearLayout llStatusDebug31, LinearLayout llStatusDebug32,
      LinearLayout llStatusDebug33, LinearLayout llStatusDebug34, LinearLayout llTemperature,
      LinearLayout llUi, LinearLayout llVibrateMode, LinearLayout llVibrateStatus,
      LinearLayout llVibrationGare, LinearLayout llVoiceMode, LinearLayout llVoiceSwitch,
      TextView productModel, ProgressBar progress, TextView tvActivityAmountSwitch,
      TextView tvActivityAmountTime, TextView tvActivityAmountTotal, TextView tvActivityAmountValue,
      TextView tvBowHeadRemindSmart, TextView tvBowHeadTime, TextView tvColdCompressLevel,
      TextView tvDeviceType, TextView tvKeyLockSwitch, TextView tvOffLineDataAmount,
      TextView tvOffLineDataFlag, TextView tvOffLineDataFormatCode, TextView tvOffLineDataFrameCount,
      TextView tvOfflineDataCheck, TextView tvPhubberAngle, TextView tvPhubberStatus,
      TextView tvPhubberSwitch, TextView tvPhubberTime, TextView tvRecipeCount,
      TextView tvRecipeIdList, TextView tvRecipeVersionList,
      TextView tvReportOffLineDataSyncResult, TextView tvSensorAngleOffset,
      TextView tvSensorBaseAngle, TextView tvSensorCollectControlMode,
      TextView tvSensorCollectFrequency, TextView tvSensorNatureAngle,
      TextView tvSensorOfflineLength, TextView tvSensorOfflineStartTime,
      TextView tvSmartMassageSwitch, TextView tvSyncOffLineDataFrameIndex) {
    // Java requires the super call first; _bindingComponent, _root and _localFieldCount go to
    // ViewDataBinding unchanged, so the base records the root before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    // Each final field is assigned exactly once, here; a field left out of this list would not
    // compile, which keeps the constructor and the declarations in step.
    this.bleMac = bleMac;
    this.bleRunFlag = bleRunFlag;
    this.deviceActiveState = deviceActiveState;
    this.deviceAuxiliaryHeating = deviceAuxiliaryHeating;
    this.deviceCurrGears = deviceCurrGears;
    this.deviceCurrModel = deviceCurrModel;
    this.deviceDeviceModel = deviceDeviceModel;
    this.deviceElectricity = deviceElectricity;
    this.deviceHardwareVer = deviceHardwareVer;
    this.deviceInfrared = deviceInfrared;
    this.devicePause = devicePause;
    this.deviceProtocolVer = deviceProtocolVer;
    this.deviceRecordActiveDate = deviceRecordActiveDate;
    this.deviceRecordActiveState = deviceRecordActiveState;
    this.deviceRunSecond = deviceRunSecond;
    this.deviceShutDown = deviceShutDown;
    this.deviceSn = deviceSn;
    this.deviceSoftwareVer = deviceSoftwareVer;
    this.deviceTemperature = deviceTemperature;
    this.deviceUi = deviceUi;
    this.deviceVibrateMode = deviceVibrateMode;
    this.deviceVibrateStatus = deviceVibrateStatus;
    this.deviceVibrationGare = deviceVibrationGare;
    this.deviceVoiceMode = deviceVoiceMode;
    this.deviceVoiceSwitch = deviceVoiceSwitch;
    this.deviceWearStatus = deviceWearStatus;
    this.deviceWorkTime = deviceWorkTime;
    this.llAuxiliaryHeating = llAuxiliaryHeating;
    this.llInfrared = llInfrared;
    this.llPause = llPause;
    this.llProductModel = llProductModel;
    this.llProtocolVer = llProtocolVer;
    this.llPulseGears = llPulseGears;
    this.llPulseMode = llPulseMode;
    this.llShutDown = llShutDown;
    this.llStatusDebug01 = llStatusDebug01;
    this.llStatusDebug02 = llStatusDebug02;
    this.llStatusDebug03 = llStatusDebug03;
    this.llStatusDebug04 = llStatusDebug04;
    this.llStatusDebug05 = llStatusDebug05;
    this.llStatusDebug06 = llStatusDebug06;
    this.llStatusDebug07 = llStatusDebug07;
    this.llStatusDebug08 = llStatusDebug08;
    this.llStatusDebug09 = llStatusDebug09;
    this.llStatusDebug10 = llStatusDebug10;
    this.llStatusDebug11 = llStatusDebug11;
    this.llStatusDebug12 = llStatusDebug12;
    this.llStatusDebug13 = llStatusDebug13;
    this.llStatusDebug14 = llStatusDebug14;
    this.llStatusDebug15 = llStatusDebug15;
    this.llStatusDebug16 = llStatusDebug16;
    this.llStatusDebug17 = llStatusDebug17;
    this.llStatusDebug18 = llStatusDebug18;
    this.llStatusDebug19 = llStatusDebug19;
    this.llStatusDebug20 = llStatusDebug20;
    this.llStatusDebug22 = llStatusDebug22;
    this.llStatusDebug23 = llStatusDebug23;
    this.llStatusDebug24 = llStatusDebug24;
    this.llStatusDebug25 = llStatusDebug25;
    this.llStatusDebug26 = llStatusDebug26;
    this.llStatusDebug27 = llStatusDebug27;
    this.llStatusDebug31 = llStatusDebug31;
    this.llStatusDebug32 = llStatusDebug32;
    this.llStatusDebug33 = llStatusDebug33;
    this.llStatusDebug34 = llStatusDebug34;
    this.llTemperature = llTemperature;
    this.llUi = llUi;
    this.llVibrateMode = llVibrateMode;
    this.llVibrateStatus = llVibrateStatus;
    this.llVibrationGare = llVibrationGare;
    this.llVoiceMode = llVoiceMode;
    this.llVoiceSwitch = llVoiceSwitch;
    this.productModel = productModel;
    this.progress = progress;
    this.tvActivityAmountSwitch = tvActivityAmountSwitch;
    this.tvActivityAmountTime = tvActivityAmountTime;
    this.tvActivityAmountTotal = tvActivityAmountTotal;
    this.tvActivityAmountValue = tvActivityAmountValue;
    this.tvBowHeadRemindSmart = tvBowHeadRemindSmart;
    this.tvBowHeadTime = tvBowHeadTime;
    this.tvColdCompressLevel = tvColdCompressLevel;
    this.tvDeviceType = tvDeviceType;
    this.tvKeyLockSwitch = tvKeyLockSwitch;
    this.tvOffLineDataAmount = tvOffLineDataAmount;
    this.tvOffLineDataFlag = tvOffLineDataFlag;
    this.tvOffLineDataFormatCode = tvOffLineDataFormatCode;
    this.tvOffLineDataFrameCount = tvOffLineDataFrameCount;
    this.tvOfflineDataCheck = tvOfflineDataCheck;
    this.tvPhubberAngle = tvPhubberAngle;
    this.tvPhubberStatus = tvPhubberStatus;
    this.tvPhubberSwitch = tvPhubberSwitch;
    this.tvPhubberTime = tvPhubberTime;
    this.tvRecipeCount = tvRecipeCount;
    this.tvRecipeIdList = tvRecipeIdList;
    this.tvRecipeVersionList = tvRecipeVersionList;
    this.tvReportOffLineDataSyncResult = tvReportOffLineDataSyncResult;
    this.tvSensorAngleOffset = tvSensorAngleOffset;
    this.tvSensorBaseAngle = tvSensorBaseAngle;
    this.tvSensorCollectControlMode = tvSensorCollectControlMode;
    this.tvSensorCollectFrequency = tvSensorCollectFrequency;
    this.tvSensorNatureAngle = tvSensorNatureAngle;
    this.tvSensorOfflineLength = tvSensorOfflineLength;
    this.tvSensorOfflineStartTime = tvSensorOfflineStartTime;
    this.tvSmartMassageSwitch = tvSmartMassageSwitch;
    this.tvSyncOffLineDataFrameIndex = tvSyncOffLineDataFrameIndex;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * overload that takes a ViewGroup when the parent's parameters matter.
   */
  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns whatever was registered through
    // DataBindingUtil.setDefaultComponent, which may be null, and the @Nullable parameter of the
    // next overload accepts that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, but still the target that the one-argument overload delegates to, so removing it
   * would break that overload too.
   */
  @NonNull
  @Deprecated
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned binding's root view is detached; the
    // caller must add it to a parent or return it, for example from a fragment's onCreateView.
    return ViewDataBinding.<FragmentStatusBinding>inflateInternal(inflater, R.layout.fragment_status, null, false, component);
  }

  /**
   * The usual form for a fragment: pass the container and false, so the layout is measured against
   * the container's parameters but the fragment machinery does the attaching.
   */
  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards all three arguments unchanged to the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single point where a parent-aware inflation reaches ViewDataBinding; the other
   * parent-aware overload only supplies the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true with a non-null root adds the inflated tree to that root at once;
    // passing true with a null root has no parent to attach to, so the tree stays detached.
    return ViewDataBinding.<FragmentStatusBinding>inflateInternal(inflater, R.layout.fragment_status, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from fragment_status, for example by setContentView or a
   * plain LayoutInflater call; it wraps the existing views instead of creating new ones.
   */
  public static FragmentStatusBinding bind(@NonNull View view) {
    // Like the inflate overloads, fills in the default component, which may be null, before
    // delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id R.layout.fragment_status tells ViewDataBinding which binding to produce for the
   * given view, so the view passed here should be the root of that layout.
   */
  @Deprecated
  public static FragmentStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is checked only at run time; bind returns a ViewDataBinding, and the cast succeeds
    // only if the object built for R.layout.fragment_status is a FragmentStatusBinding.
    return (FragmentStatusBinding)bind(component, view, R.layout.fragment_status);
  }
}
