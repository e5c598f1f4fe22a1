/*
 * Lists device tracking-point action ids, each pairing a snake_case key with a Chinese label. The
 * actions cover connection failure, device info reports and charging. They also cover Bluetooth on
 * and off, and adjustments to volume, duration, pulse, vibration, heat, infrared, voice package,
 * auxiliary heating, AI strength and mute mode. The rest install, switch and uninstall pulse and
 * vibrate hand methods.
 */
package com.landanex.device.gather.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 设备埋点操作行为标识枚举类
 */
public enum DeviceBurialPointActionId {
    ACTION_CONNECT_FAILED("connect_failed", "连接失败"),

    ACTION_DEVICE_INFO("device_info", "设备信息上报"),

    ACTION_ADJUST_VOLUME("adjust_volume", "调节音量"),
    ACTION_ADJUST_DURATION("adjust_duration", "调整按摩时长"),
    ACTION_ADJUST_PULSE("adjust_pulse", "调整脉冲"),
    ACTION_ADJUST_VIBRATE("adjust_vibrate", "调整振动"),
    ACTION_ADJUST_HOT_COMPRESS("adjust_hot_compress", "调整热敷"),
    ACTION_ADJUST_INFRARED("adjust_infrared", "调整红外"),
    ACTION_BLUETOOTH_ON("bluetooth_on", "蓝牙连接"),
    ACTION_BLUETOOTH_OFF("bluetooth_off", "蓝牙断开"),

    ACTION_INSTALL_PULSE_HAND_METHOD("install_pulse_hand_method", "安装脉冲手法"),
    ACTION_ADJUST_PULSE_HAND_METHOD("adjust_pulse_hand_method", "切换脉冲手法"),
    ACTION_UNINSTALL_PULSE_HAND_METHOD("uninstall_pulse_hand_method", "卸载脉冲手法"),

    ACTION_INSTALL_VIBRATE_HAND_METHOD("install_vibrate_hand_method", "安装振动手法"),

    ACTION_ADJUST_VIBRATE_HAND_METHOD("adjust_vibrate_hand_method", "切换振动手法"),

    ACTION_UNINSTALL_VIBRATE_HAND_METHOD("uninstall_vibrate_hand_method", "卸载振动手法"),


    ACTION_ADJUST_VOICE_PACKAGE("adjust_voice_package", "切换语音模式"),

    ACTION_ADJUST_AUXILIARY_HEATING("adjust_auxiliary_heating", "切换辅热档位"),


    /**
     * The key here is just "recharging", with no prefix matching the constant name.
     */
    ACTION_DEVICE_RECHARGING("recharging", "充电中"),

    /**
     * The key adjust_ai_strength doesn't match the constant name ACTION_AI_STRENGTH, so keys can't
     * be derived from constant names.
     */
    ACTION_AI_STRENGTH("adjust_ai_strength", "智能力度调节"),
    ACTION_ADJUST_MUTE_MODE("adjust_mute_mode", "调节静音模式");

    @NotNull
    private final String key;
    @NotNull
    private final String desc;

    DeviceBurialPointActionId(String key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    @NotNull
    public final String getKey() {
        return key;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

}
