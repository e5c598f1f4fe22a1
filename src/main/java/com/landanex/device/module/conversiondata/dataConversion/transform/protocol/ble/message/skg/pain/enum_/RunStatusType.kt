/*
 * Decodes the current run status byte into idle, running, charging or fully charged.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 当前运行状态类型枚举
 *
 **/
enum class RunStatusType(val type: Byte, val des: String) {
    RUN_STATUS_IDLE(0, "待机"),
    RUN_STATUS_RUNNING(1, "运行中"),
    RUN_STATUS_CHARGING(2, "充电中"),
    RUN_STATUS_CHARGE_COMPLETE(3, "充满电");

    companion object {
        fun getEnum(type: Byte): RunStatusType {
            RunStatusType.values().forEach {
                if (type == it.type) {
                    return it
                }
            }
            // There is no unknown constant, so any unmatched byte, such as 7, is reported as
            // RUN_STATUS_IDLE.
            return RUN_STATUS_IDLE
        }
    }
}
