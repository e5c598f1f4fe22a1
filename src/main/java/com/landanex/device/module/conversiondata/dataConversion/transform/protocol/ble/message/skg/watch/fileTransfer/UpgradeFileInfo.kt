/*
 * Holds one upgrade file's name, its size as a string, its path, its data split into byte chunks
 * and the index of the current chunk.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import java.util.ArrayList

data class UpgradeFileInfo(
    var fileName: String = "",
    var fileSize: String = "",
    var filePath: String = "",
    var fileData: ArrayList<ByteArray> = arrayListOf(),
    var currentTransferDataIndex: Int = 0

) {
    override fun toString(): String {
        // fileData prints the identity of each ByteArray, not its bytes.
        return "UpgradeFileInfo(fileName='$fileName', fileSize='$fileSize', filePath='$filePath', fileData=$fileData, currentTransferDataIndex=$currentTransferDataIndex)"
    }
}
