/*
 * Drives Bluetooth LE neck-massager devices. It connects to them by MAC, writes command frames
 * through a per-device queue, decodes the frames they notify back, and hands each result to one
 * listener slot per command kind. Per-device state lives in bleDeviceInfoMap: connect or
 * scanAndConnectEx creates an entry and onDisConnected removes it, so requests and parsers treat a
 * missing entry as a disconnected device. Outgoing frames pass through writeDataToBleDevice, which
 * arms a timeout on mainHandler chosen by the frame's group and command bytes and then queues the
 * frame; bleWriteData sends the head of the queue and its write callback sends the next one.
 * Incoming frames enter parseProtocol, which checks the BCC, dispatches on the group byte and the
 * command byte, and each parser removes its timeout before calling its listener. Firmware
 * upgrades, recipe upgrades, offline-data sync and encrypted reads are chains in which each reply
 * or completed write sends the next frame.
 */
package com.king.bluetooth.protocol.neck

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothProfile
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import com.hjq.permissions.XXPermissions
import com.king.bluetooth.fastble.BleManager
import com.king.bluetooth.fastble.callback.BleGattCallback
import com.king.bluetooth.fastble.callback.BleMtuChangedCallback
import com.king.bluetooth.fastble.callback.BleNotifyCallback
import com.king.bluetooth.fastble.callback.BleScanCallback
import com.king.bluetooth.fastble.callback.BleWriteCallback
import com.king.bluetooth.fastble.callback.ScanAndConnectExCallback
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.data.BleScanState
import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.fastble.scan.BleScanRuleConfig
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfo
import com.king.bluetooth.protocol.neck.bean.BleDeviceInfoExBean
import com.king.bluetooth.protocol.neck.bean.DeviceConfigData
import com.king.bluetooth.protocol.neck.bean.DeviceOffLineData
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.callback.BleNeckBowHeadRemindInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeActivityAmountInfoCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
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
import com.king.bluetooth.protocol.neck.callback.BleNeckScanCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectReportCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSetPauseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckShutDownCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSmartMassageSwitchCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckStartUseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSyncOfflineDataCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckUnbindRemoteControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckWorkTimeCallback
import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.message.ChangeAuxiliaryHeat
import com.king.bluetooth.protocol.neck.message.ChangeGare
import com.king.bluetooth.protocol.neck.message.ChangeModel
import com.king.bluetooth.protocol.neck.message.ChangeTemperature
import com.king.bluetooth.protocol.neck.message.ChangeVibrationMode
import com.king.bluetooth.protocol.neck.message.EndUse
import com.king.bluetooth.protocol.neck.message.Heartbeat
import com.king.bluetooth.protocol.neck.message.MessageUtils
import com.king.bluetooth.protocol.neck.message.SetWorkingTime
import com.king.bluetooth.protocol.neck.message.Shutdown
import com.king.bluetooth.protocol.neck.message.StartUse
import com.king.bluetooth.protocol.neck.message.SwitchVoiceVibrate
import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO
import com.king.bluetooth.protocol.neck.message.bean.DeviceRecipeFileInfo
import com.king.bluetooth.protocol.neck.message.bean.FirmwareCmdData
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo
import com.king.bluetooth.protocol.neck.message.bean.RecipeCmdData
import com.king.bluetooth.protocol.neck.message.v1.ChangeActivityAmountInfo
import com.king.bluetooth.protocol.neck.message.v1.ChangeBowHeadRemindStatus
import com.king.bluetooth.protocol.neck.message.v1.ChangeColdCompress
import com.king.bluetooth.protocol.neck.message.v1.ChangeGare1
import com.king.bluetooth.protocol.neck.message.v1.ChangeInfrared1
import com.king.bluetooth.protocol.neck.message.v1.ChangeKeyLockState
import com.king.bluetooth.protocol.neck.message.v1.ChangeModel1
import com.king.bluetooth.protocol.neck.message.v1.ChangePainTolerance
import com.king.bluetooth.protocol.neck.message.v1.ChangeTemperature1
import com.king.bluetooth.protocol.neck.message.v1.ChangeUI1
import com.king.bluetooth.protocol.neck.message.v1.ChangeVibrationGear1
import com.king.bluetooth.protocol.neck.message.v1.ChangeVibrationMode1
import com.king.bluetooth.protocol.neck.message.v1.EndUse1
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat2
import com.king.bluetooth.protocol.neck.message.v1.QueryActivityAmountInfo
import com.king.bluetooth.protocol.neck.message.v1.QueryBowHeadRemindInfo
import com.king.bluetooth.protocol.neck.message.v1.QueryOfflineInfo
import com.king.bluetooth.protocol.neck.message.v1.QueryRemoteControl
import com.king.bluetooth.protocol.neck.message.v1.ReadSNForPlaintext
import com.king.bluetooth.protocol.neck.message.v1.ReadVersionForPlaintext
import com.king.bluetooth.protocol.neck.message.v1.ReportOffLineDataSyncResult
import com.king.bluetooth.protocol.neck.message.v1.SensorCollectControl
import com.king.bluetooth.protocol.neck.message.v1.SetWorkingTime1
import com.king.bluetooth.protocol.neck.message.v1.Shutdown1
import com.king.bluetooth.protocol.neck.message.v1.StartUse1
import com.king.bluetooth.protocol.neck.message.v1.SwitchSmartMassage
import com.king.bluetooth.protocol.neck.message.v1.SwitchVoiceVibrate1
import com.king.bluetooth.protocol.neck.message.v1.SyncOfflineData
import com.king.bluetooth.protocol.neck.message.v1.UnbindRemoteControl
import com.king.bluetooth.protocol.neck.message.v1.encrypt.EncryptMessage1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.MultiPackageHelper
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadActiveState1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadSN1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.ReadVersion1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.RecordActiveState1
import com.king.bluetooth.protocol.neck.message.v1.upgrade.data.UpgradeUtil
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.BaseRecipeMultiPkgMessage1
import com.king.bluetooth.protocol.neck.message.v1.upgrade.recipe.ReadRecipeMassageModeInfo1
import com.king.bluetooth.protocol.neck.util.BytesReader
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.CmdUtils.FailCode
import com.king.bluetooth.protocol.neck.util.CmdUtils.RunStatus
import com.king.bluetooth.protocol.neck.util.Constants
import com.king.bluetooth.protocol.neck.util.DeviceUtils
import com.king.bluetooth.protocol.neck.util.FileUtils
import com.king.skg.bluetooth.message.v1.ModePause1
import com.landanex.common.callback.gather.IDeviceInfoGatherCallback
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.experimental.and

/**
 * 颈椎仪service
 *
 *
 * Decodes incoming frames from neck devices and routes each one to a response parser by head byte
 * and command byte.
 *
 * Holds one optional listener per neck-device command and parses each command's reply for the
 * device identified by bleMac. Only code inside this class can create an instance.
 *
 * Sends neck-massager control commands to a device by MAC address. Each command checks the
 * connection first, then reads the device's entry in bleDeviceInfoMap to choose between the
 * new-agreement and the old message format. Failures reach the caller only through the matching
 * callback, and only when that callback is set.
 *
 * Sends commands to neck devices keyed by MAC address. Each request method checks the link first
 * and reports failures through the matching nullable callback. While a callback is null, its
 * failures are dropped and only the log shows them.
 *
 * Sends requests to neck devices addressed by MAC. Each kind of result has one callback slot
 * shared by all devices, and each callback receives the mac so listeners can tell devices apart.
 *
 *
 * 蓝牙服务
 *
 *
 * Callbacks are held once per service. Per-device state (upgrade flag, heartbeat timer, ranges,
 * protocol support) lives in the device info map keyed by MAC.
 */
class BleNeckService private constructor() {
    /**
     * Holds the process-wide instance and the GATT identifiers that every connection shares. The
     * heartbeat tick helper also lives here and reaches the service only through its explicit
     * parameter.
     */
    companion object {

        /**
         * getInstance builds the service when none exists, so this non-null assertion does not
         * fail in single-threaded use. A caller that keeps the result keeps that object even if
         * setInstance later swaps the shared instance.
         */
        fun get(): BleNeckService = getInstance()!!

        /**
         * Set by getInstance on first use or replaced by setInstance. After setInstance(null), the
         * next get() creates a new service with an empty device map and no listeners.
         */
        private var instance: BleNeckService? = null

        /**
         * Service that onConnectSuccess looks up on the connected GATT. If the service is absent
         * or has no characteristics, the connection is reported as failed with code 102 and
         * dropped. The value is copied into each device entry as its serviceUUID.
         */
        private val serviceUUID: UUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")

        /**
         * Default write characteristic. Each successful connect overwrites it with any
         * characteristic of the service whose string starts with 0000ffe1 and copies it into that
         * device's entry. bleWriteData writes through this shared companion value rather than the
         * per-device copy, so the most recent connection sets it for every device.
         */
        private var writeCharacteristicUUID: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")

        /**
         * Default notify characteristic, overwritten on connect by a characteristic whose string
         * starts with 0000ffe2. setNotifyConfig subscribes through the per-device copy stored on
         * the entry at connect time, not through this field.
         */
        private var notifyCharacteristicUUID: UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")

        // Lazily creates the shared instance on first access
        fun getInstance(): BleNeckService? {
            return instance ?: BleNeckService().also { instance = it }
        }

        /**
         * Replaces the shared instance. The old instance keeps its handler, maps and heartbeat
         * timers; nothing here disposes them.
         */
        fun setInstance(instance: BleNeckService?) {
            this.instance = instance
        }

        /**
         * Pause of 10 ms that writeDataToBleDevice sleeps before queueing a frame when its delay
         * flag is true. Upgrade file and config frames pass true; plain control commands pass
         * false.
         */
        private val delayTime = TimeUnit.MILLISECONDS.toMillis(10)

        /**
         * The four MAIN_MESSAGE_WHAT_* values equal literal what codes that writeDataToBleDevice
         * arms and mainHandler handles: the chapter-verify reply removes 2010, the final-verify
         * reply 2011, and the two heartbeat replies 2013 and 2014. Keep the named and the literal
         * spellings in step.
         */
        private const val MAIN_MESSAGE_WHAT_FIRMWARE_CHAPTER_VERIFY_COMMAND = 2010

        private const val MAIN_MESSAGE_WHAT_FIRMWARE_VERIFY_COMMAND = 2011

        private const val MAIN_MESSAGE_WHAT_HEART_BEAT = 2013

        private const val MAIN_MESSAGE_WHAT_HEART_BEAT2 = 2014

        /**
         * Limit on firmware resends in the chapter-verify and final-verify parsers. The counter is
         * compared with < before it is increased, so from 0 a device gets five resends; the sixth
         * failed reply reports the error and clears isUpgrading.
         */
        private const val RETRY_COUNT_LIMIT = 5

        /**
         * One tick of a periodic heartbeat. While the device is connected and not upgrading, it
         * sends Heartbeat1 (new agreement) or Heartbeat, plus Heartbeat2 when isSupportHeartBeat2
         * is set. Otherwise it disposes the timer, so the ticks stop for good instead of being
         * skipped. The bleDeviceInfo argument is the entry captured when the timer started; it is
         * used to dispose the timer once the map no longer holds the MAC.
         */
        private fun onHeartBeatTick(
            service: BleNeckService,
            mac: String,
            bleDeviceInfo: BleDeviceInfoExBean,
            t: Long?
        ) {
            BleLog.i("周期性心跳")
            // The current map entry is read again on each tick, so changes such as isUpgrading
            // take effect on the next tick.
            val info = service.bleDeviceInfoMap[mac]
            info?.apply {
                if (service.bleManager.isConnected(mac) && !info.isUpgrading) {
                    val data = if (info.isSupportNewAgreement) Heartbeat1().build() else Heartbeat().build()
                    BleLog.i("BleMac:$mac,heartBeat:${HexUtil.formatHexString(data)}")
                    // Heartbeats are queued without the 10 ms delay, like the other control
                    // frames.
                    service.writeDataToBleDevice(data, mac, false)

                    if (info.isSupportHeartBeat2) {
                        Heartbeat2().build().also {
                            BleLog.i("BleMac:$mac,Heartbeat2:${HexUtil.formatHexString(it)}")
                            service.writeDataToBleDevice(it, mac, false)
                        }
                    }
                } else if (!info.disposable.isDisposed) {
                    info.disposable.dispose()
                }
            } ?: run {
                // The MAC has left the map (onDisConnected removes it), so the captured entry is
                // the only remaining handle on the timer.
                if (!bleDeviceInfo.disposable.isDisposed) {
                    bleDeviceInfo.disposable.dispose()
                }
            }
        }
    }

    /**
     * Shared by connect and scanAndConnectEx for start, success, failure and disconnect events of
     * all devices. onDisConnected forwards only when onConnectSuccess had stored a bleDevice on
     * the entry.
     */
    internal var connectCallback: BleNeckConnectCallback? = null

    /**通知回调*/
    internal var notifyCallback: BleNeckNotifyCallback? = null

    /**framework通信回调*/
    internal var communicationCallback: BleNeckCommunicationCallback? = null

    /**framework上报同步离线数据结果回调*/
    private var reportOffLineDataSyncResultCallback: BleNeckReportOffLineDataSyncResultCallback? = null

    /**framework固件升级回调*/
    private var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null

    /**framework读取配方信息回调*/
    private var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null

    /**framework配方升级回调*/
    private var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null

    /**
     * Receives version replies from both the encrypted and the plaintext read, and a timeout
     * failure once the 1997 retries run out.
     */
    private var readVersionCallback: BleNeckReadVersionCallback? = null

        private set

    // 模式设置回调
    private var uiCallback: BleNeckChangeUICallback? = null

    /**framework语音震动回调*/
    private var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null

    /**framework暂停回调*/
    private var pauseCallback: BleNeckSetPauseCallback? = null

    /**framework震动模式回调*/
    private var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null

    /**脉冲模式回调*/
    private var pulseModeCallback: BleNeckChangePulseModeCallback? = null

    /**温度回调*/
    private var temperatureCallback: BleNeckChangeTemperatureCallback? = null

    /**framework心跳回调*/
    private var heartBeatCallback: BleNeckHeartBeatCallback? = null

    /**关机回调*/
    private var shutDownCallback: BleNeckShutDownCallback? = null

    /**充电回调*/
    private var chargeCallback: BleNeckChargeCallback? = null

    /**framework工作时间回调*/
    private var workTimeCallback: BleNeckWorkTimeCallback? = null

    /**framework读取使用回调*/
    private var readActiveStateCallback: BleNeckReadActiveStateCallback? = null

    /**framework记录使用回调*/
    private var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null

    /**framework重置参数回调*/
    private var resetParamCallback: BleNeckResetParamCallback? = null

    // 红外线强度回调
    private var infraredCallback: BleNeckChangeInfraredCallback? = null

    /**framework震动档位回调*/
    private var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null

    /**脉冲档位回调*/
    private var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null

    /**冷敷档位回调*/
    private var changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback? = null

    /**查询遥控器连接列表回调*/
    private var queryRemoteControlCallback: BleNeckQueryRemoteControlCallback? = null

    /**解绑遥控器回调*/
    private var unbindRemoteControlCallback: BleNeckUnbindRemoteControlCallback? = null

    /**
     * Gets the queryBowHeadRemindInfo results parsed by parseQueryBowHeadRemindInfoResponse, or a
     * disconnected or invalid-data failure.
     */
    private var bowHeadRemindInfoCallback: BleNeckBowHeadRemindInfoCallback? = null

    /**
     * Gets the device's echo of a changeBowHeadRemindStatus request as switch, smart flag, time
     * and angle.
     */
    private var changeBowHeadRemindCallback: BleNeckChangeBowHeadRemindCallback? = null

    /**
     * Gets the switch, interval, average and total values of a queryActivityAmountInfo reply.
     */
    private var queryActivityAmountInfoCallback: BleNeckQueryActivityAmountInfoCallback? = null

    /**
     * Gets the echoed switch, time and activity value after changeActivityAmountInfo, or its
     * failure.
     */
    private var changeActivityAmountInfoCallback : BleNeckChangeActivityAmountInfoCallback? = null

    /**
     * Gets auxiliary heat state changes, whether the app or the device originated them, and their
     * timeout, unsupported and invalid-data failures.
     */
    private var auxiliaryHeatCallback : BleNeckChangeAuxiliaryHeatCallback? = null

    /**framework开关机回调*/
    private var startUseCallback: BleNeckStartUseCallback? = null

    /**framework心跳2回调*/
    private var heartBeat2Callback: BleNeckHeartBeat2Callback? = null

    /**离线角度数据回调*/
    private var offLineAngleDataCallback: BleNeckOffLineAngleDataCallback? = null

    /**传感器采集上报回调*/
    private var sensorCollectReportCallback: BleNeckSensorCollectReportCallback? = null

    /**传感器采集控制回调*/
    private var sensorCollectControlCallback: BleNeckSensorCollectControlCallback? = null

    /**framework请求同步离线数据回调*/
    private var syncOfflineDataCallback: BleNeckSyncOfflineDataCallback? = null

    /**framework查询离线数据信息回调*/
    private var queryOfflineInfoCallback: BleNeckQueryOfflineInfoCallback? = null

    /**智能按摩开关回调*/
    private var smartMassageSwitchCallback: BleNeckSmartMassageSwitchCallback? = null

    // 疼痛容忍阈值调整
    private var changePainToleranceCallback: BleNeckChangePainToleranceCallback? = null

    /**按钮锁定回调*/
    private var changeKeyLockCallback: BleNeckChangeKeyLockCallback? = null

    /**framework读取设备sn回调*/
    private var readSNCallback: BleNeckReadSNCallback? = null

    /**
     * Reset to 0 whenever a connection succeeds. When connect or scanAndConnectEx finds the device
     * already connected, the current value is passed to onNotifySuccess. It is a single counter
     * for the whole service, exposed by getNotifyConfigCount and setNotifyConfigCount.
     */
    private var notifyConfigCount = 0 // 设置特征值通知计数器

    /**
     * Library manager obtained lazily from BleManager.getInstance; all scan, connect, notify and
     * write calls go through it.
     */
    val bleManager: BleManager by lazy {
        BleManager.getInstance()
    }

    /**
     * Per-device state keyed by MAC. connect and scanAndConnectEx create an entry before
     * connecting and onDisConnected removes it, so parsers treat a missing entry as a disconnected
     * device. The map is a plain HashMap; the write queues inside the entries are changed under
     * the service lock.
     */
    internal val bleDeviceInfoMap by lazy {
        HashMap<String, BleDeviceInfoExBean>()
    }

    /**
     * Results of the last finished scan, keyed by MAC and cleared when a scan starts. A successful
     * connect copies scanRecord, rssi and timestampNanos from the matching scan result into the
     * connected BleDevice.
     */
    private val scanDataMap by lazy {
        HashMap<String, BleDevice>()
    }

    /**
     * Checked with XXPermissions in onScanFinished on Android versions below S, where BLE scanning
     * needs a location permission.
     */
    private val locationPermission = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Maximum number of notify setup attempts, exposed through getSetNotifyTryMaxCount.
     */
    private val setNotifyTryMaxCount = 3

