/*
 * Maps integer file transfer function codes 0 to 4 to named upgrade kinds, each with a Chinese
 * label.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

enum class FileTransferType(val code: Int, val des: String) {
    FILE_TRANSFER_UNKNOWN(0, "未知文件传输功能类型"),
    FILE_TRANSFER_OTA_UPGRADE(1, "OTA升级"),
    FILE_TRANSFER_GPS_UPGRADE(2, "GPS升级"),
    FILE_TRANSFER_WATCH_DIAL_UPGRADE(3, "表盘升级"),
    FILE_TRANSFER_MODEM_UPGRADE(4, "Modem升级"),

    ;

    companion object {
        fun getEnum(code: Int): FileTransferType {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // An unmatched code, such as 5, returns FILE_TRANSFER_UNKNOWN, which is the same entry
            // code 0 yields, so callers cannot tell the two apart.
            return FILE_TRANSFER_UNKNOWN
        }
    }
}
