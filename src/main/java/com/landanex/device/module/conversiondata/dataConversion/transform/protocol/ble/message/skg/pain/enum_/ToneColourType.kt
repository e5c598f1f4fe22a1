/*
 * Maps a tone byte to a voice tone; getEnum returns DEFAULT_TONE for 0x00 and also for any byte it
 * does not recognise.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 *  音色
 *
 * @param code
 * @param des
 */
enum class ToneColourType(var code: Byte, var des: String) {
    DEFAULT_TONE(0x00,"默认音色"),
    START_01_TONE(0x01,"明星01音色");


    companion object{
        fun getEnum(code: Byte): ToneColourType {
            for (value in values()) {
                if (code == value.code){
                    return value
                }
            }
            // getEnum(0x05) ends here, giving the same result as getEnum(0x00).
            return DEFAULT_TONE
        }
    }
}
