/*
 * Maps an offline record type byte to its constant, which holds a description and a dataLength;
 * the properties are var, so they are mutable.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des:离线数据类型枚举
 *
 **/
enum class OfflineDataType(var code: Byte, var des: String, var dataLength: Int) {
    ANGLE_DATA(0x01, "角度数据", 10),

    SLEEP_DATA(0x02, "健康检测数据", 8),

    DEVICE_ON_OFF_UTC_DATA(0x03, "设备开关机时间数据", 8);

    companion object {
        fun getEnum(code: Byte): OfflineDataType {
            OfflineDataType.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            // An unmatched code such as 0x04 returns SLEEP_DATA, and with it a dataLength of 8.
            return SLEEP_DATA
        }
    }
}
