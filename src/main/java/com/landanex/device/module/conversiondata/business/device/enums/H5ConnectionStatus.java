/*
 * Three connection states, each with a fixed int code (0 disconnected, 1 connecting, 2 connected)
 * and a Chinese label. getKey returns the code and getValue returns the label.
 */
package com.landanex.device.module.conversiondata.business.device.enums;

import org.jetbrains.annotations.NotNull;

public enum H5ConnectionStatus {
    STATUS_DISCONNECT(0, "已断开"),
    STATUS_CONNECTING(1, "正在连接中"),
    STATUS_CONNECTED(2, "已连接");

    private final int type;
    @NotNull
    private final String desc;
    H5ConnectionStatus(int type, String desc){
        this.type = type;
        this.desc = desc;
    }

    public final int getKey() {
        return this.type;
    }

    @NotNull
    public final String getValue() {
        return this.desc;
    }
}
