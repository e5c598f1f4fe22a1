package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.scan.BleScanRuleConfig
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfo
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeBowHeadRemindCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeColdCompressGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeInfraredCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeKeyLockCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePainToleranceCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeTemperatureCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeUICallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVoiceVibrateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChargeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckCommunicationCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckConnectCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckFirmwareUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckHeartBeat2Callback
import com.king.bluetooth.protocol.neck.callback.BleNeckHeartBeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckNotifyCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckOffLineAngleDataCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckQueryActivityAmountInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckQueryOfflineInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckQueryRemoteControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadRecipeInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadSNCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadVersionCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecipeUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecordActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReportOffLineDataSyncResultCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckResetParamCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectReportCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSetPauseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckShutDownCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSmartMassageSwitchCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckStartUseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSyncOfflineDataCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckUnbindRemoteControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckWorkTimeCallback
import com.king.bluetooth.protocol.neck.message.SetWorkingTime
import com.king.bluetooth.protocol.neck.message.Shutdown
import com.king.bluetooth.protocol.neck.message.v1.SetWorkingTime1
import com.king.bluetooth.protocol.neck.message.v1.Shutdown1
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.skg.bluetooth.message.v1.ModePause1
import java.util.concurrent.TimeUnit

/**
 *
 * 蓝牙服务
 *
 */
class BleNeckService {

    /**
     * Every callback is optional and is invoked with ?. calls. If a callback is left null, its
     * failures and results are silently dropped.
     */
    var changeBowHeadRemindCallback: BleNeckChangeBowHeadRemindCallback? = null

    var changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback? = null

    var changeKeyLockCallback: BleNeckChangeKeyLockCallback? = null

    var changePainToleranceCallback: BleNeckChangePainToleranceCallback? = null

    var chargeCallback: BleNeckChargeCallback? = null

    var communicationCallback: BleNeckCommunicationCallback? = null

    var connectCallback: BleNeckConnectCallback? = null

    var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null

    var heartBeat2Callback: BleNeckHeartBeat2Callback? = null

    var heartBeatCallback: BleNeckHeartBeatCallback? = null

    var infraredCallback: BleNeckChangeInfraredCallback? = null

    var notifyCallback: BleNeckNotifyCallback? = null

    var notifyConfigCount = 0

    var offLineAngleDataCallback: BleNeckOffLineAngleDataCallback? = null

    var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null

    var pulseModeCallback: BleNeckChangePulseModeCallback? = null

    var queryActivityAmountInfoCallback: BleNeckQueryActivityAmountInfoCallback? = null

    var queryOfflineInfoCallback: BleNeckQueryOfflineInfoCallback? = null

    var queryRemoteControlCallback: BleNeckQueryRemoteControlCallback? = null

    var readActiveStateCallback: BleNeckReadActiveStateCallback? = null

    var readSNCallback: BleNeckReadSNCallback? = null

    var readVersionCallback: BleNeckReadVersionCallback? = null

    var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null

    var reportOffLineDataSyncResultCallback: BleNeckReportOffLineDataSyncResultCallback? = null

    var resetParamCallback: BleNeckResetParamCallback? = null

    var sensorCollectControlCallback: BleNeckSensorCollectControlCallback? = null

    var sensorCollectReportCallback: BleNeckSensorCollectReportCallback? = null

    var startUseCallback: BleNeckStartUseCallback? = null

    var temperatureCallback: BleNeckChangeTemperatureCallback? = null

    var uiCallback: BleNeckChangeUICallback? = null

    var unbindRemoteControlCallback: BleNeckUnbindRemoteControlCallback? = null

    var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null

    var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null

    var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null

    var smartMassageSwitchCallback: BleNeckSmartMassageSwitchCallback? = null//智能按摩开关回调

    var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null//读取配方信息回调

    var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null//配方升级回调

    var syncOfflineDataCallback: BleNeckSyncOfflineDataCallback? = null//同步离线数据回调


    var pauseCallback: BleNeckSetPauseCallback? = null//暂停回调

    var workTimeCallback: BleNeckWorkTimeCallback? = null//工作时间回调

    var shutDownCallback: BleNeckShutDownCallback? = null//关机回调

    fun setDeviceNameScanRule(enableNoName: Boolean, name: Array<String?>) {
        // Any scan in progress is stopped before the new rule is installed, so the old rule does
        // not stay in force.
        cancelScan()
        // The name filter comes from the caller's array, and enableNoName is passed straight
        // through. The timeout is 5 seconds, which is 5000 ms.
        val scanRuleConfig =
            BleScanRuleConfig.Builder().setDeviceName(enableNoName, *name)
                .setScanTimeOut(TimeUnit.SECONDS.toMillis(5))
                .build()
        bleManager.initScanRule(scanRuleConfig)
    }

