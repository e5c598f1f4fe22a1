/*
 * Enumerates states of connecting to and pairing with a device, each with a string code from "1"
 * to "9" and a Chinese description.
 */
package com.landanex.device.newStructure.enums;

import org.jetbrains.annotations.NotNull;

public enum ConnectionPairingStateType {

    /**
     * Codes are strings, not ints, and each constant has its own code; getType returns the code
     * and getDesc the description.
     */
    PAIRING_STATE_TYPE_PAIRING_BLE_CONN_SUCCESS("1", "蓝牙连接成功"),
    PAIRING_STATE_TYPE_PAIRING_BLE_CONN_FAIL("2", "蓝牙连接失败"),
    PAIRING_STATE_TYPE_PAIRING_SUCCESS("3", "配对成功"),
    PAIRING_STATE_TYPE_PAIRING_FAIL("4", "配对失败"),
    PAIRING_STATE_TYPE_PAIRING("5", "正在配对"),
    PAIRING_STATE_TYPE_WAIT_CONFIRM("6", "等耐手表确认"),
    PAIRING_STATE_TYPE_NETWORK_ERROR("7", "网络错误"),
    PAIRING_STATE_TYPE_NETWORK_CONNECTION("8", "网络正常"),
    PAIRING_STATE_TYPE_USED("9", "已被他人使用");

    @NotNull
    private final String desc;
    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    @NotNull
    private final String type;
    @NotNull
    public final String getType() {
        return this.type;
    }

    private ConnectionPairingStateType(String type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
