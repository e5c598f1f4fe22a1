/*
 * Tracks a batch of upgrade files together with the BLE MTU, a maximum slice size, the total and
 * current progress, the index of the current file and the combined data size, which is kept as a
 * string.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import java.util.ArrayList

data class UpgradeFileListInfo(
    var fileList: ArrayList<UpgradeFileInfo> = arrayListOf(),
    var bleMtu:Int = 0,
    var sliceMaxSize:Int = 0,
    var totalProgress:Int = 0,
    var currentProgress:Int = 0,
    var currentTransferFileIndex: Int = 0,
    var allFileListDataSize :String= "0",
){
    /**
     * Resets the progress, the file index, the total size and the list, but keeps bleMtu and
     * sliceMaxSize, so the link settings survive a reset.
     */
    fun clear(){
        fileList.clear()
        totalProgress = 0
        currentProgress = 0
        currentTransferFileIndex = 0
        allFileListDataSize = "0"

        fileList.clear()
    }

    override fun toString(): String {
        return "UpgradeFileListInfo(fileList=$fileList, bleMtu=$bleMtu, sliceMaxSize=$sliceMaxSize, totalProgress=$totalProgress, currentProgress=$currentProgress, currentTransferFileIndex=$currentTransferFileIndex, allFileListDataSize='$allFileListDataSize')"
    }
}