    /**
     * 设置暂停
     */
    fun setPause(isOpen: Boolean, bleMac: String?) {
        BleLog.i("BleMac:" + bleMac + ",setPause-->flag:" + isOpen)
        if (bleMac != null) {
            if (bleManager.isConnected(bleMac)) {
                val bleDeviceInfo: BleDeviceInfo? = bleDeviceInfoMap[bleMac]
                // With no stored device info for a connected MAC, nothing is sent and no failure
                // callback fires.
                if (bleDeviceInfo != null) {
                    // Pause needs both the new protocol and pause support; any other device gets
                    // FAIL_CODE_NOT_SUPPORT, with no fallback to an older message.
                    if (bleDeviceInfo.isSupportNewAgreement() && bleDeviceInfo.isSupportPause()) {
                        val pause = ModePause1()
                        // The flag maps to the status field as true to 2 and false to 1.
                        if (isOpen) {
                            pause.setStatus(2)
                        } else {
                            pause.setStatus(1)
                        }
                        val msg = pause.build()
                        // The finished frame is logged in hex before it is written, so each sent
                        // command can be matched against device traffic.
                        BleLog.e("BleMac:" + bleMac + ",setPause:" + HexUtil.formatHexString(msg))
                        writeDataToBleDevice(msg, bleMac, false)
                    } else {
                        pauseCallback?.onSetPauseFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "setPause not support!",
                            bleMac
                        )
                    }
                }
            } else {
                // The connection state is checked before the device info is looked up, so a
                // disconnected device always reports FAIL_CODE_BLE_DISCONNECTED, even if it has no
                // stored info.
                pauseCallback?.onSetPauseFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    bleMac
                )
            }
        } else {
            // A null MAC is only logged. pauseCallback is not called because there is no MAC to
            // report against.
            BleLog.e("setPause-->mac is null")
        }
    }

    /**
     * 设置工作时间
     */
    fun setWorkTime(minute: Int, bleMac: String?) {
        BleLog.i("BleMac:" + bleMac + ",setWorkTime-->minute:" + minute)
        if (bleMac != null) {
            if (bleManager.isConnected(bleMac)) {
                val bleDeviceInfo: BleDeviceInfo? = bleDeviceInfoMap[bleMac]
                // With no stored device info, no frame is built and workTimeCallback hears
                // nothing.
                if (bleDeviceInfo != null) {
                    val msg: ByteArray
                    // Work time has no support check, unlike pause and shutdown. The only choice
                    // is which message version to build, and a device without the new protocol
                    // gets the older SetWorkingTime frame.
                    if (bleDeviceInfo.isSupportNewAgreement()) {
                        val message = SetWorkingTime1()
                        // The minute count is narrowed to a Short, so values above 32767 wrap
                        // around, for example 40000 becomes -25536. Both protocol versions take
                        // the same narrowed value.
                        message.setWorkingMinute(minute.toShort())
                        msg = message.build()
                    } else {
                        val message = SetWorkingTime()
                        message.setWorkingMinute(minute.toShort())
                        msg = message.build()
                    }
                    // The hex log shows which protocol version was chosen, because the two
                    // versions build different frames.
                    BleLog.e("BleMac:" + bleMac + ",setWorkTime:" + HexUtil.formatHexString(msg))
                    writeDataToBleDevice(msg, bleMac, false)
                }
            } else {
                workTimeCallback?.onSetWorkTimeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    bleMac
                )
            }
        } else {
            // A null MAC is only logged and never reaches workTimeCallback.
            BleLog.e("setWorkTime-->mac is null")
        }
    }

    /**
     * 关机
     */
    fun shutdown(bleMac: String?) {
        BleLog.e("BleMac:" + bleMac + ",shutdown-->")
        if (bleMac != null) {
            if (bleManager.isConnected(bleMac)) {
                val bleDeviceInfo: BleDeviceInfo? = bleDeviceInfoMap[bleMac]
                // With no stored device info, the shutdown request is dropped and shutDownCallback
                // is not called.
                if (bleDeviceInfo != null) {
                    // The shutdown support check comes before the protocol choice. An unsupported
                    // device gets FAIL_CODE_NOT_SUPPORT whatever protocol it speaks.
                    if (bleDeviceInfo.isSupportShutDown()) {
                        val msg: ByteArray
                        if (bleDeviceInfo.isSupportNewAgreement()) {
                            val message = Shutdown1()
                            msg = message.build()
                        } else {
                            val message = Shutdown()
                            msg = message.build()
                        }
                        // Logged before the write, so a shutdown attempt is recorded even if the
                        // device powers off before it replies.
                        BleLog.e("BleMac:" + bleMac + ",shutdown:" + HexUtil.formatHexString(msg))
                        writeDataToBleDevice(msg, bleMac, false)
                    } else {
                        shutDownCallback?.onShutDownFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "shutdown not support!",
                            bleMac
                        )
                    }
                }
            } else {
                shutDownCallback?.onShutDownFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    bleMac
                )
            }
        } else {
            // A null MAC is only logged and never reaches shutDownCallback.
            BleLog.e("shutdown-->mac is null")
        }
    }

}
