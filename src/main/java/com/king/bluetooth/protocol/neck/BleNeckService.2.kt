package com.king.bluetooth.protocol.neck

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Base64
import com.king.bluetooth.fastble.utils.BleLog
import com.king.bluetooth.fastble.utils.HexUtil
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeAuxiliaryHeatCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeInfraredCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangePulseModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeTemperatureCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeUICallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationGearsCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVibrationModeCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckChangeVoiceVibrateCallback
import com.king.bluetooth.protocol.neck.callback.BleNeckFirmwareUpgradeCallback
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
import com.king.bluetooth.protocol.neck.message.MessageUtils
import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO
import com.king.bluetooth.protocol.neck.message.v1.Heartbeat1
import com.king.bluetooth.protocol.neck.message.v1.encrypt.EncryptMessage1
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.king.bluetooth.protocol.neck.util.DeviceUtils
import java.util.Date

class BleNeckService {

    /**
     * Every callback is optional. When one is null, its timeout is still logged, but nobody is
     * notified.
     */
    var readVersionCallback: BleNeckReadVersionCallback? = null

    var readActiveStateCallback: BleNeckReadActiveStateCallback? = null

    var recordActiveStateCallback: BleNeckRecordActiveStateCallback? = null

    var readSNCallback: BleNeckReadSNCallback? = null

    var readRecipeInfoCallback: BleNeckReadRecipeInfoCallback? = null

    var vibrationGearsCallback: BleNeckChangeVibrationGearsCallback? = null

    var vibrationModeCallback: BleNeckChangeVibrationModeCallback? = null

    var voiceVibrateCallback: BleNeckChangeVoiceVibrateCallback? = null

    var temperatureCallback: BleNeckChangeTemperatureCallback? = null

    var pulseModeCallback: BleNeckChangePulseModeCallback? = null

    var resetParamCallback: BleNeckResetParamCallback? = null

    var workTimeCallback: BleNeckWorkTimeCallback? = null

    var infraredCallback: BleNeckChangeInfraredCallback? = null

    var shutDownCallback: BleNeckShutDownCallback? = null

    var pauseCallback: BleNeckSetPauseCallback? = null

    var uiCallback : BleNeckChangeUICallback? = null

    var startUseCallback : BleNeckStartUseCallback? = null

    var recipeUpgradeCallback: BleNeckRecipeUpgradeCallback? = null

    var firmwareUpgradeCallback: BleNeckFirmwareUpgradeCallback? = null

    var auxiliaryHeatCallback: BleNeckChangeAuxiliaryHeatCallback? = null

    private val setNotifyTryMaxCount = 3

