/*
 * Three weak-signal reconnection states, failed (0), connected (1) and connecting (2), each
 * pairing an int type with a label.
 */
package com.landanex.device.massager.enum_;

import org.jetbrains.annotations.NotNull;

/**
 * 记录弱信号重连情况的信息
 */
public enum BleWeakSignalReconnectionStatus {
    RECONNECTION_STATUS_0(0,"连接失败"),
    RECONNECTION_STATUS_1(1,"连接成功"),
    RECONNECTION_STATUS_2(2,"连接中");

    /** 蓝牙弱信号重连状态 */
    private final int type;
    /** 蓝牙弱信号重连状态描述 */
    @NotNull
    private final String desc;

    BleWeakSignalReconnectionStatus(int type,String desc
    ) {
        this.type = type;
        this.desc =desc;
    }
    @NotNull
    public final String getDesc() {
        return this.desc;
    }
    /**
     * Returns the stored type; here it equals the ordinal (0 to 2), but it is kept explicitly so
     * the number stays fixed if constants are reordered.
     */
    public final int getType() {
        return this.type;
    }
}
