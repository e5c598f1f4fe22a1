package com.king.bluetooth.protocol.neck

import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeInfraredCallback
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
import com.king.bluetooth.protocol.neck.callback.BleNeckReadActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadRecipeInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadSNCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckReadVersionCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecipeUpgradeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckRecordActiveStateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckResetParamCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSetPauseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckShutDownCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckStartUseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckWorkTimeCallback
import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.message.EndUse
import com.king.bluetooth.protocol.neck.message.v1.EndUse1
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1
import com.king.bluetooth.protocol.neck.message.v1.ReadSNForPlaintext
import com.king.bluetooth.protocol.neck.message.v1.ReadVersionForPlaintext
import com.king.bluetooth.protocol.neck.message.v1.encrypt.EncryptMessage1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadSN1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadVersion1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.RecordActiveState1
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.ReadRecipeMassageModeInfo1
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.callback.gather.IDeviceInfoGatherCallback
import java.nio.ByteBuffer
import java.util.Calendar

/**
 * Sends requests to neck devices addressed by MAC. Each kind of result has one callback slot
 * shared by all devices, and each callback receives the mac so listeners can tell devices apart.
 */
class BleNeckService {
    private var chargeCallback: BleNeckChargeCallback? = null
    private var connectCallback: BleNeckConnectCallback? = null
    private var notifyCallback: BleNeckNotifyCallback? = null
    private var pauseCallback: BleNeckSetPauseCallback? = null
    private var infraredCallback: BleNeckChangeInfraredCallback? = null
    private var uiCallback: BleNeckChangeUICallback? = null
    private var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null
    private var heartBeatCallback: BleNeckHeartBeatCallback? = null
    private var readSNCallback: BleNeckReadSNCallback? = null
    private var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null
    private var readVersionCallback: BleNeckReadVersionCallback? = null
    private var resetParamCallback: BleNeckResetParamCallback? = null
    private var shutDownCallback: BleNeckShutDownCallback? = null
    private var workTimeCallback: BleNeckWorkTimeCallback? = null
    private var auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback? = null
    private var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null
    private var pulseModeCallback: BleNeckChangePulseModeCallback? = null
    private var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null
    private var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null
    private var heartBeat2Callback: BleNeckHeartBeat2Callback? = null
    private var startUseCallback: BleNeckStartUseCallback? = null
    private var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null
    private var temperatureCallback: BleNeckChangeTemperatureCallback? = null
    private var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null
    private var readActiveStateCallback: BleNeckReadActiveStateCallback? = null
    private var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null
    private var communicationCallback: BleNeckCommunicationCallback? = null

    companion object {
        private var instance: BleNeckService? = null
    }

    fun readDeviceSN(mac: String?) {
        BleLog.i("BleMac:" + mac + ",readDeviceSN-->")
        if (mac != null) {
            // The connection is checked before the device-info lookup, so a disconnected device
            // always gets FAIL_CODE_BLE_DISCONNECTED, even if it has no map entry.
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                // A connected device with no entry in bleDeviceInfoMap stops here silently:
                // nothing is logged and no failure callback is called. Every method in this class
                // behaves this way.
                if (deviceInfoEx == null) {
                    return
                }
                // Only the SN reads refuse while upgrading. This check runs before the protocol
                // check, so an upgrading device reports FAIL_CODE_UPGRADING_NOT_SUPPORT even if it
                // lacks the new protocol.
                if (deviceInfoEx.isUpgrading) {
                    readSNCallback?.onReadSNFailure(
                        CmdUtils.FailCode.FAIL_CODE_UPGRADING_NOT_SUPPORT,
                        "upgrading readDeviceSN not support!",
                        mac
                    )
                } else if (deviceInfoEx.isSupportNewAgreement) {
                    // The timeout with id 1999 is queued before the request is written.
                    // readDeviceSNForPlainText and readDeviceSnEx share this id, and the version
                    // reads share 1997 in the same way.
                    val message = ReadSN1()
                    // 1999: read SN timeout message
                    sendMainHandlerMessageDelayed(
                        1999,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
                    // Heartbeat1.date is read at send time and passed with the message to
                    // bleEncrypt. Every encrypted request in this class does the same.
                    val time = Heartbeat1.date
                    bleEncrypt(message, time, mac)
                } else {
                    readSNCallback?.onReadSNFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        "readDeviceSN not support!",
                        mac
                    )
                }
            } else {
                readSNCallback?.onReadSNFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            // A null mac is only logged, and no callback fires.
            BleLog.e("readDeviceSN-->mac is null")
        }
    }

