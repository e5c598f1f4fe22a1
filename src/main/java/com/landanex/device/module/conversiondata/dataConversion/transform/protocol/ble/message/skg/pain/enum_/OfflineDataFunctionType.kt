/*
 * Decodes offline-data command bytes into query, sync, sync-result and run-log commands; a byte
 * with no match resolves to FUNCTION_UNSUPPORTED, which is also a listed code.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * des: 离线数据功能指令类型枚举
 *
 **/
enum class OfflineDataFunctionType(val code: Byte, val des: String) {
    /**
     * Kotlin's Byte is signed, so -17 is how that wire value is written here.
     */
    FUNCTION_UNSUPPORTED(-17, "功能不支持指令"),//0xef
    QUERY_OFFLINE_DATA(1, "查询离线数据信息指令"),
    SYNC_OFFLINE_DATA(2, "同步离线数据指令"),
    SYNC_RESULT_OFFLINE_DATA(3, "离线数据结果同步指令"),
    QUERY_DEVICE_RUN_LOG(4, "获取设备运行日志指令");

    companion object {
        fun getEnum(code: Byte): OfflineDataFunctionType {
            OfflineDataFunctionType.values().forEach {
                if (code == it.code) {
                    return it
                }
            }
            return FUNCTION_UNSUPPORTED
        }
    }
}
