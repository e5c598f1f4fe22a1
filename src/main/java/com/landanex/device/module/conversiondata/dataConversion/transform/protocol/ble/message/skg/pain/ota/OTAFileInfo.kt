/*
 * Mutable state for one firmware upgrade, filled in when the file is read and framed, then
 * advanced packet by packet as the device answers each transfer.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.ota

data class OTAFileInfo(
    var fileName: String = "",
    var fileSize: String = "0",
    var filePath: String = "",
    var fileData: ArrayList<ByteArray> = arrayListOf(),
    var currentTransferDataIndex: Int = 0,
    var fileTransferDataCount: Int = 0,
    var packageSize: Int = 0,
    var checkSum: Int = 0,
    var isRepeat: Boolean = false,
    var repeatCount: Int = 0,
)
