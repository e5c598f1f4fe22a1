/*
 * Gathers shared constants in one holder with a single instance: a tag and a flag, mode and model
 * name strings, lists of device type codes, numeric result, request and message codes, string keys
 * and templates, and enums for connection, running, theme and failure states. The String and
 * primitive fields are compile-time constants, so javac copies their values into each class that
 * reads them, and a changed value takes effect there only after that class is recompiled. The
 * ArrayList fields are ordinary statics built once at class initialisation and are read either
 * directly or through the getters on INSTANCE.
 */
package com.landanex.device.module.conversiondata.business.device.constants;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * 常量管理
 *
 */

public final class WearConstants {

    @NotNull
    public static final String TAG = "WearLogTag";
    /**
     * Because this is a constant true, javac keeps only the true branch of any if on it, so
     * setting it to false changes behaviour only in classes that are rebuilt.
     */
    public static final boolean isTest = true;
    /**
     * The only instance; it is needed because the list getters below are instance methods, called
     * as WearConstants.INSTANCE.getX().
     */
    public static final WearConstants INSTANCE = new WearConstants();
    /**
     * Private, so no other instance can be made; the body touches no field, so creating INSTANCE
     * before the static lists further down are set does no harm.
     */
    private WearConstants(){}

    public static final int APP_TYPE = 0;//0 android  1：ios
    /**
     * The three mode values below are distinct strings, so equals tells any one of them from the
     * others.
     */
    @NotNull
    public static final String NORMAL_MODE = "normal_mode";//默认模式
    @NotNull
    public static final String WYB_MODE = "WangYiBo";//王一博模式
    @NotNull
    public static final String DATA_AFTER_REPORTING = "data_after_reporting";//数据模式
    @NotNull
    public static final String PRODUCT_QA_URL = "https://support.example";//客户服务页地址
    /**
     * Model name strings: several values use hyphens, spaces or brackets that the identifiers
     * cannot, so a comparison must use the value with exactly those characters, case included.
     */
    @NotNull
    public static final String SKG_K5 = "SKG_K5";
    @NotNull
    public static final String SKG_K5_2 = "SKG_K5-2";
    @NotNull
    public static final String SKG_K6 = "SKG_K6";
    @NotNull
    public static final String SKG_K5_2_W = "SKG_K5-2(W)";
    @NotNull
    public static final String SKG_K6_EN = "SKG_K6-EN";
    @NotNull
    public static final String SKG_K5_2_EN = "SKG_K5-2 EN";
    @NotNull
    public static final String SKG_K6_1S = "SKG_K6-1(S)";
    @NotNull
    public static final String SKG_K6_1_NAZHA = "SKG_K6-1(NaZha)";
    @NotNull
    public static final String SKG_DP = "SKG_DP";
    @NotNull
    public static final String SKG_CARE3 = "SKG_Care3";
    @NotNull
    public static final String SKG_G7_1 = "SKG_G7-1";
    @NotNull
    public static final String SKG_G7_1S = "SKG_G7-1S";
    @NotNull
    public static final String SKG_K3 = "SKG_K3";
    @NotNull
    public static final String SKG_K3_2 = "SKG_K3-2";
    @NotNull
    public static final String SKG_K4_2 = "SKG_K4-2";
    @NotNull
    public static final String SKG_K4_2W = "SKG_K4-2W";
    /**
     * Its value is identical to that of the second constant after it, so a lookup by name string
     * cannot tell these two apart.
     */
    @NotNull
    public static final String SKG_K4_2_OR_K5_MINI = "SKG_K5 mini";
    @NotNull
    public static final String SKG_K5_ESPORTS = "SKG_K5_ESPORTS";
    @NotNull
    public static final String SKG_K5_mini = "SKG_K5 mini";
    @NotNull
    public static final String SKG_T5 = "SKG_T5";
    /**
     * The value carries a suffix that the identifier lacks; the next constant differs from it only
     * in that suffix.
     */
    @NotNull
    public static final String SKG_W5 = "SKG_W5 TE";
    @NotNull
    public static final String SKG_W5_ST = "SKG_W5 ST";
    @NotNull
    public static final String SKG_ZP = "SKG_ZP";
    @NotNull
    public static final String T5_FREQUENCY_URL="https://assets.example/html/high-frequency-introduction.html";
    @NotNull
    public static final String T5_WEAR_BRIEF_URL="https://assets.example/html/T5-abnormal-wear.html";


