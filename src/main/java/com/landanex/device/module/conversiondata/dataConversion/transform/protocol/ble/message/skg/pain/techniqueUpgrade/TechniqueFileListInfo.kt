/*
 * Holds the mutable progress state of a technique file transfer, which clear resets in place.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.InstallTechniqueType

/**
 * 传输技法文件过程中的数据信息
 * @param type 安装的技法类型
 * @param bleMtu 蓝牙MTU值
 * @param currentTransferFileIndex 传输的文件索引
 * @param allFileCount 总共需要传输的文件数量
 * @param fileList 文件列表
 * @param allFileDataSize 需要传输的文件总大小
 */
data class TechniqueFileListInfo(
	var type: InstallTechniqueType = InstallTechniqueType.UNKNOWN_TYPE,
	var bleMtu: Int = 0,
	var currentTransferFileIndex: Int = 0,
	var allFileCount: Int = 0,
	var fileList: ArrayList<TechniqueFileInfo> = arrayListOf(),
	var currentTransferDataIndex: Int = 0,
	var fileListTransferDataCount: Int = 0,
	var allFileDataSize: String = "0",
){
	/**
	 * Resets the counters and file data to their defaults but keeps type and bleMtu, so one
	 * instance can be reused for another transfer.
	 */
	fun clear(){
		currentTransferFileIndex = 0
		allFileCount = 0
		// Empties the existing list in place instead of replacing it, so any holder of this
		// fileList reference also sees it emptied.
		fileList.clear()
		currentTransferDataIndex = 0
		fileListTransferDataCount = 0
		allFileDataSize = "0"
	}

	/**
	 * Leaves out type, currentTransferDataIndex and fileListTransferDataCount.
	 */
	override fun toString(): String {
		return "TechniqueFileListInfo(bleMtu=$bleMtu, currentTransferFileIndex=$currentTransferFileIndex, allFileCount=$allFileCount, fileList=$fileList, allFileDataSize='$allFileDataSize')"
	}
}
