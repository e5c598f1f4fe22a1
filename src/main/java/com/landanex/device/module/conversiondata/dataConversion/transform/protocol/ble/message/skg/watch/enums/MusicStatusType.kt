/*
 * Maps byte music status codes 0 to 4 to named playback states, and unlike the other enums here
 * both the code field and the lookup use Byte.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 音乐状态枚举
 * </pre>
 */
enum class MusicStatusType(val code: Byte, val des: String) {
    STOP(0, "停止"),
    PLAY(1,"播放"),
    PAUSE(2,"暂停"),
    VOLUME(3,"音量变化"),
    MUSIC_PROGRESS(4,"进度变化"),
    ;

    companion object {
        fun getEnum(code: Byte): MusicStatusType {
            for (value in values()) {
                // A compareTo result of zero means the two bytes are numerically equal, and an
                // unmatched byte such as 5 falls through to STOP.
                if(code.compareTo(value.code) == 0) {
                    return value
                }
            }

            return STOP
        }
    }
}
