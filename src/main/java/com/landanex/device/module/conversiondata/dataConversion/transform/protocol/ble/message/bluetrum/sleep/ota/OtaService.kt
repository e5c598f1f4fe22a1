/*
 * Runs a firmware upgrade over a BLE link as a chain of request and reply steps, each one
 * triggered by the device's answer to the step before. A caller starts it with sendCommandAndData,
 * which asks for device info. The device-info reply sets the packet size and sends an upgrade
 * request with the file size and a hash. An allowed reply sends a start message and then data
 * packets until the provider's block is done. Each state report then sends the next block, or ends
 * the run with a success or failure callback. Progress and results go back through
 * otaUpgradeInterface as JSON, all tagged with the command code stored at the start.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.ota

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.ProgressInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.base.ResponseMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean.DeviceInfoRequestMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean.OtaUpgradeRequestMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean.OtaUpgradeSendDataMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean.OtaUpgradeStartMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.bean.OtaUpgradeStateMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.constant.CmdFunctionConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.enums.OtaUpgradeState
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.bluetrum.sleep.util.OtaDataProvider
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType

import java.nio.ByteBuffer

/**
 * Holds per-upgrade state in mutable fields, so only one upgrade should be in progress per
 * instance at a time.
 */
class OtaService {

    /**
     * Receives outgoing frames through writeToBleDevice and JSON progress or result reports
     * through onWriteCallBack; when it is null, calls are skipped silently.
     */
    var otaUpgradeInterface: IOTAUpgradeCallBack? = null

    /**
     * Created only after the upgrade file has been read, and set back to null when the device
     * reports success or failure.
     */
    private var mOtaDataProvider: OtaDataProvider? = null

    /**
     * Copied from the provider when each block starts, and used by showOTAProgress as the current
     * progress position.
     */
    private var tempCurrentStartAddress = 0

    /**
     * Set from the device-info reply and masked to the range 0 to 255; 0 until that reply arrives.
     */
    private var tempMaxPacketSize = 0

    /**
     * Keeps the caller's JSON between the device-info request and its reply, so otaUpgradeRequest
     * can read the file path from it then.
     */
    private var tempUpgradeRequestData = ""

    /**
     * Used as the code for every later write and callback in the run, including those triggered
     * from receiveDataFromDevice.
     */
    private var tempUpgradeRequestCode = ""

    private var tempOtaUpgradeFilePath = ""

    /**
     * Keeps writing packets until the provider reports the current block finished; progress is
     * reported after every packet.
     */
    private fun doSendData() {
        while (isCanSendNow()) {
            otaSendData()
        }
    }

    /**
     * First step of the chain: nothing is read from the file until the device answers this
     * request.
     */
    private fun getDeviceInfo(msg: String, cmdCode: String) {
        tempUpgradeRequestData = msg
        tempUpgradeRequestCode = cmdCode
        val sendData = DeviceInfoRequestMessage().build()
        otaUpgradeInterface?.writeToBleDevice(sendData, cmdCode, 0)
    }

    /**
     * Keeps the first 4 bytes of the file's 16-byte MD5 digest, sent to the device as a short
     * checksum.
     */
    private fun getHash(data: ByteArray): ByteArray {
        val snBuffer: ByteBuffer = ByteBuffer.allocate(4)
        snBuffer.put(EncryptUtils.encryptMD5(data), 0, 4)
        return snBuffer.array()
    }

    /**
     * Needs mOtaDataProvider to be set already, because the force unwrap throws otherwise.
     */
    private fun isCanSendNow(): Boolean {
        return if (mOtaDataProvider!!.isBlockSentFinish) {
            false
        } else {
            true
        }
    }

    private fun otaSendData() {
        mOtaDataProvider?.apply {
            // getDataToBeSent is expected to move the provider forward, or doSendData would never
            // see the block finish.
            val upgradeSendDataMessage = OtaUpgradeSendDataMessage(getDataToBeSent(0))
            upgradeSendDataMessage.setMaxPayloadSize(tempMaxPacketSize)
            val sendData = upgradeSendDataMessage.build()
            otaUpgradeInterface?.writeToBleDevice(sendData, tempUpgradeRequestCode, 0)
            showOTAProgress()
        }
    }

