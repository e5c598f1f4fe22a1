/*
 * Maps OTA status codes reported by the device to Chinese descriptions; getValue scans the entries
 * in declaration order and returns the text of the first whose code matches.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.enums

/**
 * Description: OTA升级状态
 */
enum class OtaUpgradeState(val code: UByte, val des: String) {
    /**
     * Code 0x99 (153) has its own entry and also supplies the fallback text for unlisted codes.
     */
    UPGRADE_STATE_999(0x99.toUByte(), "未知错误"),
    UPGRADE_STATE_0(0.toUByte(), "升级正常"),
    UPGRADE_STATE_1(1.toUByte(), "要升级的固件和当前固件一致"),
    UPGRADE_STATE_2(2.toUByte(), "Key不匹配"),
    UPGRADE_STATE_11(11.toUByte(), "CRC效验错误"),
    UPGRADE_STATE_64(64.toUByte(), "包序列出错"),
    UPGRADE_STATE_65(65.toUByte(), "数据长度错误"),
    UPGRADE_STATE_253(253.toUByte(), "暂停升级"),
    UPGRADE_STATE_254(254.toUByte(), "继续升级"),
    UPGRADE_STATE_255(255.toUByte(), "升级完成");
    companion object {
        fun getValue(b: UByte): String {
            for (value in values()) {
                if (value.code == b) {
                    return value.des
                }
            }
            // Any code not listed, such as 3, gets the unknown-error description.
            return UPGRADE_STATE_999.des
        }
    }
}
