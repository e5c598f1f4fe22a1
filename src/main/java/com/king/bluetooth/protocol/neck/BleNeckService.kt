package com.king.bluetooth.protocol.neck

import android.Manifest
import android.os.Handler
import android.os.Looper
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
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSensorCollectReportCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSetPauseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckShutDownCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSmartMassageSwitchCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckStartUseCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckSyncOfflineDataCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckUnbindRemoteControlCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckWorkTimeCallback
import java.util.UUID
import java.util.concurrent.TimeUnit

class BleNeckService {
    companion object {
        /**
         * The !! never throws through this path, because getInstance always builds an instance
         * when none is held.
         */
        fun get(): BleNeckService = getInstance()!!

        private var instance: BleNeckService? = null

        /**
         * This service UUID does not sit on the Bluetooth base UUID, so it cannot be shortened to
         * a 16-bit form like the two characteristic UUIDs below.
         */
        private val serviceUUID: UUID = UUID.fromString("0000ffe0-3c17-d293-8e48-14fe2e4da212")
        /**
         * This is the 16-bit short ID 0xFFE1 expanded onto the Bluetooth SIG base UUID
         * 0000xxxx-0000-1000-8000-00805f9b34fb.
         */
        private var writeCharacteristicUUID: UUID = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb")
        /**
         * This is the 16-bit short ID 0xFFE2 on the same SIG base UUID, paired with the
         * non-standard service UUID above.
         */
        private var notifyCharacteristicUUID: UUID = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb")

        // Lazily creates the shared instance on first access
        fun getInstance(): BleNeckService? {
            return instance ?: BleNeckService().also { instance = it }
        }

        /**
         * Passing null drops the shared instance, and the next get() builds a fresh one with every
         * callback slot empty and counters at zero. Callers holding the old reference keep the old
         * state.
         */
        fun setInstance(instance: BleNeckService?) {
            this.instance = instance
        }

        /**
         * Converting milliseconds to milliseconds is the identity, so this is simply 10 ms.
         */
        private val delayTime = TimeUnit.MILLISECONDS.toMillis(10)

    }

    /**
     * Each callback field holds at most one listener, so registering another replaces the previous
     * one.
     */
    private var connectCallback: BleNeckConnectCallback? = null

    private var notifyCallback: BleNeckNotifyCallback? = null

    private var communicationCallback: BleNeckCommunicationCallback? = null

    private var reportOffLineDataSyncResultCallback: BleNeckReportOffLineDataSyncResultCallback? = null

    private var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null

    private var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null

    private var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null

    private var readVersionCallback: BleNeckReadVersionCallback? = null

    private var uiCallback: BleNeckChangeUICallback? = null

    private var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null

    private var pauseCallback: BleNeckSetPauseCallback? = null

    private var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null

    private var pulseModeCallback: BleNeckChangePulseModeCallback? = null

    private var temperatureCallback: BleNeckChangeTemperatureCallback? = null

    private var heartBeatCallback: BleNeckHeartBeatCallback? = null

    private var shutDownCallback: BleNeckShutDownCallback? = null

    private var chargeCallback: BleNeckChargeCallback? = null

    private var workTimeCallback: BleNeckWorkTimeCallback? = null

    private var readActiveStateCallback: BleNeckReadActiveStateCallback? = null

    private var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null

    private var resetParamCallback: BleNeckResetParamCallback? = null

    private var infraredCallback: BleNeckChangeInfraredCallback? = null

    private var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null

    private var pulseGearsCallback: BleNeckChangePulseGearsCallback? = null

    private var changeColdCompressGearsCallback: BleNeckChangeColdCompressGearsCallback? = null

    private var queryRemoteControlCallback: BleNeckQueryRemoteControlCallback? = null

    private var unbindRemoteControlCallback: BleNeckUnbindRemoteControlCallback? = null

    private var bowHeadRemindInfoCallback : BleNeckBowHeadRemindInfoCallback? = null

    private var changeBowHeadRemindCallback : BleNeckChangeBowHeadRemindCallback? = null

    private var queryActivityAmountInfoCallback : BleNeckQueryActivityAmountInfoCallback? = null

    private var changeActivityAmountInfoCallback : BleNeckChangeActivityAmountInfoCallback? = null

    private var auxiliaryHeatCallback : BleNeckChangeAuxiliaryHeatCallback? = null

    private var startUseCallback : BleNeckStartUseCallback? = null

    private var heartBeat2Callback : BleNeckHeartBeat2Callback? = null

    private var offLineAngleDataCallback : BleNeckOffLineAngleDataCallback? = null

    private var sensorCollectReportCallback : BleNeckSensorCollectReportCallback? = null

    private var sensorCollectControlCallback : BleNeckSensorCollectControlCallback? = null

    private var syncOfflineDataCallback : BleNeckSyncOfflineDataCallback? = null
    private var queryOfflineInfoCallback : BleNeckQueryOfflineInfoCallback? = null
    private var smartMassageSwitchCallback : BleNeckSmartMassageSwitchCallback? = null
    private var changePainToleranceCallback : BleNeckChangePainToleranceCallback? = null
    private var changeKeyLockCallback : BleNeckChangeKeyLockCallback? = null
    private var readSNCallback : BleNeckReadSNCallback? = null

    private var notifyConfigCount = 0 // 设置特征值通知计数器

    /**
     * The manager is built on first access rather than at construction, so BaseApp.context only
     * has to be ready by then. Kotlin's default lazy is synchronized.
     */
    private val bleManager by lazy { BleQuadraticEnclosure.get().BleManager(BaseApp.context) }

    /**
     * A second put with the same string key replaces the earlier device entry rather than adding
     * one.
     */
    private val bleDeviceInfoMap by lazy { mutableMapOf<String,BleDeviceInfo>() }

    /**
     * This is kept apart from bleDeviceInfoMap, so clearing scan results does not touch it.
     */
    private val scanDataMap by lazy { mutableMapOf<String, BleDeviceInfo>() }

    /**
     * Both coarse and fine location are listed together so they can be checked or requested as one
     * set.
     */
    private val locationPermission = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * This fixed cap of 3 lives beside notifyConfigCount and is per instance.
     */
    private val setNotifyTryMaxCount = 3

    /**
     * This handler is bound to the main looper, so posted work runs on the UI thread whichever
     * thread posts it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

}
