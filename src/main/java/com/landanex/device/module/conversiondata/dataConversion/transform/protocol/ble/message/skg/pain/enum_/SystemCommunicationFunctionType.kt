/*
 * Decodes a system-communication function byte into a named command; getEnum returns the entry
 * with the equal code, or UNKNOWN_CODE when none matches.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_

/**
 * 系统通信的功能类型
 *
 * @param code
 * @param des
 */
enum class SystemCommunicationFunctionType(val code: Byte, val des: String) {
    /**
     * The literal -1 is the signed byte 0xFF, so a received 0xFF matches this entry directly; 0x01
     * and 0x02, which have no entry here, fall back to it as well.
     */
    UNKNOWN_CODE(-1,"未知指令"),
    READ_VERSION(0x0A,"读取软硬件版本信息"),
    READ_SN(0x09,"读取SN码"),
    UPGRADE_TRANSFER(0x03,"处方文件传输"),
    UPGRADE_COMPLETE(0x04,"处方升级完成"),
    UPGRADE_END(0x05,"处方升级结束"),
    READ_INFO(0x06,"读取处方信息"),
    DELETE_TECHNIQUE(0x07,"删除处方");

    companion object{
        fun getEnum(code: Byte): SystemCommunicationFunctionType {
            for (value in values()) {
                if (code == value.code){
                    return value
                }
            }
            return UNKNOWN_CODE
        }
    }
}
