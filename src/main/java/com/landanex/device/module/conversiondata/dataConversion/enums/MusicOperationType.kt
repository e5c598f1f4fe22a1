/*
 * Maps one-byte music-control codes, from play through volume down, to enum constants; getEnum
 * returns the matching constant or UNKNOWN.
 */
package com.landanex.device.module.conversiondata.dataConversion.enums

// 控制音乐播放代码枚举定义
enum class MusicOperationType(val code: Byte,val des: String) {
    UNKNOWN(0x00,"未知"),
    PLAY(0x01,"播放"),
    PAUSE(0x02, "暂停"),
    STOP(0x03, "停止"),
    LAST(0x04,"上一首"),
    NEXT(0x05,"下一首"),
    INCREASE_VOLUME(0x06, "音量加"),
    DECREASE_VOLUME(0x07, "音量减");

    companion object {
        /**
         * 通过key获取来对应的枚举类
         */
        fun getEnum(code: Byte): MusicOperationType {
            for (e in values()) {
                if (code == e.code) {
                    return e
                }
            }
            // Reached for any byte outside 0x00..0x07, including negative Byte values.
            return UNKNOWN
        }
    }
}
