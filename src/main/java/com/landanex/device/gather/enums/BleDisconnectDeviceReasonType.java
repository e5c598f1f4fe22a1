/*
 * Enumerates eleven reasons a Bluetooth device connection ends, each with a numeric key 1 to 11
 * and a Chinese description. The reasons run from device power-off and timeout, through user and
 * account actions, to weak signal, background recycling and app kill.
 */
package com.landanex.device.gather.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 蓝牙断开连接设备原因类型
 */
public enum BleDisconnectDeviceReasonType {
    DEVICE_FORCE_POWER_OFF(1, "强制关机（包含佩戴检测）"),
    DEVICE_MASSAGE_TIMEOUT(2, "按摩时间到了"),
    USER_CLOSE_BLUETOOTH(3, "蓝牙断开"),
    USER_SWITCH_DEVICE(4, "用户切换设备"),
    USER_UNBIND_DEVICE(5, "用户设备解绑"),
    USER_ACCOUNT_LOGOUT(6, "账号退出,断开设备连接"),
    USER_ACCOUNT_CANCELLATION(7, "用户账号注销"),
    DEVICE_WEAK_SIGNAL(8, "断开信号弱"),
    MOBILE_BLE_CONNECT_RECYCLED(9, "后台运行断开"),
    MOBILE_APP_PROCESS_RECYCLED(10, "App杀掉,断开设备连接"),
    /**
     * DEVICE_UNKNOWN holds the highest key, 11, for a cause that fits none of the others.
     */
    DEVICE_UNKNOWN(11, "未知原因");

    private final int key;
    @NotNull
    private final String desc;

    BleDisconnectDeviceReasonType(int key, String desc) {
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
