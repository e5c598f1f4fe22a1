/*
 * Decodes the function byte of reports the device sends on its own, from charge state and
 * heartbeat to sleeping posture.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 设备主动给APP回报的功能枚举
 *
 **/
enum class ReportFunctionType(val code: Byte, val des: String) {
    UNKNOWN_CODE(-1, "未知指令"),
    FUNCTION_UNSUPPORTED(-17, "功能不支持"),
    CHARGE_REPORT(1, "充电状态上报"),
    HEART_BEAT_REPORT(2, "心跳包上报"),
    WEAR_STATUS_REPORT(3, "佩戴状态上报"),
    BODY_MOVEMENT_EVENT_REPORT(4, "体动事件上报"),
    SLEEPING_POSTURE_REPORT(5, "睡姿状态上报"),
    MASSAGE_TIMEOUT_REMINDER_REPORT(6, "按时超时提醒状态上报");

    companion object {
        fun getEnum(code: Byte): ReportFunctionType {
            ReportFunctionType.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            // FUNCTION_UNSUPPORTED matches only when -17 itself arrives; any other unmatched byte,
            // such as 7, gives UNKNOWN_CODE.
            return UNKNOWN_CODE
        }
    }
}
