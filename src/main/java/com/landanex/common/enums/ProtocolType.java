/*
 * Names the two transport protocols, Bluetooth and the Internet of Things, each with a short
 * string type ("BLE", "IOT") and a Chinese description returned by getType() and getDesc().
 */
package com.landanex.common.enums;

import org.jetbrains.annotations.NotNull;

public enum ProtocolType {
    PROTOCOL_BLE("BLE", "蓝牙"),
    PROTOCOL_IOT("IOT", "物联网");

    @NotNull
    private final String type;
    @NotNull
    private final String desc;


    ProtocolType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    @NotNull
    public final String getDesc() {
        return desc;
    }

    @NotNull
    public final String getType() {
        return type;
    }

}
