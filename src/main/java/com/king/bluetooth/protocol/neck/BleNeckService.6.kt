package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfo
import com.king.bluetooth.protocol.neck.callback.BleNeckFirmwareUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckHeartBeat2Callback
import com.king.bluetooth.protocol.neck.callback.BleNeckHeartBeatCallback
import com.king.bluetooth.protocol.neck.message.bean.FirmwareCmdData
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.CmdUtils.FailCode
import com.king.bluetooth.protocol.neck.util.CmdUtils.RunStatus
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import kotlin.experimental.and

/**
 * 颈椎仪service
 *
 */
class BleNeckService internal constructor() {
    /**
     * Message "what" codes passed to removeMainHandlerMessages; each parser cancels its own code
     * as soon as a matching response arrives, whatever the response says.
     */
    companion object {
        private const val MAIN_MESSAGE_WHAT_FIRMWARE_CHAPTER_VERIFY_COMMAND = 2010
        private const val MAIN_MESSAGE_WHAT_FIRMWARE_VERIFY_COMMAND = 2011
        private const val MAIN_MESSAGE_WHAT_HEART_BEAT = 2013
        private const val MAIN_MESSAGE_WHAT_HEART_BEAT2 = 2014

        /**
         * Retries allowed per device before the upgrade is failed. The count is shared by
         * chapter-verify and file-verify retries, so at most 5 retries happen across both (counts
         * 0 to 4 retry, 5 fails).
         */
        private const val RETRY_COUNT_LIMIT = 5
    }

    var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null

    var heartBeatCallback:BleNeckHeartBeatCallback? = null

    var heartBeat2Callback: BleNeckHeartBeat2Callback? = null

