/*
 * Identifies the protocol version from a code byte; each constant also holds a distinct version
 * byte.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 协议版本类型枚举
 *
 **/
enum class ProtocolVersionType(val code: Byte, val version: Byte, val des: String) {
    UNKNOWN(99, 99, "未知"),
    UNDEFINED(0, 0, "未定义"),
    VERSION_D(1, 0xd0.toByte(), "版本D")

    ;

    companion object {
        /**
         * This matches on code, not version, so passing 0xd0 returns UNKNOWN while passing 1
         * returns VERSION_D.
         */
        fun getEnum(code: Byte): ProtocolVersionType {
            ProtocolVersionType.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