    // Handles per-device operation timeouts and reports them to the matching callback
    private val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each message is a timeout armed by sendMainHandlerMessageDelayed: what names the pending
        // operation and the bundle carries the MAC. Replies remove their timeout through
        // removeMainHandlerMessages, which matches on what alone, so one device's reply also
        // clears the same pending timeout for other devices.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Key written by sendMainHandlerMessageDelayed; both sides must use the same literal.
            val bleMac = msg.data.getString("ble_mac_extra", null)
            val device = bleDeviceInfoMap[bleMac]
            // A timeout for a MAC that has since disconnected finds no entry and is dropped
            // without any callback.
            if (device != null && !TextUtils.isEmpty(bleMac)){
                when(msg.what){
                    // Armed by onConnectSuccess with BLE_SET_NOTIFY_TIME_OUT. The notify
                    // subscription itself starts from here. setNotifyConfig sets configNotify to
                    // 1, so a device whose setup has already started is not configured twice.
                    2027 -> {
                        //通知配置超时，重新配置
                        if (device.configNotify == 0) {
                            setNotifyConfig(device.bleDevice, device.gatt, 0)
                        }
                    }
                    // Heartbeat reply timeout. If more than five frames are waiting, the whole
                    // queue is cleared so that frames stuck behind writes that never completed do
                    // not hold up later commands. The next writeDataToBleDevice then finds an
                    // empty queue and writes at once.
                    2013 -> {
                        // Locks the service object. writeDataToBleDevice and the write callbacks
                        // in bleWriteData hold the same monitor while they touch writeDataList.
                        synchronized(this@BleNeckService) {
                            if (device.writeDataList.size > 5){
                                //超过最大数量，清空队列
                                device.writeDataList.clear()
                            }
                        }
                        BleLog.e("BleMac:${bleMac},msg:send heart beat 01 operation over time")
                    }
                    // The same queue trimming, for the Heartbeat2 timeout.
                    2014 -> {
                        synchronized(this@BleNeckService) {
                            if (device.writeDataList.size > 5){
                                //超过最大数量，清空队列
                                device.writeDataList.clear()
                            }
                        }
                        BleLog.e("BleMac:${bleMac},msg:send heart beat 02 operation over time")
                    }
                    1997 -> {
                        BleLog.e("BleMac:${bleMac},msg:read device version operation over time")
                        // The counter is incremented here and reset when a version reply
                        // succeeds. A count starting at 0 allows six re-reads before the failure
                        // is reported.
                        val readDeviceInfoRetryCount = device.readDeviceInfoRetryCount
                        if (readDeviceInfoRetryCount > 5){
                            readVersionCallback?.onReadVersionFailure(
                                CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                                "read device version operation over time",bleMac)
                        }else{
                            device.readDeviceInfoRetryCount += 1
                            readDeviceVersion(bleMac)
                        }
                    }
                    // Most cases from here on only log and report FAIL_CODE_OPERATION_OVER_TIME to
                    // the slot whose what code was armed. The exceptions: 2001 retries, 2005 may
                    // advance the upgrade, and 2015 to 2019 only log.
                    1998 -> {
                        BleLog.e("BleMac:${bleMac},msg:read device active state operation over time")
                        readActiveStateCallback?.onReadActiveStateFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "read device active state operation over time",bleMac)
                    }
                    2000 -> {
                        BleLog.e("BleMac:${bleMac},msg:record device active state operation over time")
                        recordActiveStateCallback?.onRecordActiveStateFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "record device active state operation over time",bleMac)
                    }
                    1999 -> {
                        BleLog.e("BleMac:${bleMac},msg:read device sn operation over time")
                        readSNCallback?.onReadSNFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "read device sn operation over time",bleMac)
                    }
                    // Recipe-info read timeout. Counts 0 through 5 each send readRecipeInfo again,
                    // so six re-reads happen before the failure is reported.
                    // updateBaseRecipeMultiPkgMessage resets the counter when a complete reply
                    // arrives. The failure path leaves the counter above 5, so later timeouts fail
                    // at once until a reply resets it.
                    2001 -> {
                        val readRecipeInfoRetryCount = device.readRecipeInfoRetryCount
                        if (readRecipeInfoRetryCount > 5) {
                            BleLog.e("BleMac:${bleMac},msg:read recipe info operation over time")
                            readRecipeInfoCallback?.onReadRecipeInfoFailure(
                                CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                                "read recipe info operation over time",bleMac)
                        }else{
                            device.readRecipeInfoRetryCount += 1
                            BleLog.e("BleMac:${bleMac},msg:read recipe info operation over time retryCount=" +
                                    "{${device.readRecipeInfoRetryCount}}")
                            readRecipeInfo(bleMac)
                        }
                    }
                    1995 -> {
                        BleLog.e("BleMac:${bleMac},msg:change vibration operation over time")
                        vibrationGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change vibration operation over time",bleMac)
                    }
                    1996 -> {
                        BleLog.e("BleMac:${bleMac},msg:change vibration mode operation over time")
                        vibrationModeCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change vibration mode operation over time",bleMac)
                    }
                    1988 -> {
                        BleLog.e("BleMac:${bleMac},msg:change voice vibrate operation over time")
                        voiceVibrateCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change voice vibrate operation over time",bleMac)
                    }
                    1987 -> {
                        BleLog.e("BleMac:${bleMac},msg:change pulse mode operation over time")
                        pulseModeCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change pulse mode operation over time",bleMac)
                    }
                    1989 -> {
                        BleLog.e("BleMac:${bleMac},msg:reset parameters operation over time")
                        resetParamCallback?.onResetParamFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "reset parameters operation over time",bleMac)
                    }
                    1986 -> {
                        BleLog.e("BleMac:${bleMac},msg:change temperature operation over time")
                        temperatureCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change temperature operation over time",bleMac)
                    }
                    1985 -> {
                        BleLog.e("BleMac:${bleMac},msg:change pulse operation over time")
                        pulseModeCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change pulse operation over time",bleMac)
                    }
                    1990 -> {
                        BleLog.e("BleMac:${bleMac},msg:set work time operation over time")
                        workTimeCallback?.onSetWorkTimeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "set work time operation over time",bleMac)
                    }
                    1991 -> {
                        BleLog.e("BleMac:${bleMac},msg:change infrared operation over time")
                        infraredCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change infrared operation over time",bleMac)
                    }
                    1992 -> {
                        BleLog.e("BleMac:${bleMac},msg:change shut down operation over time")
                        shutDownCallback?.onShutDownFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change shut down operation over time",bleMac)
                    }
                    1993 -> {
                        BleLog.e("BleMac:${bleMac},msg:set pause operation over time")
                        pauseCallback?.onSetPauseFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "set pause operation over time",bleMac)
                    }
                    1994 -> {
                        BleLog.e("BleMac:${bleMac},msg:change ui operation over time")
                        uiCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change ui operation over time",bleMac)
                    }
                    2002 -> {
                        BleLog.e("BleMac:${bleMac},msg:start use operation over time")
                        startUseCallback?.onStartUseFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "start use operation over time",bleMac)
                    }
                    // Timeouts for the recipe steps acknowledged by the config-frame,
                    // config-finish, file-finish, base-ware and base-ware-finish replies. Each of
                    // those parsers removes its code when its reply arrives, so reaching here
                    // means the step got no reply. The upgrade flag is left as it is.
                    2003,
                    2004,
                    2006,
                    2007,
                    2008 -> {
                        BleLog.e("BleMac:${bleMac},msg:recipe upgrade operation over time, msgCode:${msg.what}")
                        recipeUpgradeCallback?.onRecipeUpgradeFail(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "recipe upgrade operation over time",bleMac)
                    }
                    // Timeout of a recipe file frame; parseSendRecipeFileResponse removes it when
                    // the reply arrives. For a file of zero or one frame, a timeout is taken as
                    // acceptance: the file index advances, progress is recomputed and the
                    // file-finish frame is sent. Example: start 1, config 3, config finish 1 and
                    // index 0 becoming 1 give progress 1 + 3 + 1 + 1 = 6. With two or more frames
                    // the upgrade fails instead.
                    2005 -> {
                        val recipeCmdData = device.recipeCmdData
                        recipeCmdData?.run {
                            //帧数小于2时，推进帧索引并发送结束指令
                            if (recipeFileCmdFrameMax < 2){
                                recipeCmdData.recipeFileFrameIndex += 1
                                recipeCmdData.progress = startRecipeUpgradeCmdFrameMax +
                                        bleDeviceInfoMap[bleMac]!!.recipeCmdData.recipeConfigCmdFrameMax +
                                        recipeCmdData.recipeConfigFinishCmdFrameMax +
                                        bleDeviceInfoMap[bleMac]!!.recipeCmdData.recipeFileFrameIndex
                                recipeUpgradeCallback?.onRecipeUpgrading(
                                    recipeCmdData.progress,recipeCmdData.max,bleMac)
                                BleLog.e("BleMac:${bleMac},recipe:${
                                    HexUtil.encodeHexStr(sendRecipeFileFinishCmdData)}")
                                writeDataToBleDevice(sendRecipeFileFinishCmdData,bleMac,true)
                            }else{
                                BleLog.e("BleMac:${bleMac},msg:recipe upgrade operation over time, msgCode:${msg.what}")
                                recipeUpgradeCallback?.onRecipeUpgradeFail(
                                    CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                                    "recipe upgrade operation over time",bleMac)
                            }
                        } ?: run {
                            // recipeCmdData is null, which is reported as a failure with the
                            // timeout code.
                            BleLog.e("BleMac:${bleMac},msg:recipe data is null, msgCode:${msg.what}")
                            recipeUpgradeCallback?.onRecipeUpgradeFail(
                                CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                                "recipe data is null",bleMac)
                        }
                    }
                    // Firmware timeouts: 2009 follows the start frame, 2010 a chapter-verify frame
                    // and 2011 the final verify frame. isUpgrading is left as it is here.
                    2009,
                    2010,
                    2011 -> {
                        BleLog.e("BleMac:${bleMac},msg:firmware upgrade operation over time, msgCode:${msg.what}")
                        firmwareUpgradeCallback?.onFirmwareUpgradeFail(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "firmware upgrade operation over time",bleMac)
                    }
                    2012 -> {
                        BleLog.e("BleMac:${bleMac},msg:change auxiliary heat operation over time")
                        auxiliaryHeatCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "change auxiliary heat operation over time",bleMac)
                    }
                    // Sensor control, offline info, sync, sync result and bow-head change timeouts
                    // are only logged; no listener hears about them.
                    2015 -> {
                        BleLog.e("BleMac:${bleMac},msg:sensor collect control operation over time")
                    }
                    2016 -> {
                        BleLog.e("BleMac:${bleMac},msg:query sensor offline info operation over time")
                    }
                    2017 -> {
                        BleLog.e("BleMac:${bleMac},msg:sync offline data operation over time")
                    }
                    2018 -> {
                        BleLog.e("BleMac:${bleMac},msg:report offline data sync result operation over time")
                    }
                    2019 -> {
                        BleLog.e("BleMac:${bleMac},msg:change phubber status operation over time")
                    }
                }
            }
        }
    }

    /**主动设置framework心跳的计数*/
    var bleStartHeartBeatCount = 0

    /**
     * Returns the live map, not a copy, so callers outside the class can read and change device
     * entries directly.
     */
    fun getBleDeviceInfoMap(): HashMap<String, BleDeviceInfoExBean> = bleDeviceInfoMap

    /**
     * Accessors for the notify counter. A successful connect resets the value to 0, whatever was
     * set here.
     */
    fun getNotifyConfigCount(): Int = notifyConfigCount

    fun setNotifyConfigCount(count: Int) {
        notifyConfigCount = count
    }

    fun getSetNotifyTryMaxCount(): Int = setNotifyTryMaxCount

    /**
     * Read through these getters by the upgrade parsers and by startFirmwareUpgrade,
     * startRecipeUpgrade, startUse and unbindRemoteControl. They return the same slots the setters
     * below write.
     */
    fun getRecipeUpgradeCallback(): BleNeckRecipeUpgradeCallback? = recipeUpgradeCallback

    fun getFirmwareUpgradeCallback(): BleNeckFirmwareUpgradeCallback? = firmwareUpgradeCallback

    fun getStartUseCallback(): BleNeckStartUseCallback? = startUseCallback

    fun getUnbindRemoteControlCallback(): BleNeckUnbindRemoteControlCallback? = unbindRemoteControlCallback

    /**
     * Each setter replaces a single slot shared by all devices. Passing null stops the matching
     * replies and failures from reaching anyone, though parsing and logging still happen.
     */
    fun setChangeBowHeadRemindCallback(changeBowHeadRemindCallback: BleNeckChangeBowHeadRemindCallback?) {
        this.changeBowHeadRemindCallback = changeBowHeadRemindCallback
    }

    fun setChangeColdCompressGearsCallback(changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback?) {
        this.changeColdCompressGearsCallback = changeColdCompressGearsCallback
    }

    fun setChangeKeyLockCallback(changeKeyLockCallback: BleNeckChangeKeyLockCallback?) {
        this.changeKeyLockCallback = changeKeyLockCallback
    }

    fun setChangePainToleranceCallback(changePainToleranceCallback: BleNeckChangePainToleranceCallback?) {
        this.changePainToleranceCallback = changePainToleranceCallback
    }

    fun setChargeCallback(chargeCallback: BleNeckChargeCallback?) {
        this.chargeCallback = chargeCallback
    }

    fun setCommunicationCallback(communicationCallback: BleNeckCommunicationCallback?) {
        this.communicationCallback = communicationCallback
    }

    fun setConnectCallback(connectCallback: BleNeckConnectCallback?) {
        this.connectCallback = connectCallback
    }

    fun setFirmwareUpgradeCallback(firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback?) {
        this.firmwareUpgradeCallback = firmwareUpgradeCallback
    }

    fun setHeartBeatCallback(heartBeatCallback: BleNeckHeartBeatCallback?) {
        this.heartBeatCallback = heartBeatCallback
    }

    fun setInfraredCallback(infraredCallback: BleNeckChangeInfraredCallback?) {
        this.infraredCallback = infraredCallback
    }

    fun setNotifyCallback(notifyCallback: BleNeckNotifyCallback?) {
        this.notifyCallback = notifyCallback
    }

    fun setOffLineAngleDataCallback(offLineAngleDataCallback: BleNeckOffLineAngleDataCallback?) {
        this.offLineAngleDataCallback = offLineAngleDataCallback
    }

    fun setPauseCallback(pauseCallback: BleNeckSetPauseCallback?) {
        this.pauseCallback = pauseCallback
    }

    fun setPulseGearsCallback(pulseGearsCallback: BleNeckChangePulseGearsCallback?) {
        this.pulseGearsCallback = pulseGearsCallback
    }

    fun setPulseModeCallback(pulseModeCallback: BleNeckChangePulseModeCallback?) {
        this.pulseModeCallback = pulseModeCallback
    }

    fun setQueryActivityAmountInfoCallback(queryActivityAmountInfoCallback: BleNeckQueryActivityAmountInfoCallback?) {
        this.queryActivityAmountInfoCallback = queryActivityAmountInfoCallback
    }

    fun setQueryOfflineInfoCallback(queryOfflineInfoCallback: BleNeckQueryOfflineInfoCallback?) {
        this.queryOfflineInfoCallback = queryOfflineInfoCallback
    }

    fun setHeartBeat2Callback(heartBeat2Callback: BleNeckHeartBeat2Callback?) {
        this.heartBeat2Callback = heartBeat2Callback
    }

    fun setQueryRemoteControlCallback(queryRemoteControlCallback: BleNeckQueryRemoteControlCallback?) {
        this.queryRemoteControlCallback = queryRemoteControlCallback
    }

    fun setUnbindRemoteControlCallback(unbindRemoteControlCallback: BleNeckUnbindRemoteControlCallback?) {
        this.unbindRemoteControlCallback = unbindRemoteControlCallback
    }

    fun setReadActiveStateCallback(readActiveStateCallback: BleNeckReadActiveStateCallback?) {
        this.readActiveStateCallback = readActiveStateCallback
    }

    fun setReadRecipeInfoCallback(readRecipeInfoCallback: BleNeckReadRecipeInfoCallback?) {
        this.readRecipeInfoCallback = readRecipeInfoCallback
    }

    fun setReadSNCallback(readSNCallback: BleNeckReadSNCallback?) {
        this.readSNCallback = readSNCallback
    }

    fun setReadVersionCallback(readVersionCallback: BleNeckReadVersionCallback?) {
        this.readVersionCallback = readVersionCallback
    }

    fun setRecipeUpgradeCallback(recipeUpgradeCallback: BleNeckRecipeUpgradeCallback?) {
        this.recipeUpgradeCallback = recipeUpgradeCallback
    }

    fun setRecordActiveStateCallback(recordActiveStateCallback: BleNeckRecordActiveStateCallback?) {
        this.recordActiveStateCallback = recordActiveStateCallback
    }

    fun setReportOffLineDataSyncResultCallback(reportOffLineDataSyncResultCallback: BleNeckReportOffLineDataSyncResultCallback?) {
        this.reportOffLineDataSyncResultCallback = reportOffLineDataSyncResultCallback
    }

    fun setResetParamCallback(resetParamCallback: BleNeckResetParamCallback?) {
        this.resetParamCallback = resetParamCallback
    }

    fun setSensorCollectControlCallback(sensorCollectControlCallback: BleNeckSensorCollectControlCallback?) {
        this.sensorCollectControlCallback = sensorCollectControlCallback
    }

    fun setSensorCollectReportCallback(sensorCollectReportCallback: BleNeckSensorCollectReportCallback?) {
        this.sensorCollectReportCallback = sensorCollectReportCallback
    }

    fun setShutDownCallback(shutDownCallback: BleNeckShutDownCallback?) {
        this.shutDownCallback = shutDownCallback
    }

    fun setSmartMassageSwitchCallback(smartMassageSwitchCallback: BleNeckSmartMassageSwitchCallback?) {
        this.smartMassageSwitchCallback = smartMassageSwitchCallback
    }

    fun setStartUseCallback(startUseCallback: BleNeckStartUseCallback?) {
        this.startUseCallback = startUseCallback
    }

    fun setSyncOfflineDataCallback(syncOfflineDataCallback: BleNeckSyncOfflineDataCallback?) {
        this.syncOfflineDataCallback = syncOfflineDataCallback
    }

    fun setTemperatureCallback(temperatureCallback: BleNeckChangeTemperatureCallback?) {
        this.temperatureCallback = temperatureCallback
    }

    fun setUiCallback(uiCallback: BleNeckChangeUICallback?) {
        this.uiCallback = uiCallback
    }

    fun setVibrationGearsCallback(vibrationGearsCallback: BleNeckChangeVibrationGearsCallback?) {
        this.vibrationGearsCallback = vibrationGearsCallback
    }

    fun setVibrationModeCallback(vibrationModeCallback: BleNeckChangeVibrationModeCallback?) {
        this.vibrationModeCallback = vibrationModeCallback
    }

    fun setVoiceVibrateCallback(voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback?) {
        this.voiceVibrateCallback = voiceVibrateCallback
    }

    fun setWorkTimeCallback(workTimeCallback: BleNeckWorkTimeCallback?) {
        this.workTimeCallback = workTimeCallback
    }

    /**
     * Sends an encrypted request. The message's plain bytes, if there are any, go Base64-encoded
     * into a BtEncryptionDTO together with the MAC and date. DeviceUtils.encrypt returns cipher
     * bytes, MessageUtils.splitPkg cuts them into frames for that message type, and each frame is
     * queued in order without the delay. Callers pass Heartbeat1.date, the same value btDecrypt
     * uses for replies.
     */
    private fun bleEncrypt(encryptMessage: EncryptMessage1<*>, date: Date, mac:String){
        // Cleared before encrypting and left false; btDecrypt sets it back to true once a reply
        // has been decrypted.
        Heartbeat1.isUpdateDate = false
        val btEncryptionDTO = BtEncryptionDTO().apply {
            this.mac = mac
            datetime = date
            // When plain is null, the DTO's plain field is left unset and only the MAC and date go
            // to encrypt.
            encryptMessage.plain?.let {
                this.plain = Base64.encodeToString(it, Base64.NO_WRAP)
            }
        }
        val encrypt = DeviceUtils.encrypt(btEncryptionDTO)
        // splitPkg receives the message itself, so the frame layout follows the message type;
        // handleEncryptMessage reassembles the reply packets.
        val blePackageList = MessageUtils.splitPkg(encryptMessage, encrypt.cipherBytes)
        blePackageList.forEach {
            writeDataToBleDevice(it,mac,false)
        }
    }

    /**
     * Writes one frame to the device. It is called only for the head of writeDataList: by
     * writeDataToBleDevice when the queue was empty, and by the write callbacks below for the next
     * head. This keeps one write in flight per device. The frame stays in the queue until its
     * callback removes it.
     */
    @Synchronized
    private fun bleWriteData(data: ByteArray, mac: String) {
        BleLog.i("BleMac:${mac},bleWriteData:${HexUtil.encodeHexStr(data)}")

        // Every frame written, including encrypted and upgrade frames, is echoed to
        // communicationCallback before the write starts.
        communicationCallback?.onWriteData(data, mac)

        // No entry means the device disconnected; nothing is written and no callback fires.
        bleDeviceInfoMap[mac]?.run {
            bleManager.write(bleDevice, serviceUUID?.toString(), writeCharacteristicUUID?.toString(), data, false, object : BleWriteCallback() {

                override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray) {
                    BleLog.i("onWriteSuccess--->${HexUtil.formatHexString(justWrite)}")
                    // Byte 3 is the command byte. A written firmware file frame (-4, 0xFC)
                    // triggers the next firmware step, and a written start-recipe frame (-30,
                    // 0xE2) triggers the first recipe config frame; neither waits for a notify
                    // reply. Both run before the pop below, so the frame they queue lands behind
                    // the one just written and that pop sends it.
                    when (justWrite[3].toInt()) {
                        -4 -> sendFirmwareFileUpgradeCallback(justWrite, mac)
                        -30 -> sendStartRecipeUpgradeModeCallback(justWrite, mac)
                        -21 -> {}
                    }

                    // Removes the frame that just finished and starts the next one. This runs
                    // under the same lock writeDataToBleDevice uses, so no new frame can slip in
                    // between the pop and the send.
                    synchronized(this@BleNeckService) {
                        if (writeDataList.size > 0)
                            writeDataList.removeAt(0)

                        if (writeDataList.isNotEmpty()) {
                            writeDataList[0]?.let { bleWriteData(it, mac) }
                        }
                        BleLog.e("WriteDataList-->size writeSuccess>>>:${writeDataList.size}")
                    }

                }

                override fun onWriteFailure(exception: BleException) {
                    BleLog.e("onWriteFailure-->exception:${exception.description},data:${HexUtil.encodeHexStr(data)}")
                    synchronized(this@BleNeckService) {
                        // Codes 106 and 109 drop the entire queue. Any other failure drops only
                        // the failed frame and continues with the next, so one bad write does not
                        // stall the queue.
                        when (exception.code) {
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
                    }

                    BleLog.e("WriteDataList-->size writeFail>>>:${writeDataList.size}")

                }

            })

        }
    }

    /**
     * Decrypts a reassembled encrypted reply. The cipher strings, the MAC and Heartbeat1.date go
     * to DeviceUtils.decrypt; the Base64 plain text is decoded into message.plain, and rspCmd
     * picks the parser. A null result or an empty plain string leaves the message undispatched, so
     * the request's own timeout reports it. isUpdateDate is false during the call and is set true
     * at the end, whether or not decryption produced text.
     */
    private fun btDecrypt(message: EncryptMessage1<*>, cipherList: List<String>, mac: String) {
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

                // These signed values are the command bytes parseProtocol routes in the 0xC2
                // group: -109 is 0x93 (version), -106 is 0x96 (read active state), -103 is 0x99
                // (SN) and -105 is 0x97 (record active state).
                when (message.rspCmd.toInt()) {
                    -109 -> parseReadVersionResponse(message.plain, mac)
                    -106 -> parseReadActiveStateResponse(message.plain, mac)
                    -103 -> parseReadSnResponse(message.plain, mac)
                    -105 -> parseRecordActiveStateResponse(message.plain, mac)
                }
            }
        }
        Heartbeat1.isUpdateDate = true
    }

    /**
     * Splits a firmware image into frames for the upgrade chain. The file is read as records of
     * [2-byte header][header[1] payload bytes][1 check byte]. Byte 3 of each payload sorts the
     * record into the start (-2), file (-4), chapter-verify (-7) or final-verify (-6) slot, and
     * reading stops after the first final-verify record. Returns true only for a non-empty image
     * whose device has an entry. An image that ends before a -6 record makes ByteBuffer.get throw
     * BufferUnderflowException to the caller.
     */
    private fun buildFirmwareUpgradeData(bytes: ByteArray?, mac: String): Boolean {
        return bytes?.run {

            if (isNotEmpty()) {
                val bleDeviceInfo = bleDeviceInfoMap[mac]
                bleDeviceInfo?.run {
                    firmwareCmdData = FirmwareCmdData()
                    val byteBuffer = ByteBuffer.wrap(bytes)
                    while (true) {
                        val header = ByteArray(2)
                        byteBuffer.get(header)
                        // header[1] is the payload length; the two header bytes and the trailing
                        // check byte are not stored.
                        val data = ByteArray(header[1].toInt())  //不包含length 和header
                        byteBuffer.get(data)
                        // The check byte is skipped, not verified.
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
                    // The start and final-verify slots each count as one progress step.
                    firmwareCmdData.startFirmwareUpgradeCmdFrameMax = 1
                    firmwareCmdData.firmwareFileCmdFrameMax = firmwareCmdData.firmwareFileCmdData.size
                    firmwareCmdData.firmwareChapterVerifyCmdFrameMax = firmwareCmdData.firmwareChapterVerifyCmdData.size
                    firmwareCmdData.firmwareVerifyCmdFrameMax = 1
                    // Total progress steps, with start and final verify counting one each.
                    // Example: 116 file frames and 2 chapter-verify frames give 2 + 116 + 2 = 120.
                    firmwareCmdData.max = 2 + firmwareCmdData.firmwareFileCmdFrameMax + firmwareCmdData.firmwareChapterVerifyCmdFrameMax
                    return true

                }
                // Reached only when the device has no entry; the outer elvis turns this null into
                // false.
                null
            } else false
        } ?: false
    }

    /**
     * Turns a recipe package into frames. The Base64 file is decoded and its SHA-256 from
     * UpgradeUtil compared with info.sha256; only on a match is it split into
     * [header][payload][check] records like the firmware image. Byte 3 files each payload under
     * start, config, config finish, file, file finish, base ware or base-ware finish. Only
     * reaching the base-ware-finish record (-32) makes the result true. A fresh RecipeCmdData
     * replaces the old one even when the hash check fails.
     */
    private fun buildRecipeUpgradeData(info: DeviceRecipeFileInfo, mac: String): Boolean {
        val bleDeviceInfo = bleDeviceInfoMap[mac] ?: return false
        bleDeviceInfo.recipeCmdData = RecipeCmdData()
        var flag = false
        // Uses Base64.NO_WRAP decoding; malformed Base64 makes Android's decoder throw
        // IllegalArgumentException out of this method.
        val bytes = Base64.decode(info.fileBase64, Base64.NO_WRAP)
        // Both sides are strings, so the match depends on UpgradeUtil.sha256 using the same text
        // form as info.sha256, including letter case.
        val fileSha256 = UpgradeUtil.sha256(bytes)

        BleLog.i("BleMac:${mac},buildRecipeUpgradeData->base64:${info.fileBase64}")
        BleLog.i("BleMac:${mac},buildRecipeUpgradeData->sha256:${info.sha256}")

        if (fileSha256 == info.sha256) {
            val byteBuffer = ByteBuffer.wrap(bytes)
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
            // These counts feed the progress sums in the recipe reply parsers. Every slot except
            // the config and file lists counts as one step.
            with(bleDeviceInfo.recipeCmdData) {
                startRecipeUpgradeCmdFrameMax = 1
                recipeConfigCmdFrameMax = sendRecipeConfigCmdData.size
                recipeConfigFinishCmdFrameMax = 1
                recipeFileCmdFrameMax = sendRecipeFileCmdData.size
                recipeFileFinishCmdFrameMax = 1
                baseWareCmdFrameMax = 1
                baseWareFinishCmdFrameMax = 1
                // Total steps: five single frames plus the two lists. Example: 3 config frames and
                // 20 file frames give 5 + 3 + 20 = 28.
                max = 5 + recipeConfigCmdFrameMax + recipeFileCmdFrameMax
            }
        }
        return flag
    }

    /**
     * Reassembles a multi-packet recipe reply. Each part goes into the device's cache. When
     * cache.put returns true, the parts stored under the reply command are joined in list order
     * into one array, that cache entry is cleared, and the first part parses the joined body.
     * Returns null while parts are outstanding or when the device has no entry.
     */
    private fun handleBaseRecipeMultiPkgMessage(message: BaseRecipeMultiPkgMessage1<*>, mac: String): BaseRecipeMultiPkgMessage1<*>? {
        val info = bleDeviceInfoMap[mac]
        info?.let {
            if (it.cache.put(message)) {
                val list = it.cache.get(message.rspCmd)
                // Example: parts carrying 18, 18 and 7 bytes give a 43-byte array filled at
                // offsets 0, 18 and 36.
                var dataLength = 0
                list.forEach { msg -> dataLength += msg.partData.size }
                val data = ByteArray(dataLength)
                var offset = 0
                list.forEach { msg ->
                    System.arraycopy(msg.partData, 0, data, offset, msg.partData.size)
                    offset += msg.partData.size
                }
                it.cache.remove(message.rspCmd)

                // The parsed message goes back to updateBaseRecipeMultiPkgMessage, which checks
                // its type.
                return list[0].parseBody(data)
            }
        }
        return null
    }

    /**
     * Collects the packets of an encrypted reply in MultiPackageHelper under their response
     * command. When the packet whose currPkg equals totalPkg arrives, all stored packets are
     * sorted by currPkg, removed from the helper and returned; every earlier packet returns null.
     * Packets are grouped by command here, not by MAC.
     */
    private fun handleEncryptMessage(message: EncryptMessage1<*>): List<EncryptMessage1<*>>? {
        MultiPackageHelper.put(message)
        return if (message.currPkg == message.totalPkg) {
            val list = MultiPackageHelper.get(message.rspCmd)

            // Sorting makes the cipher order independent of arrival order. Example: packets
            // arriving as 2, 1, 3 of 3 are returned as 1, 2, 3 when packet 3 arrives.
            list.sortWith { message1: EncryptMessage1<*>?, message2: EncryptMessage1<*>? -> message1!!.currPkg.compareTo(message2!!.currPkg) }
            MultiPackageHelper.remove(message.rspCmd)
            list
        } else null
    }

    /**
     * Turns the offline bytes collected during sync into angle records for
     * offLineAngleDataCallback. The buffer is rewound first because parseSyncOfflineDataResponse
     * left its position at the end of the written data. If offLineData or its buffer is null,
     * nothing is reported. A missing entry is reported as disconnected through the apply on the
     * log call.
     */
    private fun offLineDataConvertAngleData(mac: String) {
        bleDeviceInfoMap[mac]?.run {
            val list = ArrayList<AngleData>()
            val buffer = offLineData?.data
            buffer?.rewind()
            buffer?.let { data ->
                // Each record: unsigned short followed by three signed shorts
                repeat(data.capacity() / 8) {
                    // Runs capacity()/8 times, rounding down: a 100-byte buffer yields 12 records
                    // and its last 4 bytes are ignored. Values are read big-endian, the default
                    // order of ByteBuffer.allocate.
                    list.add(AngleData(data.short.toUShort().toInt(), data.short.toDouble(), data.short.toDouble(), data.short.toDouble()))
                }
                // Called once, after all records are read, with the full list.
                offLineAngleDataCallback?.onOffLineAngleDataSuccess(list, mac)
            }
        } ?: BleLog.e("offLineDataConvertAngleData 蓝牙断开").apply {
            offLineAngleDataCallback?.onOffLineAngleDataFailure(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED, "ble disconnected", mac)
        }
    }

    /**
     * Parses the auxiliary heat reply: one unsigned state byte, passed on with whether the app or
     * the device originated it. The 2012 timeout is removed first, so a short reply is reported as
     * invalid data rather than as a timeout.
     */
    private fun parseAuxiliaryHeatResponse(buffer: ByteBuffer, mac: String, type: CmdSourceType) {
        BleLog.i("BleMac:${mac},parseAuxiliaryHeatResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2012)
        try {

            val auxiliaryHeatState = buffer.get().toUByte().toInt()

            auxiliaryHeatCallback?.onChangeAuxiliaryHeatResponse(auxiliaryHeatState, mac, type)

        } catch (e: BufferUnderflowException) {
            BleLog.e("parseAuxiliaryHeatResponse 解析异常")
            auxiliaryHeatCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data", mac)
        }
    }

    /**
     * Cold compress reply: one unsigned gear byte. Removes 2025, which writeDataToBleDevice arms
     * for command 0x3e.
     */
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

    /**
     * Bow-head reminder echo of five bytes: switch (1 means on), smart flag (1 means on), an
     * unsigned time byte and an unsigned 2-byte angle. Any other switch byte reads as off. A reply
     * shorter than five bytes ends in the BufferUnderflowException catch with an invalid-data
     * failure.
     */
    private fun parseChangeBowHeadRemindResponse(buffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseChangeBowHeadRemindResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // 2019 is armed for command 0x42 in the 0xC0 group.
        removeMainHandlerMessages(2019)
        try {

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

    /**
     * Activity echo of four bytes: switch (1 means on), an unsigned time byte and an unsigned
     * 2-byte activity value. Example: 01 1E 00 64 gives on, 30 and 100.
     */
    private fun parseChangeActivityAmountInfoResponse(buffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseChangeActivityAmountInfoResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // 2022 is armed for command 0xc5 in the 0xC0 group.
        removeMainHandlerMessages(2022)
        try {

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

    /**
     * Infrared reply. The level byte may come in either of the two encodings changeInfrared sends,
     * 0x40/0x80/0xC0/0xFF or 0x01 to 0x04, and both map to levels 1 to 4; 0 and any other value
     * give 0. The device's min and max infrared range from its entry are sent along with the
     * level.
     */
    private fun parseChangeInfraredResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        BleLog.i("BleMac:$mac,paresChangeInfraredResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1991)
        val data = buffer.get().toUByte()
        // Example: 0x80 and 0x02 both give level 2.
        val level = when {
            data == 0x40.toUByte() || data == 0x01.toUByte() -> 1
            data == 0x80.toUByte() || data == 0x02.toUByte() -> 2
            data == 0xC0.toUByte() || data == 0x03.toUByte() -> 3
            data == 0xFF.toUByte() || data == 0x04.toUByte() -> 4
            else -> 0
        }
        BleLog.i("BleMac:$mac,paresChangeInfraredResponse-->level:$level")
        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            infraredCallback?.onChangeInfraredResponse(
                level,
                infraredRangeMin,
                infraredRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("paresChangeInfraredResponse ble disconnected")
            infraredCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    /**
     * 解析 按键锁解锁锁屏状态改变响应数据
     */
    private fun parseChangeKeyLockSwitchResponse(buffer: ByteBuffer, mac: String?) {
        // Key lock reply: one byte, where 1 means on and anything else off. Removes 2024, which is
        // armed for command 0x3f.
        BleLog.i("BleMac:$mac,parseChangeKeyLockSwitchResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2024)
        try {
            val data = buffer.get()
            val switchState = data == 1.toByte()     // 1:开启  0:关闭
            BleLog.i("parseChangeKeyLockSwitchResponse-->switchState:$switchState")
            changeKeyLockCallback?.onChangeKeyLockSuccess(switchState, mac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseChangeKeyLockSwitchResponse 解析异常")
            changeKeyLockCallback?.onChangeKeyLockFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                mac
            )
        }
    }

    /**
     * 解析疼痛容忍阈值调整响应数据
     */
    private fun parseChangePainToleranceResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // Pain tolerance reply. The first byte is the control code. For CONTROL_STATUS_START two
        // more bytes give min and max; for decrease, increase and complete one more byte gives the
        // current value; other codes carry nothing more. Fields that are not present stay 0.
        // Example: START followed by 01 05 gives min 1, max 5 and current 0.
        BleLog.i("BleMac:$mac,parseChangePainToleranceResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        // 2026 is armed for command 0x47.
        removeMainHandlerMessages(2026)

        var control: Int = buffer.get().toInt()
        var painToleranceCurrValue = 0
        var painToleranceMin = 0
        var painToleranceMax = 0

        if (control == CmdUtils.PainToleranceControl.CONTROL_STATUS_START.code) {
            painToleranceMin = buffer.get().toInt()
            painToleranceMax = buffer.get().toInt()
        } else if (control == CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_DECREASE.code
            || control == CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_INCREASE.code
            || control == CmdUtils.PainToleranceControl.CONTROL_STATUS_COMPLETE.code
        ) {
            painToleranceCurrValue = buffer.get().toInt()
        }

        // The entry is looked up only to choose between a response and a disconnected failure;
        // none of its fields are used.
        bleDeviceInfoMap.get(mac)?.run {
            BleLog.i(
                "BleMac:$mac,parseChangePainToleranceResponse-->control:${control}, painToleranceCurrValue:${painToleranceCurrValue}, painToleranceMin:${painToleranceMin}, painToleranceMax:${painToleranceMax}"
            )
            changePainToleranceCallback?.onChangePainToleranceResponse(
                control,
                painToleranceCurrValue,
                painToleranceMin,
                painToleranceMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("parseChangePainToleranceResponse  ble disconnected")
            changePainToleranceCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析脉冲模块数据
    private fun parseChangePulseGearsResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // Pulse gear reply: one unsigned byte, sent with the device's pulse gear range. With no
        // entry, neither a response nor a failure is reported.
        BleLog.i("BleMac:$mac,paresChangePulseGearsResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1985)
        if (mac != null) {
            val gear = buffer.get().toUByte()
            BleLog.i("BleMac:$mac,paresChangePulseGearsResponse-->gear:$gear")
            val bleDeviceInfo = bleDeviceInfoMap.get(mac)
            bleDeviceInfo?.run {
                pulseGearsCallback?.onChangePulseGearsResponse(
                    gear.toInt(),
                    pulseGearsRangeMin,
                    pulseGearsRangeMax,
                    mac,
                    type
                )
            }
        } else {
            BleLog.e("parseChangePulseGearsResponse-->mac is null")
        }
    }

    //脉冲模式数据
    private fun parseChangePulseModeResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // Pulse mode reply: one unsigned byte, reported without any range.
        BleLog.i("BleMac:$mac,paresChangeModeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1987)
        val mode = buffer.get().toUByte()
        pulseModeCallback?.onChangePulseModeResponse(mode.toInt(), mac, type)
    }

    //解析 智能按摩开关改变响应数据
    private fun parseChangeSmartMassageSwitchResponse(buffer: ByteBuffer, mac: String?) {
        // Smart massage reply: one byte, where 1 means on. Removes 2021, which is armed for
        // command 0x44.
        BleLog.i("BleMac:$mac,parseChangeSmartMassageSwitchResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2021)
        try {
            val data = buffer.get()
            val switchState = data == 1.toByte()     // 1:开启  0:关闭
            BleLog.i("parseChangeSmartMassageSwitchResponse-->switchState:$switchState")
            smartMassageSwitchCallback?.onChangeSmartMassageSwitchSuccess(switchState, mac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseChangeSmartMassageSwitchResponse 解析异常")
            smartMassageSwitchCallback?.onChangeSmartMassageSwitchFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                mac
            )
        }
    }

    //解析温热数据
    private fun parseChangeTemperatureResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // Temperature reply. One byte yields three values. Level counts only when a single nibble
        // is set or both nibbles are equal (0x02, 0x20 and 0x22 all give 2); other mixes give 0.
        // coolMode comes from the low nibble and hotMode from the high nibble. Example: 0x21 gives
        // level 0, coolMode 1 and hotMode 2.
        BleLog.i("BleMac:$mac,paresChangeTemperatureResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1986)
        val data = buffer.get()
        var level = when {
            data == 0x0.toByte() -> 0
            data == 0x1.toByte() || data == 0x10.toByte() || data == 0x11.toByte() -> 1
            data == 0x2.toByte() || data == 0x20.toByte() || data == 0x22.toByte() -> 2
            data == 0x3.toByte() || data == 0x30.toByte() || data == 0x33.toByte() -> 3
            data == 0x4.toByte() || data == 0x44.toByte() -> 4
            else -> 0
        }

        // A low nibble of 1 to 4 becomes coolMode; 0 and 5 to 15 give 0.
        val lowNibble = 0x0F and data.toUByte().toInt()

        val coolMode = when {
            lowNibble == 0x1 -> 1
            lowNibble == 0x2 -> 2
            lowNibble == 0x3 -> 3
            lowNibble == 0x4 -> 4
            else -> 0
        }

        // High nibble, shifted down; values 1 to 4 become hotMode.
        val highNibble = ((0xF0 and data.toUByte().toInt()) shr 4)

        val hotMode = when {
            highNibble == 0x1 -> 1
            highNibble == 0x2 -> 2
            highNibble == 0x3 -> 3
            highNibble == 0x4 -> 4
            else -> 0
        }

        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            // Devices that cannot adjust temperature report any running level as 1, the same rule
            // parseHeartBeatResponse and parseStartUseResponse apply.
            if (!isAdjustTemperature && level != 0) {
                level = 1
            }
            BleLog.i("BleMac:$mac,parseChangeTemperatureResponse-->level:$level")
            temperatureCallback?.onChangeTemperatureResponse(
                level,
                coolMode,
                hotMode,
                bleDeviceInfoMap.get(mac)!!.temperatureRangeMin,
                bleDeviceInfoMap.get(mac)!!.temperatureRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("parseChangeTemperatureResponse  ble disconnected")
            temperatureCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析模式改变数据
    private fun parseChangeUIResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // UI mode reply: one unsigned byte, sent with the device's UI range. A missing entry is
        // reported as disconnected.
        BleLog.i("BleMac:$mac,parseChangeUIResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1994)
        val uiMode = buffer.get().toUByte()
        BleLog.i("BleMac:$mac,uiMode-->$uiMode")
        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            uiCallback?.onChangeUIResponse(
                uiMode.toInt(),
                uiRangeMin,
                uiRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("parseChangeUIResponse ble disconnected")
            uiCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析振动模块数据
    private fun parseChangeVibrationGearsResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // Vibration gear reply: one unsigned byte, sent with the device's vibration gear range.
        BleLog.i("BleMac:$mac,paresChangeVibrationGearsResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1995)
        val level = buffer.get().toUByte().toInt()
        BleLog.i("paresChangeVibrationGearsResponse->level:$level")
        val bleDeviceInfo = bleDeviceInfoMap.get(mac)
        bleDeviceInfo?.run {
            vibrationGearsCallback?.onChangeVibrationGearsResponse(
                level,
                vibrationGearsRangeMin,
                vibrationGearsRangeMax,
                mac,
                type
            )
        } ?: run {
            BleLog.i("paresChangeVibrationGearsResponse ble disconnected")
            vibrationGearsCallback?.onChangeFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected",
                mac
            )
        }
    }

    //解析振动模式数据
    private fun parseChangeVibrationModeResponse(buffer: ByteBuffer, mac: String?, type: CmdSourceType) {
        // Vibration mode reply: one unsigned byte, with no range attached.
        BleLog.i("BleMac:$mac,paresChangeVibrationModeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1996)
        val mode = buffer.get().toUByte().toInt()
        vibrationModeCallback?.onChangeVibrationModeResponse(mode, mac, type)
    }

    //解析充电数据
    private fun parseChargeResponse(buffer: ByteBuffer, mac: String?) {
        // Charge notification from the device. It removes no timeout and carries no data. It stops
        // the periodic heartbeat, so the caller must call startHeartBeat again to resume it.
        BleLog.i("BleMac:$mac,parseChargeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        chargeCallback?.onChargeResponse(mac)
        stopHeartBeat(mac)
    }

    /**
     * Handles an error response: the first byte is the failed command, the next byte is 1 when
     * the command is not supported and anything else when its data was invalid.
     */
    private fun parseExceptionResponse(buffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:$mac,parseExceptionResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // The failed command byte is compared as a signed Int: 51 is 0x33 (temperature), 50 is
        // 0x32 (pulse gear), -19 is 0xED (recipe info), and so on. Each branch first removes the
        // timeout writeDataToBleDevice armed for that command, so a rejection is not also reported
        // as a timeout. Command bytes not listed here are only logged, and their timeout still
        // fires.
        val cmd = buffer.get().toInt()
        if (cmd == 51) {
            removeMainHandlerMessages(1986)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change Temperature not support!")
                temperatureCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change Temperature not support!", mac)
            } else {
                BleLog.e("temperature level not support")
                temperatureCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "temperature level not support", mac)
            }
        } else if (cmd == 50) {
            removeMainHandlerMessages(1985)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change pulse gears not support!")
                pulseGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change pulse gears not support!", mac)
            } else {
                BleLog.e("change pulse gears level not support!")
                pulseGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change pulse gears level not support!", mac)
            }
        } else if (cmd == 49) {
            removeMainHandlerMessages(1987)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change pulse mode not support!")
                pulseModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change pulse mode not support!", mac)
            } else {
                BleLog.e("change pulse mode level not support!")
                pulseModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change pulse mode level not support!", mac)
            }
        } else if (cmd == 57) {
            removeMainHandlerMessages(1989)
            if (buffer.get().toInt() == 1) {
                BleLog.e("reset param not support!")
                resetParamCallback?.onResetParamFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "reset param not support!", mac)
            } else {
                BleLog.e("reset params not support")
                resetParamCallback?.onResetParamFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "reset params not support", mac)
            }
        } else if (cmd == 52) {
            removeMainHandlerMessages(1988)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change voice vibrate not support!")
                voiceVibrateCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change voice vibrate not support!", mac)
            } else {
                BleLog.e("change voice not support")
                voiceVibrateCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change voice not support", mac)
            }
        } else if (cmd == 59) {
            removeMainHandlerMessages(1991)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change infrared not support!")
                infraredCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change infrared not support!", mac)
            } else {
                BleLog.e("change infrared level not support!")
                infraredCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change infrared level not support!", mac)
            }
        } else if (cmd == 1) {
            removeMainHandlerMessages(1992)
            if (buffer.get().toInt() == 1) {
                BleLog.e("shut down not support!")
                shutDownCallback?.onShutDownFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "shut down not support!", mac)
            } else {
                BleLog.e("shut down not support!")
                shutDownCallback?.onShutDownFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "shut down not support!", mac)
            }
        } else if (cmd == 60) {
            removeMainHandlerMessages(1993)
            if (buffer.get().toInt() == 1) {
                BleLog.e("set pause not support!")
                pauseCallback?.onSetPauseFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "set pause not support!", mac)
            } else {
                BleLog.e("set pause not support!")
                pauseCallback?.onSetPauseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "set pause not support!", mac)
            }
        } else if (cmd == 54) {
            removeMainHandlerMessages(1995)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change vibration gears not support!")
                vibrationGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change vibration gears not support!", mac)
            } else {
                BleLog.e("change vibration gears level not support!")
                vibrationGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change vibration gears level not support!", mac)
            }
        } else if (cmd == 19) {
            removeMainHandlerMessages(1997)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read version not support!")
                readVersionCallback?.onReadVersionFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read version not support!", mac)
            } else {
                BleLog.e("read version not support!")
                readVersionCallback?.onReadVersionFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read version not support!", mac)
            }
        } else if (cmd == 53) {
            removeMainHandlerMessages(1996)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change vibration mode not support!")
                vibrationModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change vibration mode not support!", mac)
            } else {
                BleLog.e("change vibration mode level not support!")
                vibrationModeCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change vibration mode level not support!", mac)
            }
        } else if (cmd == 22) {
            removeMainHandlerMessages(1998)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read active state not support!")
                readActiveStateCallback?.onReadActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read active state not support!", mac)
            } else {
                BleLog.e("read active state not support!")
                readActiveStateCallback?.onReadActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read active state not support!", mac)
            }
        } else if (cmd == 23) {
            removeMainHandlerMessages(2000)
            if (buffer.get().toInt() == 1) {
                BleLog.e("record active state not support!")
                recordActiveStateCallback?.onRecordActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "record active state not support!", mac)
            } else {
                BleLog.e("record active state not support!")
                recordActiveStateCallback?.onRecordActiveStateFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "record active state not support!", mac)
            }
        } else if (cmd == 25) {
            removeMainHandlerMessages(1999)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read sn not support!")
                readSNCallback?.onReadSNFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read sn not support!", mac)
            } else {
                BleLog.e("read sn not support!")
                readSNCallback?.onReadSNFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read sn not support!", mac)
            }
        } else if (cmd == -19) {
            removeMainHandlerMessages(2001)
            if (buffer.get().toInt() == 1) {
                BleLog.e("read recipe info not support!")
                readRecipeInfoCallback?.onReadRecipeInfoFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "read recipe info not support!", mac)
            } else {
                BleLog.e("read recipe info not support!")
                readRecipeInfoCallback?.onReadRecipeInfoFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "read recipe info not support!", mac)
            }
        } else if (cmd == 55) {
            removeMainHandlerMessages(2012)
            if (buffer.get().toInt() == 1) {
                BleLog.e("change auxiliary heat not support!")
                auxiliaryHeatCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change auxiliary heat not support!", mac)
            } else {
                BleLog.e("change auxiliary heat not support!")
                auxiliaryHeatCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change auxiliary hear not support!", mac)
            }
        } else if (cmd == 33) {
            removeMainHandlerMessages(2017)
            if (buffer.get().toInt() == 1) {
                BleLog.e("sync offline data not support!")
                syncOfflineDataCallback?.onSyncOfflineDataFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "sync offline data not support!", mac)
            } else {
                BleLog.e("sync offline data params error!")
                syncOfflineDataCallback?.onSyncOfflineDataFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "sync offline data params error!", mac)
            }
        } else if (cmd == 62) {
            removeMainHandlerMessages(2025)
            if (buffer.get().toInt() == 1) {
                BleLog.e("cold compress data not support!")
                changeColdCompressGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "change cold compress level not support!", mac)
            } else {
                BleLog.e("cold compress data params error!")
                changeColdCompressGearsCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "change cold compress data params error!", mac)
            }
        } else if (cmd == 71) {
            removeMainHandlerMessages(2026)
            if (buffer.get().toInt() == 1) {
                BleLog.e("pain tolerance data not support!")
                changePainToleranceCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "pain tolerance not support!", mac)
            } else {
                BleLog.e("pain tolerance data params error!")
                changePainToleranceCallback?.onChangeFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "pain tolerance data params error!", mac)
            }
        }

    }

    /**
     * 解析固件章节校验响应
     *
     * @param buffer 固件升级响应数据集合
     */
    private fun parseFirmwareChapterVerifyResponse(buffer: ByteBuffer, mac: String?) {
        // Reply to a chapter-verify frame: a command echo, then a status. 0xFE advances the
        // chapter index and the progress, then sends either the final verify frame, once every
        // chapter is confirmed, or the next file frame with the delay. Any other status rewinds to
        // the first file frame of the failed chapter and resends it, at most RETRY_COUNT_LIMIT
        // times; after that the upgrade fails and isUpgrading is cleared.
        BleLog.i("BleMac:$mac,parseFirmwareChapterVerifyResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(MAIN_MESSAGE_WHAT_FIRMWARE_CHAPTER_VERIFY_COMMAND)
        val cmdPrefix: Byte = buffer.get()
        val func: Byte = buffer.get()
        if (func == 0xFE.toByte()) {
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[mac]
            val data: FirmwareCmdData? = info?.firmwareCmdData
            if (data != null) {
                // Example: with 2 chapter frames, the second confirmation makes the index 2, equal
                // to the count, so the final verify frame goes out.
                data.firmwareChapterVerifyCmdFrameIndex = data.firmwareChapterVerifyCmdFrameIndex + 1

                //固件升级进度
                if (data.progress < data.startFirmwareUpgradeCmdFrameMax + data.firmwareFileCmdFrameIndex + data.firmwareChapterVerifyCmdFrameIndex) {
                    // Progress only moves forward, so chapters repeated after a rewind do not
                    // lower it.
                    data.progress = data.startFirmwareUpgradeCmdFrameMax + data.firmwareFileCmdFrameIndex + data.firmwareChapterVerifyCmdFrameIndex
                    firmwareUpgradeCallback?.onFirmwareUpgrading(data.progress, data.max, mac)
                }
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
                // Chapters hold 58 file frames, the same spacing sendFirmwareFileUpgradeCallback
                // uses to insert chapter-verify frames. Example: a failure on chapter 1 resets the
                // file index to 58 and resends frame 58; a failure on chapter 0 restarts at frame
                // 0.
                if (info.firmwareUpgradeRetryCount < RETRY_COUNT_LIMIT) {
                    info.firmwareUpgradeRetryCount++
                    info.firmwareCmdData.firmwareFileCmdFrameIndex = info.firmwareCmdData.firmwareChapterVerifyCmdFrameIndex * 58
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
        // Reply to the final verify frame: a command echo, then a status. 0xFE reports full
        // progress (max of max), finishes and clears isUpgrading. 0x01 and 0x02 restart the whole
        // file from frame 0 and chapter 0, up to RETRY_COUNT_LIMIT times. 0x05 fails at once.
        // Other statuses do nothing, and because the timeout was already removed, no failure
        // follows.
        BleLog.i("BleMac:$mac,parseFirmwareVerityResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(MAIN_MESSAGE_WHAT_FIRMWARE_VERIFY_COMMAND)
        val cmdPrefix: Byte = buffer.get()
        val state: Byte = buffer.get()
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
        // Heartbeat 2 reply: twelve single-byte fields followed by two packed bytes, 14 in all.
        // suspendedState 2 means paused, the value setPause sends to pause. Flags such as
        // keyLockSwitch are true only for the byte 1.
        BleLog.i("BleMac:$mac,parseHeartBeat2Response-->${HexUtil.encodeHexStr(buffer.array())}")
        // Returns before cancelling the heartbeat-2 message when fewer than 14 bytes remain after
        // the current position.
        if (buffer.position() + 14 > buffer.limit()) {
            return
        }
        // Removed only after the length check, so a short reply leaves the 2014 timeout to fire
        // and trim the queue.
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
        // Infrared byte mapped as in parseChangeInfraredResponse; the callback receives the enum's
        // ordinal.
        var infraredLevelValue: CmdUtils.InfraredLevel = when (infraredLevel) {
            0x40.toUByte(), 0x01.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_1
            0x80.toUByte(), 0x02.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_2
            0xC0.toUByte(), 0x03.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_3
            0xFF.toUByte(), 0x04.toUByte() -> CmdUtils.InfraredLevel.INFRARED_LEVEL_4
            else -> CmdUtils.InfraredLevel.INFRARED_LEVEL_0
        }
        // Packed byte: bit 7 is the pain tolerance status and the low nibble the current value;
        // bits 4 to 6 are ignored. Example: 0x83 gives status true and current value 3.
        val painToleranceStatusAndCurrValue = buffer.get().toUByte().toInt()
        val painToleranceStatus = (painToleranceStatusAndCurrValue and 0x80) == 0x80
        val painToleranceStatusCurrValue = (painToleranceStatusAndCurrValue and 0x0F)
        // Packed byte: the high nibble is max and the low nibble min. Example: 0x51 gives max 5
        // and min 1.
        val painToleranceMaxAndMinValue = buffer.get().toUByte().toInt()
        val painToleranceMaxValue = (painToleranceMaxAndMinValue shr 4)
        val painToleranceMinValue = (painToleranceMaxAndMinValue and 0x0F)
        // Without an entry, the parsed values are dropped silently.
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
        // Heartbeat reply. After the command come run status, a 2-byte run time, work minutes,
        // mode, pulse gear, temperature, voice/vibrate, electricity, wear status and a skipped
        // byte. Old-agreement devices add one more skipped byte and a 2-byte model stored as hex
        // text, so 12 34 becomes 1234. A short reply reports invalid data through the catch.
        BleLog.i("BleMac:$mac,paresHeartBeatResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        // The 2013 timeout is cleared before any check, so even an unparseable reply counts as
        // answered.
        removeMainHandlerMessages(MAIN_MESSAGE_WHAT_HEART_BEAT)
        mac?.let {
            val info: BleDeviceInfo? = getBleDeviceInfoMap()[it]
            if (info != null) {
                try {
                    val resp = HeartbeatRspInfo()
                    // Status 1 is running, 2 charging, 3 charge complete, and anything else idle.
                    when (buffer.get().toInt()) {
                        0x01 -> resp.runStatus = RunStatus.RUN_STATUS_RUNNING
                        0x02 -> resp.runStatus = RunStatus.RUN_STATUS_CHARGING
                        0x03 -> resp.runStatus = RunStatus.RUN_STATUS_CHARGE_COMPLETE
                        else -> resp.runStatus = RunStatus.RUN_STATUS_IDLE
                    }
                    // Two bytes in the buffer's byte order.
                    resp.runSecond = buffer.getShort()
                    resp.workTimeMinute = buffer.get().toUByte().toInt()
                    resp.mode = buffer.get().toUByte().toInt()
                    resp.pulseGears = buffer.get().toUByte().toInt()

                    //temperature
                    var temperature = 0
                    //温区1设置温度档位
                    var temperaturePartition01 = 0
                    //温区2设置温度档位
                    var temperaturePartition02 = 0
                    // Same byte layout as parseChangeTemperatureResponse: the low nibble is zone 1
                    // and the high nibble zone 2, and level counts only when one nibble is set or
                    // both are equal. Example: 0x33 gives level 3 with both zones 3; 0x13 gives
                    // level 0, zone 1 = 3 and zone 2 = 1.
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
                    // Non-adjustable devices report any running level as 1; the zone values are
                    // kept as read.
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
                    // The raw voice/vibrate byte is kept both decoded and as hex text.
                    resp.voiceVibrateInfo = parseVoiceVibrateData(voiceVibrateByte)
                    resp.rawVoiceVibrateDataHex = HexUtil.encodeHexStr(voiceVibrateByte)
                    resp.electricity = buffer.get()
                    resp.deviceWearStatus = buffer.get()

                    //腕带佩戴状态 0未知 1未连接 2已连接
                    buffer.get()
                    // Only old-agreement replies are read past the wearband byte for the product
                    // model.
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

    // Byte 1 selects the command group, byte 3 the command; the payload starts at offset 4.
    internal fun parseProtocol(data: ByteArray, deviceMac: String) {
        BleLog.i("BleMac:$deviceMac,parseProtocol--->" + HexUtil.encodeHexStr(data))
        // A frame that fails CmdUtils.verifyBCC is logged and dropped. No callback fires and no
        // timeout is removed, so the request later times out.
        if (CmdUtils.verifyBCC(data)) {
            val buffer = ByteBuffer.wrap(data)
            val cmd = data[3]
            val head = data[1]
            // Error frames (command 0xEF) are parsed before the entry lookup, so they are handled
            // for a MAC without an entry and for either protocol version.
            if (cmd == 0xEF.toByte()) {
                buffer.position(4)
                parseExceptionResponse(buffer, deviceMac)
            } else {
                // Other frames need the device entry; without one they are only logged as
                // disconnected.
                getBleDeviceInfoMap()[deviceMac]?.let { info ->
                    val sourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                    // New-agreement devices reply in the 0xC0, 0xC4 and 0xC2 groups; old devices
                    // only in 0xBC. A frame whose group byte does not match its device's protocol
                    // is ignored.
                    if (info.isSupportNewAgreement) {
                        when (head) {
                            // In this group most commands come in two forms that differ in the
                            // high bit. The high-bit form is tagged SOURCE_TYPE_APP and the other
                            // SOURCE_TYPE_DEVICE, and both go to the same parser. Example: 0xB2
                            // and 0x32 both reach the pulse gear parser, as app and device
                            // respectively. Payloads start at offset 4.
                            0xC0.toByte() -> when (cmd) {
                                0x91.toByte() -> {
                                    buffer.position(4)
                                    parseHeartBeatResponse(buffer, deviceMac)
                                }
                                0xB2.toByte(), 0x32.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB2.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangePulseGearsResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xB1.toByte(), 0x31.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB1.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangePulseModeResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xB4.toByte(), 0x34.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB4.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseVoiceVibrateResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xB9.toByte(), 0x39.toByte() -> {
                                    buffer.position(4)
                                    parseResetParamResponse(buffer, deviceMac)
                                }
                                0xBA.toByte(), 0x3A.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xBA.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseSetWorkTimeResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xBB.toByte(), 0x3B.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xBB.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeInfraredResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0x81.toByte(), 0x01.toByte() -> {
                                    buffer.position(4)
                                    parseShutDownResponse(buffer, deviceMac)
                                }
                                0xBC.toByte(), 0x3C.toByte() -> {
                                    buffer.position(4)
                                    parseSetPauseResponse(buffer, deviceMac)
                                }
                                // Charge notifications come only in the 0x02 form.
                                0x02.toByte() -> {
                                    buffer.position(4)
                                    parseChargeResponse(buffer, deviceMac)
                                }
                                0x3D.toByte(), 0xBD.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xBD.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeUIResponse(buffer, deviceMac, cmdSourceType)
                                }
                                // Heartbeat 2 replies may come as 0xA2 or 0x22; no source type is
                                // attached.
                                0xA2.toByte(), 0x22.toByte() -> {
                                    buffer.position(4)
                                    parseHeartBeat2Response(buffer, deviceMac)
                                }
                                0x36.toByte(), 0xB6.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB6.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeVibrationGearsResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0x35.toByte(), 0xB5.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB5.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeVibrationModeResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xB3.toByte(), 0x33.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB3.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangeTemperatureResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0x92.toByte(), 0x12.toByte() -> {
                                    buffer.position(4)
                                    parseStartUseResponse(buffer, deviceMac)
                                }
                                // Command 0xE2 is received but not handled
                                0xE2.toByte() -> {}
                                0xB7.toByte(), 0x37.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xB7.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseAuxiliaryHeatResponse(buffer, deviceMac, cmdSourceType)
                                }
                                // Command 0xC0 inside the 0xC0 group is the sensor collect control
                                // reply.
                                0xC0.toByte() -> {
                                    buffer.position(4)
                                    parseSensorCollectControlResponse(buffer, deviceMac)
                                }
                                // Sensor reports (0x41) arrive unrequested and remove no timeout.
                                0x41.toByte() -> {
                                    buffer.position(4)
                                    parseSensorCollectReportResponse(buffer, deviceMac)
                                }
                                0xC2.toByte() -> {
                                    buffer.position(4)
                                    parseChangeBowHeadRemindResponse(buffer, deviceMac)
                                }
                                0xC3.toByte() -> {
                                    buffer.position(4)
                                    parseQueryBowHeadRemindInfoResponse(buffer, deviceMac)
                                }
                                0xC4.toByte() -> {
                                    buffer.position(4)
                                    parseChangeSmartMassageSwitchResponse(buffer, deviceMac)
                                }
                                0xC5.toByte() -> {
                                    buffer.position(4)
                                    parseChangeActivityAmountInfoResponse(buffer, deviceMac)
                                }
                                0xC6.toByte() -> {
                                    buffer.position(4)
                                    parseQueryActivityAmountInfoResponse(buffer, deviceMac)
                                }
                                0xBF.toByte() -> {
                                    buffer.position(4)
                                    parseChangeKeyLockSwitchResponse(buffer, deviceMac)
                                }
                                0xBE.toByte(), 0x3E.toByte() -> {
                                    buffer.position(4)
                                    parseChangeColdCompressResponse(buffer, deviceMac)
                                }
                                0x47.toByte(), 0xC7.toByte() -> {
                                    buffer.position(4)
                                    val cmdSourceType = if (cmd == 0xC7.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                    parseChangePainToleranceResponse(buffer, deviceMac, cmdSourceType)
                                }
                                0xD3.toByte() -> {
                                    buffer.position(4)
                                    parseQueryRemoteControlResponse(buffer, deviceMac)
                                }
                                0xD4.toByte() -> {
                                    buffer.position(4)
                                    parseUnbindRemoteControlResponse(buffer, deviceMac)
                                }
                            }
                            // Upgrade, recipe and offline-data replies.
                            0xC4.toByte() -> when (cmd) {
                                0xA2.toByte() -> {
                                    buffer.position(4)
                                    parseReportOffLineDataSyncResultResponse(buffer, deviceMac)
                                }
                                // ReadRecipeMassageModeInfo1 parses recipe info parts from the
                                // whole frame, so the position is not moved.
                                0xEC.toByte() -> {
                                    parseReadRecipeInfoMultiPkgResponse(buffer, deviceMac)
                                }
                                0xCF.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeConfigFileResponse(buffer, deviceMac)
                                }
                                0xE9.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeConfigFileCompleteResponse(buffer, deviceMac)
                                }
                                0xCE.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeFileResponse(buffer, deviceMac)
                                }
                                0xE7.toByte() -> {
                                    buffer.position(4)
                                    parseSendRecipeFileCompleteResponse(buffer, deviceMac)
                                }
                                0xCD.toByte() -> {
                                    buffer.position(4)
                                    parseSendBaseWaveFileResponse(buffer, deviceMac)
                                }
                                0xE5.toByte() -> {
                                    buffer.position(4)
                                    parseSendBaseWaveFileCompleteResponse(buffer, deviceMac)
                                }
                                0xFD.toByte() -> {
                                    buffer.position(4)
                                    parseStartFirmwareUpgradeResponse(buffer, deviceMac)
                                }
                                0xF8.toByte() -> {
                                    buffer.position(4)
                                    parseFirmwareChapterVerifyResponse(buffer, deviceMac)
                                }
                                0xFB.toByte() -> {
                                    buffer.position(4)
                                    parseFirmwareVerityResponse(buffer, deviceMac)
                                }
                                0xA0.toByte() -> {
                                    buffer.position(4)
                                    parseQueryOfflineInfoResponse(buffer, deviceMac)
                                }
                                0xA1.toByte() -> {
                                    buffer.position(4)
                                    parseSyncOfflineDataResponse(buffer, deviceMac)
                                }
                            }
                            // Encrypted replies (0x93, 0x96, 0x99, 0x97) and plaintext reads (0x9C
                            // for SN, 0x9D for version). These parsers work on the backing array
                            // or set their own position.
                            0xC2.toByte() -> when (cmd) {
                                0x93.toByte() -> parseReadVersionEncryptResponse(buffer, deviceMac)
                                0x96.toByte() -> parseReadActiveStateEncryptResponse(buffer, deviceMac)
                                0x99.toByte() -> parseReadSnEncryptResponse(buffer, deviceMac)
                                0x97.toByte() -> parseRecordActiveStateEncryptResponse(buffer, deviceMac)
                                0x9C.toByte() -> parseReadSnForPlaintTextResponse(buffer, deviceMac)
                                0x9D.toByte() -> parseReadVersionForPlainTextResponse(buffer, deviceMac)
                            }
                        }
                    } else if (head == 0xBC.toByte()) {
                        // Old-agreement replies: the heartbeat reply is 0x82 here, start use also
                        // accepts 0x90/0x10, and commands not listed are ignored.
                        when (cmd) {
                            0x82.toByte() -> {
                                buffer.position(4)
                                parseHeartBeatResponse(buffer, deviceMac)
                            }
                            0xB2.toByte(), 0x32.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB2.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangePulseGearsResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB1.toByte(), 0x31.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB1.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangePulseModeResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB4.toByte(), 0x34.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB4.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseVoiceVibrateResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB9.toByte(), 0x39.toByte() -> {
                                buffer.position(4)
                                parseResetParamResponse(buffer, deviceMac)
                            }
                            0xBA.toByte(), 0x3A.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xBA.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseSetWorkTimeResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0x81.toByte(), 0x01.toByte() -> {
                                buffer.position(4)
                                parseShutDownResponse(buffer, deviceMac)
                            }
                            0x02.toByte() -> {
                                buffer.position(4)
                                parseChargeResponse(buffer, deviceMac)
                            }
                            0x35.toByte(), 0xB5.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB5.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangeVibrationModeResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0xB3.toByte(), 0x33.toByte() -> {
                                buffer.position(4)
                                val cmdSourceType = if (cmd == 0xB3.toByte()) CmdSourceType.SOURCE_TYPE_APP else sourceType
                                parseChangeTemperatureResponse(buffer, deviceMac, cmdSourceType)
                            }
                            0x90.toByte(), 0x10.toByte() -> {
                                buffer.position(4)
                                parseStartUseResponse(buffer, deviceMac)
                            }
                        }
                    }
                } ?: run {
                    BleLog.e("parseProtocol-->ble disconnected")
                }
            }
        } else {
            BleLog.e("parseProtocol-->verifyBCC Fail")
        }
    }

    /**
     * Bow-head reminder query reply of seven bytes: switch, smart flag, an unsigned start byte,
     * then unsigned 2-byte keep and end values. The callback takes them as switch, smart, keep,
     * start, end, which is not the order they are read in.
     */
    private fun parseQueryBowHeadRemindInfoResponse(buffer: ByteBuffer, deviceMac: String) {
        BleLog.i("BleMac:$deviceMac,parseQueryBowHeadRemindResponse:" + HexUtil.encodeHexStr(buffer.array()))
        // 2020 is armed for command 0x43.
        removeMainHandlerMessages(2020)
        try{
            val isOpen = buffer.get() == 0x01.toByte()
            val isSmartMassage = buffer.get() == 0x01.toByte()
            val start = buffer.get().toUByte().toInt()
            val keep = buffer.getShort().toUShort().toInt()
            val end = buffer.getShort().toUShort().toInt()
            BleLog.i("bowHeadRemindInfo-->switchState:$isOpen, isSmart:$isSmartMassage, angle:$keep, time:$start, total:$end")
            bowHeadRemindInfoCallback?.onBowHeadRemindInfoSuccess(isOpen,isSmartMassage, keep, start, end,deviceMac)
        }catch (e : BufferUnderflowException){
            BleLog.e("parseQueryBowHeadRemindInfoResponse 解析异常")
            bowHeadRemindInfoCallback?.onBowHeadRemindInfoFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"invalid data",deviceMac)
        }
    }

    /**
     * Activity query reply of eight bytes: switch, interval minutes, an unsigned 2-byte average
     * and a 4-byte total. Removes 2023, which is armed for command 0x46.
     */
    private fun parseQueryActivityAmountInfoResponse(buffer: ByteBuffer, deviceMac: String) {
        BleLog.i("BleMac:$deviceMac,parseQueryActivityAmountInfoResponse:" + HexUtil.encodeHexStr(buffer.array()))
        removeMainHandlerMessages(2023)
        try{
            val isOpen = buffer.get() == 0x01.toByte()
            val intervalMinutes = buffer.get().toUByte().toInt()
            val averageBpm = buffer.getShort().toUShort().toInt()
            val totalMinutes = buffer.getInt().toUInt().toInt()
            BleLog.i("parseQueryActivityAmountInfoResponse-->switchState:$isOpen,time:$intervalMinutes,activityValue:$averageBpm,total:$totalMinutes")
            queryActivityAmountInfoCallback?.onQueryActivityAmountInfoSuccess(isOpen,intervalMinutes, averageBpm, totalMinutes, deviceMac)
        }catch (e : BufferUnderflowException){
            BleLog.e("parseQueryActivityAmountInfoResponse 解析异常")
            queryActivityAmountInfoCallback?.onQueryActivityAmountInfoFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"invalid data",deviceMac)
        }
    }

    /**
     * 处理查询离线信息回调
     */
    private fun parseQueryOfflineInfoResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Offline info reply of nine bytes: a flag, then format code, amount, frame count and
        // CRC16 as unsigned 2-byte values. It starts a fresh DeviceOffLineData on the entry with a
        // buffer of exactly amount bytes, which the sync frames then fill in order.
        BleLog.i("BleMac:$bleDeviceMac,parseQueryOfflineInfoResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2016)
        try {
            //标记位 1
            val flag = byteBuffer.get().toInt()
            //格式码 2
            val formatCode = byteBuffer.short.toInt() and 0xFFFF
            //大小 2
            val amount = byteBuffer.short.toInt() and 0xFFFF
            //包数量 2
            val frameCount = byteBuffer.short.toInt() and 0xFFFF
            //CRC16 2
            val CRC16 = byteBuffer.short.toInt() and 0xFFFF
            // Masking with 0xFFFF makes each short unsigned, so FF FE reads as 65534, not -2.
            BleLog.d("flag:${flag},formatCode:${formatCode},amount:${amount},frameCount:${frameCount},CRC16:${CRC16}")
            // A missing map entry is reported as a disconnect. Each query starts a new offLineData
            // that the frames of the sync then fill.
            val bleDeviceInfo: BleDeviceInfo? = bleDeviceInfoMap[bleDeviceMac]
            // 解析
            bleDeviceInfo?.run {
                // Replaces any offline data from an earlier query, including data not yet
                // converted.
                offLineData = DeviceOffLineData()
                // 初始化索引
                offLineData?.currFrameIndex = 0
                // 标记位
                offLineData?.flag = flag
                // 格式码
                offLineData?.formatCode = formatCode
                // 大小
                offLineData?.size = amount
                // 包数量
                offLineData?.frameCount = frameCount
                // CRC16校验码
                offLineData?.crc16 = CRC16
                // init ByteBuffer
                offLineData?.data = ByteBuffer.allocate(amount)
                //回调
                queryOfflineInfoCallback?.onQueryOfflineInfoResponse(
                    flag,
                    formatCode,
                    amount,
                    frameCount,
                    CRC16,
                    bleDeviceMac
                )
            } ?: apply {
                BleLog.e("parseQueryOfflineInfoResponse 蓝牙断开")
                queryOfflineInfoCallback?.onQueryOfflineInfoFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected",
                    bleDeviceMac
                )
            }
        } catch (b: BufferUnderflowException) {
            BleLog.e("parseQueryOfflineInfoResponse 解析异常")
            queryOfflineInfoCallback?.onQueryOfflineInfoFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )

        }
    }

    /**
     * 处理查询遥控码回调
     */
    private fun parseQueryRemoteControlResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Remote control list reply, parsed by QueryRemoteControl.parse from the current position;
        // the MAC list goes to the callback. Removes 2028, which is armed for command 0x53.
        BleLog.i("BleMac:$bleDeviceMac,parseQueryRemoteControlResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2028)
        try {
            val queryRemoteControl = QueryRemoteControl()
            queryRemoteControl.parse(byteBuffer)
            BleLog.i("parseQueryRemoteControlResponse-->queryRemoteControl:$queryRemoteControl")
            queryRemoteControlCallback?.onQueryRemoteControlSuccess(
                queryRemoteControl.macList,
                bleDeviceMac
            )
        } catch (b: BufferUnderflowException) {
            BleLog.e("parseQueryRemoteControlResponse 解析异常")
            queryRemoteControlCallback?.onQueryRemoteControlFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )
        }
    }

    /**
     * 处理读取活动状态加密回调
     */
    private fun parseReadActiveStateEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Removes the 1998 timeout on the first packet of an encrypted reply, before the remaining
        // packets arrive, so an incomplete reply is not reported as a timeout.
        removeMainHandlerMessages(1998)
        val readActiveState = ReadActiveState1()
        val byteArray = byteBuffer.array()
        // Byte 3, the command byte, sets the message direction before the full frame is parsed.
        readActiveState.updateDirection(byteArray[3])
        readActiveState.parseFullData(byteArray)
        // Joins the encrypted packet set; decryption and parseReadActiveStateResponse run only
        // when the last packet arrives.
        updateEncryptMessage1(readActiveState, bleDeviceMac)
    }

    /**
     * 处理读取活动状态回调
     */
    private fun parseReadActiveStateResponse(data: ByteArray?, bleDeviceMac: String) {
        // Decrypted active-state payload: byte 0 is 1 when active; bytes 1 to 4 and 6 to 7 are
        // joined with slashes into the date text, and byte 5 is skipped. Example: 01 0A 14 1E 28
        // 32 3C 46 gives active and 10/20/30/40/60/70. Fewer than eight bytes report invalid data.
        data?.run {
            try {
                val state = get(0).toInt() == 1
                val month = "${get(1).toInt()}/${get(2).toInt()}/${get(3).toInt()}/${get(4).toInt()}/${
                    get(
                        6
                    ).toInt()
                }/${get(7).toInt()}"
                BleLog.i("BleMac:$bleDeviceMac,parseReadActiveStateResponse-->state:$state,activeDate:$month")
                readActiveStateCallback?.onReadActiveStateResponse(state, month, bleDeviceMac)
            } catch (e: IndexOutOfBoundsException) {
                BleLog.e("parseReadActiveStateResponse 解析异常")
                readActiveStateCallback?.onReadActiveStateFailure(
                    CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                    "invalid data",
                    bleDeviceMac
                )
            }
        }

    }

    /**
     * 解析读取脖部配方多包消息
     */
    private fun parseReadRecipeInfoMultiPkgResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Recipe info part: the whole frame is parsed, byte 3 sets the direction, and the part
        // goes to the multi-packet cache. No timeout is removed here; that happens once the set is
        // complete.
        val byteArray = byteBuffer.array()
        BleLog.i("BleMac:$bleDeviceMac,parseReadRecipeInfoMultiPkgResponse-->data:${HexUtil.encodeHexStr(byteArray)}")
        val info = ReadRecipeMassageModeInfo1()
        info.updateDirection(byteArray[3])
        info.parseFullData(byteArray)

        updateBaseRecipeMultiPkgMessage(info, bleDeviceMac)
    }

    /**
     * 处理读取sn加密回调
     */
    private fun parseReadSnEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Encrypted SN reply: removes 1999 on the first packet and joins the packet set for
        // decryption.
        removeMainHandlerMessages(1999)
        val readSN = ReadSN1()
        val byteArray = byteBuffer.array()
        readSN.updateDirection(byteArray[3])
        readSN.parseFullData(byteArray)
        updateEncryptMessage1(readSN, bleDeviceMac)
    }

    /**
     * 处理读取sn明文回调
     */
    private fun parseReadSnForPlaintTextResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Plaintext SN reply. A frame shorter than 5 bytes reports invalid data; otherwise
        // everything from offset 5 to the end is copied and parsed as an SN payload. Example: a
        // 16-byte frame gives an 11-byte payload.
        removeMainHandlerMessages(1999)
        if (byteBuffer.limit() < 5) {
            BleLog.e("parseReadSnForPlaintTextResponse 解析异常")
            readSNCallback?.onReadSNFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )
            return
        }
        byteBuffer.position(5)
        // capacity() equals the frame length because the buffer wraps the whole notified array.
        val data = ByteBuffer.allocate(byteBuffer.capacity() - 5).array()
        byteBuffer.get(data, 0, data.size)
        parseReadSnResponse(data, bleDeviceMac)
    }

    /**
     * 处理读取sn回调
     */
    private fun parseReadSnResponse(data: ByteArray?, bleDeviceMac: String) {
       // The gather callback is fed first, from the same bytes but with its own length rule.
       parseReadSnResponseEx(data, bleDeviceMac)
        data?.run {
            // Byte 0 is the SN length, and 0xFF means the SN is everything after it. The SN is the
            // hex text of bytes 1 to length and exists only when length > 0 and the array is
            // longer than length. Example: 03 41 42 43 gives length 3 and 414243; 05 41 42 gives
            // no SN and a FAIL_CODE_CUSTOM failure.
            val intVal = if (isNotEmpty()) get(0).toInt() and 0xff else 0
            val length = if (intVal == 0xff) {
                data.size - 1
            } else {
                intVal
            }
            val sn = if (length > 0 && data.size > length) {
                val buffer = ByteBuffer.allocate(length)
                for (i in 1..length) {
                    buffer.put(data[i])
                }
                HexUtil.encodeHexStr(buffer.array())
            } else {
                null
            }
            BleLog.i("BleMac:$bleDeviceMac,parseReadSnResponse-->sn:$sn,data:${HexUtil.encodeHexStr(data)}")
            sn?.run {
                readSNCallback?.onReadSNResponse(this, bleDeviceMac)
            } ?: apply {
                readSNCallback?.onReadSNFailure(
                    CmdUtils.FailCode.FAIL_CODE_CUSTOM,
                    "数据解析失败",
                    bleDeviceMac
                )
            }

        }
    }

    /**
     * 处理读取sn回调
     */
    private fun parseReadSnResponseEx(data: ByteArray?, bleDeviceMac: String) {
        // Feeds deviceInfoGatherCallback, set by readDeviceSnEx, with the SN as ASCII. Unlike
        // parseReadSnResponse, a length byte larger than the data is clamped to the bytes
        // available. Example: 05 41 42 gives 4142, converted to AB. An empty array reports
        // nothing; a zero length reports an empty string.
        data?.run {
            if (isEmpty()) return
            val intVal = get(0).toInt() and 0xff
            val length = if (intVal > data.size-1) {
                data.size - 1
            } else {
                intVal
            }
            val sn = if (length > 0) {
                val buffer = ByteBuffer.allocate(length)
                for (i in 1..length) {
                    buffer.put(data[i])
                }
                HexUtil.encodeHexStr(buffer.array())
            } else {
                null
            }
            val bleDeviceInfo = bleDeviceInfoMap[bleDeviceMac]
            bleDeviceInfo?.run {
                deviceInfoGatherCallback?.onHardwareInfo(bleDeviceMac, if (StringUtils.isNotEmpty(sn)) HexUtil.hexToAsciiConverter(sn) else "", "", "", "")
            }
        }
    }

    /**
     * 处理读取版本信息加密回调
     */
    private fun parseReadVersionEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Encrypted version reply. It does not remove the 1997 timeout; parseReadVersionResponse
        // does that only after a successful result byte, so a failed read retries through the
        // handler.
        val byteArray = byteBuffer.array()
        val readVersion = ReadVersion1()
        readVersion.updateDirection(byteArray[3])
        readVersion.parseFullData(byteArray)
        updateEncryptMessage1(readVersion, bleDeviceMac)
    }

    /**
     * 处理读取版本信息明文回调
     */
    private fun parseReadVersionForPlainTextResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Plaintext version reply: the payload from offset 5 is parsed like the decrypted one. A
        // short frame is only logged, and a BufferUnderflowException from a truncated payload is
        // caught and logged; either way the 1997 timeout retries the read.
        if (byteBuffer.limit() < 5) {
            BleLog.e("parseReadVersionForPlainTextResponse 解析异常")
            return
        }
        byteBuffer.position(5)
        val data = ByteBuffer.allocate(byteBuffer.capacity() - 5).array()
        byteBuffer.get(data, 0, data.size)
        try {
            parseReadVersionResponse(data,  bleDeviceMac)
        } catch (e: BufferUnderflowException) {
            BleLog.e(e.toString())
        }
    }

    /**
     * 处理读取版本信息回调
     */
    private fun parseReadVersionResponse(data: ByteArray?, bleDeviceMac: String) {
        // Version payload: a protocol version byte; a model name of 6 bytes, or 8 when the
        // protocol byte is 23 or more; two hardware bytes shown as a.b; two unsigned 2-byte
        // software parts shown as x.y; then a result byte. Example: protocol 23 needs 1 + 8 + 2 +
        // 4 + 1 = 16 bytes. The comparison is signed, so protocol bytes from 0x80 up read as
        // negative and use 6 model bytes.
        data?.run {
            BleLog.i("BleMac:$bleDeviceMac,parseReadVersionResponse:${HexUtil.encodeHexStr(data)}")
            val byteBuffer = ByteBuffer.wrap(data)
            //协议版本 1
            val protocolVer = byteBuffer.get()
            //新增8byte  23版本才开始增加
            val modalByteSize = if(protocolVer >= 23) 8 else 6
            val modal = ByteArray(modalByteSize)
            byteBuffer.get(modal)
            //型号 6或8
            val deviceModel = EncryptMessage1.byte2String(modal)
            //硬件版本 2
            val hardwareVer = "${byteBuffer.get().toInt()}.${byteBuffer.get().toInt()}"
            //软件版本 4
            val softwareVer = "${byteBuffer.short.toUShort()}.${byteBuffer.short.toUShort()}"
            BleLog.i("BleMac:$bleDeviceMac,parseReadVersionResponse-->protocolVer:${HexUtil.encodeHexStr(protocolVer)},deviceModel:${deviceModel},hardwareVer:${hardwareVer},softwareVer:${softwareVer}")

            val encryptRespResult = byteBuffer.get()
            // Only result 0 is reported. It removes 1997, resets the retry counter and informs
            // both the version slot and the gather callback, which gets an empty SN plus the
            // hardware, software and protocol versions. Any other result reports nothing and
            // leaves the timeout to retry.
            if (encryptRespResult.toInt() == 0) {
                removeMainHandlerMessages(1997)
                bleDeviceInfoMap[bleDeviceMac]?.readDeviceInfoRetryCount = 0
                readVersionCallback?.onReadVersionResponse(HexUtil.convertVersion(protocolVer),deviceModel, hardwareVer, softwareVer, bleDeviceMac)

                val bleDeviceInfo = bleDeviceInfoMap[bleDeviceMac]
                bleDeviceInfo?.run {
                    deviceInfoGatherCallback?.onHardwareInfo(bleDeviceMac, "", hardwareVer, softwareVer, HexUtil.convertVersion(protocolVer))
                }
            }

        }
    }

    /**
     * 处理记录活动状态加密返回结果
     */
    private fun parseRecordActiveStateEncryptResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Encrypted record reply: removes 2000 on the first packet and joins the set;
        // parseRecordActiveStateResponse runs after decryption.
        removeMainHandlerMessages(2000)
        val recordActiveState = RecordActiveState1()
        val byteArray = byteBuffer.array()
        recordActiveState.updateDirection(byteArray[3])
        recordActiveState.parseFullData(byteArray)
        updateEncryptMessage1(recordActiveState, bleDeviceMac)
    }

    /**
     * 处理记录活动状态返回结果
     */
    private fun parseRecordActiveStateResponse(data: ByteArray?, bleDeviceMac: String) {
        // Decrypted record result: byte 0 equal to 1 means recorded. An empty payload reports
        // nothing.
        data?.run {
            if (data.isNotEmpty()) {
                val state = data.get(0).toInt() == 1
                BleLog.i("BleMac:$bleDeviceMac,parseRecordActiveStateResponse-->state:$state")

                recordActiveStateCallback?.onRecordActiveStateResponse(state, bleDeviceMac)
            }
        }
    }

    /**
     * 处理上报离线数据同步结果
     */
    private fun parseReportOffLineDataSyncResultResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Device reply to reportOffLineDataSyncResult: byte 0 equal to 0 means success. The
        // collected offline bytes are converted to angle data before the result is reported, so
        // offLineAngleDataCallback fires first.
        BleLog.i("BleMac:$bleDeviceMac,parseReportOffLineDataResultResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        // 2018 is armed for command 0x22 in the 0xC4 group.
        removeMainHandlerMessages(2018)
        try {
            val result = byteBuffer.get().toInt() == 0

            BleLog.i("result:$result")
            offLineDataConvertAngleData(bleDeviceMac)
            reportOffLineDataSyncResultCallback?.onReportOffLineDataSyncResultResponse(
                result,
                bleDeviceMac
            )
        } catch (b: BufferUnderflowException) {
            BleLog.e("parseReportOffLineDataSyncResultResponse 解析异常")
            reportOffLineDataSyncResultCallback?.onReportOffLineDataSyncResultFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",
                bleDeviceMac
            )
        }
    }

    /**
     * 处理恢复出厂设置回调
     */
    private fun parseResetParamResponse(byteBuffer: ByteBuffer, bleDeviceMac: String) {
        // Reset reply: any payload counts as success; failures come only from the error path in
        // parseExceptionResponse or from the timeout.
        BleLog.i("BleMac:$bleDeviceMac,paresResetParamResponse-->${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(1989)
        resetParamCallback?.onResetParamResponse(true, bleDeviceMac)
    }

    /**
     * Last recipe step, the base-ware finish reply: a command echo, then a status. 254 (0xFE)
     * completes the upgrade with progress start + config + file + config finish + base ware +
     * base-ware finish, for example 1 + 3 + 20 + 1 + 1 + 1 = 27. Statuses 1 and 2 resend the
     * base-ware frame, not the finish frame, up to five times. Other statuses do nothing.
     */
    private fun parseSendBaseWaveFileCompleteResponse(byteBuffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseSendBaseWaveFileCompleteResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2008)
        byteBuffer.get()
        val byteOf1 = byteBuffer.get().toUByte()
        when (byteOf1) {
            254.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                bleDeviceInfo.recipeUpgradeRetryCount = 0
                bleDeviceInfo.recipeCmdData.progress =
                    (bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeFileCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigFinishCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.baseWareCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.baseWareFinishCmdFrameMax)
                getRecipeUpgradeCallback()?.onRecipeUpgrading(
                    bleDeviceInfo.recipeCmdData.progress,
                    bleDeviceInfo.recipeCmdData.max,
                    mac
                )
                bleDeviceInfo.upgrading = false
                getRecipeUpgradeCallback()?.onRecipeUpgradeFinish(mac)
            }

            1.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                // Because the counter is checked below 5 before it is increased, a count starting
                // at 0 allows five resends; the sixth failure resets the counter and fails the
                // upgrade.
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    BleLog.e("BleMac:${mac},recipe:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData)}")
                    writeDataToBleDevice(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData, mac, true)
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:base ware file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_BASE_WARE_FILE_LENGTH_ERROR,
                        "base ware file length error",
                        mac
                    )
                }
            }

            2.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    BleLog.e("BleMac:${mac},recipe:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData)}")
                    writeDataToBleDevice(bleDeviceInfo.recipeCmdData.sendBaseWareCmdData, mac, true)
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:base ware file check error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_BASE_WARE_FILE_CHECK_ERROR,
                        "base ware file check error",
                        mac
                    )
                }
            }
        }
    }

    /**
     * Base-ware frame reply: raises progress to start + config + file + config finish + base ware
     * (26 for 1, 3, 20, 1, 1) and sends the base-ware finish frame. The payload is not inspected.
     */
    private fun parseSendBaseWaveFileResponse(byteBuffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseSendBaseWaveFileResponse:${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2007)
        val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
        if (bleDeviceInfo == null) {
            return
        }
        bleDeviceInfo.recipeCmdData.progress =
            (bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.recipeConfigCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.recipeFileCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.recipeConfigFinishCmdFrameMax
                    + bleDeviceInfo.recipeCmdData.baseWareCmdFrameMax)

        getRecipeUpgradeCallback()?.onRecipeUpgrading(
            bleDeviceInfo.recipeCmdData.progress,
            bleDeviceInfo.recipeCmdData.max,
            mac
        )

        BleLog.e("BleMac:${mac},recipe:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendBaseWareFinishCmdData)}")

        writeDataToBleDevice(bleDeviceInfo.recipeCmdData.sendBaseWareFinishCmdData, mac, true)
    }

    /**
     * Handles the device's reply to the recipe config finish command. Status 254 moves on to
     * sending the recipe file; statuses 0-2 resend the config up to five times and then report a
     * failure, and status 3 fails at once.
     */
    private fun parseSendRecipeConfigFileCompleteResponse(byteBuffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseSendRecipeConfigFileCompleteResponse-->${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2004)
        // Skips the command echo; the status byte follows.
        byteBuffer.get()
        val byteOf1 = byteBuffer.get().toUByte()

        when (byteOf1) {
            254.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                // Success resets the shared retry counter, so each recipe step gets its own five
                // retries.
                bleDeviceInfo.recipeUpgradeRetryCount = 0

                bleDeviceInfo.recipeCmdData.progress =
                    (bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigCmdFrameMax
                            + bleDeviceInfo.recipeCmdData.recipeConfigFinishCmdFrameMax)

                BleLog.e("BleMac:${mac},parseSendRecipeConfigFileCompleteResponse->index:[${bleDeviceInfo.recipeCmdData.progress}]/size[${bleDeviceInfo.recipeCmdData.max}]")
                getRecipeUpgradeCallback()?.onRecipeUpgrading(
                    bleDeviceInfo.recipeCmdData.progress,
                    bleDeviceInfo.recipeCmdData.max,
                    mac
                )
                BleLog.e("BleMac:${mac},recipeFile:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendRecipeFileCmdData.get(bleDeviceInfo.recipeCmdData.recipeFileFrameIndex))}")
                // Sends the file frame at the current recipeFileFrameIndex with the delay; its
                // reply goes to parseSendRecipeFileResponse.
                writeDataToBleDevice(
                    bleDeviceInfo.recipeCmdData.sendRecipeFileCmdData.get(
                        bleDeviceInfo.recipeCmdData.recipeFileFrameIndex
                    ), mac, true
                )
            }

            0.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                // Config errors restart the config list from frame 0, and the replies to those
                // frames go through parseSendRecipeConfigFileResponse again.
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_ERROR,
                        "recipe config file error",
                        mac
                    )
                }
            }

            1.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
                        "recipe config file length error",
                        mac
                    )
                }
            }

            2.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                if (bleDeviceInfo.recipeUpgradeRetryCount < 5) {
                    bleDeviceInfo.recipeUpgradeRetryCount++
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex = 0
                    BleLog.e("BleMac:${mac},recipe:${
                        HexUtil.encodeHexStr(
                            bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                                bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                            )
                        )
                    }")
                    writeDataToBleDevice(
                        bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                            bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                        ), mac, true
                    )
                } else {
                    bleDeviceInfo.recipeUpgradeRetryCount = 0
                    BleLog.e("BleMac:${mac},msg:recipe config file length error")
                    bleDeviceInfo.upgrading = false
                    getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                        CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_LENGTH_ERROR,
                        "recipe config file length error",
                        mac
                    )
                }
            }

            // Status 3 fails without retrying.
            3.toUByte() -> {
                val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
                if (bleDeviceInfo == null) {
                    return
                }
                bleDeviceInfo.recipeUpgradeRetryCount = 0
                BleLog.e("BleMac:${mac},msg:recipe config file length out of range")
                bleDeviceInfo.upgrading = false
                getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_CONFIG_FILE_OUT_OF_RANGE,
                    "recipe config file length out of range",
                    mac
                )
            }
        }
    }

    /**
     * Each reply acknowledges one config frame. The index moves on, and progress becomes start +
     * index if that is higher. Then the next config frame goes out, or the config-finish frame
     * after the last one. Example with 3 config frames: replies 1 and 2 send frames 1 and 2 with
     * progress 2 and 3; reply 3 sends the finish frame with progress 4. An index past the end
     * reports a failure carrying the frame data as JSON.
     */
    private fun parseSendRecipeConfigFileResponse(byteBuffer: ByteBuffer, mac: String) {
        BleLog.i("BleMac:${mac},parseSendRecipeConfigFileResponse-->${HexUtil.encodeHexStr(byteBuffer.array())}")
        removeMainHandlerMessages(2003)
        val bleDeviceInfo = getBleDeviceInfoMap().get(mac)
        if (bleDeviceInfo == null) {
            return
        }
        bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex += 1
        if (bleDeviceInfo.recipeCmdData.progress < bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax + bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex) {
            bleDeviceInfo.recipeCmdData.progress =
                bleDeviceInfo.recipeCmdData.startRecipeUpgradeCmdFrameMax + bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
            getRecipeUpgradeCallback()?.onRecipeUpgrading(
                bleDeviceInfo.recipeCmdData.progress,
                bleDeviceInfo.recipeCmdData.max,
                mac
            )
        }
        if (bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex == bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.size) {
            BleLog.e("BleMac:${mac},recipeConfigFileFinish:${HexUtil.encodeHexStr(bleDeviceInfo.recipeCmdData.sendRecipeConfigFinishCmdData)}")
            writeDataToBleDevice(
                bleDeviceInfo.recipeCmdData.sendRecipeConfigFinishCmdData, mac, true
            )
        } else if (bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex < bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.size) {
            BleLog.e("BleMac:${mac},recipeConfigFile:${
                HexUtil.encodeHexStr(
                    bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                        bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                    )
                )
            }")
            writeDataToBleDevice(
                bleDeviceInfo.recipeCmdData.sendRecipeConfigCmdData.get(
                    bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex
                ), mac, true
            )
        } else {
            getRecipeUpgradeCallback()?.onRecipeUpgradeFail(
                CmdUtils.FailCode.FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
                "IndexOutOfBoundsException,data=${GsonUtils.toJson(bleDeviceInfo.recipeCmdData)}, frameIndex=${bleDeviceInfo.recipeCmdData.recipeConfigFrameIndex}",
                mac
            )
        }
    }

    /**
     * Recipe file finish reply: a command echo, then a status. 0xFE sets progress to start +
     * config + file + config finish and sends the base-ware frame. 0x01 and 0x02 restart the file
     * from frame 0, up to five times. Any other status fails at once.
     */
    private fun parseSendRecipeFileCompleteResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.e("BleMac:${bleMac},parseSendRecipeFileCompleteResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2006)
        //byte:命令ID
        buffer.get()
        //byte:成功或失败,01升级失败:recipe file length error，02升级失败:recipe file check error，FE 升级成功
        val result = buffer.get().toUByte()
        if (result == 0xFE.toUByte()) {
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

                BleLog.e("BleMac:${bleMac},recipe:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendBaseWareCmdData)}")
                writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendBaseWareCmdData, bleMac, true)

            }
        } else if (result == (0x01).toUByte()) {
            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            if (bleDeviceInfoBean == null) {
                return
            } else {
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

    /**
     * Each reply acknowledges one recipe file frame. The index moves on, and progress becomes
     * start + config + config finish + index when that is higher. Then the next file frame is
     * sent, or the file-finish frame after the last one. Example: 3 config frames and a file index
     * becoming 5 give progress 1 + 3 + 1 + 5 = 10.
     */
    private fun parseSendRecipeFileResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSendRecipeFileResponse:${HexUtil.encodeHexStr(buffer.array())}")
        // Removing 2005 stops the handler's short-file shortcut from firing for a frame that was
        // answered.
        removeMainHandlerMessages(2005)
        val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
        if (bleDeviceInfoBean == null) {
            return
        } else {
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

            if (bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex == bleDeviceInfoBean.recipeCmdData.recipeFileCmdFrameMax) {
                BleLog.e("BleMac:${bleMac},recipeRecipeFileFinish:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendRecipeFileFinishCmdData)}")
                writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendRecipeFileFinishCmdData, bleMac, true)
            } else if (bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex < bleDeviceInfoBean.recipeCmdData.recipeFileCmdFrameMax) {
                BleLog.e("BleMac:${bleMac},recipeFile:${HexUtil.encodeHexStr(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex] as ByteArray)}")
                writeDataToBleDevice(bleDeviceInfoBean.recipeCmdData.sendRecipeFileCmdData[bleDeviceInfoBean.recipeCmdData.recipeFileFrameIndex] as ByteArray, bleMac, true)
            } else {
                // An index past the frame count reports a failure instead of reading past the
                // list.
                recipeUpgradeCallback?.onRecipeUpgradeFail(
                    CmdUtils.FailCode.FAIL_CODE_RECIPE_FILE_CHECK_ERROR,
                    "IndexOutOfBoundsException,data=${GsonUtils.toJson(bleDeviceInfoBean.recipeCmdData)}",bleMac)
            }
        }

    }

    /**
     * Sensor collect control reply: an unsigned collect type byte and an unsigned 2-byte sensor
     * type. Removes 2015, which is armed for command 0x40.
     */
    private fun parseSensorCollectControlResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSensorCollectControlResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2015)
        try {
            val collectType = buffer.get().toUByte().toInt()
            val sensorType = buffer.short.toUShort().toInt()
            sensorCollectControlCallback?.onCollectControlResponse(collectType,sensorType, bleMac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseSensorCollectControlResponse 解析异常")
            sensorCollectControlCallback?.onCollectControlFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA, "invalid data", bleMac)
        }
    }

    /**
     * Unrequested sensor report: three signed 2-byte angles for x, y and z, passed on as Int. No
     * timeout is involved.
     */
    private fun parseSensorCollectReportResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSensorCollectReportResponse:${HexUtil.encodeHexStr(buffer.array())}")
        val xAngle = buffer.short
        val yAngle = buffer.short
        val zAngle = buffer.short
        BleLog.d("xAngle:${xAngle}, yAngle:${yAngle}, zAngle:${zAngle}")
        sensorCollectReportCallback?.onSensorCollectReportResponse(xAngle.toInt(), yAngle.toInt(), zAngle.toInt(), bleMac)
    }

    /**
     * Pause reply: status byte 2 means paused, the value setPause sends when pausing; anything
     * else means running.
     */
    private fun parseSetPauseResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},paresSetPauseResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1993)
        val result = buffer.get().toUByte()
        pauseCallback?.onSetPauseResponse(result == 0x02.toUByte(), bleMac)
    }

    /**
     * Work time reply: one unsigned byte, passed on as is with its source.
     */
    private fun parseSetWorkTimeResponse(buffer: ByteBuffer, bleMac: String, cmdSourceType: CmdSourceType) {
        BleLog.i("BleMac:${bleMac},paresSetWorkTimeResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1990)
        val result = buffer.get().toUByte()
        workTimeCallback?.onSetWorkTimeResponse(result.toInt(), bleMac, cmdSourceType)
    }

    /**
     * Shutdown reply. The heartbeat timer is stopped first so no heartbeat is queued during
     * teardown; then success is reported and the link is disconnected. onDisConnected later
     * removes the entry.
     */
    private fun parseShutDownResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseShutDownResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(1992)
        //取消所有定时心跳
        stopHeartBeat(bleMac)
        shutDownCallback?.onShutDownResponse(true, bleMac)
        disconnect(bleMac)
    }

    /**
     * Start-upgrade reply: progress becomes startFirmwareUpgradeCmdFrameMax (1), and the file
     * frame at the current index is sent with the delay. From then on, each written file frame
     * triggers the next through sendFirmwareFileUpgradeCallback.
     */
    private fun parseStartFirmwareUpgradeResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseStartFirmwareUpgradeResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2009)
        val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
        if (bleDeviceInfoBean == null) {
            return
        } else {
            bleDeviceInfoBean.firmwareCmdData.progress=bleDeviceInfoBean.firmwareCmdData.startFirmwareUpgradeCmdFrameMax
            firmwareUpgradeCallback?.onFirmwareUpgrading(bleDeviceInfoBean.firmwareCmdData.progress,bleDeviceInfoBean.firmwareCmdData.max,bleMac)

            writeDataToBleDevice(bleDeviceInfoBean.firmwareCmdData.firmwareFileCmdData[bleDeviceInfoBean.firmwareCmdData.firmwareFileCmdFrameIndex] as ByteArray, bleMac, true)
        }
    }

    /**
     * Start use reply: status, mode, target temperature, voice/vibrate and power bytes.
     * Temperature accepts either nibble form (0x02 and 0x20 both give 2; 4 only as 0x04), and
     * other values give 0. Non-adjustable devices report any non-zero value as 1. The voice and
     * power bytes are read only when the entry exists.
     */
    private fun parseStartUseResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseStartUseResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2002)
        try {
            val statusCode = buffer.get().toUByte().toInt()
            val modeCode = buffer.get().toUByte().toInt()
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

    /**
     * One offline data frame: an unsigned 2-byte frame index, then the payload up to but not
     * including the last byte. The payload is appended to the buffer opened by
     * parseQueryOfflineInfoResponse and reported. Then either the next frame is requested or, on
     * the last frame, the success result is sent to the device. Example with 3 frames: replies 0
     * and 1 request frames 1 and 2; reply 2 reports success.
     */
    private fun parseSyncOfflineDataResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseSyncOfflineDataResponse:${HexUtil.encodeHexStr(buffer.array())}")
        try {
            removeMainHandlerMessages(2017)
            // Both the lookup and every read sit inside one try block, so a short reply ends the
            // sync with a failure callback.
            val frameIndex = buffer.short.toUShort().toInt()
            // remaining() - 1 drops the trailing byte. Example: an 8-byte frame read from offset 4
            // has 4 bytes left; 2 are the index and 1 is dropped, leaving 1 byte of payload.
            val data = ByteArray(buffer.remaining() - 1)
            buffer.get(data)
            BleLog.i("frameIndex:${frameIndex} + data:${HexUtil.encodeHexStr(data)}")
            val bleDeviceInfoBean = getBleDeviceInfoMap()[bleMac]
            if (bleDeviceInfoBean != null) {
                //取出此帧存入offLineData中备份
                bleDeviceInfoBean.offLineData?.currFrameIndex=frameIndex
                // Bytes beyond the buffer's amount make put throw BufferOverflowException, which
                // the catch below reports as invalid data.
                bleDeviceInfoBean.offLineData?.data?.put(data)
                //并回调出去保存起来
                syncOfflineDataCallback?.onSyncOfflineDataResponse(frameIndex, data, bleMac)
                //此帧是最后一帧
                //数据同步成功回调
                if (bleDeviceInfoBean.offLineData?.currFrameIndex==bleDeviceInfoBean.offLineData?.frameCount?.minus(1)) {
                    // The last frame is frameCount - 1. If no offline info reply has created
                    // offLineData, both sides of the comparison are null and therefore equal, so
                    // the first frame already ends the sync with a success report.
                    reportOffLineDataSyncResult(true, bleMac)
                } else {
                    // Frames are requested one at a time, each only after the previous one is
                    // answered.
                    syncOffLineData(frameIndex + 1, bleMac)
                }
            } else {
                BleLog.e("parseSyncOfflineDataResponse 蓝牙断开")
                syncOfflineDataCallback?.onSyncOfflineDataFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected",bleMac)
            }
        } catch (e: Exception) {
            // Any exception, including underflow on a short frame, ends the sync with an
            // invalid-data failure.
            BleLog.i("catch,parseSyncOfflineDataResponse:${e}")
            syncOfflineDataCallback?.onSyncOfflineDataFailure(
                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                "invalid data",bleMac)
        }
    }

    /**
     * Unbind reply parsed by UnbindRemoteControl.parse; the result and the remote control MAC go
     * to the callback. Removes 2029.
     */
    private fun parseUnbindRemoteControlResponse(buffer: ByteBuffer, bleMac: String) {
        BleLog.i("BleMac:${bleMac},parseUnbindRemoteControlResponse:${HexUtil.encodeHexStr(buffer.array())}")
        removeMainHandlerMessages(2029)
        try {
            val unbindRemoteControl = UnbindRemoteControl()
            unbindRemoteControl.parse(buffer)
            BleLog.i("parseUnbindRemoteControlResponse-->queryRemoteControl:$unbindRemoteControl")
            unbindRemoteControlCallback?.onUnbindRemoteControlSuccess(unbindRemoteControl.result,unbindRemoteControl.remoteControlMac,bleMac)
        } catch (e: BufferUnderflowException) {
            BleLog.e("parseUnbindRemoteControlResponse 解析异常")
            unbindRemoteControlCallback?.onUnbindRemoteControlFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"invalid data", bleMac)
        }
    }

    /**
     * Decodes the voice/vibrate byte: bit 4 is vibrate, bit 3 set means voice is not adjustable,
     * bit 2 is the voice flag and bits 0-1 the voice model. With the voice flag, models 0 to 3 map
     * to close, open, middle and high; without it, 0 is close and any other value open. Example:
     * 0x16 gives vibrate, adjustable, voice flag and MIDDLE. changeVoiceVibrate and startUse build
     * the same layout.
     */
    private fun parseVoiceVibrateData(data: Byte): VoiceVibrateInfo {
        val result: VoiceVibrateInfo = VoiceVibrateInfo()
        val vibrate: Int = data.toInt().and(0x10)
        val voiceAdjust: Int = data.toInt().and(0x08)
        val voice: Int = data.toInt().and(0x04)
        val voiceModel: Int = data.toInt().and(0x03)
        when (voice) {
            0x04 -> {
                when (voiceModel) {
                    0x00 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_CLOSE
                    }
                    0x01 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_OPEN
                    }
                    0x02 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE
                    }
                    0x03 -> {
                        result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_HIGH
                    }
                }
            }
            else -> {
                if (voiceModel == 0x00) {
                    result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_CLOSE
                } else {
                    result.voiceModel = CmdUtils.VoiceModel.VOICE_MODEL_OPEN
                }
            }
        }
        result.isVoiceFlag = voice == 0x04
        result.isVibrate = vibrate == 0x10
        // Inverted bit: 0 means adjustable.
        result.isVoiceAdjustable = voiceAdjust != 0x08
        BleLog.i(
            "voiceVibrateInfo:voiceFlag:" + result.isVoiceFlag +
                    ",vibrate:" + result.isVibrate +
                    ",voiceAdjustable:" + result.isVoiceAdjustable +
                    ",voiceModel:" + result.voiceModel
        )
        return result
    }

    private fun parseVoiceVibrateResponse(
        buffer: ByteBuffer,
        mac: String,
        cmdSourceType: CmdSourceType
    ) {
        BleLog.i("BleMac:$mac,paresVoiceVibrateResponse-->${HexUtil.encodeHexStr(buffer.array())}")
        // Removes 1988, which is armed for commands 0x34/0xB4.
        removeMainHandlerMessages(1988)
        val data: Byte = buffer.get()
        voiceVibrateCallback?.onChangeVoiceVibrateResponse(
            parseVoiceVibrateData(data),
            mac,
            cmdSourceType
        )
    }

    /**
     * Removes every pending message with this what, whichever MAC it carries.
     */
    private fun removeMainHandlerMessages(what: Int) {
        mainHandler.removeMessages(what)
    }

    /**
     * 上报离线数据同步结果
     * @param result        同步结果
     * @param mac           蓝牙mac地址
     */
    private fun reportOffLineDataSyncResult(result: Boolean, mac: String) {
        // Tells the device whether the offline sync succeeded;
        // parseReportOffLineDataSyncResultResponse handles the device's answer. When the device is
        // disconnected, only the failure callback fires.
        BleLog.i("BleMac:$mac,reportOffLineDataSyncResult-->")
        if (bleManager.isConnected(mac)) {
            val bleCmd: ReportOffLineDataSyncResult = ReportOffLineDataSyncResult()
            bleCmd.result = result
            val data: ByteArray = bleCmd.build()!!
            BleLog.d("BleMac:$mac,reportOffLineDataSyncResult:${HexUtil.formatHexString(data)}")
            writeDataToBleDevice(data, mac, false)
        } else {
            reportOffLineDataSyncResultCallback?.onReportOffLineDataSyncResultFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected!",
                mac
            )
        }
    }

    /**
     * 固件升级文件帧的应答处理，更新进度并发送下一帧
     * @param data          应答数据帧
     * @param mac           蓝牙mac地址
     */
    private fun sendFirmwareFileUpgradeCallback(data: ByteArray, mac: String) {
        // Called from bleWriteData after a firmware file frame is written, not after a notify
        // reply. It advances the file index and the progress. It then sends a chapter-verify frame
        // when the index reaches a multiple of 58 or the last frame, and otherwise the next file
        // frame with the delay. Example with 120 file frames: chapter-verify frames follow the
        // 58th, 116th and 120th frames, at chapter indexes 0, 1 and 2.
        BleLog.i("BleMac:$mac,sendFirmwareFileUpgradeCallback:${HexUtil.encodeHexStr(data)}")
        val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
        bleDeviceInfo?.let {
            // 进行下一帧发送准备，文件数据帧索引+1
            it.firmwareCmdData.firmwareFileCmdFrameIndex++

            // 更新进度
            if (it.firmwareCmdData.progress < it.firmwareCmdData.startFirmwareUpgradeCmdFrameMax + it.firmwareCmdData.firmwareFileCmdFrameIndex) {
                it.firmwareCmdData.progress =
                    it.firmwareCmdData.startFirmwareUpgradeCmdFrameMax + it.firmwareCmdData.firmwareFileCmdFrameIndex
                firmwareUpgradeCallback?.onFirmwareUpgrading(
                    it.firmwareCmdData.progress,
                    it.firmwareCmdData.max,
                    mac
                )
            }

            // -------------------- 判断是升级文件数据帧还是章节校验帧 --------------------

            // 文件数据帧索引为58的倍数或已到发送结尾时发送章节校验帧，否则继续发送升级文件数据帧
            if ((it.firmwareCmdData.firmwareFileCmdFrameIndex % 58 == 0) ||
                (it.firmwareCmdData.firmwareFileCmdFrameIndex == it.firmwareCmdData.firmwareFileCmdFrameMax)
            ) {
                // Chapter-verify frames are sent without the delay. The device's reply goes to
                // parseFirmwareChapterVerifyResponse, which resumes the file frames.
                writeDataToBleDevice(
                    it.firmwareCmdData.firmwareChapterVerifyCmdData[it.firmwareCmdData.firmwareChapterVerifyCmdFrameIndex],
                    mac,
                    false
                )
            } else {
                writeDataToBleDevice(
                    it.firmwareCmdData.firmwareFileCmdData[it.firmwareCmdData.firmwareFileCmdFrameIndex],
                    mac,
                    true
                )
            }
        }
    }

    /**
     * Arms a timeout on mainHandler: what identifies the operation, and the MAC travels in the
     * bundle under ble_mac_extra, where handleMessage reads it back.
     */
    internal fun sendMainHandlerMessageDelayed(what: Int, delayMillis: Long, mac: String) {
        val bundle: Bundle = Bundle()
        bundle.putString("ble_mac_extra", mac)
        val msg: Message = mainHandler.obtainMessage()
        msg.what = what
        msg.data = bundle
        mainHandler.sendMessageDelayed(msg, delayMillis)
    }

    private fun sendStartRecipeUpgradeModeCallback(data: ByteArray, mac: String) {
        // Called from bleWriteData once the start-recipe frame is written. It sets progress to the
        // start frame count and sends the config frame at the current index with the delay, which
        // begins the config chain.
        val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
        bleDeviceInfo?.let {
            // 更新进度
            it.recipeCmdData.progress = it.recipeCmdData.startRecipeUpgradeCmdFrameMax
            recipeUpgradeCallback?.onRecipeUpgrading(
                it.recipeCmdData.progress,
                it.recipeCmdData.max,
                mac
            )
            BleLog.e(
                "BleMac:$mac,recipeConfigFile:" +
                        HexUtil.encodeHexStr(it.recipeCmdData.sendRecipeConfigCmdData[it.recipeCmdData.recipeConfigFrameIndex])
            )
            writeDataToBleDevice(
                it.recipeCmdData.sendRecipeConfigCmdData[it.recipeCmdData.recipeConfigFrameIndex],
                mac,
                true
            )
        }
    }

    private fun setMtu(bleDevice: BleDevice, mtu: Int) {
        // Requests an MTU change; the outcome is only logged.
        BleLog.e("setMtu-->")
        bleManager.setMtu(bleDevice, mtu, object : BleMtuChangedCallback() {
            override fun onSetMTUFailure(exception: BleException) {
                BleLog.e("setMtu-->onSetMTUFailure:$exception")
            }

            override fun onMtuChanged(mtu: Int) {
                BleLog.i("setMtu-->onMtuChanged:$mtu")
            }
        })
    }

    private fun setNotifyConfig(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
        // Subscribes to notifications for a connected device; a missing device, MAC or GATT ends
        // it with a log. configNotify is set to 1 before subscribing so the 2027 timeout handler
        // does not start a second setup. BleNotifyConfigCallback handles the result and receives
        // the device, its entry, this service, the GATT and the status.
        if (bleDevice == null || bleDevice.mac == null || gatt == null) {
            BleLog.e("setNotifyConfig-->mac is null，gatt：$gatt")
            return
        }
        val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[bleDevice.mac]
        bleDeviceInfo?.let {
            BleLog.i("setNotifyConfig-->serviceUUID:${it.serviceUUID?.toString()}, notifyCharacteristicUUID:${it.notifyCharacteristicUUID?.toString()}")
            it.configNotify = 1
            bleManager.notify(
                it.bleDevice,
                it.serviceUUID.toString(),
                it.notifyCharacteristicUUID.toString(),
                BleNotifyConfigCallback(bleDevice, it, this, gatt, status)
            )
        }
    }

    /**
     * 向设备发送同步离线数据的同步指令
     * @param frameIndex: 需要同步的离线数据的同步次数
     * @param mac
     */
    private fun syncOffLineData(frameIndex: Int, mac: String?) {
        // Requests one offline data frame by index. parseSyncOfflineDataResponse parses the reply
        // and requests the next frame. A disconnected device gets the failure callback; a null MAC
        // is only logged.
        BleLog.i("BleMac:$mac,syncOffLineData-->frameIndex:$frameIndex")
        if (mac == null) {
            BleLog.e("syncSensorCollectData-->mac is null")
            return
        }
        if (bleManager.isConnected(mac)) {
            val bleCmd: SyncOfflineData = SyncOfflineData()
            bleCmd.frameIndex = frameIndex
            val data: ByteArray = bleCmd.build()!!
            BleLog.d("BleMac:$mac,syncOffLineData:${HexUtil.formatHexString(data)}")
            writeDataToBleDevice(data, mac, false)
        } else {
            syncOfflineDataCallback?.onSyncOfflineDataFailure(
                CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                "ble disconnected!",
                mac
            )
        }
    }

    private fun updateBaseRecipeMultiPkgMessage(message: ReadRecipeMassageModeInfo1, mac: String) {
        // Only a completed ReadRecipeMassageModeInfo1 is reported. 2001 is removed, the retry
        // counter is reset, and the reply is accepted only when the id list, the version list and
        // recipeSize all agree. Example: recipeSize 3 with 3 ids and 3 versions succeeds; 3 ids
        // and 2 versions fails with invalid data.
        val recipeBaseMessage: BaseRecipeMultiPkgMessage1<*>? = handleBaseRecipeMultiPkgMessage(message, mac)
        when(recipeBaseMessage) {
            is ReadRecipeMassageModeInfo1 -> {
                removeMainHandlerMessages(2001)
                val bleDeviceInfo: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                bleDeviceInfo?.let {
                    bleDeviceInfo.readRecipeInfoRetryCount = 0
                    if (recipeBaseMessage.recipeIdList.count() == recipeBaseMessage.recipeVersionList.count()
                        && recipeBaseMessage.recipeIdList.count() == recipeBaseMessage.recipeSize.toInt()
                        && recipeBaseMessage.recipeVersionList.count() == recipeBaseMessage.recipeSize.toInt()) {
                        BleLog.e("read recipe info recipeSize = ${recipeBaseMessage.recipeSize.toInt()}, recipeIdList = ${recipeBaseMessage.recipeIdList}, recipeVersionList = ${recipeBaseMessage.recipeVersionList}")
                        readRecipeInfoCallback?.onReadRecipeInfoResponse(
                            recipeBaseMessage.recipeSize,
                            recipeBaseMessage.recipeIdList,
                            recipeBaseMessage.recipeVersionList,
                            mac
                        )
                    } else {
                        BleLog.e("read recipe info is error recipeSize = ${recipeBaseMessage.recipeSize.toInt()}, recipeIdListSize = ${recipeBaseMessage.recipeIdList.count()}, recipeVersionListSize = ${recipeBaseMessage.recipeVersionList.count()}")
                        readRecipeInfoCallback?.onReadRecipeInfoFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "read recipe info is error recipeSize = ${recipeBaseMessage.recipeSize.toInt()}, recipeIdListSize = ${recipeBaseMessage.recipeIdList.count()}, recipeVersionListSize = ${recipeBaseMessage.recipeVersionList.count()}",
                            mac
                        )
                    }
                }
            }
        }
    }

    private fun updateEncryptMessage1(message: EncryptMessage1<*>, mac: String) {
        // Runs decryption once the last packet completes the set. The ciphers of all packets, in
        // currPkg order, are decrypted, and the result lands on the message that completed the
        // set.
        val entryptMessage1: List<EncryptMessage1<*>>? = handleEncryptMessage(message)
        entryptMessage1?.let {
            val encodes: List<String> = MessageUtils.getCiphers(it)
            btDecrypt(message, encodes, mac)
        }
    }

    /**
     * 取消BLE蓝牙扫描
     */
    fun cancelScan() {
        // Cancels only while a scan is running.
        if (bleManager.scanSate == BleScanState.STATE_SCANNING) {
            bleManager.cancelScan()
        }
    }

    /**
     * 修改AI动动量信息
     * @param enable Boolean?
     * @param operationTime Int
     * @param actionAmount Int
     * @param bleAddress String?
     */
    fun changeActivityAmountInfo(
        enable: Boolean?,
        operationTime: Int,
        actionAmount: Int,
        bleAddress:String?
    ) {
        // Sends the activity settings. enable is asserted non-null when the device is connected.
        // Only a disconnect is reported; there is no entry or protocol check here.
        BleLog.i("BleMac:$bleAddress,changeActivityAmountInfo-->")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)){
                val msg = ChangeActivityAmountInfo()
                msg.setSwitchState(enable!!)
                msg.setTime(operationTime)
                msg.setActivityValue(actionAmount)
                val data = msg.build()
                BleLog.d("BleMac:$bleAddress,changeActivityAmountInfo:${HexUtil.formatHexString(data)}")
                writeDataToBleDevice(data, bleAddress)
            }else{
                changeActivityAmountInfoCallback?.onChangeActivityAmountInfoFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeActivityAmountInfo-->mac is null")
        }
    }

    /**
     * 更改加热档位
     * @param heatingStatus
     */
    fun changeAuxiliaryHeatingStatus(
        heatingStatus: Int,
        bleAddress:String?
    ) {
        // New-agreement devices only. The level keeps its low 8 bits, so 300 becomes 44. A
        // connected device without an entry gets no callback.
        BleLog.i("BleMac:$bleAddress,changeAuxiliaryHeatingStatus-->level:$heatingStatus")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)) {
                val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
                if (bleDeviceInfo != null) {
                    if (bleDeviceInfo.isSupportNewAgreement) {
                        val msg = ChangeAuxiliaryHeat()
                        msg.level = heatingStatus.toUByte().toByte()
                        val data = msg.build()
                        BleLog.e("BleMac:$bleAddress,ChangeAuxiliaryHeat:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, bleAddress)
                    } else {
                        auxiliaryHeatCallback?.onChangeFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "ChangeAuxiliaryHeat not support!",bleAddress
                        )
                    }
                }
            }else{
                auxiliaryHeatCallback?.onChangeFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeAuxiliaryHeatingStatus-->mac is null")
        }
    }

    /**
     * 更改低头提示
     * @param enable Boolean
     * @param isIntelligent Boolean
     * @param time Int
     * @param value Int
     */
    fun changeBowHeadRemindStatus(
        enable: Boolean,
        isIntelligent: Boolean,
        time: Int,
        value: Int,
        bleAddress:String?
    ) {
        // Sends switch, smart flag, angle and time with no protocol or range check; the echo
        // arrives in parseChangeBowHeadRemindResponse.
        BleLog.i("BleMac:$bleAddress,changeBowHeadRemindStatus-->switchState:$enable,time:$time,angle:$value")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)) {
                val msg = ChangeBowHeadRemindStatus()
                msg.setSwitchState(enable)
                msg.setSmart(isIntelligent)
                msg.setAngle(value)
                msg.setTime(time)
                val data = msg.build()
                BleLog.i("BleMac:$bleAddress,changeBowHeadRemindStatus:${HexUtil.formatHexString(data)}")
                writeDataToBleDevice(data, bleAddress)
            }else{
                changeBowHeadRemindCallback?.onChangeBowHeadRemindFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeBowHeadRemindStatus-->mac is null")
        }
    }

    /**
     * 修改冷敷档位
     * @param level Int
     */
    fun changeColdCompress(level: Int, bleAddress:String?) {
        // Checks the level against the cold compress range from the entry; equal min and max mean
        // unsupported. Example: a range of 0..3 accepts 0 to 3 and rejects 4 as invalid data. No
        // protocol version check is made.
        BleLog.i("BleMac:$bleAddress,changeColdCompress-->level:$level")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)) {
                val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
                if (bleDeviceInfo != null) {
                    if (bleDeviceInfo.getColdCompressGearsRangeMin() == bleDeviceInfo.getColdCompressGearsRangeMax()) {
                        BleLog.e("changeColdCompress-->changeColdCompress not support!")
                        changeColdCompressGearsCallback?.onChangeFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeColdCompress not support!",bleAddress
                        )
                    } else {
                        if (level < bleDeviceInfo.getColdCompressGearsRangeMin()) {
                            BleLog.e("changeColdCompress-->coldCompressGears level less than support minValue--${bleDeviceInfo.getColdCompressGearsRangeMin()}")
                            changeColdCompressGearsCallback?.onChangeFailure(
                                FailCode.FAIL_CODE_INVALID_DATA,
                                "coldCompressGears level less than support minValue:${bleDeviceInfo.getColdCompressGearsRangeMin()}",bleAddress
                            )
                        } else {
                            if (level > bleDeviceInfo.getColdCompressGearsRangeMax()) {
                                BleLog.e("changeColdCompress-->coldCompressGears level greater than support minValue--${bleDeviceInfo.getColdCompressGearsRangeMax()}")
                                changeColdCompressGearsCallback?.onChangeFailure(
                                    FailCode.FAIL_CODE_INVALID_DATA,
                                    "coldCompressGears level greater than support minValue:${bleDeviceInfo.getColdCompressGearsRangeMax()}",bleAddress
                                )
                            } else {
                                val msg = ChangeColdCompress()
                                msg.gear = level.toUByte().toInt()
                                val data = msg.build()
                                BleLog.e("BleMac:$bleAddress,changeColdCompress:${HexUtil.formatHexString(data)}")
                                writeDataToBleDevice(data, bleAddress)
                            }
                        }
                    }
                }
            }else{
                changeColdCompressGearsCallback?.onChangeFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeColdCompress-->mac is null")
        }
    }

    /**
     * 修改红外线档位
     */
    fun changeInfrared(level: Int, bleAddress:String?) {
        // New-agreement devices only. Equal min and max mean unsupported, and a level outside the
        // range is invalid data. The byte sent depends on the device name: names matching the
        // check below take 0, 64, 128, 192 and 255 for levels 0 to 4, and others take 0 to 4.
        // parseChangeInfraredResponse accepts both forms.
        BleLog.i("BleMac:$bleAddress,changeInfrared-->level:$level")
        if(bleAddress!=null){
            if(bleManager.isConnected(bleAddress)){
                val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
                if (bleDeviceInfo != null) {
                    if (bleDeviceInfo.isSupportNewAgreement) {
                        if (bleDeviceInfo.getInfraredRangeMin() == bleDeviceInfo.getInfraredRangeMax()) {
                            infraredCallback?.onChangeFailure(
                                FailCode.FAIL_CODE_NOT_SUPPORT,
                                "changeInfrared not support!",bleAddress
                            )
                        } else {
                            if (level < bleDeviceInfo.getInfraredRangeMin()) {
                                infraredCallback?.onChangeFailure(
                                    FailCode.FAIL_CODE_INVALID_DATA,
                                    "infrared level less than support minValue:${bleDeviceInfo.getInfraredRangeMin()}",bleAddress
                                )
                            } else {
                                if (level > bleDeviceInfo.getInfraredRangeMax()) {
                                    infraredCallback?.onChangeFailure(
                                        FailCode.FAIL_CODE_INVALID_DATA,
                                        "infrared level greater than support maxValue:${bleDeviceInfo.getInfraredRangeMax()}",bleAddress
                                    )
                                } else {
                                    val msg = ChangeInfrared1()
                                    val bleName: String = bleDeviceInfo.bleName
                                    if (bleName.contains("G7")) {
                                        when (level) {
                                            0 -> msg.infrared = 0.toByte()
                                            1 -> msg.infrared = 64.toByte()
                                            2 -> msg.infrared = 128.toByte()
                                            3 -> msg.infrared = 192.toByte()
                                            4 -> msg.infrared = 255.toByte()
                                        }
                                    } else {
                                        when (level) {
                                            0 -> msg.infrared = 0.toByte()
                                            1 -> msg.infrared = 1.toByte()
                                            2 -> msg.infrared = 2.toByte()
                                            3 -> msg.infrared = 3.toByte()
                                            4 -> msg.infrared = 4.toByte()
                                        }
                                    }
                                    val data = msg.build()
                                    BleLog.e("BleMac:$bleAddress,changeInfrared:${HexUtil.formatHexString(data)}")
                                    writeDataToBleDevice(data, bleAddress)
                                }
                            }
                        }
                    } else {
                        infraredCallback?.onChangeFailure(
                            FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeInfrared not support!",bleAddress
                        )
                    }
                }
            }else{
                infraredCallback?.onChangeFailure(
                    FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",bleAddress
                )
            }
        }else{
            BleLog.e("changeInfrared-->mac is null")
        }
    }

    /**
     * 向BLE设备写消息
     *
     * @param data 数据
     * @param delay 为true时写入前先休眠delayTime毫秒
     */
    @Synchronized
    private fun writeDataToBleDevice(data: ByteArray?, bleAddress: String?, delay: Boolean = false) {
        BleLog.i("BleMac:$bleAddress,writeDataToBleDevice:${HexUtil.encodeHexStr(data)}")
        // Empty or null data, a null MAC and a missing entry are each logged and dropped.
        if (data == null || data.isEmpty()) {
            BleLog.e("writeDataToBleDevice-->data is null")
        } else if (bleAddress == null) {
            BleLog.e("writeDataToBleDevice-->mac is null")
        } else {
            val bleDeviceInfo = bleDeviceInfoMap[bleAddress]
            if (bleDeviceInfo == null) {
                BleLog.e("writeDataToBleDevice-->ble disconnect2")
            } else {
                // A disconnected device is only logged; no failure callback fires from here.
                if (bleManager.isConnected(bleAddress)) {
                    // The sleep runs inside this synchronized method, so other writers and the
                    // queue work in the write callbacks wait for it too.
                    if (delay) {
                        try {
                            Thread.sleep(delayTime)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }
                    // data[1] is the group byte and data[3] the command byte, the same positions
                    // parseProtocol reads. A timeout is armed only for commands listed in the two
                    // tables below. It starts before the frame is queued, so time spent waiting in
                    // the queue counts toward it.
                    val serial = data[3]
                    val type = data[1]
                    // 按指令类型(data[1])和序号(data[3])发送对应的超时消息
                    if (type == 0xc4.toByte()) {
                        // 0xC4 group: offline info, sync and sync result (2016 to 2018), recipe
                        // info (2001), recipe file frames (2005) and recipe config frames (2003).
                        when (serial) {
                            0x20.toByte() -> {
                                sendMainHandlerMessageDelayed(2016,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x21.toByte() -> {
                                sendMainHandlerMessageDelayed(2017,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x22.toByte() -> {
                                sendMainHandlerMessageDelayed(2018,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xed.toByte(), 0xec.toByte() -> {
                                sendMainHandlerMessageDelayed(2001,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xe8.toByte() -> {
                                sendMainHandlerMessageDelayed(2005,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xeb.toByte() -> {
                                sendMainHandlerMessageDelayed(2003,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }
                        }
                    } else if (type == 0xc0.toByte()) {
                        // 0xC0 group: control commands in both forms, start use, the recipe finish
                        // steps, the firmware steps (2009 to 2011), the heartbeats (2013, 2014)
                        // and the newer settings. Each code is the one the matching reply's parser
                        // removes.
                        when (serial) {
                            0xb2.toByte(), 0x32.toByte() -> {
                                sendMainHandlerMessageDelayed(1985,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb3.toByte(), 0x33.toByte() -> {
                                sendMainHandlerMessageDelayed(1986,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb1.toByte(), 0x31.toByte() -> {
                                sendMainHandlerMessageDelayed(1987,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb4.toByte(), 0x34.toByte() -> {
                                sendMainHandlerMessageDelayed(1988,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xb9.toByte(), 0x39.toByte() -> {
                                sendMainHandlerMessageDelayed(1989,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xba.toByte(), 0x3a.toByte() -> {
                                sendMainHandlerMessageDelayed(1990,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xbb.toByte(), 0x3b.toByte() -> {
                                sendMainHandlerMessageDelayed(1991,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x81.toByte(), 0x01.toByte() -> {
                                sendMainHandlerMessageDelayed(1992,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xbc.toByte(), 0x3c.toByte() -> {
                                sendMainHandlerMessageDelayed(1993,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x3d.toByte() -> {
                                sendMainHandlerMessageDelayed(1994,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x36.toByte(), 0xb6.toByte() -> {
                                sendMainHandlerMessageDelayed(1995,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x35.toByte(), 0xb5.toByte() -> {
                                sendMainHandlerMessageDelayed(1996,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            // Start use, in the command forms of both protocol versions.
                            0x12.toByte(), 0x92.toByte(), 0x10.toByte(), 0x90.toByte() -> {
                                sendMainHandlerMessageDelayed(2002,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xea.toByte() -> {
                                sendMainHandlerMessageDelayed(2004, CmdUtils.BLE_OPERATION_TIME_OUT, bleAddress)
                            }

                            0xe1.toByte() -> {
                                sendMainHandlerMessageDelayed(2006,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xe6.toByte() -> {
                                sendMainHandlerMessageDelayed(2007,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xe0.toByte() -> {
                                sendMainHandlerMessageDelayed(2008,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xfe.toByte() -> {
                                sendMainHandlerMessageDelayed(2009,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xf9.toByte() -> {
                                sendMainHandlerMessageDelayed(2010,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xfa.toByte() -> {
                                sendMainHandlerMessageDelayed(2011,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x37.toByte() -> {
                                sendMainHandlerMessageDelayed(2012,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            // Heartbeat frames arm 2013, whose handler trims an overfull queue.
                            0x11.toByte(), 0x02.toByte() -> {
                                sendMainHandlerMessageDelayed(2013,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x22.toByte() -> {
                                sendMainHandlerMessageDelayed(2014,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x40.toByte() -> {
                                sendMainHandlerMessageDelayed(2015,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x42.toByte() -> {
                                sendMainHandlerMessageDelayed(2019,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x43.toByte() -> {
                                sendMainHandlerMessageDelayed(2020,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x44.toByte() -> {
                                sendMainHandlerMessageDelayed(2021,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0xc5.toByte() -> {
                                sendMainHandlerMessageDelayed(2022,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x46.toByte() -> {
                                sendMainHandlerMessageDelayed(2023,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x3f.toByte() -> {
                                sendMainHandlerMessageDelayed(2024,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x3e.toByte() -> {
                                sendMainHandlerMessageDelayed(2025,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x47.toByte() -> {
                                sendMainHandlerMessageDelayed(2026,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }

                            0x53.toByte() -> {
                                sendMainHandlerMessageDelayed(2028,CmdUtils.BLE_OPERATION_TIME_OUT,bleAddress)
                            }
                        }
                    }

                    // The first frame in an empty queue is written at once. Later frames wait
                    // until the write callback of the frame ahead pops the queue and sends the
                    // next head. The frame stays at the head while its write is in flight.
                    bleDeviceInfo.writeDataList?.run {
                        if(isEmpty()){
                            add(data)
                            bleWriteData(get(0),bleAddress)
                        }else{
                            add(data)
                            BleLog.e("WriteDataList-->size >>>:$size")
                        }

                    }
                }else{
                    BleLog.e("writeDataToBleDevice-->ble disconnect")
                }
            }
        }
    }

    /**控制温度*/
    fun changeTemperature(level: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changeTemperature-->level:$level")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                // No range check here. On non-adjustable devices any non-zero level is forced to
                // 2; other devices send the level as given.
                bleDeviceInfoMap[mac!!]?.apply {
                    //判断设备是否支持调节温度，若不支持调节--> 若设置为升温或降温模式，则强制设置为恒温模式
                    var isStatusLevel = level
                    if (!isAdjustTemperature && level != 0) {
                        isStatusLevel = 2
                    }

                    // The new agreement sends levels 1 to 4 as is and any other value as its byte.
                    // The old protocol sends 0, 16, 32 or 48 for levels 0 to 3 and leaves other
                    // levels unset. Example: level 3 on the old protocol sends 48 (0x30).
                    val data = if (bleDeviceInfoMap[mac!!]!!.isSupportNewAgreement()) {
                        with(ChangeTemperature1()) {
                            when (isStatusLevel) {
                                1 -> setTemperature(1)//升温
                                2 -> setTemperature(2)//恒温
                                3 -> setTemperature(3)//降温
                                4 -> setTemperature(4)//强降温
                                else -> setTemperature(isStatusLevel.toByte())//停止
                            }
                            build()
                        }
                    } else {
                        with(ChangeTemperature()) {
                            when (isStatusLevel) {
                                0 -> setTemperature(0)//停止
                                1 -> setTemperature(16)//升温
                                2 -> setTemperature(32)//恒温
                                3 -> setTemperature(48)//降温
                            }
                            build()
                        }
                    }

                    BleLog.e("BleMac:$mac,changeTemperature:${HexUtil.formatHexString(data)}")
                    writeDataToBleDevice(data, mac!!, false)
                }
            } else {
                temperatureCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeTemperature-->mac is null")
        }
    }

    /**控制脉冲调频:*/
    fun changePulseGears(level: Int, mac: String?) {
        // Checked against the pulse gear range in the entry; equal min and max mean unsupported.
        // Both protocol versions are handled.
        BleLog.i("BleMac:$mac,changePulseGears-->level:$level")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    if (pulseGearsRangeMin == pulseGearsRangeMax) {
                        BleLog.e("changePulseGears-->changePulseGears not support!")
                        pulseGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changePulseGears not support!",
                            mac
                        )
                    } else if (level < pulseGearsRangeMin) {
                        BleLog.e(
                            "changePulseGears-->pulseGears level less than support minValue--$pulseGearsRangeMin"
                        )
                        pulseGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "pulseGears level less than support minValue:$pulseGearsRangeMin",
                            mac
                        )
                    } else if (level > pulseGearsRangeMax) {
                        BleLog.e(
                            "changePulseGears-->pulseGears level greater than support minValue--$pulseGearsRangeMax"
                        )
                        pulseGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "pulseGears level greater than support minValue:$pulseGearsRangeMax",
                            mac
                        )
                    } else {
                        val data = if (isSupportNewAgreement()) {
                            with(ChangeGare1()) {
                                setGare(level)
                                build()
                            }
                        } else {
                            with(ChangeGare()) {
                                setGare(level)
                                build()
                            }
                        }

                        BleLog.e("BleMac:$mac,ChangeGare:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac!!, false)
                    }
                }
            } else {
                pulseGearsCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changePulseGears-->mac is null")
        }
    }

    /**控制脉冲模式*/
    fun changePulseMode(mode: Int, mac: String?) {
        // No range check; the mode is truncated to a byte for either protocol.
        BleLog.i("BleMac:$mac,changePulseMode-->mode:$mode")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    val data = if (isSupportNewAgreement()) {
                        with(ChangeModel1()) {
                            setModel(mode.toByte())
                            build()
                        }
                    } else {
                        with(ChangeModel()) {
                            setModel(mode.toByte())
                            build()
                        }
                    }

                    BleLog.i("BleMac:$mac,ChangeModel:${HexUtil.formatHexString(data)}")
                    writeDataToBleDevice(data, mac, false)

                }
            } else {
                pulseModeCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changePulseMode-->mac is null")
        }
    }

    /**切换智能按摩开关*/
    fun changeSmartMassageSwitch(switchState: Boolean, mac: String?) {
        // No entry or protocol check before the frame is built; writeDataToBleDevice still drops
        // it when the entry is missing.
        BleLog.i("BleMac:$mac,changeSmartMassageSwitch-->")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                val data = with(SwitchSmartMassage()) {
                    setSwitchState(switchState)
                    build()
                }

                BleLog.d("BleMac:$mac,changeSmartMassageSwitch:${HexUtil.formatHexString(data)}")
                writeDataToBleDevice(data, mac, false)

            } else {
                smartMassageSwitchCallback?.onChangeSmartMassageSwitchFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changeSmartMassageSwitch-->mac is null")
        }
    }

    /**切换震动模块*/
    fun changeVibrationMode(mode: Int, mac: String?) {
        BleLog.i("BleMac:$mac,changeVibrationMode-->mode:${mode}")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    val data = if (isSupportNewAgreement()) {
                        with(ChangeVibrationMode1()) {
                            setVibrationMode(mode)
                            build()
                        }
                    } else {
                        with(ChangeVibrationMode()) {
                            setVibrationMode(mode)
                            build()
                        }
                    }

                    BleLog.e("BleMac:$mac,changeVibrationMode:${HexUtil.formatHexString(data)}")
                    writeDataToBleDevice(data, mac, false)
                }
            } else {
                vibrationModeCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changeVibrationMode-->mac is null")
        }
    }

    /**改变震动档位*/
    fun changeVibrationGears(gears: Int, mac: String?) {
        // Range-checked like the pulse gears, but only new-agreement devices get a frame; old
        // devices pass the checks and receive nothing, with no callback.
        BleLog.i("BleMac:$mac,changeVibrationGears-->gears:${gears}")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    if (vibrationGearsRangeMin == vibrationGearsRangeMax) {
                        vibrationGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeVibrationGears not support!",
                            mac
                        )
                    } else if (gears < vibrationGearsRangeMin) {
                        vibrationGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "gears level less than support minValue:${bleDeviceInfoMap[mac]!!.vibrationGearsRangeMin}",
                            mac
                        )
                    } else if (gears > vibrationGearsRangeMax) {
                        vibrationGearsCallback?.onChangeFailure(
                            CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                            "gears level greater than support maxValue:${bleDeviceInfoMap[mac]!!.vibrationGearsRangeMax}",
                            mac
                        )
                    } else if (isSupportNewAgreement()) {
                        val data = with(ChangeVibrationGear1()) {
                            gare = gears
                            build()
                        }

                        BleLog.e("BleMac:$mac,changeVibrationGare:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac, false)
                    }
                }
            } else {
                vibrationGearsCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } ?: run {
            BleLog.e("changeVibrationGears-->mac is null")
        }

    }

    /**修改疼痛感受*/
    fun changePainTolerance(control: Int, mac: String?) {
        // New-agreement devices only; old devices get neither a frame nor a callback. control is
        // truncated to a byte.
        BleLog.i("BleMac:$mac,changePainTolerance-->control:$control")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    if (bleDeviceInfoMap[mac]!!.isSupportNewAgreement()) {
                        val data = with(ChangePainTolerance()) {
                            setControl(control.toByte())
                            build()
                        }

                        BleLog.e("BleMac:$mac,changeTemperature:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac, false)
                    }
                }
            } else {
                changePainToleranceCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeTemperature-->mac is null")
        }
    }

    /**主动设置锁屏开关状态*/
    fun changeKeyLockStatus(switchState: Boolean, mac: String?) {
        // Old-agreement devices get a not-supported failure.
        BleLog.i("BleMac:$mac,changeKeyLockStatus-->switchState:$switchState")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    if (isSupportNewAgreement()) {
                        val data = with(ChangeKeyLockState()) {
                            setSwitchState(switchState)
                            build()
                        }

                        BleLog.e("BleMac:$mac,changeKeyLockStatus:${HexUtil.formatHexString(data)}")
                        writeDataToBleDevice(data, mac, false)
                    } else {
                        changeKeyLockCallback?.onChangeKeyLockFailure(
                            CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                            "changeKeyLockStatus not support!",
                            mac
                        )
                    }
                }
            } else {
                changeKeyLockCallback?.onChangeKeyLockFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeKeyLockStatus-->mac is null")
        }
    }

    /**设置模式*/
    fun changeUI(mode: Int, mac: String?) {
        // Checked against the UI range, where equal min and max mean unsupported. Only
        // new-agreement devices receive a frame.
        BleLog.i("BleMac:$mac,changeUI-->mode:$mode")
        mac?.apply {
            if (bleManager.isConnected(this)) {
                bleDeviceInfoMap[mac]?.apply {
                    when {
                        uiRangeMin == uiRangeMax -> {
                            uiCallback?.onChangeFailure(
                                CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,
                                "changeUI not support!",
                                mac
                            )
                        }

                        mode < uiRangeMin -> {
                            uiCallback?.onChangeFailure(
                                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                                "mode level less than support minValue:$uiRangeMin",
                                mac
                            )
                        }

                        mode > uiRangeMax -> {
                            uiCallback?.onChangeFailure(
                                CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,
                                "mode level greater than support minValue:$uiRangeMax",
                                mac
                            )
                        }

                        else -> {
                            if (isSupportNewAgreement()) {
                                val data = with(ChangeUI1()) {
                                    setUiMode(mode.toByte())
                                    build()
                                }

                                BleLog.e("BleMac:$mac,changeUI:${HexUtil.formatHexString(data)}")
                                writeDataToBleDevice(data, mac, false)
                            }
                        }
                    }
                }
            } else {
                uiCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }

        } ?: run {
            BleLog.e("changeUI-->mac is null")
        }
    }

    /**
     * Starts or reuses a connection for the configured MAC and returns the GATT known for it, or
     * null. An entry is created first so the connect callbacks and later parsers find it. The
     * entry's connectState decides the action: 0 starts a real connect, while 1, 2 and 3 replay
     * the matching event to connectCallback without touching the link.
     */
    @Synchronized
    fun connect(deviceConfigData: DeviceConfigData): BluetoothGatt? {
        BleLog.i("connect-->$deviceConfigData")
        var bt: BluetoothGatt? = null
        if (deviceConfigData.bleMac != null) {
            if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
                bleDeviceInfoMap[deviceConfigData.bleMac] =
                    BleDeviceInfoExBean()
            }
            val connectState = bleDeviceInfoMap[deviceConfigData.bleMac]!!.connectState
            BleLog.e("connect-->connectState:$connectState")
            // connect states: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting
            when (connectState) {
                0 -> {
                    // BleManager.connect returns a GATT right away; the callbacks below complete
                    // the setup.
                    bt = bleManager.connect(deviceConfigData.bleMac, object : BleGattCallback() {
                        override fun onStartConnect(macForUI: String) {
                            BleLog.i("onStartConnect: BleMac:$macForUI")
                            // Marks the device as connecting so a second connect call takes the
                            // state-1 branch.
                            bleDeviceInfoMap[macForUI]?.connectState = 1
                            connectCallback?.onStartConnect(macForUI)
                        }

                        override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                            BleLog.i("onConnectFail: BleMac:" + bleDevice.mac + ", exception:" + exception.description)
                            // Failure returns the entry to state 0 so the next connect tries
                            // again. The configured name is copied onto the device for the
                            // callback.
                            bleDeviceInfoMap[bleDevice.mac]?.connectState = 0
                            bleDevice.bleName = deviceConfigData.bleName
                            connectCallback?.onConnectFail(bleDevice, exception)
                        }

                        // Looks up the service and records the write and notify characteristics.
                        // For the configured MAC it fills the entry with the device, UUIDs,
                        // reader, flags, name and GATT. Notification setup starts later, when the
                        // 2027 message fires.
                        override fun onConnectSuccess(device: BleDevice?, gatt: BluetoothGatt, status: Int) {
                            BleLog.i("onConnectSuccess: BleMac:" + device?.mac + ", status:" + status)
                            device?.let { mdevice ->
                                val bluetoothGattService = gatt.getService(serviceUUID)
                                // A missing service or an empty characteristic list reports
                                // failure code 102 and disconnects.
                                if (bluetoothGattService != null && bluetoothGattService.characteristics != null && bluetoothGattService.characteristics.size > 0) {
                                    for (bluetoothGattCharacteristic in bluetoothGattService.characteristics) {
                                        bluetoothGattCharacteristic.uuid?.let { characteristic ->
                                            if (characteristic.toString()
                                                    .startsWith("0000ffe1")
                                            ) {
                                                writeCharacteristicUUID = characteristic
                                            } else if (characteristic.toString()
                                                    .startsWith("0000ffe2")
                                            ) {
                                                notifyCharacteristicUUID =
                                                    characteristic
                                            }
                                        } ?: let {
                                            BleLog.e("bluetoothGattCharacteristic.uuid 为空")
                                        }
                                    }
                                    // Only the configured MAC gets its entry filled; the UUID
                                    // fields above are updated for any device.
                                    if (mdevice.mac == deviceConfigData.bleMac) {
                                        scanDataMap[mdevice.mac]?.let { bleDevice ->
                                            mdevice.scanRecord =
                                                bleDevice.scanRecord
                                            mdevice.rssi = bleDevice.rssi
                                            mdevice.timestampNanos =
                                                bleDevice.timestampNanos
                                        }
                                        if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
                                            bleDeviceInfoMap[deviceConfigData.bleMac] =
                                                BleDeviceInfoExBean()
                                        }
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleDevice =
                                            mdevice
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceUUID =
                                            serviceUUID
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.writeCharacteristicUUID =
                                            writeCharacteristicUUID
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.notifyCharacteristicUUID =
                                            notifyCharacteristicUUID
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.bytesReader =
                                            BytesReader.build(mdevice.mac)
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceFlag = deviceConfigData.serviceFlag
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.deviceType = deviceConfigData.deviceType
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleName = deviceConfigData.bleName
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.gatt = gatt
                                        // Devices whose type is in either of the two Constants
                                        // lists support pause; setPause refuses the others.
                                        if (Constants.DEVICE_TYPE_Hi_W7.contains(deviceConfigData.deviceType) || Constants.DEVICE_TYPE_Hi_K3_CARE3.contains(
                                                deviceConfigData.deviceType
                                            )
                                        ) {
                                            bleDeviceInfoMap[deviceConfigData.bleMac]!!.supportPause =
                                                true
                                        }
                                    }
                                    // The counter is reset on every successful connect. The 2027
                                    // message then calls setNotifyConfig after
                                    // BLE_SET_NOTIFY_TIME_OUT unless configNotify is already 1.
                                    notifyConfigCount = 0
                                    // Falls back to the configured name when the device advertises
                                    // none.
                                    if (mdevice.name == null) {
                                        mdevice.bleName = deviceConfigData.bleName
                                    }
                                    // schedule the timeout check for the notify setup
                                    sendMainHandlerMessageDelayed(
                                        2027,
                                        CmdUtils.BLE_SET_NOTIFY_TIME_OUT,
                                        mdevice.mac
                                    )
                                } else {
                                    connectCallback?.onConnectFail(device, BleException(102, "ble connect fail"))
                                    BleLog.e("bluetoothGattService is error")
                                    disconnect(mdevice.mac)
                                }
                            }
                        }

                        override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice, gatt: BluetoothGatt, status: Int) {
                            BleLog.i("onDisConnected-->isActiveDisConnected:$isActiveDisConnected, BleName:${device.name}, BleMac:${device.mac}, status:$status")
                            // Clears the upgrade state and stops the heartbeat while the entry
                            // still exists. The disconnect is reported only if onConnectSuccess
                            // stored a device. The byte reader is cleared and the entry removed,
                            // so later frames and timeouts for this MAC are ignored.
                            bleDeviceInfoMap[device.mac]?.let {
                                it.upgrading = false
                                stopHeartBeat(deviceConfigData.bleMac)
                                it.connectState = 0
                                if (it.bleDevice != null) {
                                    connectCallback?.onDisConnected(
                                        isActiveDisConnected,
                                        it.bleDevice,
                                        gatt,
                                        status
                                    )
                                }
                                it.bytesReader?.clear()
                                bleDeviceInfoMap.remove(device.mac)
                            }
                        }

                        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
                            super.onMtuChanged(gatt, mtu, status)
                            BleLog.e("onMtuChanged-->mtu$mtu,status:$status")
                        }
                    })
                }
                // Connecting: reports the start again and returns the stored GATT, which may still
                // be null.
                1 -> {
                    bleDeviceInfoMap[deviceConfigData.bleMac]?.let {
                        connectCallback?.onStartConnect(deviceConfigData.bleMac)
                        bt = it.gatt
                    }
                }
                // Connected: replays success and notify success with the current counter. If the
                // entry holds no GATT, failure 102 is reported instead.
                2 -> {
                    bt = bleDeviceInfoMap[deviceConfigData.bleMac]?.let {
                        connectCallback?.onConnectSuccess(it.bleDevice, it.gatt, BluetoothGatt.GATT_SUCCESS)
                        notifyCallback?.onNotifySuccess(deviceConfigData.bleMac, notifyConfigCount)
                        it.gatt
                    }
                    if (bt == null) {
                        connectCallback?.onConnectFail(null, BleException(102, "ble connect fail"))
                    }
                }
                // Disconnecting: reports failure 111 and returns the stored GATT.
                3 -> {
                    bleDeviceInfoMap[deviceConfigData.bleMac]?.let { bmd ->
                        connectCallback?.onConnectFail(bmd.bleDevice, BleException(111, "ble disconnecting"))
                        bt = bmd.gatt
                    }
                }
            }
        } else {
            BleLog.e("BLE MAC IS NULL")
        }
        return bt
    }

    fun disconnect(mac: String?) {
        // Disconnects only a connected device, through a BleDevice built from the adapter's remote
        // device. The entry is removed later, in onDisConnected.
        mac?.let {
            BleLog.i("disconnect-->mac:$mac")
            if (bleManager.isConnected(mac)) {
                val remoteDevice = bleManager.bluetoothAdapter.getRemoteDevice(
                    mac
                )
                val bleDevice = BleDevice(remoteDevice, 0, null, 0L)
                if (remoteDevice != null) {
                    bleManager.disconnect(bleDevice)
                }
            } else {
                BleLog.e("$mac: don`t connect")
            }
        } ?: let {
            BleLog.e("disconnect-->mac is null")
        }
    }

    /**
     * All GATT-connected devices known to Android's BluetoothManager, not only those in
     * bleDeviceInfoMap.
     */
    val allConnectedDevice: List<BluetoothDevice>
        get() =
        bleManager.bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)

    fun changeVoiceVibrate(voiceVibrateInfo: VoiceVibrateInfo, mac:String?) {
        BleLog.i("BleMac:${mac},changeVoiceVibrate-->voiceVibrateInfo:$voiceVibrateInfo")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                // Builds the voice/vibrate byte that parseVoiceVibrateData decodes. Voice-capable
                // devices get the voice model in bits 0-1 plus bit 2 for the voice flag.
                // Otherwise, vibrate-capable devices get bit 4 when vibration is requested. Bit 3
                // marks voice as not adjustable. Example: voice flag, MIDDLE and adjustable give 2
                // | 4 = 6; a vibrate-only device with vibration and non-adjustable voice gives 16
                // | 8 = 24.
                bleDeviceInfoMap[mac]?.let { bleDeviceInfoExBean ->
                    var vvData: Int
                    if (bleDeviceInfoExBean.isSupportVoice) {
                        val data: Int =
                            if (voiceVibrateInfo.isVoiceFlag) {
                                when (voiceVibrateInfo.voiceModel) {
                                    CmdUtils.VoiceModel.VOICE_MODEL_OPEN -> {
                                        1
                                    }
                                    CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE -> {
                                        2
                                    }
                                    CmdUtils.VoiceModel.VOICE_MODEL_HIGH -> {
                                        3
                                    }
                                    CmdUtils.VoiceModel.VOICE_MODEL_CLOSE -> {
                                        0
                                    }
                                    else -> {
                                        0
                                    }
                                }
                            } else {
                                // Without the voice flag only open and close exist, so MIDDLE and
                                // HIGH become 0.
                                when (voiceVibrateInfo.voiceModel) {
                                    CmdUtils.VoiceModel.VOICE_MODEL_OPEN -> {
                                        1
                                    }
                                    else -> {
                                        0
                                    }
                                }
                            }
                        vvData = data
                        if (voiceVibrateInfo.isVoiceFlag) {
                            // voice flag bit
                            vvData = vvData or 4
                        }
                    } else if (bleDeviceInfoExBean.isSupportVibrate && voiceVibrateInfo.isVibrate) {
                        // vibrate bit
                        vvData = 16
                    } else {
                        vvData = 0
                    }
                    if (!voiceVibrateInfo.isVoiceAdjustable) {
                        // voice not adjustable bit
                        vvData = vvData or 8
                    }
                    // The byte is the same for both protocol versions; only the message class
                    // differs.
                    val messageBytes = if (bleDeviceInfoExBean.isSupportNewAgreement) {
                        SwitchVoiceVibrate1().apply {
                            mode = vvData.toByte()
                        }.build()
                    } else {
                        SwitchVoiceVibrate().apply {
                            mode = vvData.toByte()
                        }.build()
                    }
                    BleLog.e("BleMac:${mac},changeVoiceVibrate:${HexUtil.formatHexString(messageBytes)}")
                    writeDataToBleDevice(
                        messageBytes, mac, false
                    )
                }
            } else {
                voiceVibrateCallback?.onChangeFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    mac
                )
            }
        } else {
            BleLog.e("changeVoiceVibrate-->mac is null")
        }
    }

    /**获取连接状态*/
    fun getConnectState(mac: String?): Int {
        // Returns one of Android's BluetoothProfile states; an empty MAC gives STATE_DISCONNECTED.
        var connectState = BluetoothProfile.STATE_DISCONNECTED
        if (!TextUtils.isEmpty(mac)) {
            val remoteDevice = bleManager.bluetoothAdapter.getRemoteDevice(mac)
            if (remoteDevice != null) {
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
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                // No entry or protocol check; the reply goes to
                // parseQueryActivityAmountInfoResponse.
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
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                // No entry or protocol check; the reply goes to
                // parseQueryBowHeadRemindInfoResponse.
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
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val queryOfflineInfo = QueryOfflineInfo()
                // frameLength goes to the device. Its reply, parsed by
                // parseQueryOfflineInfoResponse, sets up the buffer that syncDeviceOffLineData
                // fills.
                queryOfflineInfo.frameLength = frameLength
                val cmd = queryOfflineInfo.build()
                BleLog.d("BleMac:$mac,queryOfflineInfo:" + HexUtil.formatHexString(cmd))
                writeDataToBleDevice(cmd, mac, false)
            } else {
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
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val info = bleDeviceInfoMap[mac]
                if (info != null) {
                    // New-agreement only; the reply carries the list of bound MACs.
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
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val info = bleDeviceInfoMap[mac]
                if (info != null) {
                    if (info.isSupportNewAgreement) {
                        // Encrypted read. The 1998 timeout is armed here before the packets are
                        // queued, and the reply is decrypted with the same Heartbeat1.date.
                        val message = ReadActiveState1()
                        // timeout message for the read active state request
                        sendMainHandlerMessageDelayed(
                            1998,
                            CmdUtils.BLE_OPERATION_TIME_OUT, mac
                        )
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

    fun readDeviceMacEx(mac: String?, mDeviceInfoGatherCallback: IDeviceInfoGatherCallback) {
        // Stores the gather callback and at once reports only the MAC, with the other fields
        // empty; nothing is sent to the device. An unknown MAC does nothing.
        val infoEx = bleDeviceInfoMap[mac]
        if (infoEx != null) {
            infoEx.setDeviceInfoGatherCallback(mDeviceInfoGatherCallback)

            infoEx.deviceInfoGatherCallback?.onHardwareInfo(
                infoEx.bleDevice.mac, "", "", "", ""
            )
        }
    }

    fun readDeviceSN(mac: String?) {
        BleLog.i("BleMac:" + mac + ",readDeviceSN-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                // Encrypted SN read, refused while an upgrade is running and on old-agreement
                // devices. 1999 is armed before the packets are queued.
                if (deviceInfoEx.isUpgrading) {
                    readSNCallback?.onReadSNFailure(
                        CmdUtils.FailCode.FAIL_CODE_UPGRADING_NOT_SUPPORT,
                        "upgrading readDeviceSN not support!",
                        mac
                    )
                } else if (deviceInfoEx.isSupportNewAgreement) {
                    val message = ReadSN1()
                    // 1999: read SN timeout message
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
                // Plaintext SN read; the reply, command 0x9C, goes to
                // parseReadSnForPlaintTextResponse. There is no upgrade check here.
                if (deviceInfoEx.isSupportNewAgreement) {
                    val message: BasicMessage<ReadSNForPlaintext> = ReadSNForPlaintext()
                    sendMainHandlerMessageDelayed(
                        1999,
                        CmdUtils.BLE_OPERATION_TIME_OUT,
                        mac
                    )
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
                // Same as readDeviceSN, but first stores the gather callback, which
                // parseReadSnResponseEx feeds with the SN as ASCII.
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
                // Encrypted version read with the 1997 timeout, whose handler re-reads up to six
                // times. There is no upgrade check.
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
                // Same as readDeviceVersion, but stores the gather callback, which receives the
                // hardware, software and protocol versions on success.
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
                // New-agreement only. The reply arrives in several packets and
                // handleBaseRecipeMultiPkgMessage reassembles it. No timeout is armed in this
                // method itself; the 2001 handler calls it again for retries.
                if (deviceInfoEx.isSupportNewAgreement) {
                    val bytes = ReadRecipeMassageModeInfo1().build()
                    BleLog.i("BleMac:" + mac + ",readRecipeInfo:" + HexUtil.formatHexString(bytes))
                    writeDataToBleDevice(bytes, mac, false)
                } else {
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
                // Plaintext version read; the reply, command 0x9D, is parsed from offset 5. It
                // uses the 1997 timeout, whose retries go through readDeviceVersion, the encrypted
                // read.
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

    fun recordDeviceActiveState(mac: String?) {
        BleLog.i("BleMac:" + mac + ",recordDeviceActiveState-->")
        if (mac != null) {
            if (bleManager.isConnected(mac)) {
                val deviceInfoEx: BleDeviceInfoExBean? = bleDeviceInfoMap[mac]
                if (deviceInfoEx == null) {
                    return
                }
                // Writes the phone's current time to the device as an encrypted record request.
                if (deviceInfoEx.isSupportNewAgreement) {
                    val message: EncryptMessage1<*> = RecordActiveState1()
                    val calendar: Calendar = Calendar.getInstance()
                    // Seven plain bytes: 0x01, then year minus 2000, month, day, hour, minute and
                    // second from the local Calendar.
                    val byteBuffer: ByteBuffer = ByteBuffer.allocate(7)
                    byteBuffer.put(0x01.toByte())
                    byteBuffer.put((calendar.get(Calendar.YEAR) - 2000).toByte())
                    // Calendar.MONTH counts from 0, hence the + 1.
                    byteBuffer.put((calendar.get(Calendar.MONTH) + 1).toByte())
                    byteBuffer.put(calendar.get(Calendar.DAY_OF_MONTH).toByte())
                    byteBuffer.put(calendar.get(Calendar.HOUR_OF_DAY).toByte())
                    byteBuffer.put(calendar.get(Calendar.MINUTE).toByte())
                    byteBuffer.put(calendar.get(Calendar.SECOND).toByte())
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

    fun removeAllCallback() {
        // Clears the listener slots. Device entries, queues, heartbeat timers and pending timeouts
        // remain, so later replies and timeouts are parsed and logged but reach no listener.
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
        this.reportOffLineDataSyncResultCallback = null
        this.changeColdCompressGearsCallback = null
        this.queryRemoteControlCallback = null
        this.unbindRemoteControlCallback = null
        this.bowHeadRemindInfoCallback = null
        this.changeBowHeadRemindCallback = null
        this.queryActivityAmountInfoCallback = null
        this.changeActivityAmountInfoCallback = null
        this.offLineAngleDataCallback = null
        this.sensorCollectReportCallback = null
        this.sensorCollectControlCallback = null
        this.syncOfflineDataCallback = null
        this.queryOfflineInfoCallback = null
        this.smartMassageSwitchCallback = null
        this.changePainToleranceCallback = null
        this.changeKeyLockCallback = null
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
                // Sends EndUse1 or EndUse depending on the protocol version. resetParamCallback
                // then hears success from parseResetParamResponse, or failure from an error frame
                // or the timeout.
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

    fun scan(callback: BleNeckScanCallback) {
        // Scans with the current scan rule and forwards events to callback. Checks run in
        // onScanStarted and again in onScanFinished: scan permission, connect permission,
        // Bluetooth enabled, then location enabled and, below Android S, location permission. A
        // failed check reports onScanFailure; the scan itself is not cancelled.
        bleManager.scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                BleLog.i("onScanStarted-->$success")
                // Results of the previous scan are cleared so connect does not copy stale scan
                // records.
                scanDataMap.clear()
                // onScanStarted is forwarded before the checks, so a caller can see a start
                // followed at once by a failure.
                callback.onScanStarted(success)
                if (!bleManager.isBleScanPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_SCAN_NOT_PERMISSION,
                        "Ble scan not permission!"
                    )
                    return
                }

                if (!bleManager.isBleConnectPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_CONNECT_NOT_PERMISSION,
                        "Ble connect not permission!"
                    )
                    return
                }
                if (!bleManager.isBlueEnable()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLUE_TOOTH_NOT_ENABLE,
                        "Ble not enable!"
                    )
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    if (!bleManager.isLocationEnable()) {
                        //用户没有打开GPS功能
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE,
                            "GPS not enable "
                        )
                    } else if (!bleManager.isLocationPermission()) {
                        //用户没有授予 GPS权限
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_PERMISSION,
                            "GPS not permission"
                        )
                    }
                } else {
                    // From Android S on, only whether location is enabled is checked here.
                    if (!bleManager.isLocationEnable()) {
                        //用户没有打开GPS功能
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE,
                            "GPS not enable "
                        )
                    }
                }
            }

            override fun onScanning(bleDevice: BleDevice) {
                BleLog.i("onScanning-->" + bleDevice.mac)
                callback.onScanning(bleDevice)
            }

            override fun onScanFinished(scanResultList: List<BleDevice>) {
                if (scanResultList.isEmpty()) {
                    BleLog.e("onScanFinished-->not scan device")
                } else {
                    for (i in 0..<scanResultList.size) {
                        BleLog.i("onScanFinished($i)-->mac:${scanResultList[i].mac},name:${scanResultList[i].name}")
                    }
                }
                // Results are stored before the checks, so connect can use them even when
                // onScanFinished reports a failure.
                for (bleDevice in scanResultList) {
                    scanDataMap[bleDevice.mac] = bleDevice
                }
                if (!bleManager.isBleScanPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_SCAN_NOT_PERMISSION,
                        "Ble scan not permission!"
                    )
                    return
                }

                if (!bleManager.isBleConnectPermission()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLE_CONNECT_NOT_PERMISSION,
                        "Ble connect not permission!"
                    )
                    return
                }
                if (!bleManager.isBlueEnable()) {
                    callback.onScanFailure(
                        CmdUtils.FailCode.FAIL_CODE_BLUE_TOOTH_NOT_ENABLE,
                        "Ble not enable!"
                    )
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    // Below S the list is delivered only when location is enabled and granted.
                    // Here the location permission is checked with XXPermissions instead of
                    // bleManager.isLocationPermission.
                    if (!bleManager.isLocationEnable()) {
                        //用户没有打开GPS功能
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_ENABLE,
                            "GPS not enable "
                        )
                    } else if (!XXPermissions.isGranted(bleManager.context, *locationPermission)) {
                        //用户没有授予 GPS权限
                        callback.onScanFailure(
                            CmdUtils.FailCode.FAIL_CODE_GPS_NOT_PERMISSION,
                            "GPS not permission"
                        )
                    } else {
                        callback.onScanFinished(scanResultList)
                    }
                } else {
                    // From S on, the list is delivered without any location check.
                    callback.onScanFinished(scanResultList)
                }
            }
        })
    }

    @Synchronized
    fun scanAndConnectEx(deviceConfigData: DeviceConfigData) {
        // Like connect, but BleManager scans for the MAC first, and nothing is returned. States 1,
        // 2 and 3 replay events as in connect, state 0 starts the scan-and-connect, and any other
        // state is only logged.
        BleLog.i("scanAndConnectEx-->$deviceConfigData")
        if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
            bleDeviceInfoMap[deviceConfigData.bleMac] = BleDeviceInfoExBean()
        }
        val connectState = bleDeviceInfoMap[deviceConfigData.bleMac]!!.connectState
        BleLog.e("connect-->connectState:$connectState")
        when (connectState) {
            1 -> {
                val bleDevice = bleDeviceInfoMap[deviceConfigData.bleMac]
                bleDevice?.let {
                    connectCallback?.onStartConnect(deviceConfigData.bleMac)
                    val bluetoothGatt = it.gatt
                }
            }

            3 -> {
                val bleDevice = bleDeviceInfoMap[deviceConfigData.bleMac]
                bleDevice?.let {
                    connectCallback?.onConnectFail(it.bleDevice, BleException(111, "ble disconnecting"))
                    val bluetoothGatt = bleDevice.gatt
                }
            }

            2 -> {
                val bleDeviceInfoEx = bleDeviceInfoMap[deviceConfigData.bleMac]
                val gatt = bleDeviceInfoEx?.let {
                    connectCallback?.onConnectSuccess(it.bleDevice, it.gatt, 0)
                    notifyCallback?.onNotifySuccess(deviceConfigData.bleMac, notifyConfigCount)
                    it.gatt
                }

                if (gatt == null) {
                    connectCallback?.onConnectFail(
                        null,
                        BleException(102, "ble connect fail")
                    )
                }
            }

            0 -> bleManager.scanAndConnectEx(
                deviceConfigData.bleMac,
                object : ScanAndConnectExCallback() {
                    override fun onStartConnect(mac: String) {
                        BleLog.i("onStartConnect: BleMac:$mac")
                        bleDeviceInfoMap[mac]?.connectState = 1
                        connectCallback?.onStartConnect(mac)
                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean,
                        device: BleDevice,
                        gatt: BluetoothGatt,
                        status: Int
                    ) {
                        BleLog.i("onDisConnected-->isActiveDisConnected:" + isActiveDisConnected + ", BleName:" + device.name + ", BleMac:" + device.mac + ", status:" + status)
                        // Same teardown as onDisConnected in connect: flag reset, heartbeat
                        // stopped, state 0, disconnect reported when a device was stored, reader
                        // cleared and entry removed.
                        bleDeviceInfoMap[device.mac]?.let {
                            // 断开连接后，将升级标志复位
                            it.isUpgrading = false
                            stopHeartBeat(deviceConfigData.bleMac)
                            it.connectState = 0
                            if (it.bleDevice != null) {
                                connectCallback?.onDisConnected(isActiveDisConnected, it.bleDevice, gatt, status)
                            }
                            it.bytesReader?.clear()
                            bleDeviceInfoMap.remove(device.mac)
                        }

                    }

                    override fun onConnectFail(i: Int, bleDevice: BleDevice, exception: BleException) {
                        BleLog.i("onConnectFail: BleMac:" + bleDevice.mac + ", exception:" + exception.description)
                        bleDeviceInfoMap[bleDevice.mac]?.connectState = 0

                        bleDevice.bleName = deviceConfigData.bleName

                        connectCallback?.onConnectFail(bleDevice, exception)
                    }

                    override fun onConnectSuccess(i: Int, bleDevice: BleDevice?, gatt: BluetoothGatt, status: Int) {
                        BleLog.i("onConnectSuccess: BleMac:" + bleDevice?.mac + ", status:" + status)
                        bleDevice?.let {
                            // Without the service or its characteristics the connection is reported as failed and dropped
                            val bluetoothGattService = gatt.getService(serviceUUID)
                            if (bluetoothGattService != null && bluetoothGattService.characteristics != null && bluetoothGattService.characteristics.size > 0) {
                                for (bluetoothGattCharacteristic in bluetoothGattService.characteristics) {
                                    bluetoothGattCharacteristic.uuid?.let { uuid ->
                                        when {
                                            uuid.toString().startsWith("0000ffe1") -> writeCharacteristicUUID = uuid
                                            uuid.toString().startsWith("0000ffe2") -> notifyCharacteristicUUID = uuid
                                        }
                                    } ?: BleLog.e("bluetoothGattCharacteristic.uuid 为空")
                                }

                                // Only the configured device gets its connection info stored
                                if (bleDevice.mac == deviceConfigData.bleMac) {
                                    // Both rssi fields end up with the connect-time value of
                                    // bleDevice: the scan result's value is overwritten first and
                                    // then copied back.
                                    val scanDevice = scanDataMap[bleDevice.mac]
                                    if (scanDevice != null) {
                                        scanDevice.rssi = bleDevice.rssi
                                        bleDevice.scanRecord = scanDevice.scanRecord
                                        bleDevice.rssi = scanDevice.rssi
                                        bleDevice.timestampNanos = scanDevice.timestampNanos
                                    }

                                    if (bleDeviceInfoMap[deviceConfigData.bleMac] == null) {
                                        bleDeviceInfoMap[deviceConfigData.bleMac] = BleDeviceInfoExBean()
                                    }

                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleDevice = bleDevice
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceUUID = serviceUUID
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.writeCharacteristicUUID =
                                        writeCharacteristicUUID
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.notifyCharacteristicUUID =
                                        notifyCharacteristicUUID
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.bytesReader = BytesReader.build(bleDevice.mac)
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.serviceFlag = deviceConfigData.serviceFlag
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.deviceType =
                                        deviceConfigData.deviceType
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.bleName = deviceConfigData.bleName
                                    bleDeviceInfoMap[deviceConfigData.bleMac]!!.gatt = gatt

                                    if (Constants.DEVICE_TYPE_Hi_W7.contains(deviceConfigData.deviceType) || Constants.DEVICE_TYPE_Hi_K3_CARE3.contains(
                                            deviceConfigData.deviceType
                                        )
                                    ) {
                                        bleDeviceInfoMap[deviceConfigData.bleMac]!!.supportPause = true
                                    }
                                }

                                notifyConfigCount = 0
                                // Fall back to the configured name when the device reports none
                                if (bleDevice.name == null) {
                                    bleDevice.bleName = deviceConfigData.bleName
                                }
                                // The same notify setup timer as in connect.
                                sendMainHandlerMessageDelayed(
                                    2027,
                                    CmdUtils.BLE_SET_NOTIFY_TIME_OUT.toLong(),
                                    bleDevice.mac
                                )
                            } else {
                                connectCallback?.onConnectFail(
                                    bleDevice,
                                    BleException(
                                        102,
                                        "ble connect fail"
                                    )
                                )
                                BleLog.e("bluetoothGattService is error")
                                disconnect(bleDevice.mac)
                            }
                        }
                    }

                    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
                        super.onMtuChanged(gatt, mtu, status)
                        BleLog.e("onMtuChanged-->mtu$mtu,status:$status")
                    }
                })

            else -> BleLog.e("BLE MAC IS NULL")
        }
    }

    fun sensorCollectControl(mode: Int, frequency: Int, mac: String?) {
        // Sends collection mode and frequency with no entry or protocol check. The reply goes to
        // parseSensorCollectControlResponse, and reports then arrive through
        // parseSensorCollectReportResponse.
        BleLog.i("BleMac:$mac,sensorCollectControl-->mode:$mode,frequency:$frequency")
        mac ?: run {
            BleLog.e("sensorCollectControl-->mac is null")
            return
        }
        mac.let {
            if (!bleManager.isConnected(it)) {
                sensorCollectControlCallback?.onCollectControlFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                     "ble disconnected!",mac)
                return
            }
            val command = SensorCollectControl()
            command.mode = mode
            command.frequency = frequency
            val data = command.build()
            BleLog.d("BleMac:$mac,sensorCollectControl:" + HexUtil.formatHexString(data))
            writeDataToBleDevice(data, mac, false)
        }
    }

    fun setAuxiliaryHeatCallback(auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback?) {
        this.auxiliaryHeatCallback = auxiliaryHeatCallback
    }

    fun setBowHeadRemindInfoCallback(bowHeadRemindInfoCallback: BleNeckBowHeadRemindInfoCallback?) {
        this.bowHeadRemindInfoCallback = bowHeadRemindInfoCallback
    }

    fun setChangeActivityAmountInfoCallback(changeActivityAmountInfoCallback: BleNeckChangeActivityAmountInfoCallback?) {
        this.changeActivityAmountInfoCallback = changeActivityAmountInfoCallback
    }

    fun setDeviceNameScanRule(enableNoName: Boolean, name: Array<String?>) {
        // Stops any running scan, then installs a rule that filters by the given names, with
        // enableNoName passed through, and ends scans after 5 seconds.
        cancelScan()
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
                if (bleDeviceInfo != null) {
                    // Requires the new agreement and supportPause, which connect sets for two
                    // device-type lists. isOpen sends status 2, the value the pause reply and
                    // heartbeat 2 read as paused; otherwise status 1 is sent.
                    if (bleDeviceInfo.isSupportNewAgreement() && bleDeviceInfo.isSupportPause()) {
                        val pause = ModePause1()
                        if (isOpen) {
                            pause.setStatus(2)
                        } else {
                            pause.setStatus(1)
                        }
                        val msg = pause.build()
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
                pauseCallback?.onSetPauseFailure(
                    CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,
                    "ble disconnected!",
                    bleMac
                )
            }
        } else {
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
                if (bleDeviceInfo != null) {
                    val msg: ByteArray
                    if (bleDeviceInfo.isSupportNewAgreement()) {
                        val message = SetWorkingTime1()
                        // minute is truncated to a 2-byte value for either protocol; there is no
                        // range check.
                        message.setWorkingMinute(minute.toShort())
                        msg = message.build()
                    } else {
                        val message = SetWorkingTime()
                        message.setWorkingMinute(minute.toShort())
                        msg = message.build()
                    }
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
                if (bleDeviceInfo != null) {
                    // Requires isSupportShutDown. The device's reply stops the heartbeat and
                    // disconnects.
                    if (bleDeviceInfo.isSupportShutDown()) {
                        val msg: ByteArray
                        if (bleDeviceInfo.isSupportNewAgreement()) {
                            msg = Shutdown1().build()
                        } else {
                            msg = Shutdown().build()
                        }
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
            BleLog.e("shutdown-->mac is null")
        }
    }

    /*****************************************************固件升级*****************************************************************/

    /**
     * 开始固件升级
     * @param file 固件文件
     * @param mac 蓝牙mac地址
     */
    fun startFirmwareUpgrade(file: File?, mac: String) {
        // Starts a firmware upgrade on a connected new-agreement device. buildFirmwareUpgradeData
        // splits the image. On success the start callback fires, isUpgrading is set (which pauses
        // heartbeats and blocks SN reads) and the start frame is queued. The rest of the chain
        // runs from replies and write callbacks: start reply, file frames on each write, chapter
        // verifies, then the final verify.
        if (bleManager.isConnected(mac)) {
            val bleDeviceInfo = getBleDeviceInfoMap()[mac]
            bleDeviceInfo?.let { deviceInfo ->
                if (deviceInfo.isSupportNewAgreement) {
                    // When the bytes are null or empty, or the device has no entry, the build
                    // returns false, which is reported as a file check error.
                    if (buildFirmwareUpgradeData(FileUtils.getByteArrayFromFile(file), mac)) {
                        //开始升级回调
                        getFirmwareUpgradeCallback()?.onFirmwareUpgradeStarted(true, mac)
                        deviceInfo.isUpgrading = true
                        BleLog.e("BleMac:${mac},firmwareUpgrade:${HexUtil.encodeHexStr(deviceInfo.firmwareCmdData.startFirmwareUpgradeCmdData)}")
                        writeDataToBleDevice(deviceInfo.firmwareCmdData.startFirmwareUpgradeCmdData, mac, false)
                    } else {
                        //开始升级回调
                        getFirmwareUpgradeCallback()?.onFirmwareUpgradeStarted(false, mac)
                        getFirmwareUpgradeCallback()?.onFirmwareUpgradeFail(CmdUtils.FailCode.FAIL_CODE_FIRMWARE_FILE_CHECK_ERROR, "firmware file error", mac)
                    }
                } else {
                    //开始升级回调
                    getFirmwareUpgradeCallback()?.onFirmwareUpgradeStarted(false, mac)
                    getFirmwareUpgradeCallback()?.onFirmwareUpgradeFail(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT, "firmwareUpgrade not support!", mac)
                }
            }
        } else {
            //开始升级回调
            firmwareUpgradeCallback?.onFirmwareUpgradeStarted(false, mac)
            firmwareUpgradeCallback?.onFirmwareUpgradeFail(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED, "ble disconnected!", mac)
        }
    }

    /*****************************************************配方升级*****************************************************************/

    /**
     * 开始配方升级
     * @param recipeFileInfo 配方文件信息
     * @param mac 蓝牙mac地址
     */
    fun startRecipeUpgrade(recipeFileInfo: DeviceRecipeFileInfo,mac:String?) {
        // Starts a recipe upgrade on a connected new-agreement device. The package is decoded and
        // hash-checked, isUpgrading is set, the start frame is queued with the delay, and then
        // onRecipeUpgradeStarted(true) is reported. The next step, the first config frame, is sent
        // from bleWriteData once the start frame has been written.
        BleLog.i("BleMac:${mac},startRecipeUpgrade-->recipeFileInfo:$recipeFileInfo")
        mac?.let {
            if (bleManager.isConnected(it)){
                val bleDeviceInfo = getBleDeviceInfoMap()[it]
                bleDeviceInfo?.let{ deviceInfo ->
                    if (deviceInfo.isSupportNewAgreement) {
                        // false here covers both a hash mismatch and a package without a
                        // base-ware-finish record; both report the same SHA-256 failure.
                        if (buildRecipeUpgradeData(recipeFileInfo,it)){
                            deviceInfo.isUpgrading = true
                            BleLog.e("BleMac:${mac},StartRecipeUpgrade:${HexUtil.encodeHexStr(deviceInfo.recipeCmdData.startRecipeUpgradeCmdData)}")
                            writeDataToBleDevice(deviceInfo.recipeCmdData.startRecipeUpgradeCmdData,it,true)
                            getRecipeUpgradeCallback()?.onRecipeUpgradeStarted(true,it)
                        }else{
                            //开始升级回调
                            getRecipeUpgradeCallback()?.onRecipeUpgradeStarted(false,it)
                            getRecipeUpgradeCallback()?.onRecipeUpgradeFail(CmdUtils.FailCode.FAIL_CODE_RECIPE_UPGRADE_FILE_CHECK_FAIL,"sha256 check failed!",it)
                        }
                    }else{
                        //开始升级回调
                        getRecipeUpgradeCallback()?.onRecipeUpgradeStarted(false,it)
                        getRecipeUpgradeCallback()?.onRecipeUpgradeFail(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,"recipeUpgrade not support!",it)
                    }
                }
            }else{
                //开始升级回调
                recipeUpgradeCallback?.onRecipeUpgradeStarted(false,it)
                recipeUpgradeCallback?.onRecipeUpgradeFail(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,"ble disconnected!",it)
            }
        }?:run {
            BleLog.e("startRecipeUpgrade-->mac is null")
        }
    }

    /*****************************************************心跳*****************************************************************/

    /**
     * 开始心跳请求定时器
     */
    fun startHeartBeat(period:Long,timeUnit:TimeUnit?,mac: String?){
        // Replaces any running heartbeat timer with one that ticks at once and then every period,
        // on the IO scheduler. Nothing starts while an upgrade is running. Each tick sends only
        // while connected and not upgrading, but unlike onHeartBeatTick it keeps the timer alive,
        // so heartbeats resume by themselves once the upgrade flag clears.
        mac?.let{
            BleLog.i("BleMac:${mac},startHeartBeat-->")
            val bleDeviceInfo = getBleDeviceInfoMap()[it]
            bleDeviceInfo?.let { deviceInfo ->
                stopHeartBeat(it)
                //固件未在升级时才开启心跳请求定时器
                if (!deviceInfo.isUpgrading){
                    deviceInfo.disposable = Observable.interval(0,period,timeUnit)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe { _ ->
                            //定时发送心跳
                            if (bleManager.isConnected(it) && !deviceInfo.isUpgrading){
                                val bs = if (deviceInfo.isSupportNewAgreement){
                                    Heartbeat1().build()
                                }else{
                                    Heartbeat().build()
                                }
                                BleLog.i("BleMac:${mac},heartBeat:${HexUtil.formatHexString(bs)}")
                                writeDataToBleDevice(bs,it,false)
                                if (deviceInfo.isSupportHeartBeat2){
                                    val bs2 = Heartbeat2().build()
                                    BleLog.i("BleMac:${mac},Heartbeat2:${HexUtil.formatHexString(bs2)}")
                                    writeDataToBleDevice(bs2,it,false)
                                }
                            }
                        }
                }
            }
        }?:run {
            BleLog.e("startHeartBeat-->mac is null")
        }
    }

    /**
     * 开始单次心跳请求
     */
    fun startSingleHeartBeat(mac: String?){
        // Stops the periodic timer first, then sends one heartbeat, plus Heartbeat2 when
        // supported, if connected and not upgrading. Call startHeartBeat again to restore the
        // periodic timer.
        mac?.let{
            BleLog.i("BleMac:${mac},startSingleHeartBeat-->")
            val bleDeviceInfo = getBleDeviceInfoMap()[it]
            bleDeviceInfo?.let { deviceInfo ->
                stopHeartBeat(it)
                if (bleManager.isConnected(it) && !deviceInfo.isUpgrading){
                    var bs:ByteArray
                    if (deviceInfo.isSupportNewAgreement){
                        bs = Heartbeat1().build()
                    }else{
                        bs = Heartbeat().build()
                    }
                    BleLog.i("BleMac:${mac},heartBeat:${HexUtil.formatHexString(bs)}")
                    writeDataToBleDevice(bs,it,false)
                    if (deviceInfo.isSupportHeartBeat2){
                        val bs = Heartbeat2().build()
                        BleLog.i("BleMac:${mac},Heartbeat2:${HexUtil.formatHexString(bs)}")
                        writeDataToBleDevice(bs,it,false)
                    }
                }
            }
        }?:run {
            BleLog.e("startSingleHeartBeat-->mac is null")
        }
    }

    /**
     * 停止心跳请求
     */
    fun stopHeartBeat(mac: String?){
        // Disposes the device's timer if it is still active; a missing entry or timer does
        // nothing.
        mac?.let{
            val bleDeviceInfo = getBleDeviceInfoMap()[it]
            bleDeviceInfo?.let {
                //关闭心跳定时器
                it.disposable?.run {
                    if (!isDisposed){
                        dispose()
                    }
                }
            }
        }?:run {
            BleLog.e("stopHeartBeat-->mac is null")
        }
    }

    /*****************************************************开始使用*****************************************************************/

    /**
     * 开始使用按摩头项圈
     * @param mac 蓝牙mac地址
     */
    fun startUse(workTime: Int,
                 mode:Int,
                 gears:Int,
                 temperature:Int,
                 voiceVibrateInfo:VoiceVibrateInfo,
                 mac:String?){

        BleLog.i("BleMac:${mac},startUse-->workTime:$workTime,mode:$mode," +
                "gears:$gears,temperature:$temperature,voiceVibrateInfo:$voiceVibrateInfo")

        // Validates gears against the pulse gear range and temperature against the temperature
        // range from the entry, then sends one start frame with time, mode, gear, temperature and
        // the voice/vibrate byte. A failed check reports invalid data and sends nothing.
        mac?.let {
            if (bleManager.isConnected(it)) {
                val bleDeviceInfo = getBleDeviceInfoMap()[it]
                bleDeviceInfo?.let { deviceInfo->
                    //校验档位
                    if (gears < deviceInfo.pulseGearsRangeMin) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"gears value less than support minValue:${deviceInfo.pulseGearsRangeMin}",it)
                        return@startUse
                    }
                    //校验最大档位
                    if (gears > deviceInfo.pulseGearsRangeMax) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"gears value greater than support maxValue:${deviceInfo.pulseGearsRangeMax}",it)
                        return@startUse
                    }
                    //校验最小温度
                    if (temperature < deviceInfo.temperatureRangeMin) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"temperature value less than support minValue:${deviceInfo.temperatureRangeMin}",it)
                        return@startUse
                    }
                    //校验最大温度
                    if (temperature >  getBleDeviceInfoMap()[it]!!.temperatureRangeMax) {
                        getStartUseCallback()?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_INVALID_DATA,"temperature value greater than support maxValue:${deviceInfo.temperatureRangeMax}",it)
                        return@startUse
                    }
                    //开始使用控制字节：bit0-bit1 语音模式, bit2 语音标志, bit3 语音不可调节, bit4 振动
                    var startUseCtrl:UByte = 0x00u
                    //是否开启振动
                    if (voiceVibrateInfo.isVibrate){
                        // The control byte layout matches parseVoiceVibrateData. Example: vibrate,
                        // voice flag, adjustable and MIDDLE give 0x10 | 0x04 | 0x02 = 0x16, which
                        // the parser decodes back to the same settings.
                        startUseCtrl =  startUseCtrl or 0x10u
                    }else{
                        startUseCtrl =  startUseCtrl and 0xEFu
                    }
                    //语音标志位
                    if (voiceVibrateInfo.isVoiceFlag){
                        startUseCtrl =  startUseCtrl or 0x04u
                    }else{
                        startUseCtrl =  startUseCtrl and 0xFBu
                    }
                    //是否可调节语音
                    if (!voiceVibrateInfo.isVoiceAdjustable){
                        // Bit 3 set means voice is not adjustable.
                        startUseCtrl =  startUseCtrl or 0x08u
                    }
                    //设置语音提示模式
                    startUseCtrl = when(voiceVibrateInfo.voiceModel){
                        // The voice model fills bits 0-1 with 1, 2, 3 or 0.
                        CmdUtils.VoiceModel.VOICE_MODEL_OPEN -> {
                            0x01.toUByte() or startUseCtrl
                        }
                        CmdUtils.VoiceModel.VOICE_MODEL_MIDDLE -> {
                            0x02.toUByte() or startUseCtrl
                        }
                        CmdUtils.VoiceModel.VOICE_MODEL_HIGH -> {
                            0x03.toUByte() or startUseCtrl
                        }
                        CmdUtils.VoiceModel.VOICE_MODEL_CLOSE -> {
                            0x00.toUByte() or startUseCtrl
                        }
                    }
                    //设备支持新协议时采用新协议
                    val cmdData:ByteArray = if (deviceInfo.isSupportNewAgreement){
                        val startUse = StartUse1()
                        startUse.currGears = gears.toByte()
                        startUse.currModel = mode.toByte()
                        //兼容不支持调温的产品
                        val temp = if (!deviceInfo.isAdjustTemperature && temperature != 0) {
                            2
                        } else {
                            temperature
                        }
                        // The new agreement sends temperature as 0 to 4. Non-adjustable devices
                        // get 2 for any non-zero request; the range check has already run on the
                        // requested value.
                        when (temp) {
                            0 -> {
                                startUse.currTemperature = 0
                            }
                            1 -> {
                                startUse.currTemperature = 1
                            }
                            2 -> {
                                startUse.currTemperature = 2
                            }
                            3 -> {
                                startUse.currTemperature = 3
                            }
                            4 -> {
                                startUse.currTemperature = 4
                            }
                        }
                        // workTime is truncated to a byte, so 200 is sent as 0xC8.
                        startUse.timingMinute = workTime.toByte()
                        startUse.currVoice = startUseCtrl.toByte()
                        startUse.build()
                    }else{
                        val startUse = StartUse()
                        startUse.currGears = gears.toByte()
                        startUse.currModel = mode.toByte()
                        //兼容不支持调温的产品
                        val temp = if (!deviceInfo.isAdjustTemperature && temperature != 0) {
                            2
                        } else {
                            temperature
                        }
                        // The old protocol sends 0, 16, 32 or 48 for levels 0 to 3; level 4 leaves
                        // the field unset.
                        when (temp) {
                            0 -> {
                                startUse.currTemperature = 0
                            }
                            1 -> {
                                startUse.currTemperature = 16
                            }
                            2 -> {
                                startUse.currTemperature = 32
                            }
                            3 -> {
                                startUse.currTemperature = 48
                            }
                        }
                        startUse.timingMinute = workTime.toByte()
                        startUse.currVoice = startUseCtrl.toByte()
                        startUse.build()
                    }
                    BleLog.e("BleMac:${mac},startUse:${HexUtil.formatHexString(cmdData)}")
                    writeDataToBleDevice(cmdData,it,false)
                }
            }else{
                //开始使用失败回调
                startUseCallback?.onStartUseFailure(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,"ble disconnected!",it)
            }
        }?:run {
            BleLog.e("startUse-->mac is null")
        }
    }

    /**
     * 同步设备离线数据
     */
    fun syncDeviceOffLineData(mac:String?)
    {
        // Starts the offline sync at frame 0. Each reply requests the next frame until the last
        // one triggers the success report. queryOfflineInfo must run first so the buffer and frame
        // count exist.
        syncOffLineData(0,mac)
    }

    /**
     * 解绑遥控器
     * @param remoteControlMac 遥控器MAC
     * @param mac 设备MAC
     */
     fun unbindRemoteControl(remoteControlMac:String,mac:String?){
         BleLog.i("BleMac:${mac},unbindRemoteControl-->remoteControlMac:$remoteControlMac")
         mac?.let{
             if (bleManager.isConnected(it)) {
                 val bleDeviceInfo = getBleDeviceInfoMap()[it]
                 bleDeviceInfo?.let{ deviceInfo->
                     if (deviceInfo.isSupportNewAgreement){
                         // New-agreement only. UnbindRemoteControl puts the remote control MAC
                         // into the frame, and the reply reports the result.
                         val unbindRemoteControl = UnbindRemoteControl()
                         unbindRemoteControl.remoteControlMac = remoteControlMac
                         val cmdData = unbindRemoteControl.build()
                         BleLog.e("BleMac:${mac},unbindRemoteControl:${HexUtil.formatHexString(cmdData)}")
                         writeDataToBleDevice(cmdData,it,false)
                     }else{
                         //解绑遥控器失败回调
                         getUnbindRemoteControlCallback()?.onUnbindRemoteControlFailure(CmdUtils.FailCode.FAIL_CODE_NOT_SUPPORT,"unbindRemoteControl not support!",it)
                     }
                 }
             }else{
                 //解绑遥控器失败回调
                 unbindRemoteControlCallback?.onUnbindRemoteControlFailure(CmdUtils.FailCode.FAIL_CODE_BLE_DISCONNECTED,"ble disconnected!",it)
             }
         }?:run {
             BleLog.e("unbindRemoteControl-->mac is null")
         }
     }
}