    /**
     * 解析固件章节校验响应
     *
     * @param buffer 固件升级响应数据集合
     */
    private fun parseFirmwareChapterVerifyResponse(buffer: ByteBuffer, mac: String?) {
        BleLog.i("BleMac:$mac,parseFirmwareChapterVerifyResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // Cancelled before the status byte is read, so even a failure response stops the pending
        // message.
        removeMainHandlerMessages(MAIN_MESSAGE_WHAT_FIRMWARE_CHAPTER_VERIFY_COMMAND)
        // Read only to advance past the prefix byte.
        val cmdPrefix: Byte = buffer.get()
        val func: Byte = buffer.get()
        if (func == 0xFE.toByte()) {
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            val data: FirmwareCmdData? = info?.firmwareCmdData
            if (data != null) {
                // Progress is the sum of the three frame counters, e.g. start max 2 + file index
                // 30 + chapter index 1 = 33. The guard below keeps reported progress from going
                // down.
                data.firmwareChapterVerifyCmdFrameIndex = data.firmwareChapterVerifyCmdFrameIndex + 1

                //固件升级进度
                if (data.progress < data.startFirmwareUpgradeCmdFrameMax + data.firmwareFileCmdFrameIndex + data.firmwareChapterVerifyCmdFrameIndex) {
                    data.progress = data.startFirmwareUpgradeCmdFrameMax + data.firmwareFileCmdFrameIndex + data.firmwareChapterVerifyCmdFrameIndex
                    firmwareUpgradeCallback?.onFirmwareUpgrading(data.progress, data.max, mac)
                }
                // Only an exact match with the chapter maximum moves on to the final verify;
                // otherwise sending resumes at the current file frame.
                if (data.firmwareChapterVerifyCmdFrameIndex == data.firmwareChapterVerifyCmdFrameMax) {
                    //发送校验区章结束后的校验
                    writeDataToBleDevice(data.firmwareVerifyCmdData, mac, false)
                } else {
                    //发送文件
                    writeDataToBleDevice(data.firmwareFileCmdData[data.firmwareFileCmdFrameIndex] as ByteArray, mac, true)
                }
            }
        } else {
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            if (info != null) {
                if (info.firmwareUpgradeRetryCount < RETRY_COUNT_LIMIT) {
                    info.firmwareUpgradeRetryCount++
                    info.firmwareCmdData.firmwareFileCmdFrameIndex = info.firmwareCmdData.firmwareFileCmdFrameIndex - 58
                    //重发
                    writeDataToBleDevice(info.firmwareCmdData.firmwareFileCmdData[info.firmwareCmdData.firmwareFileCmdFrameIndex] as ByteArray, mac, true)
                } else {
                    info.isUpgrading = false
                    firmwareUpgradeCallback?.onFirmwareUpgradeFail(FailCode.FAIL_CODE_FIRMWARE_CHAPTER_CHECK_ERROR, "firmware chapter verify error!", mac)
                }
            }
        }
    }

    /**
     * 解析固件校验指令
     *
     * @param buffer 固件升级响应数据集合
     */
    private fun parseFirmwareVerityResponse(buffer: ByteBuffer, mac: String?) {
        BleLog.i("BleMac:$mac,parseFirmwareVerityResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(MAIN_MESSAGE_WHAT_FIRMWARE_VERIFY_COMMAND)
        val cmdPrefix: Byte = buffer.get()
        val state: Byte = buffer.get()
        // Reports progress as max/max before the finish callback. The finish callback runs even
        // when no device info is stored for this mac.
        if (state == 0xFE.toByte()) {
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            if (info != null) {
                val data: FirmwareCmdData? = info.firmwareCmdData
                if (data != null) {
                    val max = data.max
                    firmwareUpgradeCallback?.onFirmwareUpgrading(max, max, mac)
                }
            }
            //固件升级完成
            firmwareUpgradeCallback?.onFirmwareUpgradeFinish(mac)
            val info2: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            if (info2 != null) {
                info2.isUpgrading = false
            }
        } else if (state == 0x01.toByte()) { //文件偏移量错误
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            if (info != null) {
                if (info.firmwareUpgradeRetryCount < RETRY_COUNT_LIMIT) {
                    info.firmwareUpgradeRetryCount++
                    val data: FirmwareCmdData? = info.firmwareCmdData
                    data?.firmwareFileCmdFrameIndex = 0
                    data?.firmwareChapterVerifyCmdFrameIndex = 0
                    //重发
                    writeDataToBleDevice(data?.firmwareFileCmdData?.get(data.firmwareFileCmdFrameIndex), mac, true)
                } else {
                    info.isUpgrading = false
                    BleLog.e("firmware file length error")
                    firmwareUpgradeCallback?.onFirmwareUpgradeFail(FailCode.FAIL_CODE_FIRMWARE_FILE_LENGTH_ERROR, "firmware file length error", mac)
                }
            }
        } else if (state == 0x02.toByte()) { //固件文件校验错误
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            if (info != null) {
                if (info.firmwareUpgradeRetryCount < RETRY_COUNT_LIMIT) {
                    info.firmwareUpgradeRetryCount++
                    val data: FirmwareCmdData? = info.firmwareCmdData
                    data?.firmwareFileCmdFrameIndex = 0
                    data?.firmwareChapterVerifyCmdFrameIndex = 0
                    //重发
                    writeDataToBleDevice(data?.firmwareFileCmdData?.get(data.firmwareFileCmdFrameIndex), mac, true)
                } else {
                    info.isUpgrading = false
                    BleLog.e("firmware file check out error")
                    firmwareUpgradeCallback?.onFirmwareUpgradeFail(FailCode.FAIL_CODE_FIRMWARE_FILE_CHECK_ERROR, "firmware file check out error", mac)
                }
            }
        } else if (state == 0x05.toByte()) { //配置错误
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            if (info != null) {
                info.isUpgrading = false
            }

            BleLog.e("firmware file config error")
            firmwareUpgradeCallback?.onFirmwareUpgradeFail(FailCode.FAIL_CODE_FIRMWARE_FILE_CHECK_ERROR, "firmware file config error", mac)
        }
    }

    /**
     * 解析通用心跳响应数据2
     *
     * @param buffer
     */
    private fun parseHeartBeat2Response(buffer: ByteBuffer, mac: String?) {
        BleLog.i("BleMac:$mac,parseHeartBeat2Response-->${HexUtil.encodeHexStr(buffer.array())}")
        // Returns before cancelling the heartbeat-2 message when fewer than 12 bytes remain after
        // the current position.
        if (buffer.position() + 12 > buffer.limit()) {
            return
        }
        removeMainHandlerMessages(MAIN_MESSAGE_WHAT_HEART_BEAT2)
        val vibrationMode: UByte = buffer.get().toUByte()
        val vibrationGears: UByte = buffer.get().toUByte()
        val infraredLevel: UByte = buffer.get().toUByte()
        val suspendedState: Byte = buffer.get()
        val uiMode: UByte = buffer.get().toUByte()
        val auxiliaryHeating: UByte = buffer.get().toUByte()
        val phubberSwitch: UByte = buffer.get().toUByte()
        val phubberState: UByte = buffer.get().toUByte()
        val smartMassageSwitch: UByte = buffer.get().toUByte()
        val keyLockSwitch: UByte = buffer.get().toUByte()
        val coldCompressLevel: UByte = buffer.get().toUByte()
        val bootTime: UByte = buffer.get().toUByte()
        // Either encoding maps to the same level: 0x40/0x80/0xC0/0xFF or 0x01 to 0x04. Any other
        // value gives level 0. Only the ordinal is passed on.
        var infraredLevelValue: CmdUtils.InfraredLevel = when (infraredLevel) {
            0x40.toUByte(), 0x01.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_1
            0x80.toUByte(), 0x02.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_2
            0xC0.toUByte(), 0x03.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_3
            0xFF.toUByte(), 0x04.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_4
            else -> CmdUtils.InfraredLevel.INFRARED_LEVEL_0
        }
        // Bit 7 is the on/off flag and the low nibble is the current value, e.g. 0x85 gives true
        // and 5. Bits 4 to 6 are ignored.
        val painToleranceStatusAndCurrValue = buffer.get().toUByte().toInt()
        val painToleranceStatus = (painToleranceStatusAndCurrValue and 0x80) == 0x80
        val painToleranceStatusCurrValue = (painToleranceStatusAndCurrValue and 0x0F)
        // High nibble is the max and low nibble is the min, e.g. 0x93 gives max 9 and min 3. Both
        // are always 0 to 15.
        val painToleranceMaxAndMinValue = buffer.get().toUByte().toInt()
        val painToleranceMaxValue = (painToleranceMaxAndMinValue shr 4)
        val painToleranceMinValue = (painToleranceMaxAndMinValue and 0x0F)
        if (getBleDeviceInfoMap()[mac] != null) {
            val info = HeartbeatRespInfo2(
                vibrationMode.toInt(),
                vibrationGears.toInt(),
                infraredLevelValue.ordinal,
                suspendedState == 2.toByte(),
                uiMode.toInt(),
                auxiliaryHeating.toInt(),
                phubberSwitch == 1.toUByte(),
                phubberState == 1.toUByte(),
                smartMassageSwitch == 1.toUByte(),
                keyLockSwitch == 1.toUByte(),
                coldCompressLevel.toInt(),
                bootTime.toInt(),
                painToleranceStatus,
                painToleranceStatusCurrValue,
                painToleranceMaxValue,
                painToleranceMinValue
            )
            BleLog.i("BleMac:$mac,vibrationMode:${vibrationMode},vibrationGears:${vibrationGears},infraredLevel:${infraredLevelValue.ordinal},suspendedState:${suspendedState.toUByte() == 2.toUByte()},uiMode:${uiMode},auxiliaryHeating:${auxiliaryHeating},phubberSwitch:${phubberSwitch == 1.toUByte()},phubberState:${phubberState == 1.toUByte()},smartMassageSwitch:${smartMassageSwitch == 1.toUByte()},keyLockSwitch:${keyLockSwitch == 1.toUByte()},coldCompressLevel:${coldCompressLevel},bootTime:${bootTime},painToleranceState=$painToleranceStatus,painToleranceCurrValue=$painToleranceStatusCurrValue,painToleranceMax=$painToleranceMaxValue,painToleranceMin=$painToleranceMinValue")
            heartBeat2Callback?.onHeartBeatResponse(info, mac)
        }
    }

    /**
     * 解析心跳响应数据
     *
     * @param buffer
     */
    private fun parseHeartBeatResponse(buffer: ByteBuffer, mac: String?) {
        BleLog.i("BleMac:$mac,paresHeartBeatResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(MAIN_MESSAGE_WHAT_HEART_BEAT)
        // A null mac skips parsing; the heartbeat message has already been cancelled.
        mac?.let {
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[it]
            if (info != null) {
                try {
                    val resp = HeartbeatRspInfo()
                    // Signed read: bytes above 0x7F become negative and fall through to idle.
                    when (buffer.get().toInt()) {
                        0x01 -> resp.runStatus = RunStatus.RUN_STATUS_RUNNING
                        0x02 -> resp.runStatus = RunStatus.RUN_STATUS_CHARGING
                        0x03 -> resp.runStatus = RunStatus.RUN_STATUS_CHARGE_COMPLETE
                        else -> resp.runStatus = RunStatus.RUN_STATUS_IDLE
                    }
                    // Two bytes in the buffer's byte order, read as unsigned, e.g. 0xFFFF gives
                    // 65535.
                    resp.runSecond = buffer.getShort().toUShort()
                    resp.workTimeMinute = buffer.get().toUByte().toInt()
                    resp.mode = buffer.get().toUByte().toInt()
                    resp.pulseGears = buffer.get().toUByte().toInt()

                    //temperature
                    var temperature = 0
                    //温区1设置温度档位
                    var temperaturePartition01 = 0
                    //温区2设置温度档位
                    var temperaturePartition02 = 0
                    val temperatureByte = buffer.get()
                    /*温度状态(一温区/二温区)
                    0X00：停止(加热停止)
                    0X01：运行第一档(0X01~0X04表示同一档位)
                    0X02：运行第二档
                    0X03：运行第三档/
                    0X04：运行第四档
                    bit0~bit3:一温区状态,bit4~bit7:二温区状态*/
                    temperature = when (temperatureByte) {
                        0x00.toByte() -> 0 //停止
                        0x01.toByte(), 0x10.toByte(), 0x11.toByte() -> 1 //温度第一档
                        0x02.toByte(), 0x20.toByte(), 0x22.toByte() -> 2 //温度第二档
                        0x03.toByte(), 0x30.toByte(), 0x33.toByte() -> 3 //温度第三档
                        0x04.toByte(), 0x44.toByte() -> 4 //温度第四档
                        else -> 0
                    }

                    //取温区1数据
                    val temperatureTemp1 = (temperatureByte and 0x0F)
                    temperaturePartition01 = when (temperatureTemp1) {
                        0x01.toByte() -> 1 //温区1第一档
                        0x02.toByte() -> 2 //温区1第二档
                        0x03.toByte() -> 3 //温区1第三档
                        0x04.toByte() -> 4 //温区1第四档
                        else -> 0
                    }

                    //取温区2数据
                    val temperatureTemp2 = (temperatureByte.toInt() shr 4 and 0x0F).toByte()
                    temperaturePartition02 = when (temperatureTemp2) {
                        0x01.toByte() -> 1 //温区2第一档
                        0x02.toByte() -> 2 //温区2第二档
                        0x03.toByte() -> 3 //温区2第三档
                        0x04.toByte() -> 4 //温区2第四档
                        else -> 0
                    }
                    // Clamps only when the flag is false. Any running level is then reported as 1.
                    if (info?.isAdjustTemperature == false) {
                        if (temperature != 0) {
                            temperature = 1 //温度不能调，肯定就是第一档了
                        }
                    }
                    resp.temperature = temperature.toInt()
                    resp.temperaturePartition01 = temperaturePartition01.toInt()
                    resp.temperaturePartition02 = temperaturePartition02.toInt()

                    //声控震动
                    val voiceVibrateByte = buffer.get()
                    resp.voiceVibrateInfo = parseVoiceVibrateData(voiceVibrateByte)
                    resp.rawVoiceVibrateDataHex = HexUtil.encodeHexStr(voiceVibrateByte)
                    resp.electricity = buffer.get()
                    resp.deviceWearStatus = buffer.get()

                    //腕带佩戴状态 0未知 1未连接 2已连接
                    buffer.get()
                    // Older-protocol frames carry three more bytes: one skipped byte, then a
                    // 2-byte model sent as hex text. The wristband byte above is consumed in both
                    // cases.
                    if(!info.isSupportNewAgreement) {
                        //跳过1个字节
                        buffer.get()
                        //产品型号
                        resp.productModel =
                            HexUtil.encodeHexStr(
                                byteArrayOf(
                                    buffer.get(),
                                    buffer.get()
                                )
                            ) //设备型号,使用2个字节表示
                    }
                    BleLog.i("BleMac:$mac,HeartbeatRspInfo:$resp")
                    heartBeatCallback?.onHeartBeatResponse(resp, mac)
                } catch (e: BufferUnderflowException) {
                    BleLog.e("parseHeartBeatResponse 解析异常")
                    heartBeatCallback?.onHeartBeatFailure(FailCode.FAIL_CODE_INVALID_DATA, "invalid data", mac)
                }
            }
        } ?: BleLog.e("parseHeartBeatResponse-->mac is null")
    }
}
