/*
 * Runs a multi-file technique upgrade over BLE as a chain of request and reply steps. A JSON
 * install request is parsed, each listed file is decoded and cut into numbered transfer packets,
 * and a request carrying the total byte count is sent. From then on, each device reply arriving
 * through receiveDataFromDevice triggers the next write. The chain goes request, start file, one
 * packet per acknowledgement, complete with checksum, then either the next file's start or a final
 * end. upgradeFileListInfo holds the file list and both file and packet cursors, and functionCode
 * tags every write and status callback, so both are shared by all handlers.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.techniqueUpgrade

import com.blankj.utilcode.util.FileIOUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueProgressInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.ResponseMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueUpgradeComplete
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueUpgradeEnd
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueUpgradeRequest
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueUpgradeStart
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueUpgradeTransfer
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CompleteTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.InstallTechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.RequestTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.StartTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TransferTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.io.File
import java.nio.ByteBuffer

class TechniqueService {

    /**
     * Shared progress state for the whole upgrade. buildTechniqueFileListInfo clears and refills
     * it, and the reply handlers move its file and packet indices forward.
     */
    var upgradeFileListInfo: TechniqueFileListInfo = TechniqueFileListInfo()
    /**
     * Set once per install request and passed unchanged on every BLE write and status callback of
     * that upgrade.
     */
    private var functionCode: String = ""

    /**
     * Every outgoing packet and every JSON status report goes through this; while it is null the
     * safe calls skip them, so nothing is sent and no progress is reported.
     */
    var techniqueUpgradeInterface: ITechniqueUpgradeCallBack? = null

    fun setFunctionCode(code: String) {
        functionCode = code
    }

    private fun buildMessageList(
        configInfo: TechniqueConfigInfo,
        fileInfo: TechniqueFileInfo
    ): ArrayList<ByteArray> {

        val messages = ArrayList<ByteArray>()
        // The buffer size comes from the size field in the cfg header, not from the decoded
        // lengths. If cfg plus recipe bytes exceed it, put throws BufferOverflowException, which
        // techniqueUpgradeRequest catches. If they fall short, the zero-filled tail is still sent
        // and summed.
        val wrap = ByteBuffer.allocate(configInfo.fileSize.toInt())
        // array() returns the whole backing array regardless of position, so the full cfg bytes
        // are copied even though parseTechniquefile has already read its header fields and moved
        // the position.
        wrap.put(configInfo.cfgFileData?.array())
        wrap.put(configInfo.recipeFileData?.array())
        val packageList = ByteUtils.splitBytes(
            wrap.array(),
            fileInfo.packageSize
        )

        // Each packet carries its own sequence number, starting at 0 and cast to Short, so more
        // than 32767 packets would wrap the number.
        var i = 0
        for (data in packageList) {
            val message = TechniqueUpgradeTransfer(
                i.toShort(),
                data
            ).build()
            messages.add(message)
            i++
        }

        fileInfo.fileSize = configInfo.fileSize
        // The 32-bit sum covers the full buffer, padding included, and is sent later in the
        // complete message so the device can verify the assembled file.
        fileInfo.checkSum = ByteUtils.calcSum32(wrap.array())
        // This count is the end condition for the per-file packet loop in
        // parseTechniqueUpgradeTransferResponse.
        fileInfo.fileTransferDataCount = messages.size
        fileInfo.isRepeat = false
        fileInfo.repeatCount = 0

        return messages
    }

    private fun buildTechniqueFileListInfo(data: InstallTechniqueBean, info: TechniqueFileListInfo) {
        // Clearing first means that a new install request replaces any list left over from an
        // earlier one.
        info.clear()
        info.type = InstallTechniqueType.getEnum(data.installType.toByte())
        for (path in data.modeList) {
            val fileInfo = TechniqueFileInfo()
            val configInfo = parseTechniquefile(path)
            // The package size depends on bleMtu, so setFileTransferMtu must be called before an
            // upgrade starts. For example, bleMtu 185 gives 175 and then 4 * 43 = 172 bytes, while
            // bleMtu 247 gives 237 and is capped at 200.
            val mtu = info.bleMtu - 7 - 3
            if (mtu >= 200) {
                fileInfo.packageSize = 200
            } else {
                fileInfo.packageSize = (4 * (mtu / 4)) // 4的倍数
            }
            fileInfo.fileName = path.filePath.substringAfterLast(File.separator)
            fileInfo.filePath = path.filePath
            // The 4-byte header id is read big-endian into an Int and kept as a decimal string;
            // techniqueUpgradeStart converts it back with toInt().
            fileInfo.id = HexUtils.bytes2IntBig(configInfo.id).toString()
            fileInfo.currentTransferDataIndex = 0
            fileInfo.fileSize = configInfo.fileSize
            fileInfo.fileData = buildMessageList(configInfo, fileInfo)
            // The running total is kept as a String and re-parsed for each file, so 1000 then 500
            // bytes gives "1500".
            info.allFileDataSize = (info.allFileDataSize.toInt()+ fileInfo.fileSize.toInt()).toString()
            // The sum of packet counts over all files is the denominator of the overall progress
            // reported after each packet.
            info.fileListTransferDataCount += fileInfo.fileTransferDataCount
            info.fileList.add(fileInfo)
        }
        info.allFileCount = data.modeList.size
        val message = TechniqueUpgradeRequest(
            info.allFileDataSize.toInt()
        ).build()

        // Only the request is sent here. Every later step waits for the device's reply to the
        // previous one.
        techniqueUpgradeInterface?.writeToBleDevice(message, functionCode, 0L)
    }

    /**
     * 解析技法升级完成响应
     */
    private fun parseTechniqueUpgradeCompleteResponse(deviceMac: String, wrap: ByteBuffer) {
        // Reaching this point means the device has accepted the current file's size and checksum.
        val message = TechniqueUpgradeComplete()
        message.parseParamsData(wrap)
        if (message.result == CompleteTechniqueResultType.SUCCESS_TYPE) {
            upgradeFileListInfo.currentTransferFileIndex += 1
            // With allFileCount 2, the first success moves the index to 1 and starts file 1. The
            // second moves it to 2 and sends the end message.
            if (upgradeFileListInfo.allFileCount > upgradeFileListInfo.currentTransferFileIndex) {
                techniqueUpgradeStart(upgradeFileListInfo)
            }else{
                techniqueUpgradeEnd()
            }
        }else {
            // On a failed completion nothing more is written, so the upgrade stops at this file.
            techniqueUpgradeInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            message.result.des
                        )
                    )
                )
            )
        }
    }

    /**
     * 解析技法升级结束响应
     */
    private fun parseTechniqueUpgradeEndResponse(deviceMac: String, wrap: ByteBuffer) {
        val message = TechniqueUpgradeEnd()
        message.parseParamsData(wrap)

        // The end reply only arrives after every file has completed, so the last list entry is the
        // file that finished most recently. Its counts fill the single-file fields.
        val fileInfo =
            upgradeFileListInfo.fileList[upgradeFileListInfo.fileList.size - 1]

        techniqueUpgradeInterface?.onWriteCallBack(
            functionCode,
            GsonUtils.toJson(
                UpgradeTechniqueInfoBean(
                    progress = TechniqueProgressInfo(
                        total = upgradeFileListInfo.fileListTransferDataCount.toLong(),
                        current = upgradeFileListInfo.currentTransferDataIndex.toLong(),
                        totalFileCount = upgradeFileListInfo.allFileCount,
                        curFileIndex = upgradeFileListInfo.currentTransferFileIndex,
                        singleTotalProgress = fileInfo.fileTransferDataCount.toLong(),
                        singleCurProgress = fileInfo.currentTransferDataIndex.toLong()
                    ),
                    result = TechniqueResultInfo(
                        UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code,
                        UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.des
                    )
                )
            )
        )
    }

    /**
     * 解析技法升级请求响应
     */
    private fun parseTechniqueUpgradeRequestResponse(deviceMac: String, wrap: ByteBuffer) {
        val message = TechniqueUpgradeRequest()
        message.parseParamsData(wrap)
        // On refusal the reported text is always the refuse description, whatever else the reply
        // contains.
        if (message.isAllowUpgrade) {
            techniqueUpgradeStart(upgradeFileListInfo)
        } else {
            techniqueUpgradeInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            RequestTechniqueResultType.REFUSE_TYPE.des
                        )
                    )
                )
            )
        }
    }

    /**
     * 解析技法升级开始响应
     */
    private fun parseTechniqueUpgradeStartResponse(deviceMac: String, wrap: ByteBuffer) {
        val message = TechniqueUpgradeStart()
        message.parseParamsData(wrap)
        // Sending starts at the current file's currentTransferDataIndex, which
        // buildTechniqueFileListInfo set to 0.
        if (message.result == StartTechniqueResultType.ALLOW_TYPE) {
            techniqueUpgradeTransfer(upgradeFileListInfo)
        } else {
            techniqueUpgradeInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            message.result.des
                        )
                    )
                )
            )
        }
    }

    /**
     * 解析技法数据传输响应
     */
    private fun parseTechniqueUpgradeTransferResponse(deviceMac: String, wrap: ByteBuffer) {
        val message = TechniqueUpgradeTransfer()
        message.parseParamsData(wrap)
        // A packet is only sent after the previous one is acknowledged, so a failure reply stops
        // the transfer without a retry here.
        if (message.result == TransferTechniqueResultType.SUCCESS_TYPE) {
            var fileInfo =
                upgradeFileListInfo.fileList[upgradeFileListInfo.currentTransferFileIndex]
            // Both the per-file and overall packet counters move forward before the progress
            // report, so the report counts the packet just acknowledged.
            fileInfo.currentTransferDataIndex += 1
            upgradeFileListInfo.currentTransferDataIndex += 1
            techniqueUpgradeInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        modeId = fileInfo.id,
                        filePath = fileInfo.filePath,
                        progress = TechniqueProgressInfo(
                            total = upgradeFileListInfo.fileListTransferDataCount.toLong(),
                            current = upgradeFileListInfo.currentTransferDataIndex.toLong(),
                            totalFileCount = upgradeFileListInfo.allFileCount,
                            curFileIndex = upgradeFileListInfo.currentTransferFileIndex,
                            singleTotalProgress = fileInfo.fileTransferDataCount.toLong(),
                            singleCurProgress = fileInfo.currentTransferDataIndex.toLong()
                        ),
                        result = TechniqueResultInfo(
                            UpgradeStateType.STATE_TYPE_UPGRADING.code,
                            UpgradeStateType.STATE_TYPE_UPGRADING.des
                        )
                    )
                )
            )
            // With 5 packets, the fifth success raises the index to 5, which equals the count, so
            // the complete message is sent instead of another packet.
            if (fileInfo.currentTransferDataIndex == fileInfo.fileTransferDataCount) {
                val messageComplete =
                    TechniqueUpgradeComplete(fileInfo.fileSize.toInt(), fileInfo.checkSum)

                techniqueUpgradeInterface?.writeToBleDevice(
                    messageComplete.build(),
                    functionCode,
                    0L
                )
            } else {
                // The index was already incremented above, so this sends the next packet in the
                // list.
                techniqueUpgradeTransfer(upgradeFileListInfo)
            }
        } else {
            techniqueUpgradeInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            message.result.des
                        )
                    )
                )
            )
        }
    }


    //解析技法文件
    private fun parseTechniquefile(techniqueFile: TechniqueBean): TechniqueConfigInfo {
        val configInfo = TechniqueConfigInfo()
        // Only the exact value "dataJson" uses the inline JSON. Any other dataType reads the JSON
        // from filePath.
        val recipeFileBean = if (techniqueFile.dataType == "dataJson") {
            GsonUtils.fromJson(techniqueFile.dataJson, RecipeFileBean::class.java)
        } else {
            GsonUtils.fromJson(
                FileIOUtils.readFile2String(techniqueFile.filePath),
                RecipeFileBean::class.java
            )
        }
        // Spaces are removed so that hex text written with separators decodes as one continuous
        // byte string.
        val cfgBytes = recipeFileBean.CfgFile?.trim()?.replace(" ", "")
        configInfo.cfgFileData =
            ByteBuffer.wrap(HexUtils.fromHexString(cfgBytes))
        val recipeBytes = recipeFileBean.RecipeFile?.trim()?.replace(" ", "")
        configInfo.recipeFileData =
            ByteBuffer.wrap(HexUtils.fromHexString(recipeBytes))
        // The cfg header is read in ByteBuffer's default big-endian order: a 2-byte type, a 4-byte
        // total size, 4 skipped bytes, the 4-byte id, 4 more skipped bytes, an 8-byte name and a
        // 2-byte version, 28 bytes in all.
        configInfo.cfgFileData?.let {
            // Only the low byte of the 2-byte type field is used for the lookup.
            configInfo.type = TechniqueType.getEnum(it.short.toByte())
            configInfo.fileSize = it.int.toString()
            val imageIndex = ByteArray(4)
            it.get(imageIndex)
            val imageId = ByteArray(4)
            it.get(imageId)
            configInfo.id = imageId
            val imageFirmwareVersion = ByteArray(4)
            it.get(imageFirmwareVersion)
            val imageShortName = ByteArray(8)
            it.get(imageShortName)
            // The 8 name bytes are decoded with the platform default charset, and any padding
            // bytes stay in the string.
            configInfo.name = String(imageShortName)
            configInfo.version = it.short.toInt()
        }

        return configInfo
    }

    /**
     * 结束升级
     */
    private fun techniqueUpgradeEnd() {
        val message =
            TechniqueUpgradeEnd()
        techniqueUpgradeInterface?.writeToBleDevice(message.build(), functionCode, 0L)
    }

    /**
     * 发送技法升级请求
     * @param data InstallTechniqueBean 的 json
     * @param functionCode 功能码
     */
    private fun techniqueUpgradeRequest(data: String, functionCode: String) {
        // Gson errors here are thrown before the try below, so they are not reported through the
        // failure callback.
        val installTechniqueBean = GsonUtils.fromJson(
            data,
            InstallTechniqueBean::class.java
        )
        // Stored before building the list so that the request write and every later reply handler
        // use this code.
        setFunctionCode(functionCode)
        // Any failure while reading, decoding or splitting the files is printed. In that case
        // no request is sent and a failure callback fires.
        try {
            buildTechniqueFileListInfo(installTechniqueBean, upgradeFileListInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            techniqueUpgradeInterface?.onWriteCallBack(
                functionCode,
                GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.des
                        )
                    )
                )
            )
        }
    }

    /**
     * 开始升级当前文件
     * @param info 文件列表信息
     */
    private fun techniqueUpgradeStart(info: TechniqueFileListInfo) {
        // The start message uses the install type from the request for every file, with the
        // current file's id, size and package size.
        val message = TechniqueUpgradeStart(
            info.type,
            info.fileList[info.currentTransferFileIndex].id.toInt(),
            info.fileList[info.currentTransferFileIndex].fileSize.toInt(),
            info.fileList[info.currentTransferFileIndex].packageSize.toShort()
        )
        techniqueUpgradeInterface?.writeToBleDevice(message.build(), functionCode, 0L)
    }

    /**
     * 发送当前文件的当前数据包
     * @param info 文件列表信息
     */
    private fun techniqueUpgradeTransfer(info: TechniqueFileListInfo) {
        // Precondition: both cursors point inside their lists. The reply handlers keep this by
        // checking counts before calling here.
        val fileInfo = info.fileList[info.currentTransferFileIndex]
        techniqueUpgradeInterface?.writeToBleDevice(
            fileInfo.fileData[fileInfo.currentTransferDataIndex], functionCode, 0L
        )
    }


    fun receiveDataFromDevice(deviceId: String, message: ResponseMessage) {
        // This is the reply's own function code. It shadows the stored functionCode and only
        // selects a handler, while the stored one is still used for outgoing writes.
        val functionCode = message.functionData
        // Replies with any other command code, or with an unmatched function code, are ignored
        // without a callback.
        when (message.cmdCode) {
            CmdCodeType.DEVICE_TECHNIQUE_CODE -> {
                if (functionCode == TechniqueFunctionType.UPGRADE_REQUEST.code) {
                    parseTechniqueUpgradeRequestResponse(
                        deviceId,
                        ByteBuffer.wrap(message.paramsData)
                    )
                }else if (functionCode == TechniqueFunctionType.UPGRADE_START.code) {
                    parseTechniqueUpgradeStartResponse(deviceId, ByteBuffer.wrap(message.paramsData))
                }else if (functionCode == TechniqueFunctionType.UPGRADE_TRANSFER.code) {
                    parseTechniqueUpgradeTransferResponse(
                        deviceId,
                        ByteBuffer.wrap(message.paramsData)
                    )
                }else if (functionCode == TechniqueFunctionType.UPGRADE_COMPLETE.code) {
                    parseTechniqueUpgradeCompleteResponse(
                        deviceId,
                        ByteBuffer.wrap(message.paramsData)
                    )
                }else if (functionCode == TechniqueFunctionType.UPGRADE_END.code) {
                    parseTechniqueUpgradeEndResponse(deviceId, ByteBuffer.wrap(message.paramsData))
                }
            }
            else -> {
            }
        }
    }

    fun sendCommandAndData(
        cmdCode: String,
        data: String,
        deviceType: Long
    ) {
        // Only the install-technique command starts an upgrade, and its name becomes the function
        // code for the whole run. Other command codes do nothing.
        if (cmdCode == "OperationCode_InstallTechnique") {
            techniqueUpgradeRequest(data, cmdCode)
        }
    }

    fun writeDataSuccess(value: ByteArray?, cmdCode: String) {

    }

    fun setFileTransferMtu(value: Int) {
        // Stored for the next buildTechniqueFileListInfo call. Changing it mid-transfer does not
        // affect package sizes that have already been computed.
        upgradeFileListInfo.bleMtu = value
    }


}
