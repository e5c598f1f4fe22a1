/*
 * Maps integer alarm type codes 0 to 8 to named alarm categories, each with a Chinese label, and
 * looks up a code by scanning values() in declaration order.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 闹钟类型枚举
 * </pre>
 */
enum class AlarmClockType(val code: Int, val des: String) {
    UNKNOWN(0, "无类型"),
    GET_UP(1, "起床类型"),
    SLEEP(2, "睡觉类型"),
    EXERCISE(3, "锻炼"),
    MEDICATION(4, "用药"),
    APPOINTMENT(5, "约会"),
    PARTY(6, "聚会"),
    MEETING(7, "会议"),
    CUSTOM(8, "自定义"),


    ;

    companion object {
        fun getEnum(code: Int): AlarmClockType {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // Any code outside 0..8, such as 9 or -1, falls back to UNKNOWN, so this lookup never
            // returns null.
            return UNKNOWN
        }
    }
}
