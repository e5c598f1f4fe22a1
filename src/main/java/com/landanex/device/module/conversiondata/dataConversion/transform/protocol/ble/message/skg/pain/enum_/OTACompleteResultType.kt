/*
 * Decodes the OTA transfer-complete result byte into a constant, so callers can branch on success,
 * checksum failure or size error.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: OTA传输完成结果枚举
 *
 **/
enum class OTACompleteResultType(val type: Byte, val des: String) {
    UNKNOWN_TYPE(-1, "未知"),
    SUCCESS_TYPE(0, "成功"),
    FAIL_CHECK_TYPE(1, "校验失败"),
    FAIL_SIZE_TYPE(2, "大小错误");

    companion object {
        fun getEnum(type: Byte): OTACompleteResultType {
            OTACompleteResultType.values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            // Any other byte, for example 3, yields UNKNOWN_TYPE.
            return UNKNOWN_TYPE
        }
    }
}
