/*
 * Tells long command packets from short ones by an Int type that getEnum looks up.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 指令长度包类型枚举
 */
enum class LengthType(val type: Int,
                      val des: String) {

    UNKNOWN_PACKAGE(-1, "未知类型"),
    LONG_PACKAGE(0, "长包类型"),
    SHORT_PACKAGE(1, "短包类型")
    ;
    companion object {
        /**
         * 0 means LONG_PACKAGE and 1 means SHORT_PACKAGE. Any other Int, such as -1 or 2, gives
         * UNKNOWN_PACKAGE.
         */
        fun getEnum(code: Int): LengthType {
            for (value in LengthType.values()) {
                if (code == value.type) {
                    return value
                }
            }
            return UNKNOWN_PACKAGE
        }
    }
}
