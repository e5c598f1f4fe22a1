/*
 * Three weak-signal reconnection modes, none (0), reconnect within 10 seconds (1) and reconnect at
 * 60 seconds (2), each with an int type and a label.
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 记录弱信号重连情况的信息
 */
public enum BleWeakSignalReconnectionType {

    RECONNECTION_TYPE_0(0,"无状态"),
    RECONNECTION_TYPE_1(1,"10秒内重连设备"),
    RECONNECTION_TYPE_2(2,"60秒重连设备");

    /** 蓝牙弱信号重连类型 */
    private final int type;
    /** 蓝牙弱信号重连类型描述 */
    @NotNull
    private final String desc;

    BleWeakSignalReconnectionType(int type, String desc
    ) {
        this.type = type;
        this.desc =desc;
    }
    @NotNull
    public final String getDesc() {
        return this.desc;
    }
    /**
     * Returns the explicit type value, which happens to equal the ordinal (0, 1, 2) but does not
     * depend on declaration order.
     */
    public final int getType() {
        return this.type;
    }
}
