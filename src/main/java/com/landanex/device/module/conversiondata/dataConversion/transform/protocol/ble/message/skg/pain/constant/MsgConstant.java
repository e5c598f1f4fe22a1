/*
 * Holds the message start byte as a compile-time constant, plus one shared instance created when
 * the class loads.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.constant;

import org.jetbrains.annotations.NotNull;

/**
 * @package: com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.constant
 * @description: 消息常量
 */
public final class MsgConstant {
    /**
     * 消息起始字节
     */
    public static final byte MSG_HEAD_START = (byte) 0xA5;

    @NotNull
    public static final MsgConstant INSTANCE = new MsgConstant();

    /**
     * Private, so INSTANCE remains the only instance.
     */
    private MsgConstant(){

    }
}
