/*
 * Names device event actions, each pairing a lowercase string key with a Chinese description. Both
 * values are fixed when the constant is declared, and getKey and getDesc return them as stored.
 */
package com.landanex.business.enums;

import org.jetbrains.annotations.NotNull;

public enum DeviceBurialPointActionId {
    /**
     * 连接
     */
    ACTION_CONNECT_FAILED("connect_failed","连接失败"),
    /**
     * No method maps a key back to a constant, so finding a constant by its key means scanning
     * values().
     */
    ACTION_DEVICE_INFO("device_info","设备信息上报"),
    ACTION_ADJUST_VOLUME("adjust_volume","调节音量"),
    /**
     * 时长调节
     */
    ACTION_ADJUST_DURATION("adjust_duration","调整按摩时长"),
    ACTION_ADJUST_HAND_METHOD("adjust_hand_method","调整按摩手法"),
    ACTION_ADJUST_PULSE("adjust_pulse","调整脉冲"),
    ACTION_ADJUST_SHAKE("adjust_shake","调整振动"),
    ACTION_ADJUST_HOT_COMPRESS("adjust_hot_compress","调整热敷"),
    ACTION_ADJUST_STRENGTH("adjust_strength","调节力度"),
    ACTION_ADJUST_INFRARED("adjust_infrared","调整红外"),
    ACTION_BLUETOOTH_ON("bluetooth_on","蓝牙连接"),
    ACTION_BLUETOOTH_OFF("bluetooth_off","蓝牙断开"),
    ACTION_INSTALL_HAND_METHOD("install_hand_method","安装手法"),
    ACTION_UNINSTALL_HAND_METHOD("uninstall_hand_method","卸载手法"),
    ACTION_ADJUST_VOICE_PACKAGE("adjust_voice_package","切换语音模式"),
    ACTION_ADJUST_AUXILIARY_HEATING("adjust_auxiliary_heating","切换辅热档位"),
    /**
     * The key is "recharging", not a string derived from the constant name, so keys cannot be
     * rebuilt from names.
     */
    ACTION_DEVICE_RECHARGING("recharging","充电中"),
    ;

    /**
     * The key holds the identifier string, while desc holds the readable label. Both are final and
     * set only in the constructor.
     */
    private final String key;
    private final String desc;


    private DeviceBurialPointActionId(String key, String desc){
        this.key = key;
        this.desc = desc;
    }

    @NotNull
    public  String getKey() {
        return key;
    }

    @NotNull
    public  String getDesc() {
        return desc;
    }

}
