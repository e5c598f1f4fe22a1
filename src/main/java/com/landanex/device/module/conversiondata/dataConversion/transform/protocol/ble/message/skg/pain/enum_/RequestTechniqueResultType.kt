/*
 * Turns the device's answer to an upgrade request into allow, refuse or unknown.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 允许升级请求结果枚举
 *
 **/
enum class RequestTechniqueResultType(val type: Byte, val des: String) {
    UNKNOWN_TYPE(-1, "未知"),
    ALLOW_TYPE(0, "允许升级"),
    REFUSE_TYPE(1, "拒绝升级");

    companion object {
        fun getEnum(type: Byte): RequestTechniqueResultType {
            // Bytes 0 and 1 match directly; anything else, such as 2, falls through to
            // UNKNOWN_TYPE.
            RequestTechniqueResultType.values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            return UNKNOWN_TYPE
        }
    }
}
