/*
 * Fixed table of integer request codes, each paired with a label naming the screen being opened.
 * The codes run consecutively from 101 to 119 across nineteen constants, so no two constants share
 * a number.
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * desc: 系统定义的标识码
 */
public enum ActivityRequestCode {
    OPEN_DEVICE_INFO_REQUEST_CODE(101,"进入设备信息界面"),
    OPEN_MODE_LIBRARY_REQUEST_CODE(102,"进入模式库界面"),
    OPEN_LOAD_PERSONAL_INFO_REQUEST_CODE(103,"进入个人信息加载界面"),
    OPEN_ANGLE_MEASURE_REQUEST_CODE(104,"进入角度采集界面"),
    OPEN_PERFECT_PROFILE_REQUEST_CODE(105,"进入个人信息录入界面"),
    OPEN_WEAR_DEBUG_REQUEST_CODE(106,"进入蓝牙调试界面"),
    OPEN_BOW_HEAD_REMIND_SETTING_REQUEST_CODE(107,"进入低头提醒设置界面"),
    OPEN_DETECTION_SCORE_REPORT_REQUEST_CODE(108,"进入检测评分报告界面"),
    OPEN_CALC_DETECTION_SCORE_SUCCESS_REQUEST_CODE(109,"计算检测评分报告界面"),
    OPEN_CALC_DETECTION_SCORE_FAIL_REQUEST_CODE(110,"计算检测评分失败报告界面"),
    OPEN_BOW_HEAD_REMIND_SETTING_TIMER_REQUEST_CODE(111,"进入低头提醒时间设置界面"),
    OPEN_BLUETOOTH_REQUEST_CODE(112,"进入低头提醒时间设置界面"),
    OPEN_LOCATION_REQUEST_CODE(113,"进入低头提醒时间设置界面"),
    OPEN_LOCATION_PERMISSION_REQUEST_CODE(114,"进入低头提醒时间设置界面"),
    OPEN_DEVICE_SEARCH_REQUEST_CODE(115,"进入设备搜索界面"),
    OPEN_NOTIFY_SETTING_REQUEST_CODE(116,"进入通知栏设置界面"),
    OPEN_PAIN_TOLERANCE_SETTING_REQUEST_CODE(117,"进入疼痛耐受度设置界面"),
    OPEN_MY_MASSAGE_TECHNIQUE_REQUEST_CODE(118,"进入我的手法列表界面"),
    OPEN_MASSAGE_TECHNIQUE_MALL_REQUEST_CODE(119,"进入按摩手法商城界面"),

    ;

    private final int code;

    @NotNull
    private final  String desc;

    /**
     * Both values are set once per constant and are final, so a code cannot change at run time.
     */
    ActivityRequestCode(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the stored number rather than ordinal(); for example OPEN_DEVICE_INFO_REQUEST_CODE
     * has ordinal 0 but code 101, and reordering constants would not change it.
     */
    public final int getCode() {
        return code;
    }

    @NotNull
    public final  String getDesc() {
        return desc;
    }
}
