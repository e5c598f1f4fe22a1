/*
 * Names the device run-log types by a one-byte type and a des description, and getEnum resolves a
 * byte to one of them.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 设备运行日志类型枚举
 */
enum class DeviceRunLogType(val type: Byte,
                            val des: String
) {
    SYS_RUN_TOTAL_TIME(0, "设备总运行时间"),
    POWER_ON_COUNT(12, "设备开机次数"),
    DEFAULT_ALL(-1,"全部功能运动日志"),

    ;
    companion object {
        /**
         * Unmatched bytes fall back to DEFAULT_ALL, so 5 and -1 both yield it. 0 yields
         * SYS_RUN_TOTAL_TIME and 12 yields POWER_ON_COUNT.
         */
        fun getEnum(code: Byte): DeviceRunLogType {
            for (value in DeviceRunLogType.values()) {
                if (code == value.type) {
                    return value
                }
            }
            return DEFAULT_ALL
        }
    }
}
