package com.king.bluetooth.protocol.neck

import android.bluetooth.BluetoothProfile
import android.text.TextUtils
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.callback.BleNeckBowHeadRemindInfoCallback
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
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1
import com.king.bluetooth.protocol.neck.message.v1.QueryActivityAmountInfo
import com.king.bluetooth.protocol.neck.message.v1.QueryBowHeadRemindInfo
import com.king.bluetooth.protocol.neck.message.v1.QueryOfflineInfo
import com.king.bluetooth.protocol.neck.message.v1.QueryRemoteControl
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadActiveState1
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.CmdUtils.FailCode
import com.landanex.common.callback.gather.IDeviceInfoGatherCallback

/**
 * Sends commands to neck devices keyed by MAC address. Each request method checks the link first
 * and reports failures through the matching nullable callback. While a callback is null, its
 * failures are dropped and only the log shows them.
 */
class BleNeckService {

    /**主动设置framework心跳的计数*/
    var bleStartHeartBeatCount = 0

    /**setNotify尝试最大次数*/
    val setNotifyTryMaxCount = 1

    /**framework连接回调*/
    var connectCallback: BleNeckConnectCallback? = null

    /**framework开关机回调*/
    var startUseCallback: BleNeckStartUseCallback? = null

    /**framework心跳回调*/
    var heartBeatCallback: BleNeckHeartBeatCallback? = null

    /**framework心跳2回调*/
    var heartBeat2Callback: BleNeckHeartBeat2Callback? = null

    /**关机回调*/
    var shutDownCallback: BleNeckShutDownCallback? = null

    /**framework读取设备固件版本回调*/
    var readVersionCallback: BleNeckReadVersionCallback? = null

    /**framework读取设备sn回调*/
    var readSNCallback: BleNeckReadSNCallback? = null

    /**挤压强度回调*/
    var changePainToleranceCallback: BleNeckChangePainToleranceCallback? = null

    /**UI回调*/
    var uiCallback: BleNeckChangeUICallback? = null

    /**温度回调*/
    var temperatureCallback: BleNeckChangeTemperatureCallback? = null

    /**红外回调*/
    var infraredCallback: BleNeckChangeInfraredCallback? = null

    /**framework固件升级回调*/
    var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null

    /**framework配方升级回调*/
    var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null

    /**framework暂停回调*/
    var pauseCallback: BleNeckSetPauseCallback? = null

    /**framework震动模式回调*/
    var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null

    /**framework震动档位回调*/
    var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null

    /**脉冲模式回调*/
    var pulseModeCallback: BleNeckChangePulseModeCallback? = null

    /**脉冲档位回调*/
    var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null

    /**冷敷档位回调*/
    var changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback? = null

    /**智能按摩开关回调*/
    var smartMassageSwitchCallback: BleNeckSmartMassageSwitchCallback? = null

    /**低头提醒回调*/
    var bowHeadRemindInfoCallback: BleNeckBowHeadRemindInfoCallback? = null

    /**framework语音震动回调*/
    var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null

    /**framework通信回调*/
    var communicationCallback: BleNeckCommunicationCallback? = null

    /**framework读取配方信息回调*/
    var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null

    /**framework记录使用回调*/
    var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null

    /**framework读取使用回调*/
    var readActiveStateCallback: BleNeckReadActiveStateCallback? = null

    /**传感器采集上报回调*/
    var sensorCollectReportCallback: BleNeckSensorCollectReportCallback? = null

    /**传感器采集控制回调*/
    var sensorCollectControlCallback: BleNeckSensorCollectControlCallback? = null

    /**framework查询离线数据信息回调*/
    var queryOfflineInfoCallback: BleNeckQueryOfflineInfoCallback? = null

    /**framework请求同步离线数据回调*/
    var syncOfflineDataCallback: BleNeckSyncOfflineDataCallback? = null

    /**framework上报同步离线数据结果回调*/
    var reportOffLineDataSyncResultCallback: BleNeckReportOffLineDataSyncResultCallback? = null