    /**
     * Each list below holds one or two ten-character type codes; contains compares with
     * String.equals, so a code must match exactly, including the upper-case letters some codes
     * carry. The lists are shared and mutable, so a change made through any reference is seen by
     * every reader.
     */
    public static final ArrayList<String> SKG_DEVICETYPE_G7_PRO= CollectionsKt.arrayListOf("0821710C40", "0821710C00");
    public static final ArrayList<String> SKG_DEVICETYPE_W5 =CollectionsKt.arrayListOf("0825510440", "0825510480");
    public static final ArrayList<String> SKG_DEVICETYPE_T5 =CollectionsKt.arrayListOf("0828510440", "08285106C0");
    public static final ArrayList<String> SKG_DEVICETYPE_P7_R =CollectionsKt.arrayListOf("0827711440","0827711400");
    public static final ArrayList<String> SKG_DEVICETYPE_P7_PRO =CollectionsKt.arrayListOf("0827710C00","0827710C40");
    public static final ArrayList<String> SKG_DEVICETYPE_T5_S =CollectionsKt.arrayListOf("0828512040","0828512000");
    /**
     * Its one code differs from the first code of SKG_DEVICETYPE_T5 only in the leading character,
     * so only an exact comparison keeps the two types apart.
     */
    public static final ArrayList<String> SKG_DEVICETYPE_SLEEP_BLINDFOLD_T5 =CollectionsKt.arrayListOf("3828510440");
    /**
     * Both codes also appear in the retry list below, in the opposite order, so a device of this
     * type matches both lists; order does not matter to contains.
     */
    public static final ArrayList<String> SKG_DEVICETYPE_K3_2 =CollectionsKt.arrayListOf("2820322080","2820322040");
    public static final ArrayList<String> SKG_DEVICETYPE_K7_MFB71A =CollectionsKt.arrayListOf("5820710480");
    public static final ArrayList<String> SKG_DEVICETYPE_EN_G7_PRO_FOLD =CollectionsKt.arrayListOf("18217211C0");

    // 需要重连探测的机型(1.信号弱  2.容易报50接口错,重连就可以)
    public static final ArrayList<String> SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES =CollectionsKt.arrayListOf("2825720480","2825720440","2820322040","2820322080","28257204C0");

