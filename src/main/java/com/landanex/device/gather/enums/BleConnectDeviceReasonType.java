/*
 * Enumerates four reasons a Bluetooth device gets connected, each with a numeric key and a Chinese
 * description.
 */
package com.landanex.device.gather.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 蓝牙连接设备原因类型
 */
public enum BleConnectDeviceReasonType {
    APP_AUTO_CONNECT_DEVICE_REASON_1(1, "app绑定过这台设备，设备开机app自动连接"),
    APP_AUTO_CONNECT_DEVICE_REASON_2(2, "使用中的设备离近自动连接"),
    APP_MANUAL_CONNECT_DEVICE_REASON_3(3, "用户手动搜索连接,手动连接设备"),
    APP_MANUAL_CONNECT_DEVICE_REASON_4(4, "切换绑定连接设备,手动连接设备");

    /**
     * Keys run 1 to 4 in declaration order, so key equals ordinal() + 1 while the constants keep
     * this order.
     */
    private final int key;
    @NotNull
    private final String desc;

    BleConnectDeviceReasonType(int key, String desc) {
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

}
