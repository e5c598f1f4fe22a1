package com.landanex.device.gather.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 设备语音包（UI主题模式）类型
 */
public enum DeviceVoicePackageType {
    VOICE_PACKAGE_0(0, "默认语音包"),
    VOICE_PACKAGE_1(1, "星语音包"),
    UNKNOWN(-1, "未知语音包");

    private final int key;
    @NotNull
    private final String desc;

    DeviceVoicePackageType(int key, String desc) {
        this.key = key;
        this.desc = desc;
    }

    public final int getKey() {
        return key;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

    /**
     * The type of a device's uiMode; UNKNOWN for a value no type has.
     */
    @NotNull
    public static DeviceVoicePackageType getEnum(int key) {
        for (DeviceVoicePackageType type : values()) {
            if (type.key == key) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
