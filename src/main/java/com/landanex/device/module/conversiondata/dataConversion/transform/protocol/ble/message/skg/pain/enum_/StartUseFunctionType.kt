/*
 * Maps a function-code byte to a feature entry holding a length and a description; getEnum scans
 * the entries and falls back to UNKNOWN_TYPE when none matches.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 功能类型
 *
 * @param code
 * @param des
 */
enum class StartUseFunctionType(val code: Byte,val len:Int, val des: String) {
    UNKNOWN_TYPE(0x00,-1, "未知功能"),
    PULSE_TYPE(0x01,7, "脉冲按摩功能"),
    VIBRATE_TYPE(0x02,7, "振动按摩功能"),
    AIRBAG_TYPE(0x03, 7,"气囊按摩功能"),
    TEMPERATURE_TYPE(0x04,-1, "加热功能"),
    COLD_COMPRESS_TYPE(0x05,-1, "冷敷功能"),
    AMBIENT_LIGHT_TYPE(0x06,3, "氛围灯功能"),
    INFRARED_POLARIZED_LIGHT_TYPE(0x07,3, "红外偏正光功能"),
    VOICE_TYPE(0x08,4, "语音功能"),
    VIBRATION_FEEDBACK_TYPE(0x09,4, "振动反馈功能"),
    WORK_TIME_TYPE(0x0A, 3,"工作时长");

    companion object {
        fun getEnum(code: Byte): StartUseFunctionType {
            for (value in StartUseFunctionType.values()) {
                if (code == value.code) {
                    return value
                }
            }
            // Reached for any byte outside 0x00 to 0x0A, for example getEnum(0x0B); 0x00 itself
            // matches UNKNOWN_TYPE in the scan, so both cases give the same entry.
            return UNKNOWN_TYPE
        }
    }
}
