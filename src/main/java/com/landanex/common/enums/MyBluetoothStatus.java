/*
 * Lists Bluetooth adapter states (types 0 to 3) and pairing bond states (types 4 to 6) in one
 * numbering, each with a Chinese description read through getType() and getDesc().
 */
package com.landanex.common.enums;

import org.jetbrains.annotations.NotNull;

public enum MyBluetoothStatus {
    STATE_TURNING_ON(0, "蓝牙正在打开中"),
    STATE_ON(1, "蓝牙已经打开"),
    STATE_TURNING_OFF(2, "蓝牙正在关闭中"),
    STATE_OFF(3, "蓝牙已经关闭"),
    BOND_BONDED(4, "配对完成"),
    BOND_BONDING(5, "配对中"),
    BOND_NONE(6, "取消配对");

    private final int type;
    @NotNull
    private final String desc;

    MyBluetoothStatus(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }


    @NotNull
    public final String getDesc() {
        return desc;
    }

    public final int getType() {
        return type;
    }
}
