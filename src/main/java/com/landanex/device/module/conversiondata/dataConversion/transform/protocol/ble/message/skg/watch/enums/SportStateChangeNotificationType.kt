/*
 * Maps integer sport state codes to named workout phases, from preparation through stop, with code
 * 0 reserved for an unknown state.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

enum class SportStateChangeNotificationType(val code: Int, val des: String) {

    UNKNOWN_TYPE(0, "未知类型"),
    PREPARE_TYPE(1, "运动准备"),
    START_TYPE(2, "运动开始"),
    PAUSE_TYPE(3, "运动暂停"),
    CONTINUE_TYPE(4, "运动继续"),
    STOP_TYPE(5, "运动结束"),

    ;

    companion object {
        fun getEnum(code: Int): SportStateChangeNotificationType {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // Codes outside 0..5 resolve to UNKNOWN_TYPE, so this lookup never returns null.
            return UNKNOWN_TYPE
        }
    }
}