    /**
     * Reads the whole file into memory; if it can't be read, a failure result is reported and no
     * provider is created.
     */
    private fun otaUpgradeRequest(msg: String, cmdCode: String) {
        val upgradeProgressInfoBean = GsonUtils.fromJson<UpgradeProgressInfoBean>(
            msg, UpgradeProgressInfoBean::class.java
        )
        tempOtaUpgradeFilePath = upgradeProgressInfoBean.filePath
        val data = FileIOUtils.readFile2BytesByStream(upgradeProgressInfoBean.filePath)
        if (data == null) {
            otaUpgradeInterface?.onWriteCallBack(
                cmdCode, GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            stateMsg = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.des
                        )
                    )
                )
            )
            return
        }
        val hashData = getHash(data)
        // Passes -1, the file size in bytes and the 4-byte hash.
        val upgradeRequestMessage = OtaUpgradeRequestMessage(-1, data.size, hashData)
        upgradeRequestMessage.setMaxPayloadSize(tempMaxPacketSize)
        val sendData = upgradeRequestMessage.build()
        otaUpgradeInterface?.writeToBleDevice(sendData, cmdCode, 0)

        mOtaDataProvider = OtaDataProvider(data)
        // Takes the payload size back from the message after setMaxPayloadSize, so provider
        // packets match what the request was built with.
        mOtaDataProvider?.packetSize = upgradeRequestMessage.getMaxPayloadSize()
    }

    /**
     * Sends the block's start address and total length before its data packets, so the device
     * knows where the following packets belong.
     */
    private fun otaUpgradeStart() {
        mOtaDataProvider?.apply {
            tempCurrentStartAddress = startAddress
            val upgradeStartMessage = OtaUpgradeStartMessage(
                tempCurrentStartAddress, totalLengthToBeSent, getStartData(8)
            )
            upgradeStartMessage.setMaxPayloadSize(tempMaxPacketSize)
            val sendData = upgradeStartMessage.build()
            otaUpgradeInterface?.writeToBleDevice(sendData, tempUpgradeRequestCode, 0)
            showOTAProgress()
        }
    }

    /**
     * Second step, reached when the device answers the info request; it reads the file path from
     * the JSON saved by getDeviceInfo.
     */
    private fun parseDeviceInfoResponse(macAddress: String, valueBuff: ByteBuffer) {
        val deviceInfoRequestMessage = DeviceInfoRequestMessage()
        deviceInfoRequestMessage.parseParamsData(valueBuff)
        CommonLogUtil.d("中科蓝汛解析后", deviceInfoRequestMessage.toString())
        // Treats the byte as unsigned; for example a byte of -12 gives -12 and 0xFF = 244.
        tempMaxPacketSize = deviceInfoRequestMessage.maxPacketSize.toInt() and 0xFF
        // Must come after tempMaxPacketSize is set, because otaUpgradeRequest reads that field.
        otaUpgradeRequest(tempUpgradeRequestData, tempUpgradeRequestCode)
    }

    /**
     * Third step: if the device allows the upgrade, its start address and block size go to the
     * provider before the first block is sent.
     */
    private fun parseOtaUpgradeRequestResponse(macAddress: String, valueBuff: ByteBuffer) {
        val otaUpgradeRequestMessage = OtaUpgradeRequestMessage()
        otaUpgradeRequestMessage.parseParamsData(valueBuff)
        CommonLogUtil.d("中科蓝汛解析后", otaUpgradeRequestMessage.toString())
        if (otaUpgradeRequestMessage.isAllowUpgrade) {
            //允许升级
            mOtaDataProvider?.startAddress = otaUpgradeRequestMessage.startAddress.toInt()
            mOtaDataProvider?.setBlockSize(otaUpgradeRequestMessage.blockSize)
            sendOtaBlock()
        } else {
            otaUpgradeInterface?.onWriteCallBack(
                tempUpgradeRequestCode, GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            stateMsg = "不允许升级"
                        )
                    )
                )
            )
        }
    }

    /**
     * State 0 asks for the next block, state 255 ends with success, and any other state ends with
     * failure described by its text from OtaUpgradeState.
     */
    private fun parseOtaUpgradeStateResponse(macAddress: String, valueBuff: ByteBuffer) {
        val upgradeStateMessage = OtaUpgradeStateMessage()
        upgradeStateMessage.parseParamsData(valueBuff)
        if (upgradeStateMessage.state.toUByte() == OtaUpgradeState.UPGRADE_STATE_0.code) {
            if (mOtaDataProvider != null) {
                // When every byte has gone out, state 0 sends nothing more and the run waits for
                // the final state report.
                if (!mOtaDataProvider!!.isAllDataSent) {
                    sendOtaBlock()
                }
            }
        } else if (upgradeStateMessage.state.toUByte() == OtaUpgradeState.UPGRADE_STATE_255.code) {
            //升级完成
            CommonLogUtil.d("中科蓝汛OTA", OtaUpgradeState.getValue(upgradeStateMessage.state.toUByte()))
            mOtaDataProvider?.apply {
                otaUpgradeInterface?.onWriteCallBack(
                    tempUpgradeRequestCode,
                    GsonUtils.toJson(
                        UpgradeProgressInfoBean(
                            filePath = tempOtaUpgradeFilePath,
                            progress = ProgressInfo(otaDataLength.toLong(), startAddress.toLong()),
                            result = ResultInfo(
                                UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.code,
                                UpgradeStateType.STATE_TYPE_UPGRADING_SUCCESS.des,
                            )
                        )
                    )
                )
                reset()
                // Clearing the provider makes later state-0 reports do nothing until a new upgrade
                // creates one.
                mOtaDataProvider = null
            }
        } else {
            CommonLogUtil.d("中科蓝汛OTA", OtaUpgradeState.getValue(upgradeStateMessage.state.toUByte()))
            otaUpgradeInterface?.onWriteCallBack(
                tempUpgradeRequestCode, GsonUtils.toJson(
                    UpgradeTechniqueInfoBean(
                        result = TechniqueResultInfo(
                            stateCode = UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,
                            stateMsg = OtaUpgradeState.getValue(upgradeStateMessage.state.toUByte())
                        )
                    )
                )
            )
            // On failure the provider is reset and cleared, so a new run must start again from
            // sendCommandAndData.
            mOtaDataProvider?.apply {
                reset()
                mOtaDataProvider = null
            }
        }
    }

    /**
     * Start message first, then data, because the device needs the address and length before the
     * packets.
     */
    private fun sendOtaBlock() {
        otaUpgradeStart()
        doSendData()
    }

    /**
     * Sends the total data length and the current start address; the position moves only when a
     * new block starts, not with each packet.
     */
    private fun showOTAProgress() {
        mOtaDataProvider?.apply {
            otaUpgradeInterface?.onWriteCallBack(
                tempUpgradeRequestCode,
                GsonUtils.toJson(
                    UpgradeProgressInfoBean(
                        filePath = tempOtaUpgradeFilePath,
                        progress = ProgressInfo(otaDataLength.toLong(), tempCurrentStartAddress.toLong()),
                        result = ResultInfo(
                            UpgradeStateType.STATE_TYPE_UPGRADING.code,
                            UpgradeStateType.STATE_TYPE_UPGRADING.des,
                        )
                    )
                )
            )
        }
    }

    //region 上行协议

    fun receiveDataFromDevice(deviceId: String, frameData: ByteArray) {
        // Parses the frame header once, then wraps only the payload bytes for the handler chosen
        // by the command code.
        val valueBuff = ByteBuffer.wrap(frameData)
        val responseMessage = ResponseMessage()
        responseMessage.parse(valueBuff)
        val cmdCode = responseMessage.cmdCode

        if (cmdCode == CmdFunctionConstant.BaseCmdFunction.COMMAND_DEVICE_INFO) {
            val data: ByteBuffer = ByteBuffer.wrap(responseMessage.paramsData)
            parseDeviceInfoResponse(deviceId, data)
        } else if (cmdCode == (-96).toByte()) {
            // response to the OTA upgrade request
            val data: ByteBuffer = ByteBuffer.wrap(responseMessage.paramsData)
            parseOtaUpgradeRequestResponse(deviceId, data)
        } else if (cmdCode == (-93).toByte()) {
            // OTA upgrade state report
            val data: ByteBuffer = ByteBuffer.wrap(responseMessage.paramsData)
            parseOtaUpgradeStateResponse(deviceId, data)
        }
    }

    //endregion

    //region 下行协议

    fun sendCommandAndData(cmdCode: String, data: String, timeout: Long) {
        // Only "OperationCode_OTA" is handled; any other code, and the timeout, are ignored.
        when (cmdCode) {
            "OperationCode_OTA" -> {
                getDeviceInfo(data, cmdCode)
            }
        }
    }

    //endregion
}
