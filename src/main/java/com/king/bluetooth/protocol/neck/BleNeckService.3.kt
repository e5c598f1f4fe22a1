package com.king.bluetooth.protocol.neck

import android.text.TextUtils
import android.util.Base64
import com.king.bluetooth.fastble.callback.BleWriteCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeActivityAmountInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeBowHeadRemindCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeColdCompressGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckCommunicationCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckOffLineAngleDataCallback
import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO
import com.king.bluetooth.protocol.neck.message.bean.DeviceRecipeFileInfo
import com.king.bluetooth.protocol.neck.message.bean.FirmwareCmdData
import com.king.bluetooth.protocol.neck.message.bean.RecipeCmdData
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.EncryptMessage1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.MultiPackageHelper
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.UpgradeUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.BaseRecipeMultiPkgMessage1
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.DeviceUtils
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.HashMap
import java.util.UUID

class BleNeckService {
    companion object {
        private val serviceUUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")

        private var writeCharacteristicUUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
    }

    internal val bleDeviceInfoMap by lazy {
        HashMap<String, BleDeviceInfoExBean>()
    }

    private val scanDataMap by lazy {
        HashMap<String, BleDevice>()
    }

    private var communicationCallback: BleNeckCommunicationCallback? = null

    private var auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback? = null

    var offLineAngleDataCallback: BleNeckOffLineAngleDataCallback? = null
        private set

    private var changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback? = null

    private var changeBowHeadRemindCallback: BleNeckChangeBowHeadRemindCallback? = null

    private var changeActivityAmountInfoCallback: BleNeckChangeActivityAmountInfoCallback? = null


