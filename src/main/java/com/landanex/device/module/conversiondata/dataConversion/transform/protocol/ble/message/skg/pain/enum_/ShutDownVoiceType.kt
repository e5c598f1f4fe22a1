/*
 * Maps a shutdown voice setting byte to default, female or silent; the properties are var, so they
 * are mutable.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 设备关机语音枚举
 *
 **/
enum class ShutDownVoiceType(var code: Byte, var des: String) {
    DEFAULT_VOICE(0x0, "默认关机语音"),
    FEMALE_VOICE(0x1, "女声关机语音"),
    NO_VOICE(0x2, "关机静音");


    companion object {
        fun getEnum(code: Byte): ShutDownVoiceType {
            ShutDownVoiceType.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            // An unmatched byte such as 3 falls back to DEFAULT_VOICE, the same result as code 0.
            return DEFAULT_VOICE
        }
    }


}