    /**framework工作时间回调*/
    var workTimeCallback: BleNeckWorkTimeCallback? = null

    /**framework重置参数回调*/
    var resetParamCallback: BleNeckResetParamCallback? = null

    /**离线角度数据回调*/
    var offLineAngleDataCallback: BleNeckOffLineAngleDataCallback? = null

    /**查询遥控器连接列表回调*/
    var queryRemoteControlCallback: BleNeckQueryRemoteControlCallback? = null

    /**解绑遥控器回调*/
    var unbindRemoteControlCallback: BleNeckUnbindRemoteControlCallback? = null

    /**按钮锁定回调*/
    var changeKeyLockCallback: BleNeckChangeKeyLockCallback? = null

    /**通知回调*/
    var notifyCallback: BleNeckNotifyCallback? = null

    /**充电回调*/
    var chargeCallback: BleNeckChargeCallback? = null

    /**查询活动量信息回调*/
    var queryActivityAmountInfoCallback: BleNeckQueryActivityAmountInfoCallback? = null

    /**通知配置次数*/
    var notifyConfigCount = 0

    /**获取连接状态*/
    fun getConnectState(mac: String?): Int {
        // This is the default returned when there is no MAC or the adapter returns no device.
        var connectState = BluetoothProfile.STATE_DISCONNECTED
        // A null or empty MAC skips the adapter lookup and reports STATE_DISCONNECTED.
        // getRemoteDevice throws IllegalArgumentException for a malformed address, so only
        // non-empty input reaches it.
        if (!TextUtils.isEmpty(mac)) {
            val remoteDevice = bleManager.bluetoothAdapter.getRemoteDevice(mac)
            if (remoteDevice != null) {
                // The state is read for the GATT profile, so it reflects the GATT link, not any
                // classic Bluetooth connection.
                connectState = bleManager.bluetoothManager
                    .getConnectionState(
                        remoteDevice, BluetoothProfile.GATT
                    )
            }
        }
        return connectState
    }