    /**
     * 读取设备sn码(明文)
     */
    fun readDeviceSNForPlainText(mac: String?) {
        BleLog.i("BleMac:" + mac + ",readDeviceSNForPlainText-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                // The plaintext read is still limited to isSupportNewAgreement devices. Unlike
                // readDeviceSN, it has no upgrading check.
                if (deviceInfoEx.isSupportNewAgreement) {
                    val message: BasicMessage<ReadSNForPlaintext> = ReadSNForPlaintext()
                    sendMainHandlerMessageDelayed(
                        1999,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
                    // This frame is written unencrypted, without Heartbeat1.date.
                    val bytes = message.build()
                    BleLog.e("BleMac:" + mac + ",readDeviceSNForPlainText:" + HexUtil.formatHexString(bytes))
                    writeDataToBleDevice(bytes, mac, false)
                } else {
                    readSNCallback?.onReadSNFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        "readDeviceSN not support!",
                        mac
                    )
                }
            } else {
                readSNCallback?.onReadSNFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("readDeviceSNForPlainText-->mac is null")
        }
    }

    fun readDeviceSnEx(mac: String?, mDeviceInfoGatherCallback: IDeviceInfoGatherCallback) {
        BleLog.i("BleMac:" + mac + ",readDeviceSN-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val info: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (info == null) {
                    return
                }
                // The gather callback is attached before the upgrading and protocol checks, so it
                // stays set even when a failure is reported. Failures still go to readSNCallback,
                // not to this callback.
                info.deviceInfoGatherCallback = mDeviceInfoGatherCallback
                if (info.isUpgrading) {
                    readSNCallback?.onReadSNFailure(
                        CmdUtils.FailCode.FAIL_CODE_UPGRADING_NOT_SUPPORT,
                        "upgrading readDeviceSN not support!",
                        mac
                    )
                } else if (info.isSupportNewAgreement) {
                    val message = ReadSN1()
                    sendMainHandlerMessageDelayed(
                        1999,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
                    val time = Heartbeat1.date
                    bleEncrypt(message, time, mac)
                } else {
                    readSNCallback?.onReadSNFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        "readDeviceSN not support!",
                        mac
                    )
                }
            } else {
                readSNCallback?.onReadSNFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("readDeviceSN-->mac is null")
        }
    }

    fun readDeviceVersion(mac: String?) {
        BleLog.i("BleMac:" + mac + ",readDeviceVersion-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                // Version reads do not check isUpgrading, so they are sent even during an upgrade.
                if (deviceInfoEx.isSupportNewAgreement) {
                    val message = ReadVersion1()
                    // 1997: read version timeout message
                    sendMainHandlerMessageDelayed(
                        1997,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
                    val time = Heartbeat1.date
                    bleEncrypt(message, time, mac)
                } else {
                    readVersionCallback?.onReadVersionFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        "readVersion not support!",
                        mac
                    )
                }
            } else {
                readVersionCallback?.onReadVersionFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("readDeviceVersion-->mac is null")
        }
    }

    fun readDeviceVersionEx(mac: String?, mDeviceInfoGatherCallback: IDeviceInfoGatherCallback) {
        BleLog.i("BleMac:" + mac + ",readDeviceVersion-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val info: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (info == null) {
                    return
                }
                // The gather callback is stored before the protocol check, so it stays set on the
                // not-supported path. That failure goes to readVersionCallback.
                info.deviceInfoGatherCallback = mDeviceInfoGatherCallback
                if (info.isSupportNewAgreement) {
                    val message = ReadVersion1()
                    sendMainHandlerMessageDelayed(
                        1997,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
                    val time = Heartbeat1.date
                    bleEncrypt(message, time, mac)
                } else {
                    readVersionCallback?.onReadVersionFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        "readVersion not support!",
                        mac
                    )
                }
            } else {
                readVersionCallback?.onReadVersionFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("readDeviceVersion-->mac is null")
        }
    }

    /**
     * 读取推拿数据
     */
    fun readRecipeInfo(mac: String?) {
        BleLog.i("BleMac:" + mac + ",readRecipeInfo-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                // No timeout message is scheduled here. If the device never replies, this method
                // reports no failure.
                if (deviceInfoEx.isSupportNewAgreement) {
                    val massage = ReadRecipeMassageModeInfo1()
                    val bytes = massage.build()
                    BleLog.i("BleMac:" + mac + ",readRecipeInfo:" + HexUtil.formatHexString(bytes))
                    writeDataToBleDevice(bytes, mac, false)
                } else {
                    // These failures are logged at error level as well as reported through the
                    // callback. The SN and version reads only call back.
                    val msg = "readRecipeInfo not support!"
                    BleLog.e("BleMac:" + mac + ",msg:" + msg)
                    readRecipeInfoCallback?.onReadRecipeInfoFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        msg,
                        mac
                    )
                }
            } else {
                val msg = "ble disconnected!"
                BleLog.e("BleMac:" + mac + ",msg:" + msg)
                readRecipeInfoCallback?.onReadRecipeInfoFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    msg,
                    mac
                )

            }
        } else {
            BleLog.e("readRecipeInfo-->mac is null")
        }
    }

    /**
     * 读取设备version(明文)
     */
    fun readVersionForPlainText(mac: String?) {
        BleLog.i("BleMac:" + mac + ",readDeviceVersionForPlainText-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                // The plaintext version read follows the same rules as the encrypted one: it needs
                // the new protocol, has no upgrading check and uses timeout id 1997.
                if (deviceInfoEx.isSupportNewAgreement) {
                    val message: BasicMessage<ReadVersionForPlaintext> = ReadVersionForPlaintext()
                    sendMainHandlerMessageDelayed(
                        1997,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
                    val bytes = message.build()
                    BleLog.e("BleMac:" + mac + ",readVersionForPlaintext:" + HexUtil.formatHexString(bytes))
                    writeDataToBleDevice(bytes, mac, false)
                } else {
                    readVersionCallback?.onReadVersionFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        "readVersion not support!",
                        mac
                    )
                }
            } else {
                readVersionCallback?.onReadVersionFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("readDeviceVersionForPlainText-->mac is null")
        }

    }

    /**
     * Encrypted requests need the new protocol. Old-protocol devices get FAIL_CODE_NOT_SUPPORT
     * through recordActiveStateCallback.
     */
    fun recordDeviceActiveState(mac: String?) {
        BleLog.i("BleMac:" + mac + ",recordDeviceActiveState-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                if (deviceInfoEx.isSupportNewAgreement) {
                    val message: EncryptMessage1<*> = RecordActiveState1()
                    // Calendar.getInstance() uses the default time zone, so the fields below are
                    // local wall-clock time, not UTC.
                    val calendar: Calendar = Calendar.getInstance()
                    // Seven bytes: a leading 0x01, then year, month, day, hour, minute and second,
                    // one byte each. Subtracting 2000 keeps only the two-digit year, so year
                    // 2000+n is sent as n. Calendar.MONTH counts from 0, so the +1 sends January
                    // as 1 and December as 12. HOUR_OF_DAY gives 0 to 23.
                    val byteBuffer: ByteBuffer = ByteBuffer.allocate(7)
                    byteBuffer.put(0x01.toByte())
                    byteBuffer.put((calendar.get(Calendar.YEAR) - 2000).toByte())
                    byteBuffer.put((calendar.get(Calendar.MONTH) + 1).toByte())
                    byteBuffer.put(calendar.get(Calendar.DAY_OF_MONTH).toByte())
                    byteBuffer.put(calendar.get(Calendar.HOUR_OF_DAY).toByte())
                    byteBuffer.put(calendar.get(Calendar.MINUTE).toByte())
                    byteBuffer.put(calendar.get(Calendar.SECOND).toByte())
                    // The payload must be set on the message before it is handed to bleEncrypt
                    // below.
                    message.plain = byteBuffer.array()
                    // 2000: record active state timeout message
                    sendMainHandlerMessageDelayed(
                        2000,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
                    val time = Heartbeat1.date
                    bleEncrypt(message, time, mac)
                } else {
                    recordActiveStateCallback?.onRecordActiveStateFailure(
                        CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                        "recordDeviceActiveState not support!",
                        mac
                    )
                }
            } else {
                recordActiveStateCallback?.onRecordActiveStateFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("recordDeviceActiveState-->mac is null")
        }
    }

    /**
     * Clears every listener held by this service. Every call site uses ?., so results that arrive
     * afterwards are silently dropped. Gather callbacks stored on BleDeviceInfoExBean and the
     * companion instance are not touched.
     */
    fun removeAllCallback() {
        this.chargeCallback = null
        this.connectCallback = null
        this.notifyCallback = null
        this.pauseCallback = null
        this.infraredCallback = null
        this.uiCallback = null
        this.firmwareUpgradeCallback = null
        this.heartBeatCallback = null
        this.readSNCallback = null
        this.recipeUpgradeCallback = null
        this.readVersionCallback = null
        this.resetParamCallback = null
        this.shutDownCallback = null
        this.workTimeCallback = null
        this.auxiliaryHeatCallback = null
        this.pulseGearsCallback = null
        this.pulseModeCallback = null
        this.vibrationGearsCallback = null
        this.vibrationModeCallback = null
        this.heartBeat2Callback = null
        this.startUseCallback = null
        this.recordActiveStateCallback = null
        this.temperatureCallback = null
        this.voiceVibrateCallback = null
        this.readActiveStateCallback = null
        this.readRecipeInfoCallback = null
        this.communicationCallback = null
    }

    /**
     * 重置参数
     */
    fun resetParameters(mac: String?) {
        BleLog.i("BleMac:" + mac + ",resetParameters-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                // Both protocol generations get a reset frame: EndUse1 for the new protocol,
                // EndUse otherwise. So this method has no not-supported failure, and it schedules
                // no timeout.
                val data: ByteArray = if (deviceInfoEx.isSupportNewAgreement) {
                    EndUse1().build()
                } else {
                    EndUse().build()
                }
                BleLog.i("BleMac:" + mac + ",resetParameters:" + HexUtil.formatHexString(data))
                writeDataToBleDevice(data, mac, false)
            } else {
                BleLog.i("BleMac:" + mac + ",resetParameters-->ble disconnected")
                resetParamCallback?.onResetParamFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("resetParameters-->mac is null")
        }
    }
}
