/*
 * Resolves an OTA command byte into request, transfer or finish constants, each with a
 * description.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: OTA升级功能指令枚举
 *
 **/
enum class OTAFunctionType(val code: Byte, val des: String) {
    UNKNOWN_CODE(-1, "未知指令"),
    UPGRADE_REQUEST(1, "OTA升级请求"),
    //用于传输升级包数据
    UPGRADE_TRANSFER(2, "文件传输指令"),
    UPGRADE_FINISH(3, "升级结束指令");

    companion object {
        /**
         * Checks the constants in declaration order and returns the first match, so 2 gives
         * UPGRADE_TRANSFER and 9 gives UNKNOWN_CODE.
         */
        fun getEnum(code: Byte): OTAFunctionType {
            OTAFunctionType.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            return UNKNOWN_CODE
        }
    }
}
