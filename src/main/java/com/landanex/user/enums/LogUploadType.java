/*
 * Log upload kinds with explicit integer codes: watch logs are 1 and app logs are 2. Their
 * ordinals are 0 and 1, so only getType(), not ordinal(), gives the code.
 */
package com.landanex.user.enums;

import org.jetbrains.annotations.NotNull;

public enum LogUploadType {


    /**
     * 表示手表日志
     */
    LOG_TYPE_WATCH(1, "表示手表日志"),
    /**
     * 表示app日志
     */
    LOG_TYPE_APP(2, "表示app日志"),
    ;

    private final int type;
    @NotNull
    private final String desc;

    LogUploadType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public final int getType() {
        return type;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

}
