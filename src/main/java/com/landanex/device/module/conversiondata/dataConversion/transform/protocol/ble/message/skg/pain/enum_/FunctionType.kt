/*
 * Maps a function-kind byte from 0x00 to 0x05 to an entry with a Chinese description; lookup goes
 * through getEnum.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 功能类型枚举
 */
enum class FunctionType(var code: Byte, var des: String) {

    UNKNOWN_TYPE(-1, "未知"),

    LOW_FREQUENCY_TYPE(0x00, "低频"),

    INTERMEDIATE_FREQUENCY_TYPE(0x01, "中频"),

    VIBRATE_TYPE(0x02, "振动"),

    HOT_COMPRESS_TYPE(0x03, "热敷"),

    AIR_BAG_TYPE(0x04, "气囊"),

    RED_LIGHT_TYPE(0x05, "红光"),

    ;
    companion object{
        /**
         * Linear match on code: 0x03 returns HOT_COMPRESS_TYPE, while 0x06 or any other unlisted
         * byte returns UNKNOWN_TYPE, whose own code is -1.
         */
        fun getEnum(code: Byte): FunctionType {
            for (value in values()){
                if (code == value.code){
                    return value
                }
            }
            return UNKNOWN_TYPE
        }
    }



}
