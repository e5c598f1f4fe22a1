/*
 * Runs a firmware upgrade over a BLE link as a chain of request and response steps, sending bytes
 * out through IOTAUpgradeCallBack.writeToBleDevice and reporting JSON UpgradeProgressInfoBean
 * updates through onWriteCallBack. sendCommandAndData starts it with a break-point query. Each
 * device reply enters receiveDataFromDevice and is routed by its first byte, and each handler
 * sends the next frame: start, configure, data packets, per-packet CRC confirms and finally a
 * whole-image CRC check. writeDataSuccess is the other entry point; it advances the data stream
 * after each data packet is written. All steps share one otaFileInfo, which holds the file bytes,
 * byte counters and retry counters.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.ota

import com.blankj.utilcode.util.FileIOUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.ProgressInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.RequestTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.OTAConfigureCmdMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.OTAPacketCrcConfirmMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.OTAPacketDataMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.OTAUpgradeBreakPointMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.ota.OTAUpgradeStartOtaMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.constant.OtaConstants
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.io.File
import java.nio.ByteBuffer

class SppOtaService {

    /**
     * Passed with every write and callback so the caller can match them to the command. It is only
     * updated from the command code in otaUpgradeRequest.
     */
    private var functionCode: String = ""

    /**
     * Set by buildOtaBreakPointRequest and read by otaUpgradeStart for the file path. While it is
     * null the start step does nothing.
     */
    var otaUpgradeInfo: UpgradeProgressInfoBean? = null


    var mtu: Int = 0

    /**
     * Replaced by a fresh instance at each upgrade start, so counters and retry counts from an
     * earlier run do not carry over.
     */
    var otaFileInfo = OTAFileInfo()

    var otaUpgradeInterface: IOTAUpgradeCallBack? = null


    private fun buildOtaBreakPointRequest(upgradeInfo: UpgradeProgressInfoBean?) {
        // A JSON payload that parses to null ends the flow here, and nothing is sent.
        if (upgradeInfo == null) {
            return
        }
        otaUpgradeInfo = upgradeInfo
        val message = OTAUpgradeBreakPointMessage()
        val otaData = message.build()
        // No reply is handled at this point. The flow resumes when the break-point response
        // reaches receiveDataFromDevice.
        otaUpgradeInterface?.writeToBleDevice(otaData, functionCode, message.needAck, 0L)
    }

    private fun otaUpgradeRequest(deviceData: String, functionCode: String) {
        val upgradeInfo = GsonUtils.fromJson(deviceData, UpgradeProgressInfoBean::class.java)
        setFunctionCode(functionCode)
        buildOtaBreakPointRequest(upgradeInfo)
    }

    //开始升级
    private fun otaUpgradeStart() {
        otaUpgradeInfo?.let {
            otaFileInfo = OTAFileInfo()
            // Takes the text after the last separator. A path with no separator gives the whole
            // path as the name.
            otaFileInfo.fileName = it.filePath.substringAfterLast(File.separator)
            otaFileInfo.filePath = it.filePath
            otaFileInfo.fileData = FileIOUtils.readFile2BytesByStream(it.filePath)
            // If the file could not be read, fileData stays null and the size falls back to 0.
            otaFileInfo.fileSize = otaFileInfo.fileData?.size?.toLong() ?: 0
            otaFileInfo.currentTransferDataIndex = 0

            // Sends the total length plus a CRC32 computed over every byte of the file.
            val message = OTAUpgradeStartOtaMessage(
                otaFileInfo.fileSize.toInt(),
                HexUtils.crc32(otaFileInfo.fileData, 0, otaFileInfo.fileSize.toInt())
            )
            val otaData = message.build()
            otaUpgradeInterface?.writeToBleDevice(otaData, functionCode, message.needAck, 0L)
        }
    }


    /***
     * ota断点查询响应
     */
    private fun parseOTAUpgradeBreakPointRequestResponse(deviceId: String, buffer: ByteBuffer) {
        val message = OTAUpgradeBreakPointMessage()
        message.parseReciveData(buffer)
        otaUpgradeStart()
    }


    /***
     * ota 开始升级响应
     */
    private fun parseStartOtaResponse(deviceId: String, buffer: ByteBuffer) {
        val message = OTAUpgradeStartOtaMessage(0, 0L)
        message.parseReciveData(buffer)

        // With no mtu in the reply, no configure command is sent and the upgrade stops at this
        // step. The payload size is fixed at 660 whatever value arrives.
        message.mtu?.let { mtu ->

            otaFileInfo.packetPayload = 660
            // 计算总的包数
            otaFileInfo.totalPacketCount =
                (otaFileInfo.fileSize.toInt() + otaFileInfo.packetPayload - 1) / otaFileInfo.packetPayload

            // 输出每次发送的数据大小
            otaFileInfo.curSendPacketLength = otaFileInfo.packetPayload

            // 获取 CRC
            val crcArray = ByteArray(3)
            // The three bytes are copied from positions size-4, size-3 and size-2, so the file's
            // last byte is left out. A null fileData leaves all three bytes as zero.
            otaFileInfo.fileData?.let { data ->
                val fileIndex = otaFileInfo.fileSize.toInt()
                crcArray[0] = data[fileIndex - 4]
                crcArray[1] = data[fileIndex - 3]
                crcArray[2] = data[fileIndex - 2]
            }

            // 构建 OTA 配置命令消息并发送
            val configMessage = OTAConfigureCmdMessage(crcArray)
            val otaData = configMessage.build()
            otaUpgradeInterface?.writeToBleDevice(
                otaData,
                functionCode,
                configMessage.needAck,
                0L
            )
        }
    }


    /***
     * OTA 配置响应
     */
    private fun parseOTAUpgradeConfigureResponse(deviceId: String, buffer: ByteBuffer) {
        val message = OTAConfigureCmdMessage(ByteArray(1))
        message.parseReciveData(buffer)
        message.isConfigurationDone?.let {
            // Only a value of 1 starts the data stream. Any other value reports an upgrading
            // failure with the refuse message.
            if (it.toInt() == 1) {
                // 发第一包数据
                val message = OTAPacketDataMessage(otaFileInfo)
                // Each later packet is sent from writeDataSuccess or from the CRC-confirm handler,
                // not from here.
                val otaData = message.build()
                otaUpgradeInterface?.writeToBleDevice(
                    otaData,
                    functionCode,
                    message.needAck,
                    0L
                )
            } else {
                otaUpgradeInterface?.onWriteCallBack(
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


    /***
     * ota数据写入后的 CRC 校验返回
     */
    private fun parseOTAUpgradeCrcConfirmResponse(deviceId: String, buffer: ByteBuffer) {
        // ByteBuffer.wrap shares the received array, so byte 1 is the device's status byte in that
        // frame.
        val response = buffer.array()[1].toInt()
        if (response == 1) {
            otaFileInfo.crcConfirmTimes++
            otaFileInfo.getCrcConfirmRetryTimes = 0
            // Marks everything sent so far as confirmed by the device.
            otaFileInfo.curConfirmLength = otaFileInfo.curSendLength
            otaFileInfo.crcConfirm = false
            val fileSize = otaFileInfo.fileSize.toInt()
            // The image check is requested only when the sent count equals the file size exactly.
            // Otherwise streaming continues.
            if (otaFileInfo.fileData != null && fileSize == otaFileInfo.curSendLength) {
                // 发 CRC 校验帧
                otaUpgradeInterface?.writeToBleDevice(
                    byteArrayOf(OtaConstants.OTA_CMD_REQ_IMAGE_CRC_CHECK_PACKET),
                    functionCode,
                    true,
                    0L
                )
            } else {
                // 继续发送数据包
                sendPacketData()
            }
        } else {
            // The counter is reset to 0 on every accepted confirm. From 0, the first two
            // rejections each cause a resend, and a third rejection in a row reports failure.
            if (otaFileInfo.getCrcConfirmRetryTimes > 1) {
                otaUpgradeInterface?.onWriteCallBack(
                    functionCode, GsonUtils.toJson(
                        UpgradeProgressInfoBean(
                            result = ResultInfo(
                                stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                                stateMsg = RequestTechniqueResultType.REFUSE_TYPE.des
                            )
                        )
                    )
                )
            } else {
                otaFileInfo.getCrcConfirmRetryTimes++
                Thread.sleep(30)
                // This sleep blocks the calling thread for 30 ms before the same CRC-confirm frame
                // is rebuilt and resent.
                sendCrcConfirmPacketData()
            }

        }
    }


    /***
     * ota 整包数据 CRC 校验返回
     */
    private fun parseOTAUpgradeImageCrcCheckResponse(deviceId: String, buffer: ByteBuffer) {
        val response = buffer.array()[1].toInt()
        if (response == 1) {
            // On success, the final report carries the file size and the sent byte count, so the
            // caller can show completion.
            otaUpgradeInterface?.onWriteCallBack(
                functionCode, GsonUtils.toJson(
                    UpgradeProgressInfoBean(
                        result = ResultInfo(
                            stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code,
                            stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.des
                        ),
                        progress = ProgressInfo(total = otaFileInfo.fileSize,  current = otaFileInfo.curSendLength.toLong()),
                        filePath = otaFileInfo.filePath,
                    )
                )
            )
            // A fixed five-byte frame is written without requesting an ack, and no reply to it is
            // handled in this class.
            otaUpgradeInterface?.writeToBleDevice(
                byteArrayOf(0x92.toByte(), 0x42, 0x45, 0x53, 0x54),
                functionCode,
                false,
                0L
            )
        } else {
            // This counter is not reset by any handler here. It starts over only when
            // otaUpgradeStart creates a new OTAFileInfo.
            if (otaFileInfo.getImageCrcConfirmRetryTimes > 1) {
                otaUpgradeInterface?.onWriteCallBack(
                    functionCode, GsonUtils.toJson(
                        UpgradeProgressInfoBean(
                            result = ResultInfo(
                                stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                                stateMsg = RequestTechniqueResultType.REFUSE_TYPE.des
                            )
                        )
                    )
                )
            } else {
                // The retry resends the same one-byte image-check request used when all data has
                // been sent.
                otaFileInfo.getImageCrcConfirmRetryTimes++
                Thread.sleep(30)
                otaUpgradeInterface?.writeToBleDevice(
                    byteArrayOf(OtaConstants.OTA_CMD_REQ_IMAGE_CRC_CHECK_PACKET),
                    functionCode,
                    true,
                    0L
                )
            }

        }
    }

    /**
     * The device's reply arrives here, and its first byte picks the handler. An empty array throws
     * on data[0], and unmatched opcodes are ignored.
     */
    fun receiveDataFromDevice(deviceId: String, data: ByteArray) {
        when (data[0]) {
            //ota断点查询
            OtaConstants.OTA_CMD_RESP_BREAK_POINT_CHECK -> {
                val buffer = ByteBuffer.wrap(data)
                parseOTAUpgradeBreakPointRequestResponse(deviceId, buffer)
            }


            //ota开始升级
            OtaConstants.OTA_CMD_RESP_START -> {
                val buffer = ByteBuffer.wrap(data)
                parseStartOtaResponse(deviceId, buffer)
            }

            //ota配置响应
            OtaConstants.OTA_CMD_RESP_CONFIGURE -> {
                val buffer = ByteBuffer.wrap(data)
                parseOTAUpgradeConfigureResponse(deviceId, buffer)
            }

            // 请求crc校验
            OtaConstants.OTA_CMD_RESP_CRC_CONFIRM_DATA_PACKET -> {
                val buffer = ByteBuffer.wrap(data)
                parseOTAUpgradeCrcConfirmResponse(deviceId, buffer)
            }

            //ota的image CRC 校验
            OtaConstants.OTA_CMD_RESP_IMAGE_CRC_CHECK_PACKET -> {
                val buffer = ByteBuffer.wrap(data)
                parseOTAUpgradeImageCrcCheckResponse(deviceId, buffer)
            }

        }


    }

    private fun sendCrcConfirmPacketData() {
        //发CRC校验
        val crcPacketData = OTAPacketCrcConfirmMessage(otaFileInfo)
        val otaData = crcPacketData.build()
        otaUpgradeInterface?.writeToBleDevice(
            otaData,
            functionCode,
            true,
            0L
        )
    }

    private fun sendPacketData() {
        // The next packet's position comes from otaFileInfo.curSendLength, which writeDataSuccess
        // advances after each packet is written.
        val message = OTAPacketDataMessage(otaFileInfo)
        val otaData = message.build()
        otaUpgradeInterface?.writeToBleDevice(
            otaData,
            functionCode,
            message.needAck,
            0L
        )
    }

    //通信写特征值成功
    @Throws(InterruptedException::class)
    fun writeDataSuccess(value: ByteArray?, cmdCode: String) {
        // Only writes whose first byte is the data-packet opcode move the transfer forward. Other
        // acknowledged writes are ignored.
        value?.let {
            //判断写到ota data的数据的时候再走递增逻辑
            if (it[0] == OtaConstants.OTA_CMD_REQ_DATA_PACKET) {
                // Progress is reported before the counter is advanced, so the reported current
                // value does not include the packet just written.
                otaUpgradeInterface?.onWriteCallBack(functionCode, GsonUtils.toJson(
                    UpgradeProgressInfoBean(
                        progress = ProgressInfo(total =  otaFileInfo.fileSize, current =  otaFileInfo.curSendLength.toLong()),
                        filePath = otaFileInfo.filePath,
                        result = ResultInfo(
                            stateCode = UpgradeStateType.STATE_TYPE_UPGRADING.code,
                            stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING.des
                        )
                    )
                ))
                // This sleep blocks the write-callback thread for 50 ms between packets.
                Thread.sleep(50)
                // Advances by the full packet length, 660 as set in parseStartOtaResponse.
                otaFileInfo.curSendLength += otaFileInfo.curSendPacketLength
                // When the flag is set, streaming pauses for a CRC confirm. The device's answer to
                // that confirm then resumes streaming.
                if (otaFileInfo.crcConfirm) {
                    otaFileInfo.crcConfirm = false
                    sendCrcConfirmPacketData()
                }
                //添加新的发送命令
                else {
                    sendPacketData()
                }
            }
        }
    }


    fun sendCommandAndData(cmdCode: String, data: String, timeCoolTime: Long) {
        // Only this command code is handled, and any other code is ignored. The opening two-byte
        // frame goes out with whatever functionCode held before otaUpgradeRequest updates it.
        if (cmdCode == "OperationCode_OTA") {
            otaUpgradeInterface?.writeToBleDevice(
                byteArrayOf(0x90.toByte(), 0x01.toByte()),
                functionCode,
                false,
                0L
            )
            Thread.sleep(30)
            // Parses the JSON and sends the break-point query, which begins the response-driven
            // chain.
            otaUpgradeRequest(data, cmdCode)
        }

    }


    fun setFileTransferMtu(mtu: Int) {
        // Stores the value only. packetPayload is fixed at 660 elsewhere in this class, so this
        // value does not change packet sizes.
        this.mtu = mtu
    }


    fun setFunctionCode(code: String) {
        functionCode = code
    }


}
