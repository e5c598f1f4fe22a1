/*
 * Maps integer transfer file codes 0 to 9 to named file kinds, covering bootloader, firmware,
 * resource, modem and GPS upgrades, plus a font library and watch dial assets.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

enum class TransferFileType(val code: Int, val des: String) {
    UNKNOWN_FILE(0, "未知传输文件类型"),
    BOOT_LOADER_FILE(1, "bootloader升级文件"),
    FIRMWARE_UPGRADE_FILE(2, "固件升级文件"),
    RESOURCE_UPGRADE_FILE(3, "资源升级文件"),
    MODEM_UPGRADE_FILE(4, "modem升级文件"),
    GPS_FIRMWARE_UPGRADE_FILE(5, "GPS固件升级文件"),
    GPS_EPHEMERIS_UPGRADE_FILE(6, "GPS星历升级文件"),
    CHARACTER_LIBRARY_FILE(7, "字库"),
    WATCH_DIAL_BACKGROUND(8, "表盘背景"),
    WATCH_DIAL_CONFIG_FILE(9, "表盘配置文件"),
    ;
    companion object {
        fun getEnum(code: Int): TransferFileType {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // Codes outside 0..9 resolve to UNKNOWN_FILE, which matches the result for code 0.
            return UNKNOWN_FILE
        }
    }
}
