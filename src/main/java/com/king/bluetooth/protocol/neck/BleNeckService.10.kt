package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.callback.BleNeckFirmwareUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecipeUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectReportCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSetPauseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckShutDownCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckStartUseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSyncOfflineDataCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckUnbindRemoteControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckWorkTimeCallback
import com.king.bluetooth.protocol.neck.message.v1.UnbindRemoteControl
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.utils.GsonUtils
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

/**
 * Holds one optional listener per neck-device command and parses each command's reply for the
 * device identified by bleMac. Only code inside this class can create an instance.
 */
class BleNeckService private constructor() {
    //开机回调
    private var startUseCallback: BleNeckStartUseCallback? = null

    //关机回调
    private var shutDownCallback : BleNeckShutDownCallback? = null
    //固件升级回调
    private var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null
    //推荐方案球回调
    private var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null
    //同步离线数据回调
    private var syncOfflineDataCallback: BleNeckSyncOfflineDataCallback? = null
    //设置暂停回调
    private var pauseCallback: BleNeckSetPauseCallback? = null
    //设置工作时间回调
    private var workTimeCallback: BleNeckWorkTimeCallback? = null
    //设置传感器采集回调
    private var sensorCollectControlCallback: BleNeckSensorCollectControlCallback? = null
    //开合角度上报回调
    private var sensorCollectReportCallback: BleNeckSensorCollectReportCallback? = null

    //解绑遥控器回调
    private var unbindRemoteControlCallback: BleNeckUnbindRemoteControlCallback? = null



