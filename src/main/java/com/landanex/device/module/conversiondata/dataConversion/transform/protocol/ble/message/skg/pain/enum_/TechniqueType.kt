/*
 * Maps a technique-category byte to a frequency, motor or airbag type; getEnum falls back to
 * ALL_TYPE when no entry matches.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 获取处方类型
 *
 * @param code
 * @param des
 */
enum class TechniqueType(val code: Byte, val des: String) {
    ALL_TYPE(-1, "全部读取"),
    LOW_FREQUENCY_TYPE(0x01, "低频类型"),
    INTERMEDIATE_FREQUENCY_TYPE(0x02, "中频类型"),
    MIX_FREQUENCY_TYPE(0x03, "混频类型"),
    ELECTRICAL_MACHINERY_TYPE(0x04, "电机类型"),
    MOTOR_TYPE(0x05, "马达类型"),
    AIR_BAG_TYPE(0x06, "气泵、气囊类型");

    companion object {
        fun getEnum(code: Byte): TechniqueType {
            for (value in values()) {
                if (code == value.code) {
                    return value
                }
            }
            // An unmatched byte such as 0x07 and the 0xFF that equals ALL_TYPE's -1 both end at
            // ALL_TYPE, so a caller cannot tell them apart.
            return ALL_TYPE
        }
    }

}
