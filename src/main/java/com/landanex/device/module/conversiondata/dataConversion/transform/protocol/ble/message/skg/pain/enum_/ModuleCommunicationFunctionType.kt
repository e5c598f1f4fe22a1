/*
 * Translates a received function-code byte into a module communication command, each paired with a
 * description, without ever throwing.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 模块通讯功能指令枚举
 *
 **/
enum class ModuleCommunicationFunctionType(val code: Byte, val des: String) {
    UNKNOWN_CODE(-1, "未知指令"),
    QUERY_REMOTE_CONTROLLER_INFO(1, "查询遥控器信息"),
    UNBIND_REMOTE_CONTROLLER(2, "解绑遥控器"),
    QUERY_BT_MAC_ADDRESS(3, "查询经典蓝牙地址信息"),
    QUERY_BT_STATUS(4, "查询经典蓝牙状态");

    companion object {
        fun getEnum(code: Byte): ModuleCommunicationFunctionType {
            ModuleCommunicationFunctionType.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            // This is reached for any byte with no match, such as 0 or 5, so callers must handle
            // UNKNOWN_CODE.
            return UNKNOWN_CODE
        }
    }
}
