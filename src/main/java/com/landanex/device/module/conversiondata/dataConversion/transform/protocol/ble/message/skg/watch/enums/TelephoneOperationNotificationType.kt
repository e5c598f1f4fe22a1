/*
 * Maps integer phone operation codes to one of two actions: answer for code 0 and hang up for code
 * 1.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 电话操作通知类型枚举
 * </pre>
 */
enum class TelephoneOperationNotificationType(val code: Int, val des: String) {
    ANSWER_PHONE_TYPE(0, "接听电话"),
    HANG_UP_PHONE_TYPE(1,"挂断电话")
    ;

    companion object {
        fun getEnum(code: Int): TelephoneOperationNotificationType {
            for (value in values()) {
                if(value.code == code) {
                    return value
                }
            }

            // Any other code, such as 2, resolves to ANSWER_PHONE_TYPE, so an unrecognized code
            // reads as a request to answer.
            return ANSWER_PHONE_TYPE
        }
    }
}
