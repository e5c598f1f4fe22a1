/*
 * Decodes the result byte of an OTA transfer: 0x00 is success, 0x01 is failure, and getEnum maps
 * any other byte to UNKNOWN_TYPE.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 传输ota结果
 *
 * @param type
 * @param des
 */
enum class TransferOTAResultType(val type: Byte, val des: String) {
    /**
     * Its -1 is the signed byte 0xFF, so a received 0xFF also matches this entry.
     */
    UNKNOWN_TYPE(-1, "未知"),
    SUCCESS_TYPE(0x00, "传输成功"),
    FAIL_TYPE(0x01, "传输失败");

    companion object {
        fun getEnum(type: Byte): TransferOTAResultType {
            for (value in values()) {
                if (type == value.type) {
                    return value
                }
            }
            return UNKNOWN_TYPE
        }
    }
}
