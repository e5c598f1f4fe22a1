/*
 * Tells sent frames from reply frames by an Int type, which getEnum looks up.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 指令发送包，应答包类型枚举
 */
enum class FrameType(val type: Int,
                     val des: String) {

    UNKNOWN_PACKAGE(-1, "未知"),
    SEND_PACKAGE(0, "发送包"),
    RECEIVE_PACKAGE(1, "应答包")
    ;
    companion object {
        /**
         * Takes an Int, not a Byte. 0 gives SEND_PACKAGE, 1 gives RECEIVE_PACKAGE, and any other
         * value, such as 2, gives UNKNOWN_PACKAGE.
         */
        fun getEnum(code: Int): FrameType {
            for (value in FrameType.values()) {
                if (code == value.type) {
                    return value
                }
            }
            return UNKNOWN_PACKAGE
        }
    }
}