    /**
     * writeDataList is a queue whose head is the packet in flight; each callback drops the head
     * and writes the next one, so packets go out one at a time in order.
     */
    @Synchronized
    private fun bleWriteData(data: ByteArray, mac: String) {
        BleLog.i("BleMac:${mac},bleWriteData:${HexUtil.encodeHexStr(data)}")

        // The listener is told about the write even when mac has no entry and nothing is sent.
        communicationCallback?.onWriteData(data, mac)

        bleDeviceInfoMap[mac]?.run {
            bleManager.write(bleDevice, serviceUUID?.toString(), writeCharacteristicUUID?.toString(), data, false, object : BleWriteCallback() {

                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    BleLog.i("onWriteSuccess--->${HexUtil.formatHexString(justWrite)}")
                    // Byte 3 is the command byte and bytes are signed, so -4 is 0xFC, -30 is 0xE2
                    // and -21 is 0xEB.
                    when (justWrite[3].toInt()) {
                        -4 -> sendFirmwareFileUpgradeCallback(justWrite, mac)
                        -30 -> sendStartRecipeUpgradeModeCallback(justWrite, mac)
                        -21 -> {}
                    }

                    if (writeDataList.size > 0)
                        writeDataList.removeAt(0)

                    if (writeDataList.isNotEmpty()) {
                        writeDataList[0]?.let { bleWriteData(it, mac) }
                    }
                    BleLog.e("WriteDataList-->size writeSuccess>>>:${writeDataList.size}")

                }

                override fun onWriteFailure(exception: BleException) {
                    BleLog.e("onWriteFailure-->exception:${exception.description},data:${HexUtil.encodeHexStr(data)}")
                    when (exception.code) {
                        // Codes 106 and 109 discard every pending packet; any other failure skips
                        // only the failed packet and carries on with the next.
                        106,
                        109 -> writeDataList.clear()
                        else -> {
                            if (writeDataList.size > 0)
                                writeDataList.removeAt(0)

                            if (writeDataList.isNotEmpty()) {
                                writeDataList[0]?.let { bleWriteData(it, mac) }
                            }

                        }
                    }

                    BleLog.e("WriteDataList-->size writeFail>>>:${writeDataList.size}")

                }

            })

        }
    }

    private fun btDecrypt(message: EncryptMessage1<*>, cipherList: List<String>, mac: String) {
        // Heartbeat1.date is used as the decrypt datetime, and isUpdateDate stays false until
        // decryption and dispatch finish.
        Heartbeat1.isUpdateDate = false
        val dto = BtEncryptionDTO()
        dto.mac = mac
        dto.datetime = Heartbeat1.date
        dto.cipher = cipherList
        val plainDTO = DeviceUtils.decrypt(dto)
        plainDTO?.let {
            if (!TextUtils.isEmpty(plainDTO.plain)) {
                message.plain = Base64.decode(plainDTO.plain, Base64.NO_WRAP)

                HexUtil.encodeHexStr(message.rspCmd)

                // rspCmd is signed: -109 is 0x93, -106 is 0x96, -103 is 0x99 and -105 is 0x97.
                when (message.rspCmd.toInt()) {
                    -109 -> parseReadVersionResponse(message.plain, mac)
                    -106 -> parseReadActiveStateResponse(message.plain, mac)
                    -103 -> parseReadSnResponse(message.plain, mac)
                    -105 -> parseRecordActiveStateResponse(message.plain, mac)
                }
            }
        }
        // Reached whether or not decryption returned any plaintext.
        Heartbeat1.isUpdateDate = true
    }

    private fun buildFirmwareUpgradeData(bytes: ByteArray?, mac: String): Boolean {
        return bytes?.run {

            if (isNotEmpty()) {
                val bleDeviceInfo = bleDeviceInfoMap[mac]
                bleDeviceInfo?.run {
                    firmwareCmdData = FirmwareCmdData()
                    val byteBuffer = ByteBuffer.wrap(bytes)
                    // Parsing stops only after the frame whose command byte is -6 (0xFA), so that
                    // frame must come last.
                    while (true) {
                        val header = ByteArray(2)
                        byteBuffer.get(header)
                        // Frame layout is [2-byte header][header[1] data bytes][1 check byte]; a
                        // header ending in 0x10 gives a 19-byte frame.
                        val data = ByteArray(header[1].toInt())  //不包含length 和header
                        byteBuffer.get(data)
                        // The check byte is consumed to advance to the next frame but is never
                        // compared.
                        byteBuffer.get()  //读取校验码
                        when (data[3].toInt()) {
                            -2 -> firmwareCmdData.startFirmwareUpgradeCmdData = data
                            -4 -> firmwareCmdData.firmwareFileCmdData.add(data)
                            -7 -> firmwareCmdData.firmwareChapterVerifyCmdData.add(data)
                            -6 -> firmwareCmdData.firmwareVerifyCmdData = data
                        }
                        if (data[3].toInt() == -6)
                            break
                    }
                    return true

                }
                // Unknown mac yields null here, which the outer elvis turns into false.
                null
            } else false
        } ?: false
    }

    private fun buildRecipeUpgradeData(info: DeviceRecipeFileInfo, mac: String): Boolean {
        val bleDeviceInfo = bleDeviceInfoMap[mac] ?: return false
        bleDeviceInfo.recipeCmdData = RecipeCmdData()
        var flag = false
        val bytes = Base64.decode(info.fileBase64, Base64.NO_WRAP)
        val fileSha256 = UpgradeUtil.sha256(bytes)

        BleLog.i("BleMac:${mac},buildRecipeUpgradeData->base64:${info.fileBase64}")
        BleLog.i("BleMac:${mac},buildRecipeUpgradeData->sha256:${info.sha256}")

        // recipeCmdData has already been reset, so on a hash mismatch it stays empty and false is
        // returned without parsing.
        if (fileSha256 == info.sha256) {
            val byteBuffer = ByteBuffer.wrap(bytes)
            // Success needs a frame with command byte -32 (0xE0), which must be last; the other
            // cases are 0xE2, 0xEB, 0xEA, 0xE8, 0xE1 and 0xE6.
            while (true) {
                val header = ByteArray(2)
                byteBuffer.get(header)
                val data = ByteArray(header[1].toInt())  //不包含length 和header
                byteBuffer.get(data)
                //跳过检验
                byteBuffer.get()
                BleLog.i("BleMac:${mac},buildRecipeUpgradeData:${HexUtil.encodeHexStr(data)}")
                when (data[3].toInt()) {
                    -30 -> bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdData = data
                    -21 -> bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.add(data)
                    -22 -> bleDeviceInfo.recipeCmdData.sendRecipeConfigFinishCmdData = data
                    -24 -> bleDeviceInfo.recipeCmdData.sendRecipeFileCmdData.add(data)
                    -31 -> bleDeviceInfo.recipeCmdData.sendRecipeFileFinishCmdData = data
                    -26 -> bleDeviceInfo.recipeCmdData.sendBaseWareCmdData = data
                    -32 -> bleDeviceInfo.recipeCmdData.sendBaseWareFinishCmdData = data
                }
                if (data[3].toInt() == -32) {
                    flag = true
                    break
                }
            }
        }
        return flag
    }

    private fun handleBaseRecipeMultiPkgMessage(message: BaseRecipeMultiPkgMessage1<*>, mac: String): BaseRecipeMultiPkgMessage1<*>? {
        val info = bleDeviceInfoMap[mac]
        info?.let {
            // When put returns true the parts are joined in list order; parts of 20, 20 and 7
            // bytes give a 47-byte body parsed by the first message.
            if (it.cache.put(message)) {
                val list = it.cache.get(message.rspCmd)
                var dataLength = 0
                list.forEach { msg -> dataLength += msg.partData.size }
                val data = ByteArray(dataLength)
                var offset = 0
                list.forEach { msg ->
                    System.arraycopy(msg.partData, 0, data, offset, msg.partData.size)
                    offset += msg.partData.size
                }
                // The cache entry is cleared before parsing so the next transfer for this command
                // starts empty.
                it.cache.remove(message.rspCmd)

                return list[0].parseBody(data)
            }
        }
        return null
    }

    private fun handleEncryptMessage(message: EncryptMessage1<*>): List<EncryptMessage1<*>>? {
        MultiPackageHelper.put(message)
        // Completion is judged by the package numbered totalPkg arriving; sorting by currPkg then
        // puts out-of-order packages back in sequence.
        return if (message.currPkg == message.totalPkg) {
            val list = MultiPackageHelper.get(message.rspCmd)

            list.sortWith { message1: EncryptMessage1<*>?, message2: EncryptMessage1<*>? -> message1!!.currPkg.compareTo(message2!!.currPkg) }
            MultiPackageHelper.remove(message.rspCmd)
            list
        } else null
    }

    private fun offLineDataConvertAngleData(mac: String) {
        bleDeviceInfoMap[mac]?.run {
            val list = ArrayList<AngleData>()
            val buffer = offLineData?.data
            // Rewinding makes reading start at position 0 even if the buffer was read before.
            buffer?.rewind()
            buffer?.let { data ->
                // Each record: unsigned short followed by three signed shorts
                repeat(data.capacity() / 8) {
                    list.add(AngleData(data.short.toUShort().toInt(), data.short.toDouble(), data.short.toDouble(), data.short.toDouble()))
                }
                offLineAngleDataCallback?.onOffLineAngleDataSuccess(list, mac)
            }
        } ?: BleLog.e("offLineDataConvertAngleData 蓝牙断开").apply {
            offLineAngleDataCallback?.onOffLineAngleDataFailure(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED, "ble disconnected", mac)
        }
    }

    private fun parseAuxiliaryHeatResponse(buffer: ByteBuffer, mac: String, type: CmdSourceType) {
        BleLog.i("BleMac:${mac},parseAuxiliaryHeatResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // The pending message is removed before parsing, so it is cleared even when the payload
        // turns out malformed.
        removeMainHandlerMessages(2012)
        try {

            // Read unsigned so 0xFF becomes 255, not -1.
            val auxiliaryHeatState = buffer.get().toUByte().toInt()

            auxiliaryHeatCallback?.onChangeAuxiliaryHeatResponse(auxiliaryHeatState, mac, type)

        } catch (e: BufferUnderflowException) {
            BleLog.e("parseAuxiliaryHeatResponse 解析异常")
            auxiliaryHeatCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data", mac)
        }
    }

    private fun parseChangeColdCompressResponse(buffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseChangeColdCompressResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2025)
        try {

            val coldCompressGears = buffer.get().toUByte().toInt()

            BleLog.i("parseChangeColdCompressResponse-->gears:${coldCompressGears}")
            changeColdCompressGearsCallback?.onChangeColdCompressGearsResponse(coldCompressGears, mac)

        } catch (e: BufferUnderflowException) {
            BleLog.e("parseChangeColdCompressResponse 解析异常")
            changeColdCompressGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data", mac)
        }
    }


    private fun parseChangeBowHeadRemindResponse(buffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseChangeBowHeadRemindResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2019)
        try {

            // Payload needs 5 bytes: switch, smart, time, then an unsigned short angle; only 0x01
            // counts as true. A shorter payload goes to the failure callback.
            val switchState = buffer.get() == 0x01.toByte()
            val isSmart = buffer.get() == 0x01.toByte()
            val time = buffer.get().toUByte().toInt()
            val angle = buffer.short.toUShort().toInt()

            BleLog.i("switchState:${switchState}, isSmart:${isSmart}, time:${time}, angle:${angle}")

            changeBowHeadRemindCallback?.onChangeBowHeadRemindResponse(switchState, isSmart, time, angle, mac)

        } catch (e: BufferUnderflowException) {
            BleLog.e("parseChangeBowHeadRemindResponse 解析异常")
            changeBowHeadRemindCallback?.onChangeBowHeadRemindFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data", mac)
        }
    }

    private fun parseChangeActivityAmountInfoResponse(buffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseChangeActivityAmountInfoResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2022)
        try {

            // Payload needs 4 bytes: switch, time, then an unsigned short activity value; only
            // 0x01 counts as on.
            val switchState = buffer.get() == 0x01.toByte()
            val time = buffer.get().toUByte().toInt()
            val activityValue = buffer.short.toUShort().toInt()

            BleLog.i("parseChangeActivityAmountInfoResponse-->switchState:${switchState},time:${time},activityValue:${activityValue}")

            changeActivityAmountInfoCallback?.onChangeActivityAmountInfoSuccess(switchState, time, activityValue, mac)

        } catch (e: BufferUnderflowException) {
            BleLog.e("parseChangeActivityAmountInfoResponse 解析异常")
            changeActivityAmountInfoCallback?.onChangeActivityAmountInfoFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data", mac)
        }
    }

}
