/*
 * Decodes the result byte of a technique transfer with the same codes as TransferOTAResultType:
 * 0x00 is success, 0x01 is failure, and any other byte is UNKNOWN_TYPE.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

enum class TransferTechniqueResultType(val type: Byte, val des: String) {
    UNKNOWN_TYPE(-1, "未知"),
    SUCCESS_TYPE(0x00, "传输成功"),
    FAIL_TYPE(0x01, "传输失败");

    companion object {
        fun getEnum(type: Byte): TransferTechniqueResultType {
            for (value in values()) {
                if (type == value.type) {
                    return value
                }
            }
            // getEnum(0x02), for example, ends here.
            return UNKNOWN_TYPE
        }
    }
}
