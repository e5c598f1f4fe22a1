/*
 * Runs a firmware upgrade over BLE as a chain of requests and replies. An OTA command with a JSON
 * file path starts it: the file is read, cut into numbered transfer frames, and an upgrade request
 * is written that carries the file size, checksum and packet size. Device replies arrive through
 * receiveDataFromDevice and are routed by function code. Each reply triggers at most one further
 * write, so the next packet goes out only after the previous one is answered. Progress and results
 * return to the caller as JSON through the callback, tagged with the stored function code.
 * otaFileInfo and functionCode are shared across all steps and replaced at each new start.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.ota

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.ProgressInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.ResponseMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.OTAUpgradeComplete
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.OTAUpgradeRequest
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.OTAUpgradeTransfer
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OTACompleteResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OTAFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.RequestTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TransferOTAResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import java.io.File
import java.nio.ByteBuffer

class OtaService {

    /**
     * BLE MTU set through setFileTransferMtu; buildOtaStartRequest derives a size from it before
     * the fixed packet size takes over.
     */
    var mtu = 0

    /**
     * State of the upgrade in progress; a fresh instance replaces it at each start, so any reply
     * handled after a restart acts on the new file's frames and counters.
     */
    var otaFileInfo = OTAFileInfo()

    /**
     * Echoed in every write and callback; taken from the incoming cmdCode, so it holds
     * "OperationCode_OTA" once an upgrade has started and is empty before that.
     */
    private var functionCode = ""

    /**
     * Receives the BLE writes and the JSON status; when it is null every step still runs, but
     * nothing is sent or reported.
     */
    var otaUpgradeInterface: IOTAUpgradeCallBack? = null

    /**
     * Only "OperationCode_OTA" is acted on and other codes are ignored; data must be JSON for
     * UpgradeProgressInfoBean naming the firmware's filePath.
     */
    fun sendCommandAndData(cmdCode: String, data: String, componentCode: Long) {
        when (cmdCode) {
            "OperationCode_OTA" -> {
                otaUpgradeRequest(data, cmdCode)
            }
        }
    }

    fun receiveDataFromDevice(
        deviceId: String,
        message: ResponseMessage
    ) {
        // Only OTA-command replies are handled; the function code inside picks which stage's
        // parser reads paramsData, and unknown function codes are dropped.
        when (message.cmdCode) {
            CmdCodeType.DEVICE_OTA_CODE -> {
                val buffer: ByteBuffer?
                when {
                    message.functionData == OTAFunctionType.UPGRADE_REQUEST.code -> {
                        buffer = ByteBuffer.wrap(message.paramsData)
                        parseOTAUpgradeRequestResponse(deviceId, buffer)
                    }
                    message.functionData == OTAFunctionType.UPGRADE_TRANSFER.code -> {
                        buffer = ByteBuffer.wrap(message.paramsData)
                        parseOTAUpgradeTransferResponse(deviceId, buffer)
                    }
                    message.functionData == OTAFunctionType.UPGRADE_FINISH.code -> {
                        buffer = ByteBuffer.wrap(message.paramsData)
                        parseOTAUpgradeFinishResponse(deviceId, buffer)
                    }
                }
            }
            else -> {}
        }
    }

    fun setFileTransferMtu(mtu: Int) {
        this.mtu = mtu
    }

    fun setFunctionCode(code: String) {
        functionCode = code
    }

    private fun otaUpgradeRequest(dataJson: String, functionCode: String) {
        val pains = GsonUtils.fromJson<UpgradeProgressInfoBean>(
            dataJson,
            UpgradeProgressInfoBean::class.java
        )
        // Stored before the build so that the empty-file failure callback already carries the
        // right code.
        setFunctionCode(functionCode)
        buildOtaStartRequest(pains)
    }

    /**
     * A null bean makes this do nothing, with no write and no callback.
     */
    private fun buildOtaStartRequest(bean: UpgradeProgressInfoBean?) {
        bean?.run {
            otaFileInfo = OTAFileInfo()
            // Example: mtu 247 gives 237, not above 256, so 237 / 4 * 4 = 236, a multiple of four;
            // mtu 300 gives 290, capped to 256; an unset mtu of 0 gives -10, and -10 / 4 * 4 = -8.
            val packageSize = mtu - 7 - 3
            if (packageSize >= 256) {
                otaFileInfo.packageSize = 256
            } else {
                otaFileInfo.packageSize = packageSize / 4 * 4
            }
            // a fixed packet size replaces the MTU-based one
            otaFileInfo.packageSize  = 100
            // The name is the part after the last path separator, or the whole path when it has
            // none.
            otaFileInfo.fileName = filePath.substringAfterLast(File.separator)
            otaFileInfo.filePath = filePath
            otaFileInfo.currentTransferDataIndex = 0
            // The size is kept as text and turned back into Int for the request and completion
            // frames, so a length above Int.MAX_VALUE would make toInt throw.
            otaFileInfo.fileSize = FileUtils.getLength(FileUtils.getFileByPath(filePath)).toString()
            // buildMessageList also fills checkSum and fileTransferDataCount, so it must run
            // before the request below is built.
            otaFileInfo.fileData = buildMessageList(FileIOUtils.readFile2BytesByStream(filePath), otaFileInfo)
            // The list is empty when the read returns null or the split yields no chunks; the
            // caller then gets a failure status and no request is written.
            if (otaFileInfo.fileData.isEmpty()) {
                otaUpgradeInterface?.let {
                    it.onWriteCallBack(
                        functionCode, GsonUtils.toJson(
                            UpgradeProgressInfoBean(
                                result = ResultInfo(
                                    stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                                    stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.des
                                )
                            )
                        )
                    )
                }
                return@run
            }
            val otaUpgradeRequest =
                OTAUpgradeRequest(otaFileInfo.fileSize.toInt(), otaFileInfo.checkSum, otaFileInfo.packageSize.toShort()).build()
            otaUpgradeInterface?.let {
                it.writeToBleDevice(otaUpgradeRequest, functionCode, 0L)
            }
        }
    }

    /**
     * Resetting the index means a repeated permit from the device restarts sending from the first
     * packet.
     */
    private fun otaUpgradeStart(otaFileInfo: OTAFileInfo) {
        otaFileInfo.currentTransferDataIndex = 0
        otaUpgradeInterface?.let {
            it.writeToBleDevice(otaFileInfo.fileData[otaFileInfo.currentTransferDataIndex], functionCode, 0L)
        }
    }

    /**
     * Sends the packet at the current index; the transfer-reply handler advances the index before
     * calling this.
     */
    private fun otaUpgradeTransfer() {
        otaUpgradeInterface?.let {
            it.writeToBleDevice(otaFileInfo.fileData[otaFileInfo.currentTransferDataIndex], functionCode, 0L)
        }
    }

    /**
     * Each chunk becomes an OTAUpgradeTransfer frame numbered by its position; toShort keeps the
     * low 16 bits, so position 32768 would carry -32768. If splitBytes returns 11 chunks, the
     * frames are numbered 0 to 10 and fileTransferDataCount is 11. A null input returns an empty
     * list and leaves the checksum and count untouched.
     */
    private fun buildMessageList(
        mOTADigest: ByteArray? = null,
        otaFile: OTAFileInfo
    ): ArrayList<ByteArray> {
        val messageList = arrayListOf<ByteArray>()
        mOTADigest?.let { bytes ->
            val list = ByteUtils.splitBytes(bytes, otaFile.packageSize)
            list.forEachIndexed { index, it ->
                val otaUpgradeTransfer = OTAUpgradeTransfer(
                    packageIndex = index.toShort(),
                    packageData = it
                )
                messageList.add(otaUpgradeTransfer.build())
            }
            // The checksum covers the unsplit file bytes, not the framed packets; the repeat
            // fields are reset for each new file.
            otaFile.checkSum = ByteUtils.checksum32(bytes)
            otaFile.fileTransferDataCount = messageList.size
            otaFile.isRepeat = false
            otaFile.repeatCount = 0
        }
        return messageList
    }

    /**
     * A permit starts sending from packet 0; a refusal reports failure with the refusal text and
     * leaves nothing further to send.
     */
    private fun parseOTAUpgradeRequestResponse(deviceId: String, buffer: ByteBuffer) {
        val otaUpgradeRequest = OTAUpgradeRequest()
        otaUpgradeRequest.parseParamsData(buffer)
        if (otaUpgradeRequest.isAllowUpgrade) {
            otaUpgradeStart(otaFileInfo)
        } else {
            otaUpgradeInterface?.let {
                it.onWriteCallBack(
                    functionCode, GsonUtils.toJson(
                        UpgradeProgressInfoBean(
                            result = ResultInfo(
                                stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                                stateMsg = RequestTechniqueResultType.REFUSE_TYPE.des
                            )
                        )
                    )
                )
            }
        }
    }

    private fun parseOTAUpgradeTransferResponse(deviceId: String, buffer: ByteBuffer) {
        val otaUpgradeTransfer = OTAUpgradeTransfer()
        otaUpgradeTransfer.parseParamsData(buffer)
        // The index advances on every transfer reply, success or not, and counts the packets the
        // device has answered; after the reply to packet 2 it is 3, which is reported as current
        // against the total.
        otaFileInfo.currentTransferDataIndex++
        if (otaUpgradeTransfer.result == TransferOTAResultType.SUCCESS_TYPE) {
            otaUpgradeInterface?.let {
                it.onWriteCallBack(
                    functionCode, GsonUtils.toJson(
                        UpgradeProgressInfoBean(
                            filePath = otaFileInfo.filePath,
                            progress = ProgressInfo(
                                total = otaFileInfo.fileTransferDataCount.toLong(),
                                current = otaFileInfo.currentTransferDataIndex.toLong()
                            ),
                            result = ResultInfo(
                                stateCode = UpgradeStateType.STATE_TYPE_UPGRADING.code,
                                stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING.des
                            )
                        )
                    )
                )
            }
            // Equality means every packet was acknowledged: with 11 packets, the reply to packet
            // 10 makes the index 11, and the completion frame with size and checksum goes out
            // instead of another packet.
            if (otaFileInfo.currentTransferDataIndex == otaFileInfo.fileTransferDataCount) {
                val otaUpgradeComplete =
                    OTAUpgradeComplete(fileSize = otaFileInfo.fileSize.toInt(), checkSum = otaFileInfo.checkSum)
                otaUpgradeInterface?.let {
                    it.writeToBleDevice(otaUpgradeComplete.build(), functionCode, 0L)
                }
            } else {
                otaUpgradeTransfer()
            }
        } else {
            // A failed packet ends the chain, since no further write happens here; the device's
            // result description is passed on.
            otaUpgradeInterface?.let {
                it.onWriteCallBack(
                    functionCode, GsonUtils.toJson(
                        UpgradeProgressInfoBean(
                            result = ResultInfo(
                                stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                                stateMsg = otaUpgradeTransfer.result.des
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * Success reports the final progress, which after a full transfer has current equal to total;
     * failure is reported through UpgradeTechniqueInfoBean with the device's result description.
     */
    private fun parseOTAUpgradeFinishResponse(deviceId: String, buffer: ByteBuffer) {
        val otaUpgradeComplete = OTAUpgradeComplete()
        otaUpgradeComplete.parseParamsData(buffer)
        if (otaUpgradeComplete.result == OTACompleteResultType.SUCCESS_TYPE) {
            otaUpgradeInterface?.let {
                it.onWriteCallBack(
                    functionCode, GsonUtils.toJson(
                        UpgradeProgressInfoBean(
                            filePath = otaFileInfo.filePath,
                            progress = ProgressInfo(
                                total = otaFileInfo.fileTransferDataCount.toLong(),
                                current = otaFileInfo.currentTransferDataIndex.toLong()
                            ),
                            result = ResultInfo(
                                stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code,
                                stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.des
                            )
                        )
                    )
                )
            }
        } else {
            otaUpgradeInterface?.let {
                it.onWriteCallBack(
                    functionCode, GsonUtils.toJson(
                        UpgradeTechniqueInfoBean(
                            result = TechniqueResultInfo(
                                stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                                stateMsg = otaUpgradeComplete.result.des
                            )
                        )
                    )
                )
            }
        }
    }

}
