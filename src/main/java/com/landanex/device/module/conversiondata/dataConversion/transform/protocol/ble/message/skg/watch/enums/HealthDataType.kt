/*
 * Maps integer health data codes 0 to 8 to named data kinds, each with a Chinese label, and
 * getEnum is declared to return a nullable result.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 健康数据枚举
 * </pre>
 */
enum class HealthDataType(val code: Int, val des: String) {

    HEART_RATE_DATA(0, "心率数据"),
    BLOOD_OXYGEN_DATA(1, "血氧数据"),
    PRESSURE_DATA(2, "压力数据"),
    ACTION_DATA(3, "活动数据"),
    SLEEP_DATA(4, "睡眠数据"),
    BREATH_TRAIN_DATA(5, "呼吸训练数据"),
    SPORT_DATA(6, "运动数据"),
    BLOOD_PRESSURE_DATA(7, "血压数据"),
    ECG_DATA(8, "心电数据"),
    ;
    companion object {
        fun getEnum(code: Int): HealthDataType? {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // Callers must handle null: for example, code 9 or -1 yields null instead of a
            // fallback entry.
            return null
        }
    }

}