    // Handles per-device operation timeouts and reports them to the matching callback
    private val mainHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Runs on the main looper, so every timeout callback below is delivered on the main
        // thread, whatever thread posted the message.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The MAC travels in the message bundle under "ble_mac_extra". A message without it,
            // or for a device no longer in bleDeviceInfoMap, is dropped without logging or calling
            // any callback.
            val bleMac = msg.data.getString("ble_mac_extra", null)
            val device = bleDeviceInfoMap[bleMac]
            if (device != null && !TextUtils.isEmpty(bleMac)){
                when(msg.what){
                    2027 -> {
                        //通知配置超时，重新配置
                        if (device.configNotify == 0) {
                            setNotifyConfig(device.bleDevice, device.gatt, 0)
                        }
                    }
                    2013 -> {
                        // Heartbeat timeouts have no callback. They only keep the write queue from
                        // growing: with more than 5 pending writes (e.g. 6) the whole queue is
                        // dropped, while 5 or fewer are left as they are.
                        if (device.writeDataList.size > 5){
                            //超过最大数量，清空队列
                            device.writeDataList.clear()
                        }
                        BleLog.e("BleMac:${bleMac},msg:send heart beat 01 operation over time")
                    }
                    2014 -> {
                        // Same queue limit as the other heartbeat timeout: more than 5 pending
                        // writes clears the queue.
                        if (device.writeDataList.size > 5){
                            //超过最大数量，清空队列
                            device.writeDataList.clear()
                        }
                        BleLog.e("BleMac:${bleMac},msg:send heart beat 02 operation over time")
                    }
                    1997 -> {
                        BleLog.e("BleMac:${bleMac},msg:read device version operation over time")
                        // The counter is only incremented here, never reset. Once it passes 5,
                        // every later timeout fails at once. A count starting at 0 allows six
                        // re-reads before the failure is reported.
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
                    // Unlike the version and recipe-info reads, this timeout is not retried; the
                    // failure is reported on the first timeout.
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
                    // No retry; one timeout reports failure.
                    1999 -> {
                        BleLog.e("BleMac:${bleMac},msg:read device sn operation over time")
                        readSNCallback?.onReadSNFailure(
                            CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                            "read device sn operation over time",bleMac)
                    }
                    2001 -> {
                        // Same retry rule as the version read: retry while the count is 5 or less,
                        // report failure once it exceeds 5.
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
                    // This code and 1987 both report to pulseModeCallback, so a listener there
                    // cannot tell the two operations apart except by the message text.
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
                    // Every recipe upgrade step except 2005 fails on its first timeout. The step
                    // number is only visible in the log, not in the callback.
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
                    // A timeout here does not always mean failure. When the recipe file has fewer
                    // than 2 frames, the single frame is treated as sent and the finish command
                    // goes out. With 2 or more frames it fails like the other recipe steps.
                    2005 -> {
                        val recipeCmdData = device.recipeCmdData
                        // With no recipe data there is nothing to resume, so the upgrade is
                        // reported as failed with the same timeout code.
                        recipeCmdData?.run {
                            //帧数小于2时，推进帧索引并发送结束指令
                            if (recipeFileCmdFrameMax < 2){
                                // Advance the index before computing progress, so the single file
                                // frame is counted as done.
                                recipeCmdData.recipeFileFrameIndex += 1
                                // Progress counts every frame sent so far across all recipe
                                // phases. For example, 1 start frame + 2 config frames + 1
                                // config-finish frame + file index 1 gives progress 5, reported
                                // against recipeCmdData.max.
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
                            BleLog.e("BleMac:${bleMac},msg:recipe data is null, msgCode:${msg.what}")
                            recipeUpgradeCallback?.onRecipeUpgradeFail(
                                CmdUtils.FailCode.FAIL_CODE_OPERATION_OVER_TIME,
                                "recipe data is null",bleMac)
                        }
                    }
                    // All firmware upgrade steps share one failure report; the step code appears
                    // only in the log.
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
                    // These operations have no callback, so their timeouts are only logged.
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

    /**
     * Encrypts one message for the given MAC and writes the resulting packets to that device.
     */
    private fun bleEncrypt(encryptMessage: EncryptMessage1<*>, date: Date, mac:String){
        // Cleared before every encryption, whether or not this message is a heartbeat.
        Heartbeat1.isUpdateDate = false
        val btEncryptionDTO = BtEncryptionDTO().apply {
            this.mac = mac
            datetime = date
            // A null plain payload leaves the DTO's plain field unset. NO_WRAP keeps the Base64
            // text on one line, with no line breaks inside it.
            encryptMessage.plain?.let {
                this.plain = Base64.encodeToString(it, Base64.NO_WRAP)
            }
        }
        val encrypt = DeviceUtils.encrypt(btEncryptionDTO)
        // The cipher bytes are split into BLE-sized packets, which are written one after another
        // in the order splitPkg returns them, each with the flag false.
        val blePackageList = MessageUtils.splitPkg(encryptMessage, encrypt.cipherBytes)
        blePackageList.forEach {
            writeDataToBleDevice(it,mac,false)
        }
    }


}
