/*
 * Lists three binding states (allowed, refused and already bound) with int codes 0, 1 and 2 and a
 * Chinese description each; getType returns the code.
 */
package com.landanex.device.newStructure.enums;

import org.jetbrains.annotations.NotNull;

public enum WatchPairingStateType {

    WATCH_PAIRING_ALLOW(0, "可以绑定"),
    WATCH_PAIRING_REFUSE(1, "拒绝绑定"),
    WATCH_PAIRING_BOUND(2, "已经绑定");

    @NotNull
    private final String desc;
    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    private final int type;
    public final int getType() {
        return this.type;
    }

    private WatchPairingStateType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }
}
