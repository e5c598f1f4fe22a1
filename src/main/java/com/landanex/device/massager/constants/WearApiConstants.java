/*
 * Collects, as compile-time string constants, the HTTPS base URL and the relative paths of server
 * endpoints for devices, users, statistics, firmware and recipe versions, BLE encryption and
 * posture detection. Paths containing braces, such as {modelId}, {bluetoothName} and {pkId}, are
 * templates whose segment has to be filled in before a request is made. Several constants hold the
 * same path, so editing one leaves the others unchanged.
 */
package com.landanex.device.massager.constants;

import org.jetbrains.annotations.NotNull;

public final class WearApiConstants {
    /**
     * ADD_, CHANGE_ and DELETE_DEVICE_MODE_COLLECT all hold center/device/favorites, so moving
     * that endpoint means editing all three.
     */
    @NotNull
    public static final String ADD_DEVICE_MODE_COLLECT = "center/device/favorites";
    @NotNull
    public static final String BASE_URL = "https://api.vendor.example:9999/";
    /**
     * Created once in the static block below, and the private constructor stops any other
     * instance. The fields are compile-time constants, so readers get them inlined without
     * touching INSTANCE.
     */
    @NotNull
    public static final WearApiConstants INSTANCE;
    @NotNull
    public static final String BIND_DEVICE = "center/user/device/bind";
    @NotNull
    public static final String BIND_DEVICE_V2 = "center/user/device/bind/v2";
    @NotNull
    public static final String CHANGE_DEVICE_MODE_COLLECT = "center/device/favorites";
    /**
     * Same path as GET_DEVICE_LIST, center/user/device.
     */
    @NotNull
    public static final String CHANGE_DEVICE_NAME = "center/user/device";
    @NotNull
    public static final String DELETE_DEVICE_MODE_COLLECT = "center/device/favorites";
    @NotNull
    public static final String BT_DECRYPT = "access/bt/security/decrypt";
    @NotNull
    public static final String BT_ENCRYPT = "access/bt/security/encrypt";
    @NotNull
    public static final String DEVICE_ACTIVE = "center/user/device/active";
    @NotNull
    public static final String DEVICE_ACTIVE_CHECK = "center/user/device/active/valid";
    @NotNull
    public static final String DEVICE_HEARTBEAT = "access/controller/device/heartbeat";


    @NotNull
    public static final String DEVICE_HEARTBEAT2 = "access/controller/device/heartbeat2";

    @NotNull
    public static final String CHECK_DIFF_ANGLE = "center/stat/detection/score/posture/calc/diff";

    @NotNull
    public static final String RECIPE_SEARCHNEW_VERSION = "center/device/recipe/searchNewVersion";
    @NotNull
    public static final String DEVICE_START = "access/controller/device/start";
    @NotNull
    public static final String DEVICE_STOP = "access/controller/device/stop";
    @NotNull
    public static final String FIRMWARE_SEARCH_NEW_VERSION = "center/device/firmware/searchNewVersion";
    @NotNull
    public static final String GET_ALL_DEVICE_LIST = "center/device/bootPic/queryNewDeviceList";
    @NotNull
    public static final String GET_BANNERS = "center/carousel/list";
    @NotNull
    public static final String GET_CONDITION_DEVICE_LIST = "center/device/bootPic/queryNewDeviceDetailList";
    @NotNull
    public static final String GET_DEVICE_CLASSIFICATION_LIST = "center/device/bootPic/list";
    @NotNull
    public static final String GET_DEVICE_LIST = "center/user/device";
    @NotNull
    public static final String GET_DEVICE_MODE_COLLECT_LIST = "center/device/favorites/list";
    /**
     * {modelId} is a path placeholder, so model 5 gives center/device/control/5.
     */
    @NotNull
    public static final String GET_DEVICE_MODE_LIBRARY = "center/device/control/{modelId}";
    /**
     * Unlike most paths here, this one has a leading slash. Under standard URL resolution it
     * resolves from the host root, which gives the same URL only because BASE_URL's path is just
     * /.
     */
    @NotNull
    public static final String GET_DEVICE_MODE_LIBRARYV2 = "/center/device/control/list";
    /**
     * {bluetoothName} must be replaced with a Bluetooth name before use.
     */
    @NotNull
    public static final String GET_DEVICE_MODEL = "center/device/model/{bluetoothName}";
    @NotNull
    public static final String GET_DEVICE_USE_TIME = "stat/user/device/useTime";
    @NotNull
    public static final String GET_FAKE_CONFIG = "center/device/anti/config/get";
    @NotNull
    public static final String GET_USER_DATA = "center/user/data";
    @NotNull
    public static final String GET_USER_PROFILE = "center/user/basic";
    @NotNull
    public static final String RECIPE_DOWNLOAD_VERSION = "center/device/recipe/downloadVersion";
    /**
     * Also starts with /, like GET_DEVICE_MODE_LIBRARYV2.
     */
    @NotNull
    public static final String RECIPE_DOWNLOAD_VERSION_V2 = "/center/device/recipe/v2/downloadVersion";
    @NotNull
    public static final String SAVE_USER_PROFILE = "center/user/profile";
    @NotNull
    public static final String SET_DEVICE_MODE_LIBRARY = "center/device/control/app";
    @NotNull
    public static final String STAT_EVENT = "stat/event";
    /**
     * {pkId} is a path placeholder that must be replaced with a value before use.
     */
    @NotNull
    public static final String UNBIND_DEVICE = "center/user/device/unbind/{pkId}";
    /**
     * Same path as GET_DEVICE_USE_TIME.
     */
    @NotNull
    public static final String DEVICE_TIME_REPORT = "stat/user/device/useTime";


    // 坐姿检测
    @NotNull
    public static final String BOW_HEAD_CHALLENGE = "center/stat/detection/stat/habits/challenge";

    @NotNull
    public static final String BOW_HEAD_EXTEND_CHALLENGE_DURATION = "center/stat/detection/stat/habits/worked";

    @NotNull
    public static final String CALC_POSTURE_SCORE = "center/stat/detection/score/posture/calc";

    @NotNull
    public static final String CALC_HABITS_SCORE = "center/stat/detection/score/habits/calc";

    @NotNull
    public static final String GET_POSTURE_SCORE_INFO = "center/stat/detection/score";

    @NotNull
    public static final String GET_DETECTION_POSTURE_STEP = "center/stat/detection/posture/step";



    /**
     * Private so that only the static block can create an instance.
     */
    private WearApiConstants() {
    }

    static {
        INSTANCE = new WearApiConstants();
    }
}
