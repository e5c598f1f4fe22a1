/*
 * Decodes the reason byte of an unsupported-command reply, covering an unsupported command, a bad
 * parameter and a disallowed device state; getEnum falls back to UNKNOWN_TYPE.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 不支持的结果类型
 *
 * @param des
 */
enum class UnSupportResultType(var code: Byte, var des: String) {
    /**
     * Code 0x00 and every unmatched byte, such as 0x04, both resolve to this entry.
     */
    UNKNOWN_TYPE(0x00,"未知类型"),
    DEVICE_UNSUPPORTED_TYPE(0x01,"不支持该指令"),
    PARAM_ERROR_TYPE(0x02,"功能码支持，但参数错误"),
    NOT_WORKING_TYPE(0x03,"功能码支持，但设备状态不允许，不执行");

    companion object{
        fun getEnum(code: Byte): UnSupportResultType {
            for (value in values()) {
                if (code == value.code){
                    return value
                }
            }
            return UNKNOWN_TYPE
        }
    }
}
