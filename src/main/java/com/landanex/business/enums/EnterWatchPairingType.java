/*
 * Identifies how the watch pairing page was entered, either by tapping an automatically found
 * device (type 0) or by scanning the watch's QR code (type 1).
 */
package com.landanex.business.enums;

import org.jetbrains.annotations.NotNull;

/**
 * 功能： 进入手表配对页方式
 **/
public enum EnterWatchPairingType {
    ENTER_TYPE_AUTOMATIC_SEARCH(0, "自动搜索设备点击进入"),
    ENTER_TYPE_QR_CODE(1, "扫描手表二维码进入配对"),
    ;

    private final int type;

    @NotNull
    private final String desc;


    private EnterWatchPairingType(int type, String desc){
        this.type = type;
        this.desc = desc;
    }

    @NotNull
    public final String getDesc() {
        return this.desc;
    }

    /**
     * Type 0 is a real value here, so an unset int of 0 reads as automatic search.
     */
    public final int getType() {
        return this.type;
    }
}
