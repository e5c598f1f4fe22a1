/*
 * Maps Android layout resource ids and root-view tags to this module's data-binding classes, for
 * the androidx data binding library to call when a layout is bound. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense internal number from 1 to 106. getDataBinder splits that
 * range into blocks of 50 and passes the number, view and tag to one of three switch methods.
 * Those methods check the tag and construct the matching BindingImpl. getLayoutId runs the reverse
 * path from tag string to layout id, and convertBrIdToString names binding variable ids.
 * collectDependencies returns the further mappers that the library is given alongside this one.
 */
package com.landanex.device;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landanex.device.databinding.ActivityAoJiBindingImpl;
import com.landanex.device.databinding.ActivityAppointDeviceSearchBindingImpl;
import com.landanex.device.databinding.ActivityBasePainDeviceControlBindingImpl;
import com.landanex.device.databinding.ActivityBpCalibrationResultBindingImpl;
import com.landanex.device.databinding.ActivityBpGuideMeasureBindingImpl;
import com.landanex.device.databinding.ActivityCommonPainDeviceControlBindingImpl;
import com.landanex.device.databinding.ActivityControllerDisconnectionShadeBindingImpl;
import com.landanex.device.databinding.ActivityDebugFileListBindingImpl;
import com.landanex.device.databinding.ActivityDeviceManualSearchBindingImpl;
import com.landanex.device.databinding.ActivityDeviceSearchPlusBindingImpl;
import com.landanex.device.databinding.ActivityDeviceUseGuideBindingImpl;
import com.landanex.device.databinding.ActivityDeviceUseRemindBindingImpl;
import com.landanex.device.databinding.ActivityEcgBindingImpl;
import com.landanex.device.databinding.ActivityFindPhoneBindingImpl;
import com.landanex.device.databinding.ActivityFirmwareUpdateResultBindingImpl;
import com.landanex.device.databinding.ActivityLayoutCommonWebBindingImpl;
import com.landanex.device.databinding.ActivityLoadPersonalinfoBindingImpl;
import com.landanex.device.databinding.ActivityMoreDeviceBindingImpl;
import com.landanex.device.databinding.ActivityPainDeviceInfoBindingImpl;
import com.landanex.device.databinding.ActivityPerfectProfileBindingImpl;
import com.landanex.device.databinding.ActivitySpecialControllerBindingImpl;
import com.landanex.device.databinding.ActivityStartMeasureBindingImpl;
import com.landanex.device.databinding.ActivityTrickMallBindingImpl;
import com.landanex.device.databinding.ActivityWatchConnectionPairingBindingImpl;
import com.landanex.device.databinding.ActivityWearBowHeadRemindSettingBindingImpl;
import com.landanex.device.databinding.ActivityWearBowHeadRemindSettingTimerBindingImpl;
import com.landanex.device.databinding.ActivityWearCollectCmdBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerCvK5SecondBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerCvP7BindingImpl;
import com.landanex.device.databinding.ActivityWearControllerG7xBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerHik3BindingImpl;
import com.landanex.device.databinding.ActivityWearControllerNewNormalBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerK5SmartBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerK6xBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerP7BindingImpl;
import com.landanex.device.databinding.ActivityWearControllerT5BindingImpl;
import com.landanex.device.databinding.ActivityWearControllerTencentGameBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerW5BindingImpl;
import com.landanex.device.databinding.ActivityWearControllerW7BindingImpl;
import com.landanex.device.databinding.ActivityWearControllerWaistG7FirstBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerWaistG7FirstLocalBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerWaistK3SecondLocalBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerWaistK5SecondBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerWaistK5SecondLocalBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerWaistW7FirstBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerX7ProBindingImpl;
import com.landanex.device.databinding.ActivityWearControllerZp13BindingImpl;
import com.landanex.device.databinding.ActivityWearDebugControllerBindingImpl;
import com.landanex.device.databinding.ActivityWearDeviceInfoBindingImpl;
import com.landanex.device.databinding.ActivityWearDeviceMassageTechniqueBindingImpl;
import com.landanex.device.databinding.ActivityWearDeviceMassageTechniqueLocalBindingImpl;
import com.landanex.device.databinding.ActivityWearLoadingDeviceBindingImpl;
import com.landanex.device.databinding.ActivityWearModeLibraryBindingImpl;
import com.landanex.device.databinding.ActivityWearModeLibraryCustomBindingImpl;
import com.landanex.device.databinding.ActivityWearPainToleranceSettingBindingImpl;
import com.landanex.device.databinding.ActivityWeiCeBindingImpl;
import com.landanex.device.databinding.DebugW5ActivityBindingImpl;
import com.landanex.device.databinding.FragmentAutomaticSearchBindingImpl;
import com.landanex.device.databinding.FragmentBindDeviceListBindingImpl;
import com.landanex.device.databinding.FragmentCommunicationBindingImpl;
import com.landanex.device.databinding.FragmentManualSearchBindingImpl;
import com.landanex.device.databinding.FragmentMeasuringDemonstrationBindingImpl;
import com.landanex.device.databinding.FragmentStatusBindingImpl;
import com.landanex.device.databinding.FragmentStep1MeasuringBindingImpl;
import com.landanex.device.databinding.FragmentStep2MeasuringBindingImpl;
import com.landanex.device.databinding.FragmentTrickMallBindingImpl;
import com.landanex.device.databinding.IncludeControlG7xBindingImpl;
import com.landanex.device.databinding.IncludeDeviceEmptyBindingImpl;
import com.landanex.device.databinding.IncludeFunctionIntimacyBindingImpl;
import com.landanex.device.databinding.IncludeWybBirthdayActivityBindingImpl;
import com.landanex.device.databinding.ItemAntomaticSearchBindingImpl;
import com.landanex.device.databinding.ItemChinaDeviceBindingImpl;
import com.landanex.device.databinding.ItemClockinRemindBindingImpl;
import com.landanex.device.databinding.ItemMeasurementGuideBindingImpl;
import com.landanex.device.databinding.ItemModeSeriesGBindingImpl;
import com.landanex.device.databinding.ItemModeSeriesK52intellectBindingImpl;
import com.landanex.device.databinding.ItemModeSeriesKBindingImpl;
import com.landanex.device.databinding.ItemModeSeriesPBindingImpl;
import com.landanex.device.databinding.ItemModeSeriesStyle01BindingImpl;
import com.landanex.device.databinding.ItemModeSeriesTBindingImpl;
import com.landanex.device.databinding.ItemModeSeriesWBindingImpl;
import com.landanex.device.databinding.ItemMySpecialSupplyBindingImpl;
import com.landanex.device.databinding.ItemTrickMallBindingImpl;
import com.landanex.device.databinding.ItemTrickMallTabBindingImpl;
import com.landanex.device.databinding.RvBuildInModeLibraryItemBindingImpl;
import com.landanex.device.databinding.RvCollectCmdItemBindingImpl;
import com.landanex.device.databinding.RvCommunicationItemBindingImpl;
import com.landanex.device.databinding.RvControllerModeLibraryItemBindingImpl;
import com.landanex.device.databinding.RvControllerModeLibraryItemDarkBindingImpl;
import com.landanex.device.databinding.RvControllerModeLibraryItemLightBindingImpl;
import com.landanex.device.databinding.RvDeviceLoadingItemBindingImpl;
import com.landanex.device.databinding.RvNewDeviceItemBindingImpl;
import com.landanex.device.databinding.ViewChinaDeviceListHeadBindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionGearStyle01BindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionGearStyle02BindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionGearStyle03BindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionPulseGearStyleBindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionSeekbarBlackBindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayBindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionSeekbarGrayZp13BindingImpl;
import com.landanex.device.databinding.ViewEquipmentFunctionVibrationGearStyleBindingImpl;
import com.landanex.device.databinding.ViewIntellectIntensityBindingImpl;
import com.landanex.device.databinding.ViewItemIntellectIntensityBindingImpl;
import com.landanex.device.databinding.ViewWearEquipmentFunctionBgG7BindingImpl;
import com.landanex.device.databinding.ViewWearEquipmentFunctionBgWybBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables and no instance fields, so every instance behaves the same and
 * they all share the tables. Adding a layout means changing four places that must agree. First, a
 * LAYOUT_ constant with an unused positive number. Second, its put into INTERNAL_LAYOUT_ID_LOOKUP.
 * Third, a case in the switch method whose block equals (number - 1) / 50. Fourth, the tag string
 * in InnerLayoutIdLookup, which must equal the literal tested in that case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Every internal number must stay above 0. SparseIntArray.get returns 0 for a key that was never
   * put, and getDataBinder treats 0 or less as an unregistered layout. Number 1 goes to block (1 -
   * 1) / 50 = 0, which is internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYAOJI = 1;

  /**
   * Value 2, block (2 - 1) / 50 = 0. Two constants sharing one value would put duplicate case
   * labels into the switch, which does not compile, so every value here must be distinct.
   */
  private static final int LAYOUT_ACTIVITYAPPOINTDEVICESEARCH = 2;

  private static final int LAYOUT_ACTIVITYBASEPAINDEVICECONTROL = 3;

  private static final int LAYOUT_ACTIVITYBPCALIBRATIONRESULT = 4;

  private static final int LAYOUT_ACTIVITYBPGUIDEMEASURE = 5;

  private static final int LAYOUT_ACTIVITYCOMMONPAINDEVICECONTROL = 6;

  private static final int LAYOUT_ACTIVITYCONTROLLERDISCONNECTIONSHADE = 7;

  private static final int LAYOUT_ACTIVITYDEBUGFILELIST = 8;

  private static final int LAYOUT_ACTIVITYDEVICEMANUALSEARCH = 9;

  private static final int LAYOUT_ACTIVITYDEVICESEARCHPLUS = 10;

  private static final int LAYOUT_ACTIVITYDEVICEUSEGUIDE = 11;

  private static final int LAYOUT_ACTIVITYDEVICEUSEREMIND = 12;

  /**
   * Value 13. A view inflated from activity_ecg reaches getDataBinder with this layout id, becomes
   * 13, goes to block (13 - 1) / 50 = 0, and must carry the tag "layout/activity_ecg_0" to get an
   * ActivityEcgBindingImpl.
   */
  private static final int LAYOUT_ACTIVITYECG = 13;

  private static final int LAYOUT_ACTIVITYFINDPHONE = 14;

  private static final int LAYOUT_ACTIVITYFIRMWAREUPDATERESULT = 15;

  private static final int LAYOUT_ACTIVITYLAYOUTCOMMONWEB = 16;

  private static final int LAYOUT_ACTIVITYLOADPERSONALINFO = 17;

  private static final int LAYOUT_ACTIVITYMOREDEVICE = 18;

  private static final int LAYOUT_ACTIVITYPAINDEVICEINFO = 19;

  private static final int LAYOUT_ACTIVITYPERFECTPROFILE = 20;

  private static final int LAYOUT_ACTIVITYSPECIALCONTROLLER = 21;

  private static final int LAYOUT_ACTIVITYSTARTMEASURE = 22;

  private static final int LAYOUT_ACTIVITYTRICKMALL = 23;

  private static final int LAYOUT_ACTIVITYWATCHCONNECTIONPAIRING = 24;

  private static final int LAYOUT_ACTIVITYWEARBOWHEADREMINDSETTING = 25;

  private static final int LAYOUT_ACTIVITYWEARBOWHEADREMINDSETTINGTIMER = 26;

  private static final int LAYOUT_ACTIVITYWEARCOLLECTCMD = 27;

  /**
   * Value 28. The next number, 29, belongs to a constant declared further down, after the T5
   * constant. Declaration order in this list therefore does not follow numeric order.
   */
  private static final int LAYOUT_ACTIVITYWEARCONTROLLER = 28;

  /**
   * Value 30, not 29. The gap is filled by the constant declared below with 29, so a new constant
   * cannot take the next declared value plus one without checking for collisions.
   */
  private static final int LAYOUT_ACTIVITYWEARCONTROLLERCVK5SECOND = 30;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERCVP7 = 31;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERG7X = 32;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERHIK3 = 33;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERK5SMART = 34;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERK6X = 35;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERP7 = 36;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERT5 = 37;

  /**
   * Holds 29 even though it is declared between the values 37 and 38. Its put and its switch case
   * sit right after LAYOUT_ACTIVITYWEARCONTROLLER (28), matching its number rather than this
   * position. (29 - 1) / 50 = 0, so block 0 handles it.
   */
  private static final int LAYOUT_ACTIVITYWEARCONTROLLERTENCENTGAME = 29;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERW5 = 38;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERW7 = 39;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERWAISTG7FIRST = 40;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERWAISTG7FIRSTLOCAL = 41;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERWAISTK3SECONDLOCAL = 42;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERWAISTK5SECOND = 43;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERWAISTK5SECONDLOCAL = 44;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERWAISTW7FIRST = 45;

  private static final int LAYOUT_ACTIVITYWEARCONTROLLERX7PRO = 46;

  /**
   * Value 47, block (47 - 1) / 50 = 0. The matching case checks the tag
   * "layout/activity_wear_controller_zp13_0" before building
   * ActivityWearControllerZp13BindingImpl.
   */
  private static final int LAYOUT_ACTIVITYWEARCONTROLLERZP13 = 47;

  private static final int LAYOUT_ACTIVITYWEARDEBUGCONTROLLER = 48;

  private static final int LAYOUT_ACTIVITYWEARDEVICEINFO = 49;

  /**
   * Value 50 is the last number of block 0: (50 - 1) / 50 = 0. Its case must therefore stay in
   * internalGetViewDataBinding0. Moving it would leave that method's switch without a match and
   * make getDataBinder return null for a registered layout.
   */
  private static final int LAYOUT_ACTIVITYWEARDEVICEMASSAGETECHNIQUE = 50;

  /**
   * Value 51 is the first number of block 1: (51 - 1) / 50 = 1. Its case lives in
   * internalGetViewDataBinding1, not in the method that handles 50.
   */
  private static final int LAYOUT_ACTIVITYWEARDEVICEMASSAGETECHNIQUELOCAL = 51;

  private static final int LAYOUT_ACTIVITYWEARLOADINGDEVICE = 52;

  private static final int LAYOUT_ACTIVITYWEARMODELIBRARY = 53;

  private static final int LAYOUT_ACTIVITYWEARMODELIBRARYCUSTOM = 54;

  private static final int LAYOUT_ACTIVITYWEARPAINTOLERANCESETTING = 55;

  private static final int LAYOUT_ACTIVITYWEICE = 56;

  private static final int LAYOUT_DEBUGW5ACTIVITY = 57;

  /**
   * Value 58, block (58 - 1) / 50 = 1. This is the first of the fragment_ layouts. Their numbers
   * run 58 to 66 in the same order as their map entries and cases.
   */
  private static final int LAYOUT_FRAGMENTAUTOMATICSEARCH = 58;

  private static final int LAYOUT_FRAGMENTBINDDEVICELIST = 59;

  private static final int LAYOUT_FRAGMENTCOMMUNICATION = 60;

  private static final int LAYOUT_FRAGMENTMANUALSEARCH = 61;

  private static final int LAYOUT_FRAGMENTMEASURINGDEMONSTRATION = 62;

  private static final int LAYOUT_FRAGMENTSTATUS = 63;

  private static final int LAYOUT_FRAGMENTSTEP1MEASURING = 64;

  private static final int LAYOUT_FRAGMENTSTEP2MEASURING = 65;

  private static final int LAYOUT_FRAGMENTTRICKMALL = 66;

  private static final int LAYOUT_INCLUDECONTROLG7X = 67;

  private static final int LAYOUT_INCLUDEDEVICEEMPTY = 68;

  private static final int LAYOUT_INCLUDEFUNCTIONINTIMACY = 69;

  private static final int LAYOUT_INCLUDEWYBBIRTHDAYACTIVITY = 70;

  private static final int LAYOUT_ITEMANTOMATICSEARCH = 71;

  private static final int LAYOUT_ITEMCHINADEVICE = 72;

  private static final int LAYOUT_ITEMCLOCKINREMIND = 73;

  private static final int LAYOUT_ITEMMEASUREMENTGUIDE = 74;

  private static final int LAYOUT_ITEMMODESERIESG = 75;

  /**
   * Value 76 for item_mode_series_k, one below item_mode_series_k52intellect at 77. The numbers
   * follow the map order, not the order in which the binding classes are imported.
   */
  private static final int LAYOUT_ITEMMODESERIESK = 76;

  private static final int LAYOUT_ITEMMODESERIESK52INTELLECT = 77;

  private static final int LAYOUT_ITEMMODESERIESP = 78;

  private static final int LAYOUT_ITEMMODESERIESSTYLE01 = 79;

  private static final int LAYOUT_ITEMMODESERIEST = 80;

  private static final int LAYOUT_ITEMMODESERIESW = 81;

  private static final int LAYOUT_ITEMMYSPECIALSUPPLY = 82;

  private static final int LAYOUT_ITEMTRICKMALL = 83;

  private static final int LAYOUT_ITEMTRICKMALLTAB = 84;

  private static final int LAYOUT_RVBUILDINMODELIBRARYITEM = 85;

  private static final int LAYOUT_RVCOLLECTCMDITEM = 86;

  private static final int LAYOUT_RVCOMMUNICATIONITEM = 87;

  private static final int LAYOUT_RVCONTROLLERMODELIBRARYITEM = 88;

  private static final int LAYOUT_RVCONTROLLERMODELIBRARYITEMDARK = 89;

  private static final int LAYOUT_RVCONTROLLERMODELIBRARYITEMLIGHT = 90;

  private static final int LAYOUT_RVDEVICELOADINGITEM = 91;

  private static final int LAYOUT_RVNEWDEVICEITEM = 92;

  private static final int LAYOUT_VIEWCHINADEVICELISTHEAD = 93;

  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE01 = 94;

  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE02 = 95;

  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE03 = 96;

  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONPULSEGEARSTYLE = 97;

  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARBLACK = 98;

  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARGRAY = 99;

  /**
   * Value 100, still block 1 because (100 - 1) / 50 = 1 in integer division. It is the highest
   * number internalGetViewDataBinding1 handles.
   */
  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARGRAYZP13 = 100;

  /**
   * Value 101 is the first number of block 2: (101 - 1) / 50 = 2. Its case is in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_VIEWEQUIPMENTFUNCTIONVIBRATIONGEARSTYLE = 101;

  private static final int LAYOUT_VIEWINTELLECTINTENSITY = 102;

  private static final int LAYOUT_VIEWITEMINTELLECTINTENSITY = 103;

  private static final int LAYOUT_VIEWWEAREQUIPMENTFUNCTIONBGG7 = 104;

  private static final int LAYOUT_VIEWWEAREQUIPMENTFUNCTIONBGWYB = 105;

  /**
   * Value 106, declared and registered after the view_ layouts even though its name begins with
   * activity_. (106 - 1) / 50 = 2 puts its case in internalGetViewDataBinding2. A number of 151 or
   * more would give block 3, which getDataBinder's switch has no case for, so such a layout would
   * silently get null.
   */
  private static final int LAYOUT_ACTIVITYWEARCONTROLLERNEWNORMAL = 106;

  /**
   * Keyed by R.layout resource id, with the LAYOUT_ numbers as values. The constructor argument is
   * only an initial capacity, and SparseIntArray grows on put. Because get returns 0 for a missing
   * key, this table alone decides whether getDataBinder handles a layout or returns null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // Runs once when the class is initialised, before any instance method can use the table, so
    // lookups never see it half filled. Each R.layout id should be put once. A second put for the
    // same key replaces the value, leaving only the later internal number reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ao_ji, LAYOUT_ACTIVITYAOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_appoint_device_search, LAYOUT_ACTIVITYAPPOINTDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_pain_device_control, LAYOUT_ACTIVITYBASEPAINDEVICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_calibration_result, LAYOUT_ACTIVITYBPCALIBRATIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bp_guide_measure, LAYOUT_ACTIVITYBPGUIDEMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_pain_device_control, LAYOUT_ACTIVITYCOMMONPAINDEVICECONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_controller_disconnection_shade, LAYOUT_ACTIVITYCONTROLLERDISCONNECTIONSHADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_debug_file_list, LAYOUT_ACTIVITYDEBUGFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_manual_search, LAYOUT_ACTIVITYDEVICEMANUALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_search_plus, LAYOUT_ACTIVITYDEVICESEARCHPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_use_guide, LAYOUT_ACTIVITYDEVICEUSEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_use_remind, LAYOUT_ACTIVITYDEVICEUSEREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ecg, LAYOUT_ACTIVITYECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_find_phone, LAYOUT_ACTIVITYFINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_update_result, LAYOUT_ACTIVITYFIRMWAREUPDATERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_layout_common_web, LAYOUT_ACTIVITYLAYOUTCOMMONWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_load_personalinfo, LAYOUT_ACTIVITYLOADPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_device, LAYOUT_ACTIVITYMOREDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pain_device_info, LAYOUT_ACTIVITYPAINDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_profile, LAYOUT_ACTIVITYPERFECTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_controller, LAYOUT_ACTIVITYSPECIALCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start_measure, LAYOUT_ACTIVITYSTARTMEASURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trick_mall, LAYOUT_ACTIVITYTRICKMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_watch_connection_pairing, LAYOUT_ACTIVITYWATCHCONNECTIONPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_bow_head_remind_setting, LAYOUT_ACTIVITYWEARBOWHEADREMINDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_bow_head_remind_setting_timer, LAYOUT_ACTIVITYWEARBOWHEADREMINDSETTINGTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_collect_cmd, LAYOUT_ACTIVITYWEARCOLLECTCMD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller, LAYOUT_ACTIVITYWEARCONTROLLER);
    // Registers number 29 between 28 and 30. The resource name contains a double underscore, and
    // the tag literal in its switch case and the key in InnerLayoutIdLookup must repeat it
    // exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller__tencent_game, LAYOUT_ACTIVITYWEARCONTROLLERTENCENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_cv_k5_second, LAYOUT_ACTIVITYWEARCONTROLLERCVK5SECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_cv_p7, LAYOUT_ACTIVITYWEARCONTROLLERCVP7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_g7x, LAYOUT_ACTIVITYWEARCONTROLLERG7X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_hik3, LAYOUT_ACTIVITYWEARCONTROLLERHIK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_k5_smart, LAYOUT_ACTIVITYWEARCONTROLLERK5SMART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_k6x, LAYOUT_ACTIVITYWEARCONTROLLERK6X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_p7, LAYOUT_ACTIVITYWEARCONTROLLERP7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_t5, LAYOUT_ACTIVITYWEARCONTROLLERT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_w5, LAYOUT_ACTIVITYWEARCONTROLLERW5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_w7, LAYOUT_ACTIVITYWEARCONTROLLERW7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_waist_g7_first, LAYOUT_ACTIVITYWEARCONTROLLERWAISTG7FIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_waist_g7_first_local, LAYOUT_ACTIVITYWEARCONTROLLERWAISTG7FIRSTLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_waist_k3_second_local, LAYOUT_ACTIVITYWEARCONTROLLERWAISTK3SECONDLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_waist_k5_second, LAYOUT_ACTIVITYWEARCONTROLLERWAISTK5SECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_waist_k5_second_local, LAYOUT_ACTIVITYWEARCONTROLLERWAISTK5SECONDLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_waist_w7_first, LAYOUT_ACTIVITYWEARCONTROLLERWAISTW7FIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_x7_pro, LAYOUT_ACTIVITYWEARCONTROLLERX7PRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_zp13, LAYOUT_ACTIVITYWEARCONTROLLERZP13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_debug_controller, LAYOUT_ACTIVITYWEARDEBUGCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_device_info, LAYOUT_ACTIVITYWEARDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_device_massage_technique, LAYOUT_ACTIVITYWEARDEVICEMASSAGETECHNIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_device_massage_technique_local, LAYOUT_ACTIVITYWEARDEVICEMASSAGETECHNIQUELOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_loading_device, LAYOUT_ACTIVITYWEARLOADINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_mode_library, LAYOUT_ACTIVITYWEARMODELIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_mode_library_custom, LAYOUT_ACTIVITYWEARMODELIBRARYCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_pain_tolerance_setting, LAYOUT_ACTIVITYWEARPAINTOLERANCESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wei_ce, LAYOUT_ACTIVITYWEICE);
    // Number 57, block (57 - 1) / 50 = 1. The name starts with debug_ rather than activity_, but
    // it is handled like any other layout here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.debug_w5_activity, LAYOUT_DEBUGW5ACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_automatic_search, LAYOUT_FRAGMENTAUTOMATICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_device_list, LAYOUT_FRAGMENTBINDDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_communication, LAYOUT_FRAGMENTCOMMUNICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manual_search, LAYOUT_FRAGMENTMANUALSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measuring_demonstration, LAYOUT_FRAGMENTMEASURINGDEMONSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_status, LAYOUT_FRAGMENTSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step1_measuring, LAYOUT_FRAGMENTSTEP1MEASURING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step2_measuring, LAYOUT_FRAGMENTSTEP2MEASURING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trick_mall, LAYOUT_FRAGMENTTRICKMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_control_g7x, LAYOUT_INCLUDECONTROLG7X);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_device_empty, LAYOUT_INCLUDEDEVICEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_function_intimacy, LAYOUT_INCLUDEFUNCTIONINTIMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wyb_birthday_activity, LAYOUT_INCLUDEWYBBIRTHDAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_antomatic_search, LAYOUT_ITEMANTOMATICSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_china_device, LAYOUT_ITEMCHINADEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_clockin_remind, LAYOUT_ITEMCLOCKINREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_measurement_guide, LAYOUT_ITEMMEASUREMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_series_g, LAYOUT_ITEMMODESERIESG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_series_k, LAYOUT_ITEMMODESERIESK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_series_k52intellect, LAYOUT_ITEMMODESERIESK52INTELLECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_series_p, LAYOUT_ITEMMODESERIESP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_series_style_01, LAYOUT_ITEMMODESERIESSTYLE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_series_t, LAYOUT_ITEMMODESERIEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_mode_series_w, LAYOUT_ITEMMODESERIESW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_special_supply, LAYOUT_ITEMMYSPECIALSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trick_mall, LAYOUT_ITEMTRICKMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trick_mall_tab, LAYOUT_ITEMTRICKMALLTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_build_in_mode_library_item, LAYOUT_RVBUILDINMODELIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_collect_cmd_item, LAYOUT_RVCOLLECTCMDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_communication_item, LAYOUT_RVCOMMUNICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_controller_mode_library_item, LAYOUT_RVCONTROLLERMODELIBRARYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_controller_mode_library_item_dark, LAYOUT_RVCONTROLLERMODELIBRARYITEMDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_controller_mode_library_item_light, LAYOUT_RVCONTROLLERMODELIBRARYITEMLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_device_loading_item, LAYOUT_RVDEVICELOADINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_new_device_item, LAYOUT_RVNEWDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_china_device_list_head, LAYOUT_VIEWCHINADEVICELISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_gear_style_01, LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE01);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_gear_style_02, LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_gear_style_03, LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE03);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_pulse_gear_style, LAYOUT_VIEWEQUIPMENTFUNCTIONPULSEGEARSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_seekbar_black, LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_seekbar_gray, LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARGRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_seekbar_gray_zp13, LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARGRAYZP13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment_function_vibration_gear_style, LAYOUT_VIEWEQUIPMENTFUNCTIONVIBRATIONGEARSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_intellect_intensity, LAYOUT_VIEWINTELLECTINTENSITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_item_intellect_intensity, LAYOUT_VIEWITEMINTELLECTINTENSITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wear_equipment_function_bg_g7, LAYOUT_VIEWWEAREQUIPMENTFUNCTIONBGG7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_wear_equipment_function_bg_wyb, LAYOUT_VIEWWEAREQUIPMENTFUNCTIONBGWYB);
    // Last put, number 106. A tag or layout id for it is routed to block 2 by getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wear_controller_new_normal, LAYOUT_ACTIVITYWEARCONTROLLERNEWNORMAL);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case accepts exactly one tag string,
   * compared with String.equals, so a tag of another type or a string for a different layout fails
   * the check. On a match it returns a new BindingImpl constructed from component and view. On a
   * mismatch it throws IllegalArgumentException naming the expected layout and the tag received,
   * instead of binding a view tree that came from another layout.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases here cover every number from 1 to 50 and do not need to be in numeric order. The case
    // for 29 follows the one for 28 even though its constant is declared much later.
    switch(internalId) {
      case  LAYOUT_ACTIVITYAOJI: {
        // The literal is the receiver of equals, so the comparison only needs the tag to be some
        // object. getDataBinder rejects a null tag before calling this method, so only non-null
        // tags arrive here.
        if ("layout/activity_ao_ji_0".equals(tag)) {
          return new ActivityAoJiBindingImpl(component, view);
        }
        // The tag is concatenated into the message, which uses its toString. A tag that is not a
        // String therefore still shows up readably in the exception.
        throw new IllegalArgumentException("The tag for activity_ao_ji is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPOINTDEVICESEARCH: {
        if ("layout/activity_appoint_device_search_0".equals(tag)) {
          return new ActivityAppointDeviceSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_appoint_device_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBASEPAINDEVICECONTROL: {
        if ("layout/activity_base_pain_device_control_0".equals(tag)) {
          return new ActivityBasePainDeviceControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_pain_device_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPCALIBRATIONRESULT: {
        if ("layout/activity_bp_calibration_result_0".equals(tag)) {
          return new ActivityBpCalibrationResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bp_calibration_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBPGUIDEMEASURE: {
        if ("layout/activity_bp_guide_measure_0".equals(tag)) {
          return new ActivityBpGuideMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bp_guide_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONPAINDEVICECONTROL: {
        if ("layout/activity_common_pain_device_control_0".equals(tag)) {
          return new ActivityCommonPainDeviceControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_pain_device_control is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTROLLERDISCONNECTIONSHADE: {
        if ("layout/activity_controller_disconnection_shade_0".equals(tag)) {
          return new ActivityControllerDisconnectionShadeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_controller_disconnection_shade is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEBUGFILELIST: {
        if ("layout/activity_debug_file_list_0".equals(tag)) {
          return new ActivityDebugFileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_debug_file_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEMANUALSEARCH: {
        if ("layout/activity_device_manual_search_0".equals(tag)) {
          return new ActivityDeviceManualSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_manual_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESEARCHPLUS: {
        if ("layout/activity_device_search_plus_0".equals(tag)) {
          return new ActivityDeviceSearchPlusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_search_plus is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUSEGUIDE: {
        if ("layout/activity_device_use_guide_0".equals(tag)) {
          return new ActivityDeviceUseGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_use_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICEUSEREMIND: {
        if ("layout/activity_device_use_remind_0".equals(tag)) {
          return new ActivityDeviceUseRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_use_remind is invalid. Received: " + tag);
      }
      // Number 13, the ECG layout. An example path: layout id to 13, then block 0, then this case.
      // With the expected tag the result is a new ActivityEcgBindingImpl; with any other tag the
      // method throws.
      case  LAYOUT_ACTIVITYECG: {
        if ("layout/activity_ecg_0".equals(tag)) {
          return new ActivityEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFINDPHONE: {
        if ("layout/activity_find_phone_0".equals(tag)) {
          return new ActivityFindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_find_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIRMWAREUPDATERESULT: {
        if ("layout/activity_firmware_update_result_0".equals(tag)) {
          return new ActivityFirmwareUpdateResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_update_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAYOUTCOMMONWEB: {
        if ("layout/activity_layout_common_web_0".equals(tag)) {
          return new ActivityLayoutCommonWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_layout_common_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOADPERSONALINFO: {
        if ("layout/activity_load_personalinfo_0".equals(tag)) {
          return new ActivityLoadPersonalinfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_load_personalinfo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOREDEVICE: {
        if ("layout/activity_more_device_0".equals(tag)) {
          return new ActivityMoreDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAINDEVICEINFO: {
        if ("layout/activity_pain_device_info_0".equals(tag)) {
          return new ActivityPainDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pain_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERFECTPROFILE: {
        if ("layout/activity_perfect_profile_0".equals(tag)) {
          return new ActivityPerfectProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPECIALCONTROLLER: {
        if ("layout/activity_special_controller_0".equals(tag)) {
          return new ActivitySpecialControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTMEASURE: {
        if ("layout/activity_start_measure_0".equals(tag)) {
          return new ActivityStartMeasureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start_measure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRICKMALL: {
        if ("layout/activity_trick_mall_0".equals(tag)) {
          return new ActivityTrickMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_trick_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATCHCONNECTIONPAIRING: {
        if ("layout/activity_watch_connection_pairing_0".equals(tag)) {
          return new ActivityWatchConnectionPairingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watch_connection_pairing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARBOWHEADREMINDSETTING: {
        if ("layout/activity_wear_bow_head_remind_setting_0".equals(tag)) {
          return new ActivityWearBowHeadRemindSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_bow_head_remind_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARBOWHEADREMINDSETTINGTIMER: {
        if ("layout/activity_wear_bow_head_remind_setting_timer_0".equals(tag)) {
          return new ActivityWearBowHeadRemindSettingTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_bow_head_remind_setting_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCOLLECTCMD: {
        if ("layout/activity_wear_collect_cmd_0".equals(tag)) {
          return new ActivityWearCollectCmdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_collect_cmd is invalid. Received: " + tag);
      }
      // Number 28. Its tag "layout/activity_wear_controller_0" is a prefix-free exact match, so
      // longer controller tags such as the w7 one never satisfy this case.
      case  LAYOUT_ACTIVITYWEARCONTROLLER: {
        if ("layout/activity_wear_controller_0".equals(tag)) {
          return new ActivityWearControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller is invalid. Received: " + tag);
      }
      // Number 29. It sits between 28 and 30 in the switch even though its constant is declared
      // after 37. The tag literal keeps the double underscore of the resource name.
      case  LAYOUT_ACTIVITYWEARCONTROLLERTENCENTGAME: {
        if ("layout/activity_wear_controller__tencent_game_0".equals(tag)) {
          return new ActivityWearControllerTencentGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller__tencent_game is invalid. Received: " + tag);
      }
      // Number 30, block 0. The switch matches on the constant's value, so it is this case that
      // runs for R.layout.activity_wear_controller_cv_k5_second and not the one declared in its
      // position.
      case  LAYOUT_ACTIVITYWEARCONTROLLERCVK5SECOND: {
        if ("layout/activity_wear_controller_cv_k5_second_0".equals(tag)) {
          return new ActivityWearControllerCvK5SecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_cv_k5_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERCVP7: {
        if ("layout/activity_wear_controller_cv_p7_0".equals(tag)) {
          return new ActivityWearControllerCvP7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_cv_p7 is invalid. Received: " + tag);
      }
      // Number 32. For example, R.layout.activity_wear_controller_g7x gives 32 and (32 - 1) / 50 =
      // 0, so this case is reached. The expected tag then yields an
      // ActivityWearControllerG7xBindingImpl.
      case  LAYOUT_ACTIVITYWEARCONTROLLERG7X: {
        if ("layout/activity_wear_controller_g7x_0".equals(tag)) {
          return new ActivityWearControllerG7xBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_g7x is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERHIK3: {
        if ("layout/activity_wear_controller_hik3_0".equals(tag)) {
          return new ActivityWearControllerHik3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_hik3 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERK5SMART: {
        if ("layout/activity_wear_controller_k5_smart_0".equals(tag)) {
          return new ActivityWearControllerK5SmartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_k5_smart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERK6X: {
        if ("layout/activity_wear_controller_k6x_0".equals(tag)) {
          return new ActivityWearControllerK6xBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_k6x is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERP7: {
        if ("layout/activity_wear_controller_p7_0".equals(tag)) {
          return new ActivityWearControllerP7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_p7 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERT5: {
        if ("layout/activity_wear_controller_t5_0".equals(tag)) {
          return new ActivityWearControllerT5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_t5 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERW5: {
        if ("layout/activity_wear_controller_w5_0".equals(tag)) {
          return new ActivityWearControllerW5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_w5 is invalid. Received: " + tag);
      }
      // Number 39. For example, R.layout.activity_wear_controller_w7 maps to 39, and (39 - 1) / 50
      // = 0 sends it here. The tag "layout/activity_wear_controller_w7_0" builds
      // ActivityWearControllerW7BindingImpl, and any other non-null tag throws
      // IllegalArgumentException.
      case  LAYOUT_ACTIVITYWEARCONTROLLERW7: {
        if ("layout/activity_wear_controller_w7_0".equals(tag)) {
          return new ActivityWearControllerW7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_w7 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERWAISTG7FIRST: {
        if ("layout/activity_wear_controller_waist_g7_first_0".equals(tag)) {
          return new ActivityWearControllerWaistG7FirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_waist_g7_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERWAISTG7FIRSTLOCAL: {
        if ("layout/activity_wear_controller_waist_g7_first_local_0".equals(tag)) {
          return new ActivityWearControllerWaistG7FirstLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_waist_g7_first_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERWAISTK3SECONDLOCAL: {
        if ("layout/activity_wear_controller_waist_k3_second_local_0".equals(tag)) {
          return new ActivityWearControllerWaistK3SecondLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_waist_k3_second_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERWAISTK5SECOND: {
        if ("layout/activity_wear_controller_waist_k5_second_0".equals(tag)) {
          return new ActivityWearControllerWaistK5SecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_waist_k5_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERWAISTK5SECONDLOCAL: {
        if ("layout/activity_wear_controller_waist_k5_second_local_0".equals(tag)) {
          return new ActivityWearControllerWaistK5SecondLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_waist_k5_second_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERWAISTW7FIRST: {
        if ("layout/activity_wear_controller_waist_w7_first_0".equals(tag)) {
          return new ActivityWearControllerWaistW7FirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_waist_w7_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERX7PRO: {
        if ("layout/activity_wear_controller_x7_pro_0".equals(tag)) {
          return new ActivityWearControllerX7ProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_x7_pro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARCONTROLLERZP13: {
        if ("layout/activity_wear_controller_zp13_0".equals(tag)) {
          return new ActivityWearControllerZp13BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_zp13 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARDEBUGCONTROLLER: {
        if ("layout/activity_wear_debug_controller_0".equals(tag)) {
          return new ActivityWearDebugControllerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_debug_controller is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARDEVICEINFO: {
        if ("layout/activity_wear_device_info_0".equals(tag)) {
          return new ActivityWearDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_device_info is invalid. Received: " + tag);
      }
      // Number 50, the highest this method handles. With it, every number from 1 to 50 has exactly
      // one case.
      case  LAYOUT_ACTIVITYWEARDEVICEMASSAGETECHNIQUE: {
        if ("layout/activity_wear_device_massage_technique_0".equals(tag)) {
          return new ActivityWearDeviceMassageTechniqueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_device_massage_technique is invalid. Received: " + tag);
      }
    }
    // Reached only for a number that has no case above. getDataBinder sends only 1 to 50 here and
    // each has a case, so for registered layouts this line is not reached. If it were,
    // getDataBinder would pass the null on as if the layout were unknown.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal numbers 51 to 100. For example,
   * R.layout.activity_wear_loading_device maps to 52, and (52 - 1) / 50 = 1 routes it here. With
   * the tag "layout/activity_wear_loading_device_0" the result is a new
   * ActivityWearLoadingDeviceBindingImpl; any other non-null tag raises IllegalArgumentException.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the first case of this block. Its tag differs from the number 50 layout only by
      // the _local part, and equals treats the two strings as distinct.
      case  LAYOUT_ACTIVITYWEARDEVICEMASSAGETECHNIQUELOCAL: {
        if ("layout/activity_wear_device_massage_technique_local_0".equals(tag)) {
          return new ActivityWearDeviceMassageTechniqueLocalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_device_massage_technique_local is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARLOADINGDEVICE: {
        if ("layout/activity_wear_loading_device_0".equals(tag)) {
          return new ActivityWearLoadingDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_loading_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARMODELIBRARY: {
        if ("layout/activity_wear_mode_library_0".equals(tag)) {
          return new ActivityWearModeLibraryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_mode_library is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARMODELIBRARYCUSTOM: {
        if ("layout/activity_wear_mode_library_custom_0".equals(tag)) {
          return new ActivityWearModeLibraryCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_mode_library_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEARPAINTOLERANCESETTING: {
        if ("layout/activity_wear_pain_tolerance_setting_0".equals(tag)) {
          return new ActivityWearPainToleranceSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_pain_tolerance_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEICE: {
        if ("layout/activity_wei_ce_0".equals(tag)) {
          return new ActivityWeiCeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wei_ce is invalid. Received: " + tag);
      }
      case  LAYOUT_DEBUGW5ACTIVITY: {
        if ("layout/debug_w5_activity_0".equals(tag)) {
          return new DebugW5ActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for debug_w5_activity is invalid. Received: " + tag);
      }
      // Number 58. For example, (58 - 1) / 50 = 1, so a view from fragment_automatic_search
      // reaches this case and, with the expected tag, gets FragmentAutomaticSearchBindingImpl.
      case  LAYOUT_FRAGMENTAUTOMATICSEARCH: {
        if ("layout/fragment_automatic_search_0".equals(tag)) {
          return new FragmentAutomaticSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_automatic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBINDDEVICELIST: {
        if ("layout/fragment_bind_device_list_0".equals(tag)) {
          return new FragmentBindDeviceListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_device_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNICATION: {
        if ("layout/fragment_communication_0".equals(tag)) {
          return new FragmentCommunicationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_communication is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMANUALSEARCH: {
        if ("layout/fragment_manual_search_0".equals(tag)) {
          return new FragmentManualSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_manual_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASURINGDEMONSTRATION: {
        if ("layout/fragment_measuring_demonstration_0".equals(tag)) {
          return new FragmentMeasuringDemonstrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measuring_demonstration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATUS: {
        if ("layout/fragment_status_0".equals(tag)) {
          return new FragmentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_status is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEP1MEASURING: {
        if ("layout/fragment_step1_measuring_0".equals(tag)) {
          return new FragmentStep1MeasuringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step1_measuring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTEP2MEASURING: {
        if ("layout/fragment_step2_measuring_0".equals(tag)) {
          return new FragmentStep2MeasuringBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_step2_measuring is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRICKMALL: {
        if ("layout/fragment_trick_mall_0".equals(tag)) {
          return new FragmentTrickMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trick_mall is invalid. Received: " + tag);
      }
      // Number 67, the first of the include_ layouts (67 to 70). These still need a tagged root
      // view like every other case here.
      case  LAYOUT_INCLUDECONTROLG7X: {
        if ("layout/include_control_g7x_0".equals(tag)) {
          return new IncludeControlG7xBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_control_g7x is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEDEVICEEMPTY: {
        if ("layout/include_device_empty_0".equals(tag)) {
          return new IncludeDeviceEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_device_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEFUNCTIONINTIMACY: {
        if ("layout/include_function_intimacy_0".equals(tag)) {
          return new IncludeFunctionIntimacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_function_intimacy is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEWYBBIRTHDAYACTIVITY: {
        if ("layout/include_wyb_birthday_activity_0".equals(tag)) {
          return new IncludeWybBirthdayActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_wyb_birthday_activity is invalid. Received: " + tag);
      }
      // Number 71. The tag literal and the map key repeat the resource name letter for letter.
      // Both places must change together if the layout is ever renamed.
      case  LAYOUT_ITEMANTOMATICSEARCH: {
        if ("layout/item_antomatic_search_0".equals(tag)) {
          return new ItemAntomaticSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_antomatic_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHINADEVICE: {
        if ("layout/item_china_device_0".equals(tag)) {
          return new ItemChinaDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_china_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCLOCKINREMIND: {
        if ("layout/item_clockin_remind_0".equals(tag)) {
          return new ItemClockinRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_clockin_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMEASUREMENTGUIDE: {
        if ("layout/item_measurement_guide_0".equals(tag)) {
          return new ItemMeasurementGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_measurement_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODESERIESG: {
        if ("layout/item_mode_series_g_0".equals(tag)) {
          return new ItemModeSeriesGBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_series_g is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODESERIESK: {
        if ("layout/item_mode_series_k_0".equals(tag)) {
          return new ItemModeSeriesKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_series_k is invalid. Received: " + tag);
      }
      // Number 77. It is tested separately from item_mode_series_k (76), because equals compares
      // whole strings and the two tags differ after the k.
      case  LAYOUT_ITEMMODESERIESK52INTELLECT: {
        if ("layout/item_mode_series_k52intellect_0".equals(tag)) {
          return new ItemModeSeriesK52intellectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_series_k52intellect is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODESERIESP: {
        if ("layout/item_mode_series_p_0".equals(tag)) {
          return new ItemModeSeriesPBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_series_p is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODESERIESSTYLE01: {
        if ("layout/item_mode_series_style_01_0".equals(tag)) {
          return new ItemModeSeriesStyle01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_series_style_01 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODESERIEST: {
        if ("layout/item_mode_series_t_0".equals(tag)) {
          return new ItemModeSeriesTBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_series_t is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMODESERIESW: {
        if ("layout/item_mode_series_w_0".equals(tag)) {
          return new ItemModeSeriesWBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mode_series_w is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSPECIALSUPPLY: {
        if ("layout/item_my_special_supply_0".equals(tag)) {
          return new ItemMySpecialSupplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_special_supply is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRICKMALL: {
        if ("layout/item_trick_mall_0".equals(tag)) {
          return new ItemTrickMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trick_mall is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRICKMALLTAB: {
        if ("layout/item_trick_mall_tab_0".equals(tag)) {
          return new ItemTrickMallTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trick_mall_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_RVBUILDINMODELIBRARYITEM: {
        if ("layout/rv_build_in_mode_library_item_0".equals(tag)) {
          return new RvBuildInModeLibraryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_build_in_mode_library_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCOLLECTCMDITEM: {
        if ("layout/rv_collect_cmd_item_0".equals(tag)) {
          return new RvCollectCmdItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_collect_cmd_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCOMMUNICATIONITEM: {
        if ("layout/rv_communication_item_0".equals(tag)) {
          return new RvCommunicationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_communication_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCONTROLLERMODELIBRARYITEM: {
        if ("layout/rv_controller_mode_library_item_0".equals(tag)) {
          return new RvControllerModeLibraryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_controller_mode_library_item is invalid. Received: " + tag);
      }
      // Number 89, one of three controller mode library item layouts (88, 89, 90). Each has its
      // own tag and binding class, so a dark item view cannot be bound with the light binding.
      case  LAYOUT_RVCONTROLLERMODELIBRARYITEMDARK: {
        if ("layout/rv_controller_mode_library_item_dark_0".equals(tag)) {
          return new RvControllerModeLibraryItemDarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_controller_mode_library_item_dark is invalid. Received: " + tag);
      }
      case  LAYOUT_RVCONTROLLERMODELIBRARYITEMLIGHT: {
        if ("layout/rv_controller_mode_library_item_light_0".equals(tag)) {
          return new RvControllerModeLibraryItemLightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_controller_mode_library_item_light is invalid. Received: " + tag);
      }
      case  LAYOUT_RVDEVICELOADINGITEM: {
        if ("layout/rv_device_loading_item_0".equals(tag)) {
          return new RvDeviceLoadingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_device_loading_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RVNEWDEVICEITEM: {
        if ("layout/rv_new_device_item_0".equals(tag)) {
          return new RvNewDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rv_new_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCHINADEVICELISTHEAD: {
        if ("layout/view_china_device_list_head_0".equals(tag)) {
          return new ViewChinaDeviceListHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_china_device_list_head is invalid. Received: " + tag);
      }
      // Number 94. The three gear style layouts take 94, 95 and 96 and differ only in the trailing
      // 01, 02 or 03 before the _0 suffix.
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE01: {
        if ("layout/view_equipment_function_gear_style_01_0".equals(tag)) {
          return new ViewEquipmentFunctionGearStyle01BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_gear_style_01 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE02: {
        if ("layout/view_equipment_function_gear_style_02_0".equals(tag)) {
          return new ViewEquipmentFunctionGearStyle02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_gear_style_02 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONGEARSTYLE03: {
        if ("layout/view_equipment_function_gear_style_03_0".equals(tag)) {
          return new ViewEquipmentFunctionGearStyle03BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_gear_style_03 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONPULSEGEARSTYLE: {
        if ("layout/view_equipment_function_pulse_gear_style_0".equals(tag)) {
          return new ViewEquipmentFunctionPulseGearStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_pulse_gear_style is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARBLACK: {
        if ("layout/view_equipment_function_seekbar_black_0".equals(tag)) {
          return new ViewEquipmentFunctionSeekbarBlackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_seekbar_black is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARGRAY: {
        if ("layout/view_equipment_function_seekbar_gray_0".equals(tag)) {
          return new ViewEquipmentFunctionSeekbarGrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_seekbar_gray is invalid. Received: " + tag);
      }
      // Number 100, the last case of this block. (100 - 1) / 50 = 1 keeps it here, while 101 moves
      // to internalGetViewDataBinding2.
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONSEEKBARGRAYZP13: {
        if ("layout/view_equipment_function_seekbar_gray_zp13_0".equals(tag)) {
          return new ViewEquipmentFunctionSeekbarGrayZp13BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_seekbar_gray_zp13 is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case above. For 51 to 100 every number has one, so
    // registered layouts always end in a binding or an exception.
    return null;
  }

  /**
   * Handles internal numbers 101 to 106, the only registered numbers with (number - 1) / 50 = 2.
   * It uses the same tag check and exception as the other two blocks. A new layout numbered 107 to
   * 150 would need its case added here.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 101, the first case of block 2: (101 - 1) / 50 = 2.
      case  LAYOUT_VIEWEQUIPMENTFUNCTIONVIBRATIONGEARSTYLE: {
        if ("layout/view_equipment_function_vibration_gear_style_0".equals(tag)) {
          return new ViewEquipmentFunctionVibrationGearStyleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_equipment_function_vibration_gear_style is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINTELLECTINTENSITY: {
        if ("layout/view_intellect_intensity_0".equals(tag)) {
          return new ViewIntellectIntensityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_intellect_intensity is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMINTELLECTINTENSITY: {
        if ("layout/view_item_intellect_intensity_0".equals(tag)) {
          return new ViewItemIntellectIntensityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_intellect_intensity is invalid. Received: " + tag);
      }
      // Number 104. For example, R.layout.view_wear_equipment_function_bg_g7 maps to 104, and (104
      // - 1) / 50 = 2 sends it here. Its tag then selects
      // ViewWearEquipmentFunctionBgG7BindingImpl.
      case  LAYOUT_VIEWWEAREQUIPMENTFUNCTIONBGG7: {
        if ("layout/view_wear_equipment_function_bg_g7_0".equals(tag)) {
          return new ViewWearEquipmentFunctionBgG7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wear_equipment_function_bg_g7 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWEAREQUIPMENTFUNCTIONBGWYB: {
        if ("layout/view_wear_equipment_function_bg_wyb_0".equals(tag)) {
          return new ViewWearEquipmentFunctionBgWybBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_wear_equipment_function_bg_wyb is invalid. Received: " + tag);
      }
      // Number 106, the highest registered. It is declared last in every table, and its case is
      // here because (106 - 1) / 50 = 2.
      case  LAYOUT_ACTIVITYWEARCONTROLLERNEWNORMAL: {
        if ("layout/activity_wear_controller_new_normal_0".equals(tag)) {
          return new ActivityWearControllerNewNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wear_controller_new_normal is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case in this method. The registered numbers 101 to 106 all
    // have one.
    return null;
  }

  /**
   * Resolves a binding for a single-root layout in three steps. It translates layoutId to an
   * internal number, reads the root view's tag, and picks a switch method by block. For an
   * unregistered layout the lookup gives 0, and the method returns null without reading the tag.
   * For a registered layout it returns a binding or throws: RuntimeException for a null tag,
   * IllegalArgumentException for a wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Absent keys give 0. For example, R.layout.activity_wear_controller_w7 gives 39, while a
    // layout id registered by another module's mapper gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // All registered numbers are 1 or more, so this test alone separates known layouts from the 0
    // returned for an absent key.
    if(localizedLayoutId > 0) {
      // The tag on the root view records which layout was inflated. The block method compares it
      // against the one string that layout's binding accepts.
      final Object tag = view.getTag();
      // A missing tag is reported here as a plain RuntimeException, while a wrong tag is reported
      // by the block methods as IllegalArgumentException. Callers that catch only one of these
      // types will miss the other.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internal lookup method handles a block of 50 layouts.
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50, since (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0 under integer division.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Numbers 101 to 150 would arrive here, though only 101 to 106 are registered. A quotient
        // of 3 or more has no case and falls out of the switch to return null.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts absent from INTERNAL_LAYOUT_ID_LOOKUP, and for a block number the switch
    // has no case for.
    return null;
  }

  /**
   * Runs the reverse of the tag check: from a tag string such as "layout/activity_ecg_0" to
   * R.layout.activity_ecg. Absent and null tags both give 0, the same not-found value that
   * SparseIntArray uses in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so a null never reaches the HashMap lookup below.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that nested class's static initialiser. The
    // tag map is therefore built on the first call here, not when DataBinderMapperImpl itself is
    // loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag. Unboxing that null into int would throw
    // NullPointerException, so the null is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a binding variable id to its name through InnerBrLookup. For example, 1 returns
   * "data" and 2 returns "viewmodel"; no range check happens here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 (_all), 1 (data) and 2 (viewmodel) are known. SparseArray.get returns null for any
    // other id, and that null is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Entry point for a binding built over several root views. A null or empty array returns null at
   * once. For a registered layout, only the first view's tag is read, and a null tag throws
   * RuntimeException. Otherwise, with a non-null tag or for an unregistered layout, the method
   * returns null, because no layout in this mapper is matched to a binding class on this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below: an empty array would otherwise throw ArrayIndexOutOfBoundsException,
    // and a null array NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload. 0 means the layout is not registered here, and the
    // tag is never read in that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other elements of the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload never returns a binding.
    return null;
  }

  /**
   * Builds a new list on every call, so callers may modify it without affecting later calls. It
   * holds the library's baseAdapters mapper followed by four mappers from other packages of the
   * app, in the order of the add calls. Each entry is a newly constructed instance.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 5 matches the five add calls below, so the backing array never grows while
    // the list is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The library's own mapper for its base adapters comes first in the list, ahead of the app's
    // package mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.landanex.business.DataBinderMapperImpl());
    result.add(new com.landanex.common.DataBinderMapperImpl());
    result.add(new com.landanex.device.gather.DataBinderMapperImpl());
    result.add(new com.landanex.device.module.conversiondata.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable name table. As a static nested class, its static block runs
   * the first time convertBrIdToString reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray returns null from get for a key never put, and convertBrIdToString passes that
     * null on unchanged.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Ids 0, 1 and 2 are the binding-variable ids resolved here; every other id maps to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "viewmodel");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the inverse of the tag checks in the three switch methods.
   * Each key must equal, character for character, the literal tested in the matching case.
   * Otherwise getLayoutId would accept a tag that getDataBinder rejects, or the other way round.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap keyed by String, so lookups use the same equals comparison as the case checks. The
     * argument is only an initial capacity, and the map grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // First entry. Each key is the layout name wrapped as "layout/" + name + "_0", the same
      // shape the switch cases test.
      sKeys.put("layout/activity_ao_ji_0", R.layout.activity_ao_ji);
      sKeys.put("layout/activity_appoint_device_search_0", R.layout.activity_appoint_device_search);
      sKeys.put("layout/activity_base_pain_device_control_0", R.layout.activity_base_pain_device_control);
      sKeys.put("layout/activity_bp_calibration_result_0", R.layout.activity_bp_calibration_result);
      sKeys.put("layout/activity_bp_guide_measure_0", R.layout.activity_bp_guide_measure);
      sKeys.put("layout/activity_common_pain_device_control_0", R.layout.activity_common_pain_device_control);
      sKeys.put("layout/activity_controller_disconnection_shade_0", R.layout.activity_controller_disconnection_shade);
      sKeys.put("layout/activity_debug_file_list_0", R.layout.activity_debug_file_list);
      sKeys.put("layout/activity_device_manual_search_0", R.layout.activity_device_manual_search);
      sKeys.put("layout/activity_device_search_plus_0", R.layout.activity_device_search_plus);
      sKeys.put("layout/activity_device_use_guide_0", R.layout.activity_device_use_guide);
      sKeys.put("layout/activity_device_use_remind_0", R.layout.activity_device_use_remind);
      sKeys.put("layout/activity_ecg_0", R.layout.activity_ecg);
      sKeys.put("layout/activity_find_phone_0", R.layout.activity_find_phone);
      sKeys.put("layout/activity_firmware_update_result_0", R.layout.activity_firmware_update_result);
      sKeys.put("layout/activity_layout_common_web_0", R.layout.activity_layout_common_web);
      sKeys.put("layout/activity_load_personalinfo_0", R.layout.activity_load_personalinfo);
      sKeys.put("layout/activity_more_device_0", R.layout.activity_more_device);
      sKeys.put("layout/activity_pain_device_info_0", R.layout.activity_pain_device_info);
      sKeys.put("layout/activity_perfect_profile_0", R.layout.activity_perfect_profile);
      sKeys.put("layout/activity_special_controller_0", R.layout.activity_special_controller);
      sKeys.put("layout/activity_start_measure_0", R.layout.activity_start_measure);
      sKeys.put("layout/activity_trick_mall_0", R.layout.activity_trick_mall);
      sKeys.put("layout/activity_watch_connection_pairing_0", R.layout.activity_watch_connection_pairing);
      sKeys.put("layout/activity_wear_bow_head_remind_setting_0", R.layout.activity_wear_bow_head_remind_setting);
      sKeys.put("layout/activity_wear_bow_head_remind_setting_timer_0", R.layout.activity_wear_bow_head_remind_setting_timer);
      sKeys.put("layout/activity_wear_collect_cmd_0", R.layout.activity_wear_collect_cmd);
      sKeys.put("layout/activity_wear_controller_0", R.layout.activity_wear_controller);
      // Key for the layout with internal number 29. It keeps the double underscore, as the case in
      // internalGetViewDataBinding0 does.
      sKeys.put("layout/activity_wear_controller__tencent_game_0", R.layout.activity_wear_controller__tencent_game);
      sKeys.put("layout/activity_wear_controller_cv_k5_second_0", R.layout.activity_wear_controller_cv_k5_second);
      sKeys.put("layout/activity_wear_controller_cv_p7_0", R.layout.activity_wear_controller_cv_p7);
      sKeys.put("layout/activity_wear_controller_g7x_0", R.layout.activity_wear_controller_g7x);
      sKeys.put("layout/activity_wear_controller_hik3_0", R.layout.activity_wear_controller_hik3);
      sKeys.put("layout/activity_wear_controller_k5_smart_0", R.layout.activity_wear_controller_k5_smart);
      sKeys.put("layout/activity_wear_controller_k6x_0", R.layout.activity_wear_controller_k6x);
      sKeys.put("layout/activity_wear_controller_p7_0", R.layout.activity_wear_controller_p7);
      sKeys.put("layout/activity_wear_controller_t5_0", R.layout.activity_wear_controller_t5);
      sKeys.put("layout/activity_wear_controller_w5_0", R.layout.activity_wear_controller_w5);
      sKeys.put("layout/activity_wear_controller_w7_0", R.layout.activity_wear_controller_w7);
      sKeys.put("layout/activity_wear_controller_waist_g7_first_0", R.layout.activity_wear_controller_waist_g7_first);
      sKeys.put("layout/activity_wear_controller_waist_g7_first_local_0", R.layout.activity_wear_controller_waist_g7_first_local);
      sKeys.put("layout/activity_wear_controller_waist_k3_second_local_0", R.layout.activity_wear_controller_waist_k3_second_local);
      sKeys.put("layout/activity_wear_controller_waist_k5_second_0", R.layout.activity_wear_controller_waist_k5_second);
      sKeys.put("layout/activity_wear_controller_waist_k5_second_local_0", R.layout.activity_wear_controller_waist_k5_second_local);
      sKeys.put("layout/activity_wear_controller_waist_w7_first_0", R.layout.activity_wear_controller_waist_w7_first);
      sKeys.put("layout/activity_wear_controller_x7_pro_0", R.layout.activity_wear_controller_x7_pro);
      sKeys.put("layout/activity_wear_controller_zp13_0", R.layout.activity_wear_controller_zp13);
      sKeys.put("layout/activity_wear_debug_controller_0", R.layout.activity_wear_debug_controller);
      sKeys.put("layout/activity_wear_device_info_0", R.layout.activity_wear_device_info);
      sKeys.put("layout/activity_wear_device_massage_technique_0", R.layout.activity_wear_device_massage_technique);
      // This map has no block split. Entries from all three switch methods sit in one table, and
      // the order of puts has no effect on lookups.
      sKeys.put("layout/activity_wear_device_massage_technique_local_0", R.layout.activity_wear_device_massage_technique_local);
      sKeys.put("layout/activity_wear_loading_device_0", R.layout.activity_wear_loading_device);
      sKeys.put("layout/activity_wear_mode_library_0", R.layout.activity_wear_mode_library);
      sKeys.put("layout/activity_wear_mode_library_custom_0", R.layout.activity_wear_mode_library_custom);
      sKeys.put("layout/activity_wear_pain_tolerance_setting_0", R.layout.activity_wear_pain_tolerance_setting);
      sKeys.put("layout/activity_wei_ce_0", R.layout.activity_wei_ce);
      sKeys.put("layout/debug_w5_activity_0", R.layout.debug_w5_activity);
      sKeys.put("layout/fragment_automatic_search_0", R.layout.fragment_automatic_search);
      sKeys.put("layout/fragment_bind_device_list_0", R.layout.fragment_bind_device_list);
      sKeys.put("layout/fragment_communication_0", R.layout.fragment_communication);
      sKeys.put("layout/fragment_manual_search_0", R.layout.fragment_manual_search);
      sKeys.put("layout/fragment_measuring_demonstration_0", R.layout.fragment_measuring_demonstration);
      sKeys.put("layout/fragment_status_0", R.layout.fragment_status);
      sKeys.put("layout/fragment_step1_measuring_0", R.layout.fragment_step1_measuring);
      sKeys.put("layout/fragment_step2_measuring_0", R.layout.fragment_step2_measuring);
      sKeys.put("layout/fragment_trick_mall_0", R.layout.fragment_trick_mall);
      sKeys.put("layout/include_control_g7x_0", R.layout.include_control_g7x);
      sKeys.put("layout/include_device_empty_0", R.layout.include_device_empty);
      sKeys.put("layout/include_function_intimacy_0", R.layout.include_function_intimacy);
      sKeys.put("layout/include_wyb_birthday_activity_0", R.layout.include_wyb_birthday_activity);
      sKeys.put("layout/item_antomatic_search_0", R.layout.item_antomatic_search);
      sKeys.put("layout/item_china_device_0", R.layout.item_china_device);
      sKeys.put("layout/item_clockin_remind_0", R.layout.item_clockin_remind);
      sKeys.put("layout/item_measurement_guide_0", R.layout.item_measurement_guide);
      sKeys.put("layout/item_mode_series_g_0", R.layout.item_mode_series_g);
      sKeys.put("layout/item_mode_series_k_0", R.layout.item_mode_series_k);
      sKeys.put("layout/item_mode_series_k52intellect_0", R.layout.item_mode_series_k52intellect);
      sKeys.put("layout/item_mode_series_p_0", R.layout.item_mode_series_p);
      sKeys.put("layout/item_mode_series_style_01_0", R.layout.item_mode_series_style_01);
      sKeys.put("layout/item_mode_series_t_0", R.layout.item_mode_series_t);
      sKeys.put("layout/item_mode_series_w_0", R.layout.item_mode_series_w);
      sKeys.put("layout/item_my_special_supply_0", R.layout.item_my_special_supply);
      sKeys.put("layout/item_trick_mall_0", R.layout.item_trick_mall);
      sKeys.put("layout/item_trick_mall_tab_0", R.layout.item_trick_mall_tab);
      sKeys.put("layout/rv_build_in_mode_library_item_0", R.layout.rv_build_in_mode_library_item);
      sKeys.put("layout/rv_collect_cmd_item_0", R.layout.rv_collect_cmd_item);
      sKeys.put("layout/rv_communication_item_0", R.layout.rv_communication_item);
      sKeys.put("layout/rv_controller_mode_library_item_0", R.layout.rv_controller_mode_library_item);
      sKeys.put("layout/rv_controller_mode_library_item_dark_0", R.layout.rv_controller_mode_library_item_dark);
      sKeys.put("layout/rv_controller_mode_library_item_light_0", R.layout.rv_controller_mode_library_item_light);
      sKeys.put("layout/rv_device_loading_item_0", R.layout.rv_device_loading_item);
      sKeys.put("layout/rv_new_device_item_0", R.layout.rv_new_device_item);
      sKeys.put("layout/view_china_device_list_head_0", R.layout.view_china_device_list_head);
      sKeys.put("layout/view_equipment_function_gear_style_01_0", R.layout.view_equipment_function_gear_style_01);
      sKeys.put("layout/view_equipment_function_gear_style_02_0", R.layout.view_equipment_function_gear_style_02);
      sKeys.put("layout/view_equipment_function_gear_style_03_0", R.layout.view_equipment_function_gear_style_03);
      sKeys.put("layout/view_equipment_function_pulse_gear_style_0", R.layout.view_equipment_function_pulse_gear_style);
      sKeys.put("layout/view_equipment_function_seekbar_black_0", R.layout.view_equipment_function_seekbar_black);
      sKeys.put("layout/view_equipment_function_seekbar_gray_0", R.layout.view_equipment_function_seekbar_gray);
      sKeys.put("layout/view_equipment_function_seekbar_gray_zp13_0", R.layout.view_equipment_function_seekbar_gray_zp13);
      sKeys.put("layout/view_equipment_function_vibration_gear_style_0", R.layout.view_equipment_function_vibration_gear_style);
      sKeys.put("layout/view_intellect_intensity_0", R.layout.view_intellect_intensity);
      sKeys.put("layout/view_item_intellect_intensity_0", R.layout.view_item_intellect_intensity);
      sKeys.put("layout/view_wear_equipment_function_bg_g7_0", R.layout.view_wear_equipment_function_bg_g7);
      sKeys.put("layout/view_wear_equipment_function_bg_wyb_0", R.layout.view_wear_equipment_function_bg_wyb);
      // Last entry, for internal number 106. Its key matches the literal tested in
      // internalGetViewDataBinding2.
      sKeys.put("layout/activity_wear_controller_new_normal_0", R.layout.activity_wear_controller_new_normal);
    }
  }
}
