/*
 * Maps a massage status byte to start, pause or stop through getEnum.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 按摩状态类型枚举
 */
enum class MassageStatusType(var code: Byte, var des: String) {

    UNKNOWN(0, "未知状态"),

    START(1, "启动"),

    PAUSE(2, "暂停"),

    STOP(3, "结束"),

    ;

    companion object{
        /**
         * 1, 2 and 3 give START, PAUSE and STOP. 0 and every unlisted byte give UNKNOWN.
         */
        fun getEnum(code: Byte): MassageStatusType {
            for (value in values()){
                if (code == value.code){
                    return value
                }
            }
            return UNKNOWN
        }
    }
}
