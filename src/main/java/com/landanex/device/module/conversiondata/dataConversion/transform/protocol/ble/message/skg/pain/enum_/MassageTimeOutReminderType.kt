/*
 * Decodes the massage timeout reminder byte: per the des strings, 0 means no reminder and 1 means
 * a timeout reminder.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 按摩超时提醒类型枚举
 */
enum class MassageTimeOutReminderType(val code: Byte,
                                      val des: String) {
    UNKNOWN_TYPE(-1, "未知"),
    CHARGING_TYPE(0, "没有提醒"),
    CHARGE_COMPLETE_TYPE(1, "按摩超时提醒"),
    ;
    companion object {
        /**
         * Matches on code: 0 gives CHARGING_TYPE, 1 gives CHARGE_COMPLETE_TYPE, and anything else,
         * including -1, gives UNKNOWN_TYPE.
         */
        fun getEnum(code: Byte): MassageTimeOutReminderType {
            for (value in MassageTimeOutReminderType.values()) {
                if (code == value.code) {
                    return value
                }
            }
            return UNKNOWN_TYPE
        }
    }
}
