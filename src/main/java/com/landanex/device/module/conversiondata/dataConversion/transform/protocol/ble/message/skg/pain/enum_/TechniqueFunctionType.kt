/*
 * Decodes a technique-command byte into a named upgrade, read or delete step; codes 0x01 through
 * 0x07 each have an entry, and getEnum returns UNKNOWN_CODE for any other byte.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 处方功能类型
 *
 * @param code
 * @param des
 */
enum class TechniqueFunctionType(val code: Byte, val des: String) {
    /**
     * -1 equals the signed byte 0xFF, so getEnum(0xFF.toByte()) matches this entry in the scan
     * rather than through the fallback.
     */
    UNKNOWN_CODE(-1, "未知指令"),
    UPGRADE_REQUEST(0x01, "处方升级请求"),
    UPGRADE_START(0x02, "处方升级开始"),
    UPGRADE_TRANSFER(0x03, "处方文件传输"),
    UPGRADE_COMPLETE(0x04, "处方升级完成"),
    UPGRADE_END(0x05, "处方升级结束"),
    READ_INFO(0x06, "读取处方信息"),
    DELETE_TECHNIQUE(0x07, "删除处方");

    companion object {
        fun getEnum(code: Byte): TechniqueFunctionType {
            for (value in values()) {
                if (code == value.code) {
                    return value
                }
            }
            return UNKNOWN_CODE
        }
    }
}