    /**
     * Returns the static list itself, not a copy, as do the getters that follow; the field is
     * final and set during class initialisation, so the result is non-null once that has finished.
     */
    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_EN_G7_PRO_FOLD() {
        return SKG_DEVICETYPE_EN_G7_PRO_FOLD;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_G7_PRO() {
        return SKG_DEVICETYPE_G7_PRO;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_K3_2() {
        return SKG_DEVICETYPE_K3_2;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_K7_MFB71A() {
        return SKG_DEVICETYPE_K7_MFB71A;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_P7_PRO() {
        return SKG_DEVICETYPE_P7_PRO;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_P7_R() {
        return SKG_DEVICETYPE_P7_R;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_SLEEP_BLINDFOLD_T5() {
        return SKG_DEVICETYPE_SLEEP_BLINDFOLD_T5;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_T5() {
        return SKG_DEVICETYPE_T5;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_T5_S() {
        return SKG_DEVICETYPE_T5_S;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICETYPE_W5() {
        return SKG_DEVICETYPE_W5;
    }

    @NotNull
    public final ArrayList<String> getSKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES() {
        return SKG_DEVICE_TYPE_NEED_SIGNAL_WEAK_RETRY_CONN_DEVICES;
    }

    /**
     * Groups reuse small values: 1 is TAG_BIND_DEVICE, BLE_SCAN_STATE_SCANING,
     * BLE_RUN_STATUS_CHARGING, REQ_BIND_DEVICE, WHAT_OPENING_BLUETOOTH and
     * KEY_DIVIDER_TYPE_CUSTOM, so a number means something only once its group is known.
     */
    public static final int TAG_BIND_DEVICE = 1;
    /**
     * The five-digit result codes here (21001, 21003, 21004, 21006, 21010, 21021) are all
     * distinct, so each can be its own case in a switch.
     */
    public static final int TAG__BINDED_SUPERMAX = 21010; //已绑定设备
    public static final int TAG__NO_BINDED_DEVICE = 21021; //无绑定设备
    public static final int BLE_BOUND_RESULT_CODE = 21001; //扫描到符合的设备 但是超过最大绑定数
    /**
     * Success is 0, the same value as BLE_SCAN_STATE_FINISHED and BLE_RUN_STATUS_CHARGE_COMPLETE,
     * so a result check must not be mixed with scan or run status checks.
     */
    public static final int BLE_BIND_SUCCESS_RESULT_CODE = 0; //绑定设备成功的resultcode
    public static final int COLLECTION_IS_EXIST = 21003; //当前配方已被收藏
    public static final int COLLECTION_MODE_IS_EXIST = 21006; //当前收藏数量已达上限999
    public static final int TAG__FAIL_SCAN_DEVICE = 21004; //搜不到设备
    /**
     * These numbers are labels, not a sequence: start is 2 and finished is 0, so a test such as
     * state > x does not mean a later phase.
     */
    public static final int BLE_SCAN_STATE_FINISHED = 0; //搜索结束
    public static final int BLE_SCAN_STATE_SCANING = 1; //扫描中
    public static final int BLE_SCAN_STATE_START = 2; //开始
    /**
     * Has the same 999 as the limit in the comment on COLLECTION_MODE_IS_EXIST, but the two are
     * separate literals, so changing one leaves the other as it is.
     */
    public static final int COLLECT_ITEM_SIZE = 999; //收藏限制最大为999
    public static final int BLE_RUN_STATUS_CHARGING = 1; //充电中
    public static final int BLE_RUN_STATUS_CHARGE_COMPLETE = 0; //充电完成
    public static final int MAX_COUNT_DOWN_TIME = 60; //操作超时时间
    /**
     * Every value from 1 to 9 and from 16 to 18 is used by exactly one REQ_ constant, so each can
     * be its own case when a returned request code is matched; no REQ_ constant here uses 10 to
     * 15.
     */
    public static final int REQ_BIND_DEVICE = 1; //摄像头扫码绑定设备
    public static final int REQ_CHANGE_PASSWORD = 2; //设置界面修改密码
    public static final int REQ_DEVICE_MODE_START = 3; //开磨
    public static final int REQ_DATA_CHANGE = 4; //数据改变了 刷新首界面
    public static final int REQ_SCANNER = 5; //条纹码扫码绑定设备
    public static final int REQ_IMAGE_PICKER = 6; //打开图库选取图片
    public static final int REQ_IMAGE_CROP = 7; //图片剪切
    public static final int REQ_CHANGE_USER_INFO = 8; //修改用户个人信息
    public static final int REQ_MODE_LIBRARY = 9;
    public static final int REQ_CHANGE_USER_DEVICE = 16; //切换连接设备
    public static final int REQ_SEARCH_TOPIC_NAME = 17;
    public static final int REQ_WEAR_ERROR_CHECK = 18; //点击探测出错
    /**
     * The message codes 1 to 6 are each used once; they share numbers with the REQ_ codes, so the
     * two groups must not be mixed.
     */
    public static final int WHAT_OPENING_BLUETOOTH = 1; //打开蓝牙功能
    public static final int WHAT_START_MALL = 2; //打开商城界面
    public static final int WHAT_UPDATE_USER_INFO = 3; //修改用户信息
    public static final int WHAT_START_DEVICE = 4; //修改蒙版状态
    public static final int WHAT_UPDATE_CONNECT_STATUS = 5; //修改连接状态
    public static final int WHAT_UPDATE_USER_DATA = 6; //更新用户数据
    /**
     * Template with one %s slot: String.format(KEY_DEVICE_BT_MAC, "abc") gives
     * "abc_device_bt_mac"; used unformatted, the literal %s stays in the key.
     */
    public static final String KEY_DEVICE_BT_MAC = "%s_device_bt_mac";
    /**
     * Also one %s slot, in the middle: formatting it with "abc" gives "s7_watch_abc_device_bean".
     */
    public static final String KEY_S7_WATCH_DEVICE_BEAN = "s7_watch_%s_device_bean";
    /**
     * Keys from here on are matched by their string value, so changing a value leaves anything put
     * under the old string out of reach of the constant.
     */
    public static final String KEY_EXPIRES_IN = "key_expires_in"; //存储的过期时间
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_RECIPE_LIST_TYPE = "key_recipe_list_type"; //配方列表类型
    public static final String KEY_IS_CLOSE_WINDOW = "key_is_close_window";
    public static final String KEY_RECIPE_MODE_TYPE = "key_recipe_mode_type";
    @NotNull
    public static final String KEY_MODE_FAVORITES_BEAN = "key_bean";
    public static final String KEY_MODE_TYPE = "key_mode_type";

    @NotNull
    public static final String KEY_AUTH = "key_auth";
    @NotNull
    public static final String KEY_USERNAME = "key_username";
    @NotNull
    public static final String KEY_REFRESH_TOKEN = "key_refresh_token";
    @NotNull
    public static final String KEY_DETECTION_ROLE = "key_detection_role"; // 探测发起人:0-自己,1-医生
    @NotNull
    public static final String KEY_DETECTION_PERSONAL_PROFILE = "key_detection_personal_profile"; // 探测个人档案:2-年龄,3-身高,4-体重,5-健身目的,6-慢性病,7-骨骼肌量
    @NotNull
    public static final String KEY_TIPS = "key_tips";
    @NotNull
    public static final String KEY_CONTENT = "key_content";
    @NotNull
    public static final String KEY_DIVIDER_TYPE = "key_divider_type";
    /**
     * The int that goes with the KEY_DIVIDER_TYPE key; it is the only divider type value declared
     * in this class.
     */
    public static final int KEY_DIVIDER_TYPE_CUSTOM = 1;
    @NotNull
    public static final String KEY_KEYWORD = "key_keyword";
    @NotNull
    public static final String KEY_BLUETOOTH_DEVICE = "key_bluetooth_device";
    @NotNull
    public static final String KEY_BLUETOOTH_MAC = "key_bluetooth_mac";
    @NotNull
    public static final String KEY_NEW_CONNECTED_BLUETOOTH_MAC = "key_new_connected_bluetooth_mac";
    @NotNull
    public static final String KEY_BLUETOOTH_CONFIGS_VERSION = "key_bluetooth_configs_version";
    @NotNull
    public static final String KEY_IS_COMMENT = "key_is_comment"; //是否评论
    @NotNull
    public static final String KEY_IS_SKIP_PERSONAL_PROFILE = "key_is_skip_personal_profile";
    @NotNull
    public static final String KEY_IS_DETECTION_FROM_DIALOG = "key_is_detection_from_dialog";
    @NotNull
    public static final String KEY_PERSONAL_PROFILE_IS_EMPTY = "key_personal_profile_is_empty";
    @NotNull
    public static final String KEY_IS_AGREEMENT = "key_is_agreement";
    @NotNull
    public static final String KEY_OPERATION_CONFIG = "key_operation_config";
    @NotNull
    public static final String KEY_PARAMS = "key_params";
    @NotNull
    public static final String KEY_URL = "key_url";
    @NotNull
    public static final String KEY_IMG_URL = "key_img_url";
    @NotNull
    public static final String KEY_TYPE = "key_type";
    @NotNull
    public static final String KEY_TAB = "key_tab";
    @NotNull
    public static final String KEY_TITLE = "key_title";
    @NotNull
    public static final String KEY_READ_TOTAL = "key_read_total";
    @NotNull
    public static final String KEY_JOIN_TOTAL = "key_join_total";
    @NotNull
    public static final String KEY_IS_ACTIVITY = "key_is_activity";
    @NotNull
    public static final String KEY_MAX = "key_max";
    @NotNull
    public static final String KEY_ID = "key_id";
    @NotNull
    public static final String KEY_NAME = "key_name";
    @NotNull
    public static final String KEY_IMAGE_URL= "key_image_url";
    @NotNull
    public static final String KEY_ARRAY= "key_array";
    @NotNull
    public static final String KEY_RECIPE_LIST_DATA = "key_recipe_list";
    @NotNull
    public static final String KEY_MODE_LIBRARY_THEME_TYPE = "key_mode_library_theme_type";
    @NotNull
    public static final String KEY_DEVICE_INFO_THEME = "key_device_info_theme";
    @NotNull
    public static final String KEY_PAIN_TOLERANCE_SET_STATE = "key_pain_tolerance_set_state";
    @NotNull
    public static final String KEY_PAIN_TOLERANCE_LIMIT_VALUE = "key_pain_tolerance_limit_value";
    @NotNull
    public static final String KEY_MODE_SAVE_BUTTON_COLOR = "key_mode_save_btn_color";
    @NotNull
    public static final String KEY_HAS_PASSWORD = "key_has_password";
    @NotNull
    public static final String KEY_DEVICE_FIRST_BIND = "key_device_first_bind";
    @NotNull
    public static final String KEY_DEVICE_TOKEN = "key_device_token";
    /**
     * The value contains a base segment that the constant's name lacks, so use the constant rather
     * than rebuilding the string from the name.
     */
    @NotNull
    public static final String LIVE_DATA_SENSOR_COLLECT_FINISH_KEY = "live_data_sensor_collect_base_finish";
    @NotNull
    public static final String KEY_FUN_1_NAME = "key_fun_1_name";
    @NotNull
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    @NotNull
    public static final String SERIES_DATA_EXTRA = "series_data_extra";
    @NotNull
    public static final String FILE_PATH_EXTRA = "file_path_extra";
    @NotNull
    public static final String FILE_SUFFIX_EXTRA = "file_suffix_extra";
    /**
     * Unlike the LIVE_DATA_ constants around them, this value and the next one lack the live_data_
     * prefix, so a match on that prefix would miss both.
     */
    @NotNull
    public static final String LIVE_DATA_ACCUMULATE_DEVICE_RUN_TIME = "accumulate_device_run_time";
    @NotNull
    public static final String LIVE_DATA_BLE_CLEAN_COMMUNICATION = "ble_clean_communication";
    @NotNull
    public static final String LIVE_DATA_BLE_SCANNING = "live_data_ble_scanning";
    @NotNull
    public static final String LIVE_DATA_BLE_SCAN_FINISH = "live_data_ble_scan_finish";
    public static final int READ_DEVICE_RECIPE_OR_FIRMWARE_INFO_SPACE_TIME = 30000; //读取配方、固件信息间隔时间
    /**
     * Declared long, unlike the int interval above, so it fits a long period parameter without a
     * cast; no unit is set in this class.
     */
    public static final long HEART_BEAT_PERIOD = 5; //蓝牙心跳间隔
    @NotNull
    public static final String REPORT_EXTEND_BOW_HEAD_CHALLENGE_DURATION = "report_extend_bow_head_challenge_duration"; // 挑战弓字形,保存时长
    /**
     * Declaration order sets each constant's ordinal, so reordering or inserting entries in this
     * enum or any enum below changes ordinal() and compareTo for code that stores or compares
     * them; adding at the end keeps existing ordinals.
     */
    public enum DeviceInfoThemeType {
//设备详情皮肤类型
        DEVICE_INFO_THEME_TYPE_GENERAL,
        DEVICE_INFO_THEME_TYPE_FOOT_RED
    }

    public enum ModeLibraryThemeType {
//配方界面模式
        MODE_LIBRARY_THEME_TYPE_LIGHT,
        MODE_LIBRARY_THEME_TYPE_DARK,
        MODE_LIBRARY_THEME_TYPE_CUSTOM
    }

    /**
     * ALL is a constant of its own, not a combination of the other two, so code meaning both must
     * test for it directly.
     */
    public enum RecipeModeType {
// 配方模式类型
        RECIPE_MODE_TYPE_INTERNAL,
        RECIPE_MODE_TYPE_SPECIAL,
        RECIPE_MODE_TYPE_ALL
    }

    /**
     * CONNECTING and DISCONNECTING sit between the two stable states, so a check for CONNECTED
     * alone treats both of them as not connected.
     */
    public enum ConnectState {
// 设备连接状态
        DISCONNECT,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum SearchPageType {
// 搜索页状态
        SEARCH_PAGE_TYPE_RESULT_LIST,
        SEARCH_PAGE_TYPE_BLE_NOT_ENABLE,
        SEARCH_PAGE_TYPE_LOCATION_NOT_PERMISSION,
        SEARCH_PAGE_TYPE_LOCATION_NOT_ENABLE,
        SEARCH_PAGE_TYPE_BLE_SCAN_NOT_PERMISSION,
        SEARCH_PAGE_TYPE_BLE_CONNECT_NOT_PERMISSION
    }

    /**
     * The constants rise from closed to high in declaration order, ordinals 0 to 3, so keep that
     * order if ordinal or compareTo is used to stand for level.
     */
    public enum VoiceModel {
// 语音模式
        VOICE_MODEL_CLOSE,
        VOICE_MODEL_OPEN,
        VOICE_MODEL_MIDDLE,
        VOICE_MODEL_HIGH
    }

    /**
     * This DISCONNECT is a different constant from ConnectState.DISCONNECT, so a value of one enum
     * never equals a value of the other.
     */
    public enum ConnectChannel {
//  连接模式
        AUTO,
        USER,
        DISCONNECT
    }

    /**
     * These constants carry no int value, and their ordinals differ from the BLE_RUN_STATUS_ ints:
     * CHARGING_RUN_STATUS is ordinal 2 where the int is 1, and CHARGE_COMPLETE_RUN_STATUS is
     * ordinal 3 where the int is 0.
     */
    public enum RunState {
        // 设备运行状态
        IDLE_RUN_STATUS,
        RUNNING_RUN_STATUS,
        CHARGING_RUN_STATUS,
        CHARGE_COMPLETE_RUN_STATUS,
        SHUTDOWN_RUN_STATUS,
        UPGRADING_RUN_STATUS,
        CLOSED_RUN_STATUS,
        ERROR_RUN_STATUS,
        GEAR_OPERATION_RUN_STATUS
    }

    /**
     * Several names here look like FailCode entries, but the enums are distinct types, so
     * FAIL_CODE_NOT_SUPPORT_MODEL_LIST never equals FailCode.FAIL_CODE_NOT_SUPPORT.
     */
    public enum UpGradleFailCode {
        // 升级失败原因
        FAIL_CODE_Net_NO_RECIPE_FILE,
        FAIL_CODE_NET_ERROR,
        FAIL_CODE_RECIPE_UPGRADE_TO_BT,
        FAIL_CODE_SELECT_RECIPE_NO_UPDATA,
        FAIL_CODE_SET_MODE_TO_NET_ERROR,
        FAIL_CODE_READ_RECIPE_FAILURE,
        FAIL_CODE_READ_DEVICE_INFO_FAILURE,
        FAIL_CODE_NOT_SUPPORT_MODEL_LIST,
        FAIL_CODE_NOT_DISCONNECT
    }

    /**
     * Twenty entries; a stored name must match one of them exactly for valueOf to return it rather
     * than throw IllegalArgumentException.
     */
    public enum FailCode {
// 失败原因
        FAIL_CODE_NOT_SUPPORT,
        FAIL_CODE_RECIPE_UPGRADE_FILE_CHECK_FAIL,
        FAIL_CODE_BLE_DISCONNECTED,
        FAIL_CODE_BLE_CONNECT_OVER_TIME,
        FAIL_CODE_BLE_GATT,
        FAIL_CODE_INVALID_DATA,
        FAIL_CODE_BLUE_TOOTH_NOT_ENABLE,
        FAIL_CODE_GPS_NOT_ENABLE,
        FAIL_CODE_RECIPE_FILE_LENGTH_ERROR,
        FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
        FAIL_CODE_RECIPE_CONFIG_FILE_ERROR,
        FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
        FAIL_CODE_RECIPE_CONFIG_FILE_OUT_OF_RANGE,
        FAIL_CODE_RECIPE_BASE_WARE_FILE_LENGTH_ERROR,
        FAIL_CODE_RECIPE_BASE_WARE_FILE_CHECK_ERROR,
        FAIL_CODE_FIRMWARE_FILE_CHECK_ERROR,
        FAIL_CODE_FIRMWARE_CHAPTER_CHECK_ERROR,
        FAIL_CODE_FIRMWARE_FILE_LENGTH_ERROR,
        FAIL_CODE_GPS_NOT_PERMISSION,
        FAIL_CODE_OPERATION_OVER_TIME,
    }
}
