/*
 * Maps integer health data change codes 0 to 7 to named change kinds, and resolves a code by
 * scanning values() in declaration order.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 健康数据变化类型枚举
 * </pre>
 */
enum class HealthDataChangeNotificationType(val code: Int, val des: String) {
    HEART_RATE_CHANGE_TYPE(0, "心率变化"),
    BLOOD_OXYGEN_CHANGE_TYPE(1, "血氧变化"),
    PRESSURE_CHANGE_TYPE(2, "压力变化"),
    MOVE_CHANGE_TYPE(3, "活动变化"),
    SLEEP_CHANGE_TYPE(4, "睡眠变化"),
    BREATH_CHANGE_TYPE(5, "呼吸训练变化"),
    SPORT_CHANGE_TYPE(6, "运动变化"),
    BLOOD_PRESSURE_TYPE(7, "血压变化"),
  ;

    companion object {
        fun getEnum(code: Int): HealthDataChangeNotificationType {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // There is no unknown entry, so an unmatched code such as 8 returns
            // HEART_RATE_CHANGE_TYPE, the same result a real code 0 gives.
            return HEART_RATE_CHANGE_TYPE
        }
    }
}
