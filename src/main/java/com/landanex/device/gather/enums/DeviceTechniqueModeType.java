package com.landanex.device.gather.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 设备技巧模式类型：脉冲、震动、脉冲和震动
 */
public enum DeviceTechniqueModeType {
    PULSE_MODE("pulse", "脉冲模式"),
    VIBRATE_MODE("vibrate", "震动模式"),
    PULSE_AND_VIBRATE_MODE("pulse_vibrate", "脉冲和震动模式"),
    UNKNOWN_TYPE("unknown", "未知模式");

    @NotNull
    private final String key;
    @NotNull
    private final String desc;

    DeviceTechniqueModeType(String key, String desc) {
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