    /**
     * Reply layout is a command ID byte followed by a result byte. 0xFE is success. 0x01 and 0x02
     * are resent from frame 0. Any other value fails at once without a retry.
     */
    private fun parseSendRecipeFileCompleteResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.e("BleMac:${bleMac},parseSendRecipeFileCompleteResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // This is cleared before parsing, so even an unknown or short reply drops message 2006.
        removeMainHandlerMessages(2006)
        //byte:命令ID
        buffer.get()
        //byte:成功或失败,01升级失败:recipe file length error，02升级失败:recipe file check error，FE 升级成功
        val result = buffer.get().toUByte()
        if (result == 0xFE.toUByte()) {
            // If the device has left the map, nothing is sent and no listener is told.
            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            if (bleDeviceInfoBean == null) {
                return
            } else {
                //重置异常重传次数
                bleDeviceInfoBean.recipeUpgradeRetryCount=0
                //升级成功
                bleDeviceInfoBean.recipeCmdData.progress=bleDeviceInfoBean.recipeCmdData.startRecipeUpgradeCmdFrameMax+
                    bleDeviceInfoBean.recipeCmdData.recipeConfigCmdFrameMax+
                    bleDeviceInfoBean.recipeCmdData.recipeFileCmdFrameMax + bleDeviceInfoBean.recipeCmdData.recipeConfigFinishCmdFrameMax
                //回调方案球升级过程
                recipeUpgradeCallback?.onRecipeUpgrading(bleDeviceInfoBean.recipeCmdData.progress,bleDeviceInfoBean.recipeCmdData.max,bleMac)

                // On success the progress is set to the sum of all four frame maxima, then the
                // base-ware command is sent as the next step.
                BleLog.e("BleMac:${bleMac},recipe:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendBaseWareCmdData)}")
                writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendBaseWareCmdData, bleMac, true)

            }
        } else if (result == (0x01).toUByte()) {
            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            if (bleDeviceInfoBean == null) {
                return
            } else {
                // The check is < 5, so the count goes from 0 to 5 across five resends, and the
                // sixth error reply reports failure. The count is reset on both success and final
                // failure, so each upgrade starts fresh.
                if (bleDeviceInfoBean.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfoBean.recipeUpgradeRetryCount++
                    //异常重传
                    bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex = 0
                    BleLog.e("BleMac:${bleMac},recipe:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex] as ByteArray)}")
                    writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[getBleDeviceInfoMap()[bleMac]!!.recipeCmdData.recipeFileFrameIndex] as ByteArray, bleMac, true)
                } else {
                    //重置异常重传次数
                    bleDeviceInfoBean.recipeUpgradeRetryCount=0
                    BleLog.e("BleMac:${bleMac},msg:recipe file length error")
                    //不进入升级状态
                    bleDeviceInfoBean.upgrading = false
                    //回调方案球升级失败
                    recipeUpgradeCallback?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_FILE_LENGTH_ERROR,
                        "recipe file length error",bleMac)

                }
            }
        } else if (result == (0x02).toUByte()) {
            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            if (bleDeviceInfoBean == null) {
                return
            } else {
                if (bleDeviceInfoBean.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfoBean.recipeUpgradeRetryCount++
                    //异常重传
                    bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex = 0
                    BleLog.e("BleMac:${bleMac},recipe:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex] as ByteArray)}")
                    writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex] as ByteArray, bleMac, true)
                } else {
                    //重置异常重传次数
                    bleDeviceInfoBean.recipeUpgradeRetryCount=0
                    BleLog.e("BleMac:${bleMac},msg:recipe file check out error")
                    //不进入升级状态
                    bleDeviceInfoBean.upgrading = false
                    //回调方案球升级失败
                    recipeUpgradeCallback?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
                        "recipe file check out error",bleMac)
                }
            }
        } else {
            // Unrecognised result codes are reported with the check-error code and skip the retry
            // path.
            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            if (bleDeviceInfoBean == null) {
                return
            } else {
                //重置异常重传次数
                bleDeviceInfoBean.recipeUpgradeRetryCount=0
                BleLog.e("BleMac:${bleMac},msg:recipe file check out error")
                //不进入升级状态
                bleDeviceInfoBean.upgrading = false
                //回调方案球升级失败
                recipeUpgradeCallback?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
                    "recipe file check out error",bleMac)
            }
        }
    }

    private fun parseSendRecipeFileResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSendRecipeFileResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2005)
        val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
        if (bleDeviceInfoBean == null) {
            return
        } else {
            // Only an acknowledged frame counts, so the index moves forward on any reply to
            // message 2005; the reply bytes are never read.
            bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex++
            //此帧收到有应答数据才算进度
            if (bleDeviceInfoBean.recipeCmdData.progress < (bleDeviceInfoBean.recipeCmdData.startRecipeUpgradeCmdFrameMax + bleDeviceInfoBean.recipeCmdData.recipeConfigCmdFrameMax + bleDeviceInfoBean.recipeCmdData.recipeConfigFinishCmdFrameMax + bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex)
            ) {
                bleDeviceInfoBean.recipeCmdData.progress=
                    bleDeviceInfoBean.recipeCmdData.startRecipeUpgradeCmdFrameMax +
                     bleDeviceInfoBean.recipeCmdData.recipeConfigCmdFrameMax +
                     bleDeviceInfoBean.recipeCmdData.recipeConfigFinishCmdFrameMax + bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex

                recipeUpgradeCallback?.onRecipeUpgrading(bleDeviceInfoBean.recipeCmdData.progress,bleDeviceInfoBean.recipeCmdData.max,bleMac)
            }

            // An index equal to recipeFileCmdFrameMax means every file frame has been
            // acknowledged, so the finish command goes next. A smaller index sends the next frame.
            // A larger index fails and dumps recipeCmdData as JSON.
            if (bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex == bleDeviceInfoBean.recipeCmdData.recipeFileCmdFrameMax) {
                BleLog.e("BleMac:${bleMac},recipeRecipeFileFinish:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendRecipeFileFinishCmdData)}")
                writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendRecipeFileFinishCmdData, bleMac, true)
            } else if (bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex < bleDeviceInfoBean.recipeCmdData.recipeFileCmdFrameMax) {
                BleLog.e("BleMac:${bleMac},recipeFile:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex] as ByteArray)}")
                writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex] as ByteArray, bleMac, true)
            } else {
                recipeUpgradeCallback?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
                    "IndexOutOfBoundsException,data=${GsonUtils.toJson(bleDeviceInfoBean.recipeCmdData)}",bleMac)
            }
        }

    }

    private fun parseSensorCollectControlResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSensorCollectControlResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2015)
        try {
            // Layout is a 1-byte collect type, then a 2-byte unsigned sensor type in the buffer's
            // byte order. A short reply goes to onCollectControlFailure.
            val collectType = buffer.get().toUByte().toInt()
            val sensorType = buffer.short.toUShort().toInt()
            sensorCollectControlCallback?.onCollectControlResponse(collectType,sensorType, bleMac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseSensorCollectControlResponse 解析异常")
            sensorCollectControlCallback?.onCollectControlFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data", bleMac)
        }
    }

    private fun parseSensorCollectReportResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSensorCollectReportResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // These are three signed 16-bit angles. A short reply throws from here, because nothing in
        // this method catches it.
        val xAngle = buffer.short
        val yAngle = buffer.short
        val zAngle = buffer.short
        BleLog.d("xAngle:${xAngle}, yAngle:${yAngle}, zAngle:${zAngle}")
        sensorCollectReportCallback?.onSensorCollectReportResponse(xAngle,yAngle, zAngle,bleMac)
    }

    private fun parseSetPauseResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},paresSetPauseResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1993)
        val result = buffer.get().toUByte()
        // Only the value 0x02 counts as success; every other byte reports false.
        pauseCallback?.onSetPauseResponse(result == 0x02.toUByte(), bleMac)
    }

    private fun parseSetWorkTimeResponse(buffer: ByteBuffer, bleMac: String, cmdSourceType: CmdSourceType) {
        BleLog.i("BleMac:${bleMac},paresSetWorkTimeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1990)
        val result = buffer.get().toUByte()
        // The raw result, 0 to 255, is passed through without interpretation.
        workTimeCallback?.onSetWorkTimeResponse(result.toInt(), bleMac, cmdSourceType)
    }


    private fun parseShutDownResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseShutDownResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1992)
        //取消所有定时心跳
        stopHeartBeat(bleMac)
        shutDownCallback?.onShutDownResponse(true, bleMac)
        disconnect(bleMac)
    }

    private fun parseStartFirmwareUpgradeResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseStartFirmwareUpgradeResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2009)
        val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
        if (bleDeviceInfoBean == null) {
            return
        } else {
            // Progress starts at the start-command frame count. The first firmware frame sent uses
            // whatever firmwareFileCmdFrameIndex already holds, because it is not reset here.
            bleDeviceInfoBean.firmwareCmdData.progress=bleDeviceInfoBean.firmwareCmdData.startFirmwareUpgradeCmdFrameMax
            firmwareUpgradeCallback?.onFirmwareUpgrading(bleDeviceInfoBean.firmwareCmdData.progress,bleDeviceInfoBean.firmwareCmdData.max,bleMac)

            writeDataToBleDevice(bleDeviceInfoBean.firmwareCmdData.firmwareFileCmdData[bleDeviceInfoBean.firmwareCmdData.firmwareFileCmdFrameIndex] as ByteArray, bleMac, true)
        }
    }

    private fun parseStartUseResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseStartUseResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2002)
        try {
            val statusCode = buffer.get().toUByte().toInt()
            val modeCode = buffer.get().toUByte().toInt()
            // The byte is read before the device lookup. 0x01 and 0x10 map to 1, 0x02 and 0x20 to
            // 2, 0x03 and 0x30 to 3, and 0x04 to 4. Every other value maps to 0.
            val targetTemper = when (buffer.get()) {
                0x01.toByte(), 0x10.toByte() -> {
                   1
                }

                0x02.toByte(), 0x20.toByte() -> {
                    2
                }

                0x03.toByte(), 0x30.toByte() -> {
                    3
                }

                0x04.toByte() -> {
                    4
                }

                0x00.toByte() -> {
                    0
                }

                else -> {
                    0
                }
            }

            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            bleDeviceInfoBean?.let {
                // Devices without adjustable temperature only report on or off. Any nonzero level,
                // such as 0x30, becomes 1.
                val targetTemperTemp = if (it.isAdjustTemperature) {
                    targetTemper
                } else {
                    if (targetTemper == 0) {
                        0
                    } else {
                        1
                    }
                }
                //音量和震动强度
                val voiceVibrateInfo = parseVoiceVibrateData(buffer.get())

                //电池电量
                val powerLevel = buffer.get().toInt()

                startUseCallback?.onStartUseResponse(powerLevel, statusCode, modeCode, targetTemperTemp,voiceVibrateInfo, bleMac)
            } ?: run {
                BleLog.e("parseStartUseResponse 蓝牙断开")
                startUseCallback?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED, "ble disconnected",bleMac)
            }
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseStartUseResponse 解析异常")
            startUseCallback?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data",bleMac)
        }
    }



    private fun parseSyncOfflineDataResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSyncOfflineDataResponse:${HexUtil.encodeHexStr(buffer.array())}")
        try {
            removeMainHandlerMessages(2017)
            // Both the lookup and every read sit inside one try block, so a short reply ends the
            // sync silently.
            val frameIndex = buffer.short.toUShort().toInt()
            // The payload is everything after the 2-byte frame index except the final byte, which
            // is left unread. For example, 10 bytes remaining gives a 9-byte payload. With nothing
            // remaining, the size is -1 and the array constructor throws.
            val data = ByteArray(buffer.remaining() - 1)
            buffer.get(data)
            BleLog.i("frameIndex:${frameIndex} + data:${HexUtil.encodeHexStr(data)}")
            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            if (bleDeviceInfoBean != null) {
                //取出此帧存入offLineData中备份
                bleDeviceInfoBean.offLineData?.currFrameIndex=frameIndex
                bleDeviceInfoBean.offLineData?.data?.put(data)
                //并回调出去保存起来
                syncOfflineDataCallback?.onSyncOfflineDataResponse(frameIndex, data, bleMac)
                //此帧是最后一帧
                //数据同步成功回调
                if (bleDeviceInfoBean.offLineData?.currFrameIndex==bleDeviceInfoBean.offLineData?.frameCount?.minus(1)) {
                    reportOffLineDataSyncResult(true, bleMac)
                } else {
                    syncOffLineData(frameIndex + 1, bleMac)
                }
            } else {
                BleLog.e("parseSyncOfflineDataResponse 蓝牙断开")
                syncOfflineDataCallback?.onSyncOfflineDataFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected",bleMac)
            }
        } catch (e: Exception) {
            BleLog.i("catch,parseSyncOfflineDataResponse:${e}")
        }
    }


    private fun parseUnbindRemoteControlResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseUnbindRemoteControlResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2029)
        try {
            val unbindRemoteControl = UnbindRemoteControl()
            // Any BufferUnderflowException thrown while parsing is reported as invalid data rather
            // than as a success with partial fields.
            unbindRemoteControl.parse(buffer)
            BleLog.i("parseUnbindRemoteControlResponse-->queryRemoteControl:$unbindRemoteControl")
            unbindRemoteControlCallback?.onUnbindRemoteControlSuccess(unbindRemoteControl.result,unbindRemoteControl.remoteControlMac,bleMac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseUnbindRemoteControlResponse 解析异常")
            unbindRemoteControlCallback?.onUnbindRemoteControlFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"invalid data", bleMac)
        }
    }

}
