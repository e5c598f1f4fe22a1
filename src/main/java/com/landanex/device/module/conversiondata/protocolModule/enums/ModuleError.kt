/*
 * Lists the module layer's error codes 100 to 108, each with a readable description, and maps a
 * numeric code back to its constant.
 */
package com.landanex.device.module.conversiondata.protocolModule.enums

import java.io.Serializable

enum class ModuleError(var code: Int, var des: String) : Serializable {
    MODULE_ERROR_CODE_RECEIVE_CMD_TIMEOUT(code = 100, des = "指令应答超时"),
    MODULE_ERROR_CODE_RECEIVE_CMD_TRANSFORM(code = 101, des = "应答指令解析异常"),

    MODULE_ERROR_CODE_SEND_CMD_TIMEOUT(code = 102, des = "发送指令超时"),
    MODULE_ERROR_CODE_SEND_CMD_TRANSFORM(code = 103, des = "发送指令解析异常"),

    MODULE_ERROR_CODE_SEND_CMD_RUN_STATE_ERROR(code = 104, des = "当前运行状态不允许下发指令"),
    MODULE_ERROR_CODE_SEND_CMD_CONN_STATE_ERROR(code = 105, des = "连接状态异常"),
    MODULE_ERROR_CODE_COMMON(code = 106, des = "模块层内部异常"),
    MODULE_ERROR_CODE_WRITE_ERROR(code = 107, des = "写入数据异常"),

    MODULE_ERROR_CODE_FUNCTION_NOT_SUPPORT(code = 108, des = "功能不支持")
    ;

    companion object {
        /**
         * Scans values() in order. An unknown code such as 999 falls back to
         * MODULE_ERROR_CODE_COMMON, so it looks the same as a real 106.
         */
        fun getEnum(code: Int): ModuleError {
            return run {
                for (value in values()) {
                    if (code == value.code) {
                        return@run value
                    }
                }
                return@run ModuleError.MODULE_ERROR_CODE_COMMON
            }
        }
    }
}
