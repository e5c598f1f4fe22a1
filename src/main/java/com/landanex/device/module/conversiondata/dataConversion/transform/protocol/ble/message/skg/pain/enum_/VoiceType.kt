/*
 * Maps a voice-mode byte to sound or silent mode; getEnum treats only 0x01 as SILENT_MODE and
 * returns SOUND_MODE for every other byte, including 0x00 and 0x02.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 语音类型
 *
 * @param code
 * @param des
 */
enum class VoiceType(var code: Byte, var des: String) {
    SOUND_MODE(0x00,"语音模式"),
    SILENT_MODE(0x01,"静音模式");


    companion object{
        fun getEnum(code: Byte): VoiceType {
            for (value in values()) {
                if (code == value.code){
                    return value
                }
            }
            return SOUND_MODE
        }
    }
}
