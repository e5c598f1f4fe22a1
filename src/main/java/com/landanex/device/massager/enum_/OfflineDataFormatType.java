/*
 * Two offline data formats, system log (code 0) and angle data (code 1), each pairing an int code
 * with a label.
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 离线数据格式类型
 */
public enum OfflineDataFormatType {
    OFFLINE_DATA_FORMAT_TYPE_SYSTEM_LOG(0,"系统日志"),
    OFFLINE_DATA_FORMAT_TYPE_ANGLE_DATA(1,"角度数据"),

    ;

    /**编号*/
    private final int code;
    /**编号描述*/
    @NotNull
    private final String desc;
    OfflineDataFormatType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the explicit code, equal to the ordinal here, but stable if constants are reordered.
     */
    public final int getCode() {
        return code;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }
}
