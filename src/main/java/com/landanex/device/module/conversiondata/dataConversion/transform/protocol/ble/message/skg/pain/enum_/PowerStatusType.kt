/*
 * Decodes the power-on command's status byte into a state: unknown, on, or one of four shutdown
 * causes.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des:开机指令-开机状态枚举
 *
 **/
enum class PowerStatusType(val type: Byte, val des: String) {
    //未知
    STATUS_UNKNOWN(0, "未知"),
    //开机
    STATUS_POWER_ON(1, "开机"),
    //关机
    STATUS_POWER_OFF(2, "关机"),
    //电池低电关机
    STATUS_LOW_POWER_OFF(3, "电池低电关机"),
    //未佩戴关机
    STATUS_NOT_WORN_POWER_OFF(4, "未佩戴关机"),
    //无输出关机
    STATUS_NO_OUTPUT_POWER_OFF(5, "无输出关机");

    companion object {
        /**
         * STATUS_UNKNOWN is also code 0, so a real 0 and an unmatched byte such as 9 give the same
         * result.
         */
        fun getEnum(type: Byte): PowerStatusType {
            PowerStatusType.values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            return STATUS_UNKNOWN
        }
    }
}
