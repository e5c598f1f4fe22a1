/*
 * Enum with a single constant that pairs the int code 0x00 with a Chinese label. getKey returns
 * the code and getValue returns the label, and both are fixed at construction.
 */
package com.landanex.device.module.conversiondata.business.device.enums;

import org.jetbrains.annotations.NotNull;

public enum FootBtnOperateType {

    FOOT_OPERATE_CONNECTION_PAIRING(0x00,"S7连接配对->重新连接");

    private final int type;
    @NotNull
    private final String desc;
    FootBtnOperateType(int type,String desc){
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
