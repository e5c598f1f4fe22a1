/*
 * Maps one-byte codes for device events such as finding the phone, weather requests, charging
 * changes and shutdown to enum constants, with unmatched codes resolved to UNKNOWN.
 */
package com.landanex.device.module.conversiondata.dataConversion.enums

// 其他操作
enum class OtherOperationType (    val code: Byte,    val des: String) {
    UNKNOWN(0x00, "未知"),
    START_FIND_PHONE(0x01,"开始查找手机"),
    STOP_FIND_PHONE(0x02,"停止查找手机"),
    REQUEST_WEATHER(0x03,"天气请求"),
    CHANGE_CHARGING_STATE(0x04,"手表充电状态变化"),
    SHUT_DOWN(0x05,"设备关机"),
    STOP_FIND_WATCH(0x06,"停止查找手表");

    companion object  {
         /**
         * 通过key获取来对应的枚举类
         */
        fun getEnum(code: Byte): OtherOperationType {
            // values() builds a new array on each call, so every lookup is a linear scan of all
            // seven constants.
            for (e in values()) {
                if (code == e.code) {
                    return e
                }
            }
            return UNKNOWN
        }

    }
}