    fun queryActivityAmountInfo(mac: String?) {
        BleLog.i("BleMac:$mac,queryActivityAmountInfo-->")
        // A null MAC is only logged. A disconnected device gets FAIL_CODE_BLE_DISCONNECTED through
        // the callback instead of a write.
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val cmd = QueryActivityAmountInfo().build()
                BleLog.d("BleMac:$mac,queryActivityAmountInfo:" + HexUtil.formatHexString(cmd))
                writeDataToBleDevice(cmd, mac, false)
            } else {
                if (queryActivityAmountInfoCallback != null) queryActivityAmountInfoCallback!!.onQueryActivityAmountInfoFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!", mac
                )
            }
        } else {
            BleLog.e("queryActivityAmountInfo-->mac is null")
        }
    }

    fun queryBowHeadRemindInfo(mac: String?) {
        BleLog.i("BleMac:$mac,queryBowHeadRemindInfo-->")
        // This follows the same pattern: null MAC → log only, disconnected → failure callback,
        // connected → write.
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val cmd = QueryBowHeadRemindInfo().build()
                BleLog.d("BleMac:$mac,queryBowHeadRemindInfo:" + HexUtil.formatHexString(cmd))
                writeDataToBleDevice(cmd, mac, false)
            } else {
                if (bowHeadRemindInfoCallback != null) bowHeadRemindInfoCallback!!.onBowHeadRemindInfoFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!", mac
                )
            }
        } else {
            BleLog.e("stopHeartBeat-->mac is null")
        }
    }

    fun queryOfflineInfo(mac: String?, frameLength: Int) {
        BleLog.i("BleMac:$mac,queryOfflineInfo-->")
        // A null MAC is only logged. No failure callback is raised, because every callback needs a
        // MAC to report against.
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val queryOfflineInfo = QueryOfflineInfo()
                // frameLength must be set before build() so that it is encoded into the command
                // bytes.
                queryOfflineInfo.frameLength = frameLength
                val cmd = queryOfflineInfo.build()
                BleLog.d("BleMac:$mac,queryOfflineInfo:" + HexUtil.formatHexString(cmd))
                writeDataToBleDevice(cmd, mac, false)
            } else {
                // A dropped link is reported with FAIL_CODE_BLE_DISCONNECTED and nothing is
                // written.
                if (queryOfflineInfoCallback != null) queryOfflineInfoCallback!!.onQueryOfflineInfoFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!", mac
                )
            }
        } else {
            BleLog.e("querySensorOfflineAmount-->mac is null")
        }
    }

    fun queryRemoteControlList(mac: String?) {
        BleLog.i("BleMac:$mac,queryRemoteControlList")
        // A null MAC ends in a log entry only. A disconnected device is reported before the
        // protocol support is checked.
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val info = bleDeviceInfoMap[mac]
                // If no device info is stored for this MAC, the method returns silently. Neither a
                // command nor a failure callback follows.
                if (info != null) {
                    // The remote-control list is only requested on the new agreement. Older
                    // firmware is answered locally with FAIL_CODE_NOT_SUPPORT.
                    if (info.isSupportNewAgreement) {
                        val cmd = QueryRemoteControl().build()
                        BleLog.e("BleMac:$mac,queryRemoteControlList:" + HexUtil.formatHexString(cmd))
                        writeDataToBleDevice(cmd, mac, false)
                    } else {
                        if (queryRemoteControlCallback != null) queryRemoteControlCallback!!.onQueryRemoteControlFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "queryRemoteControlList not support!", mac
                        )
                    }
                }
            } else {
                if (queryRemoteControlCallback != null) queryRemoteControlCallback!!.onQueryRemoteControlFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!", mac
                )
            }
        } else {
            BleLog.e("queryRemoteControlList-->mac is null")
        }
    }

    fun readDeviceActiveState(mac: String?) {
        BleLog.i("BleMac:$mac,readDeviceActiveState-->")
        // A null MAC is only logged. A disconnected device fails with FAIL_CODE_BLE_DISCONNECTED
        // before the device info is consulted.
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val info = bleDeviceInfoMap[mac]
                // If no device info is stored for this MAC, nothing is sent and no callback fires,
                // even though the link is up.
                if (info != null) {
                    // Only devices flagged isSupportNewAgreement accept this read. Older ones get
                    // FAIL_CODE_NOT_SUPPORT and nothing is written.
                    if (info.isSupportNewAgreement) {
                        val message = ReadActiveState1()
                        // timeout message for the read active state request
                        sendMainHandlerMessageDelayed(
                            1998,
                            CmdUtils.BLE_OPERATION_TIME_OUT, mac
                        )
                        // The timeout is posted before the encrypted write, so the timer is
                        // already pending when the request goes out. The request is encrypted with
                        // the shared Heartbeat1.date rather than built as a plain frame.
                        bleEncrypt(message, Heartbeat1.date, mac)
                    } else {
                        if (readActiveStateCallback != null) readActiveStateCallback!!.onReadActiveStateFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "readDeviceActiveState not support!", mac
                        )
                    }
                }
            } else {
                if (readActiveStateCallback != null) readActiveStateCallback!!.onReadActiveStateFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!", mac
                )
            }
        } else {
            BleLog.e("readDeviceActiveState-->mac is null")
        }
    }


    /**
     * Reports only the MAC stored on the device info. The four other hardware fields are passed as
     * empty strings.
     */
    fun readDeviceMacEx(mac: String?, mDeviceInfoGatherCallback: IDeviceInfoGatherCallback) {
        // An unknown or null MAC finds no entry, so the gather callback is neither stored nor
        // invoked.
        val infoEx = bleDeviceInfoMap[mac]
        if (infoEx != null) {
            // The callback is stored on the device info first and then read back from it. Later
            // hardware reports for this device go to the same callback.
            infoEx.setDeviceInfoGatherCallback(mDeviceInfoGatherCallback)

            // The safe call means nothing is reported if the device info holds no callback after
            // the set.
            infoEx.deviceInfoGatherCallback?.onHardwareInfo(
                infoEx.bleDevice.mac, "", "", "", ""
            )
        }
    }

}
