/*
 * Routes every callback of the neck-massager BLE service into DeviceEventUtil, so the rest of the
 * app gets device results as posted events. init runs initListener, which registers anonymous
 * callback objects through the service's setters in three groups: connection, shutdown, charge and
 * notify status first, then operation results, then recipe, version, activation and firmware
 * callbacks. Each override copies the device's values into named arguments of one matching post
 * method and tags the post with the device mac. Success posts pass isSuccess = true; most failure
 * posts pass isSuccess = false with the fail code and message. Nothing is forwarded until init has
 * run, and cleanAll calls removeAllCallback on the same service instance.
 */
package com.landanex.device.massager.devices.cooperation

import android.bluetooth.BluetoothGatt
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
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
import com.king.bluetooth.protocol.neck.callback.BleNeckBowHeadRemindInfoCallback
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
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil

/**
 * .蓝牙设备连接状态监听器
 *
 */
object DeviceOperateStateMonitor {
    /**
     * BleNeckService.get() runs on first access, which happens in init or cleanAll. Kotlin's
     * default lazy is synchronized, so concurrent first calls still get one instance. Every setter
     * below and removeAllCallback in cleanAll go through this one shared reference.
     */
    private val bleNeckService: BleNeckService by lazy { BleNeckService.get() }

    /**
     * Called only from init. It registers the status group, then the operation group, then the
     * upgrade group. Each group only calls setters, so no device command is sent from here.
     */
    private fun initListener() {
        //设备state监听
        setDeviceStatusCallback()
        //设备操作监听
        setDeviceOperationCallback()
        // 设备升级回调
        setDeviceUpdateCallback()
    }

    /**
     * 设备操作监听
     */
    private fun setDeviceOperationCallback() {
        // Both outcomes of the SN read go to postGetDeviceSnEvent and are told apart by isSuccess.
        // The failure branch leaves out sn and the success branch leaves out code and message, so
        // those parameters must have defaults in the post method for these calls to compile.
        bleNeckService.setReadSNCallback(object : BleNeckReadSNCallback() {
            // The failure arrives with a non-null FailCode and message and is forwarded with
            // isSuccess = false.
            override fun onReadSNFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postGetDeviceSnEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onReadSNResponse(sn: String, mac: String) {
                DeviceEventUtil.postGetDeviceSnEvent(isSuccess = true, sn = sn, mac = mac)
            }
        })
        // The activation-state read follows the same success/failure split as the SN read, using
        // postReadDeviceActivationStatusEvent.
        bleNeckService.setReadActiveStateCallback(object : BleNeckReadActiveStateCallback() {
            override fun onReadActiveStateFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postReadDeviceActivationStatusEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // active is renamed to isActivated; activeDate is passed on exactly as the service
            // delivered it, with no parsing here.
            override fun onReadActiveStateResponse(active: Boolean, activeDate: String, mac: String) {
                DeviceEventUtil.postReadDeviceActivationStatusEvent(
                    isActivated = active,
                    activeDate = activeDate,
                    isSuccess = true,
                    mac = mac
                )
            }
        })
        // Only heartbeat responses produce an event. The failure override has an empty body, so a
        // failed heartbeat posts nothing and its nullable code, message and mac are dropped.
        bleNeckService.setHeartBeatCallback(object : BleNeckHeartBeatCallback() {
            override fun onHeartBeatFailure(failCode: CmdUtils.FailCode?, msg: String?, mac: String?) {

            }

            // The whole HeartbeatRspInfo object is handed over unchanged together with the mac.
            // Any reading of its fields happens in DeviceEventUtil or in whatever consumes the
            // event.
            override fun onHeartBeatResponse(heartbeatRspInfo: HeartbeatRspInfo, mac: String) {
                DeviceEventUtil.postHeartBeat1EventEvent(heartbeatRspInfo, mac)
            }

        })
        // The second heartbeat variant overrides only the response. Its info object goes to a
        // separate post method, postHeartBeat2Event, so consumers can tell the two heartbeat
        // formats apart.
        bleNeckService.setHeartBeat2Callback(object : BleNeckHeartBeat2Callback() {
            override fun onHeartBeatResponse(info: HeartbeatRespInfo2, mac: String) {
                DeviceEventUtil.postHeartBeat2Event(info, mac)
            }

        })
        // Voice/vibrate changes forward the whole VoiceVibrateInfo object on success and only code
        // and message on failure.
        bleNeckService.setVoiceVibrateCallback(object :
            BleNeckChangeVoiceVibrateCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeVoiceEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // cmdSourceType is passed along, so a receiver can tell where the change came from.
            // The info object itself is not unpacked here.
            override fun onChangeVoiceVibrateResponse(
                info: VoiceVibrateInfo,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                DeviceEventUtil.postChangeVoiceEvent(
                    voiceVibrateInfo = info,
                    isSuccess = true,
                    mac = mac,
                    cmdSourceType = cmdSourceType
                )
            }

        })
        // UI (program) changes are posted through postChangeStarModeEvent.
        bleNeckService.setUiCallback(object : BleNeckChangeUICallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeStarModeEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // Only programid reaches the event, as starUiModel, together with mac and
            // cmdSourceType. TotalTime and pauseTimeRemainTime are received here but not passed
            // on.
            override fun onChangeUIResponse(
                programid: Int,
                TotalTime: Int,
                pauseTimeRemainTime: Int,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                DeviceEventUtil.postChangeStarModeEvent(
                    starUiModel = programid,
                    isSuccess = true,
                    mac = mac,
                    cmdSourceType = cmdSourceType
                )
            }
        })

        // Start-use results go to postStartUseEvent. The failure branch is built the same way as
        // the other failure branches.
        bleNeckService.setStartUseCallback(object : BleNeckStartUseCallback() {
            override fun onStartUseFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postStartUseEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // Unlike the UI response, this one carries timing values and a VoiceVibrateInfo, and
            // all of them are forwarded.
            override fun onStartUseResponse(
                programId: Int,
                totalTimeSeconds: Int,
                remainingTimePauseS: Int,
                pauseTimeS: Int,
                info: VoiceVibrateInfo,
                mac: String
            ) {
                // The first five arguments are positional, so their order has to match the leading
                // parameters of postStartUseEvent: program id, total seconds, remaining pause
                // time, pause time, then info. Only isSuccess and mac are named.
                DeviceEventUtil.postStartUseEvent(
                    programId,
                    totalTimeSeconds,
                    remainingTimePauseS,
                    pauseTimeS,
                    info,
                    isSuccess = true,
                    mac = mac,
                )
            }

        })
        // Reset results: on success the reset flag goes through as isReset, and on failure code
        // and message are passed.
        bleNeckService.setResetParamCallback(object : BleNeckResetParamCallback() {
            override fun onResetParamFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postResetEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onResetParamResponse(reset: Boolean, mac: String) {
                DeviceEventUtil.postResetEvent(isSuccess = true, isReset = reset, mac = mac)
            }
        })
        // Pause results: on success the pause flag goes through as isPause. A true/false value
        // here is the device's reported state after the command.
        bleNeckService.setPauseCallback(object : BleNeckSetPauseCallback() {
            override fun onSetPauseFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postPauseUsingEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onSetPauseResponse(pause: Boolean, mac: String) {
                DeviceEventUtil.postPauseUsingEvent(isSuccess = true, mac = mac, isPause = pause)
            }
        })
        // Vibration gear changes carry three gear integers, and each is passed to a named
        // parameter.
        bleNeckService.setVibrationGearsCallback(object :
            BleNeckChangeVibrationGearsCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeVibrationGearsEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // The service reports the current gear, then the range min and max; they are passed
            // by name. Pulse and infrared below follow the same pattern.
            override fun onChangeVibrationGearsResponse(
                firstCurrentVibrationGear: Int,
                secondCurrentVibrationGear: Int,
                commonVibrationGear: Int,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                // Mapping of the three integers: firstCurrentVibrationGear goes to vibrationGear,
                // secondCurrentVibrationGear to value1, and commonVibrationGear to value2. For
                // example, a response of (3, 1, 9) posts vibrationGear 3, value1 1, value2 9.
                DeviceEventUtil.postChangeVibrationGearsEvent(
                    isSuccess = true,
                    mac = mac,
                    cmdSourceType = cmdSourceType,
                    value1 = secondCurrentVibrationGear,
                    value2 = commonVibrationGear,
                    vibrationGear = firstCurrentVibrationGear
                )
            }

        })
        // Pulse gear changes are forwarded through postChangePulseGearsEvent.
        bleNeckService.setPulseGearsCallback(object :
            BleNeckChangePulseGearsCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangePulseGearsEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onChangePulseGearsResponse(
                firstCurrentPulseGear: Int,
                secondCurrentPulseGear: Int,
                commonPulseGear: Int,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                // Same slot mapping as the vibration gears: firstCurrentPulseGear goes to
                // pulseGear, the second value to value1, and the common value to value2.
                DeviceEventUtil.postChangePulseGearsEvent(
                    isSuccess = true,
                    mac = mac,
                    cmdSourceType = cmdSourceType,
                    value1 = secondCurrentPulseGear,
                    value2 = commonPulseGear,
                    pulseGear = firstCurrentPulseGear
                )
            }

        })
        // Infrared gear changes are forwarded through postChangeInfraredGearsEvent.
        bleNeckService.setInfraredCallback(object :
            BleNeckChangeInfraredCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeInfraredGearsEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onChangeInfraredResponse(
                firstCurrentInfraredGear: Int,
                secondCurrentInfraredGear: Int,
                commonInfraredGear: Int,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                // firstCurrentInfraredGear becomes infraredGear, secondCurrentInfraredGear becomes
                // value1, and commonInfraredGear becomes value2.
                DeviceEventUtil.postChangeInfraredGearsEvent(
                    isSuccess = true,
                    mac = mac,
                    cmdSourceType = cmdSourceType,
                    value1 = secondCurrentInfraredGear,
                    value2 = commonInfraredGear,
                    infraredGear = firstCurrentInfraredGear
                )
            }

        })
        // The temperature response has five gear slots, more than any other gear callback here.
        bleNeckService.setTemperatureCallback(object :
            BleNeckChangeTemperatureCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeTemperatureGearsEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onChangeTemperatureResponse(
                firstTemperatureGear: Int,
                secondTemperatureGear: Int,
                thirdTemperatureGear: Int,
                fourthTemperatureGear: Int,
                fifthTemperatureGear: Int,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                // Everything except cmdSourceType is positional: the success flag, then the five
                // gears in first-to-fifth order, then mac. Reordering the parameters of
                // postChangeTemperatureGearsEvent would silently shift these values.
                DeviceEventUtil.postChangeTemperatureGearsEvent(
                    true,
                    firstTemperatureGear,
                    secondTemperatureGear,
                    thirdTemperatureGear,
                    fourthTemperatureGear,
                    fifthTemperatureGear,
                    mac,
                    cmdSourceType = cmdSourceType
                )
            }

        })
        // The auxiliary-heat callback declares its response before its failure. The order of
        // overrides inside the object has no effect on behaviour.
        bleNeckService.setAuxiliaryHeatCallback(object :
            BleNeckChangeAuxiliaryHeatCallback() {

            // A single gear value is reported and posted as auxiliaryHeatingGear along with its
            // cmdSourceType.
            override fun onChangeAuxiliaryHeatResponse(
                gear: Int,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                DeviceEventUtil.postChangeAuxiliaryHeatingGearsEvent(
                    isSuccess = true,
                    mac = mac,
                    cmdSourceType = cmdSourceType,
                    auxiliaryHeatingGear = gear
                )
            }

            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeAuxiliaryHeatingGearsEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

        })
        // Work-time changes go through postChangeWorkTimeEvent.
        bleNeckService.setWorkTimeCallback(object : BleNeckWorkTimeCallback() {
            override fun onSetWorkTimeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeWorkTimeEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // The reported seconds value is passed unchanged as timeLevel; no conversion from
            // seconds to a level happens here.
            override fun onSetWorkTimeResponse(seconds: Int, mac: String, cmdSourceType: CmdSourceType) {
                DeviceEventUtil.postChangeWorkTimeEvent(
                    isSuccess = true,
                    mac = mac,
                    cmdSourceType = cmdSourceType,
                    timeLevel = seconds
                )
            }

        })

        // This failure override takes a nullable FailCode and forwards it as-is, so the post
        // method must accept null for code.
        bleNeckService.setVibrationModeCallback(object : BleNeckChangeVibrationModeCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postChangeVibrationModeEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onChangeVibrationModeResponse(
                mode: Int,
                mac: String,
                cmdSourceType: CmdSourceType
            ) {
                // As with the pulse-mode response, `cmdSourceType` is forwarded here, so a
                // receiver can tell which side issued the mode change.
                DeviceEventUtil.postChangeVibrationModeEvent(isSuccess = true, mac = mac, cmdSourceType = cmdSourceType, currValue = mode)
            }

        })

        // Pulse mode uses the same shape as vibration mode, with a non-null FailCode in its
        // failure branch.
        bleNeckService.setPulseModeCallback(object : BleNeckChangePulseModeCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangePulseModeEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onChangePulseModeResponse(
                mode: Int,
                mac: String,
                cmdSourceType: CmdSourceType,
            ) {
                DeviceEventUtil.postChangePulseModeEvent(isSuccess = true, mac = mac, cmdSourceType = cmdSourceType, currValue = mode)
            }
        })

        // Raw traffic tap: every notified and every written byte array is forwarded with a
        // direction tag.
        bleNeckService.setCommunicationCallback(object : BleNeckCommunicationCallback() {
            // Direction 1 marks data received through a BLE notification. The byte array is handed
            // on as the service supplied it.
            override fun onNotifyData(data: ByteArray, mac: String) {
                DeviceEventUtil.postCommunicationEvent(
                    1, data, mac
                )
            }

            // Direction 2 marks data written to the device. It is the only other tag value used in
            // this object.
            override fun onWriteData(data: ByteArray, mac: String) {
                DeviceEventUtil.postCommunicationEvent(2, data, mac)
            }
        })

        // Sensor collection control results are posted through postSensorCollectControlEvent.
        bleNeckService.setSensorCollectControlCallback(object : BleNeckSensorCollectControlCallback() {
            override fun onCollectControlFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postSensorCollectControlEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onCollectControlResponse(status: Int, dataLen: Int, mac: String) {
                // status is posted as controlType and dataLen as intervalMs. The value is not
                // converted, so a dataLen of 20 is posted as intervalMs 20.
                DeviceEventUtil.postSensorCollectControlEvent(intervalMs = dataLen, controlType = status, isSuccess = true, mac = mac)
            }

        })

        // Sensor reports have no failure override here, and every report is forwarded.
        bleNeckService.setSensorCollectReportCallback(object : BleNeckSensorCollectReportCallback() {
            override fun onSensorCollectReportResponse(gValue: Int, resistance: Int, seq: Int, mac: String) {
                // gValue, resistance and seq are positional, so they must stay in the same order
                // as the post method's first three parameters.
                DeviceEventUtil.postSensorCollectReportEvent(gValue, resistance, seq, mac)
            }
        })

        // The offline-info query maps five integers onto generic value slots.
        bleNeckService.setQueryOfflineInfoCallback(object : BleNeckQueryOfflineInfoCallback() {
            override fun onQueryOfflineInfoFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postQueryOfflineInfoEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onQueryOfflineInfoResponse(
                byteCount: Int,
                entryCount: Int,
                lastDataTime: Int,
                syncDataState: Int,
                syncStamp: Int,
                mac: String
            ) {
                // The slot order is byteCount to value1, entryCount to value2, lastDataTime to
                // value3, syncDataState to value4 and syncStamp to value5. Consumers have to read
                // the slots by this order, because the names do not survive.
                DeviceEventUtil.postQueryOfflineInfoEvent(
                    isSuccess = true,
                    mac = mac,
                    value1 = byteCount,
                    value2 = entryCount,
                    value3 = lastDataTime,
                    value4 = syncDataState,
                    value5 = syncStamp
                )
            }
        })

        // Offline data chunks are forwarded through postSyncOfflineDataEvent.
        bleNeckService.setSyncOfflineDataCallback(object : BleNeckSyncOfflineDataCallback() {
            override fun onSyncOfflineDataFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postSyncOfflineDataEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // framReadPtr is posted as syncType, and the chunk bytes go on as bytes without being
            // copied or parsed here.
            override fun onSyncOfflineDataResponse(framReadPtr: Int, data: ByteArray, mac: String) {
                DeviceEventUtil.postSyncOfflineDataEvent(isSuccess = true, mac = mac, syncType = framReadPtr, bytes = data)
            }
        })

        // The offline sync result report has a failure override with a nullable code.
        bleNeckService.setReportOffLineDataSyncResultCallback(object : BleNeckReportOffLineDataSyncResultCallback() {
            override fun onReportOffLineDataSyncResultFailure(
                code: CmdUtils.FailCode?,
                message: String,
                mac: String
            ) {
                DeviceEventUtil.postReportOffLineDataSyncResultEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // The device's boolean state becomes isSynced.
            override fun onReportOffLineDataSyncResultResponse(state: Boolean, mac: String) {
                DeviceEventUtil.postReportOffLineDataSyncResultEvent(isSuccess = true, isSynced = state, mac = mac)
            }

        })

        // Offline angle data arrives already parsed into AngleData entries.
        bleNeckService.setOffLineAngleDataCallback(object : BleNeckOffLineAngleDataCallback() {
            override fun onOffLineAngleDataFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postOffLineAngleDataEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // The ArrayList from the service is passed on as list. Whether receivers share that
            // list with the service depends on code outside this object.
            override fun onOffLineAngleDataSuccess(angles: ArrayList<AngleData>, mac: String) {
                DeviceEventUtil.postOffLineAngleDataEvent(isSuccess = true, list = angles, mac = mac)
            }

        })

        // Bow-head reminder changes post through postChangeBowHeadRemindStatusEvent.
        bleNeckService.setChangeBowHeadRemindCallback(object : BleNeckChangeBowHeadRemindCallback() {
            override fun onChangeBowHeadRemindFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postChangeBowHeadRemindStatusEvent(isSuccess = false, mac = mac, code = code, message = message)

            }

            override fun onChangeBowHeadRemindResponse(
                controlStatus: Boolean,
                status: Boolean,
                reminderDurationMin: Int,
                breakTimeMin: Int,
                mac: String,
            ) {
                // controlStatus goes to switchState, status to smart, reminderDurationMin to time
                // and breakTimeMin to angle. The query callback below maps its two booleans the
                // other way round (status to switchState), so the two post calls are not
                // interchangeable.
                DeviceEventUtil.postChangeBowHeadRemindStatusEvent(
                    isSuccess = true,
                    mac = mac,
                    switchState = controlStatus,
                    smart = status,
                    time = reminderDurationMin,
                    angle = breakTimeMin
                )
            }

        })

        // The bow-head reminder query posts through a different method than the change,
        // postQueryBowHeadRemindInfoEvent.
        bleNeckService.setBowHeadRemindInfoCallback(object : BleNeckBowHeadRemindInfoCallback() {
            override fun onBowHeadRemindInfoFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postQueryBowHeadRemindInfoEvent(isSuccess = false, mac = mac, code = code, message = message)

            }

            // BleNeckService hands over the query's fields in this order: switch, smart, angle,
            // time, total (parseQueryBowHeadRemindInfoResponse).
            override fun onBowHeadRemindInfoSuccess(
                status: Boolean,
                controlStatus: Boolean,
                remainSecond: Int,
                reminderDurationMin: Int,
                breakTimeMin: Int,
                mac: String,
            ) {
                // Mapping here: controlStatus goes to smart, status to switchState,
                // reminderDurationMin to time, remainSecond to angle and breakTimeMin to total.
                // For example, (true, false, 30, 5, 60) posts switchState true, smart false, angle
                // 30, time 5, total 60.
                DeviceEventUtil.postQueryBowHeadRemindInfoEvent(
                    isSuccess = true,
                    mac = mac,
                    smart = controlStatus,
                    switchState = status,
                    time = reminderDurationMin,
                    angle = remainSecond,
                    total = breakTimeMin
                )
            }

        })
        // The smart-massage switch forwards a single boolean on success.
        bleNeckService.setSmartMassageSwitchCallback(object : BleNeckSmartMassageSwitchCallback() {
            override fun onChangeSmartMassageSwitchFailure(
                code: CmdUtils.FailCode?,
                message: String,
                mac: String,
            ) {
                DeviceEventUtil.postChangeSmartMassageSwitchEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // status is posted as smartMassageSwitch.
            override fun onChangeSmartMassageSwitchSuccess(status: Boolean, mac: String) {
                DeviceEventUtil.postChangeSmartMassageSwitchEvent(isSuccess = true, mac = mac, smartMassageSwitch = status)
            }

        })
        // Activity-amount changes carry a switch and two durations.
        bleNeckService.setChangeActivityAmountInfoCallback(object : BleNeckChangeActivityAmountInfoCallback() {
            override fun onChangeActivityAmountInfoFailure(
                code: CmdUtils.FailCode?,
                message: String,
                mac: String
            ) {
                DeviceEventUtil.postChangeActivityAmountInfoEvent(isSuccess = false, mac = mac, code = code, message = message)

            }

            override fun onChangeActivityAmountInfoSuccess(controlStatus: Boolean, contractTime: Int, relaxTime: Int, mac: String) {
                // controlStatus goes to switchState, contractTime to time and relaxTime to
                // activityValue.
                DeviceEventUtil.postChangeActivityAmountInfoEvent(isSuccess = true, mac = mac, switchState = controlStatus, time = contractTime, activityValue = relaxTime)

            }

        })

        // The activity-amount query uses its own post method with an extra total slot.
        bleNeckService.setQueryActivityAmountInfoCallback(object : BleNeckQueryActivityAmountInfoCallback() {
            override fun onQueryActivityAmountInfoFailure(
                code: CmdUtils.FailCode?,
                message: String,
                mac: String
            ) {
                DeviceEventUtil.postQueryActivityAmountInfoEvent(isSuccess = false, mac = mac, code = code, message = message)

            }

            override fun onQueryActivityAmountInfoSuccess(
                controlStatus: Boolean,
                status: Int,
                count: Int,
                remainSecond: Int,
                mac: String,
            ) {
                // controlStatus goes to switchState, status (an Int here) to time, count to
                // activityValue and remainSecond to total.
                DeviceEventUtil.postQueryActivityAmountInfoEvent(isSuccess = true, mac = mac, switchState = controlStatus, time = status, activityValue = count, total = remainSecond)
            }

        })

        // Key-lock changes forward the reported lock switch.
        bleNeckService.setChangeKeyLockCallback(object : BleNeckChangeKeyLockCallback() {
            override fun onChangeKeyLockFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postChangeKeyLockSwitchEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // controlStatus is posted as keyLockSwitch.
            override fun onChangeKeyLockSuccess(controlStatus: Boolean, mac: String) {
                DeviceEventUtil.postChangeKeyLockSwitchEvent(isSuccess = true, mac = mac, keyLockSwitch = controlStatus)
            }

        })

        // Cold-compress changes report a single gear.
        bleNeckService.setChangeColdCompressGearsCallback(object : BleNeckChangeColdCompressGearsCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postChangeColdCompressEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // gear is posted as coldCompressLevel. No cmdSourceType is received for this callback.
            override fun onChangeColdCompressGearsResponse(gear: Int, mac: String) {
                DeviceEventUtil.postChangeColdCompressEvent(isSuccess = true, mac = mac, coldCompressLevel = gear)

            }

        })

        // Pain-tolerance changes post through postChangePainToleranceEvent.
        bleNeckService.setChangePainToleranceCallback(object : BleNeckChangePainToleranceCallback() {
            override fun onChangeFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postChangePainToleranceEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // The response carries a control value, the current value and a min/max range.
            override fun onChangePainToleranceResponse(control: Int, current: Int, min: Int, max: Int, mac: String, cmdSourceType: CmdSourceType) {
                // All arguments are positional: success flag, control, current, min, max, then
                // mac. Their order must match the post method's signature.
                DeviceEventUtil.postChangePainToleranceEvent(true, control, current, min, max, mac)
            }
        })

        // The remote-control query returns the list of paired remote addresses.
        bleNeckService.setQueryRemoteControlCallback(object : BleNeckQueryRemoteControlCallback() {
            override fun onQueryRemoteControlFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postQueryRemoteControlEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // The ArrayList of strings is passed on as macList, separate from mac, which
            // identifies the massager that answered.
            override fun onQueryRemoteControlSuccess(list: ArrayList<String>, mac: String) {
                DeviceEventUtil.postQueryRemoteControlEvent(isSuccess = true, macList = list, mac = mac)
            }
        })

        // Unbinding a remote reports which remote was unbound and whether it worked.
        bleNeckService.setUnbindRemoteControlCallback(object : BleNeckUnbindRemoteControlCallback() {
            override fun onUnbindRemoteControlFailure(code: CmdUtils.FailCode?, message: String, mac: String) {
                DeviceEventUtil.postUnbindRemoteControlEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // result is nullable, and `result == true` turns null into false. So true posts
            // isUnbound true, while false or null post false.
            override fun onUnbindRemoteControlSuccess(result: Boolean?, remoteControlMac: String, mac: String) {
                DeviceEventUtil.postUnbindRemoteControlEvent(isSuccess = true, isUnbound = result == true, remoteControlMac = remoteControlMac, mac = mac)
            }
        })

    }

    /**
     * 设置设备状态监听
     */
    private fun setDeviceStatusCallback() {
        //连接状态监听
        bleNeckService.setConnectCallback(object : BleNeckConnectCallback() {
            // Connection-state codes used in this callback: 0 connect started, 1 connected, 2
            // connect failed, 3 disconnected. Only this event carries the bare mac.
            override fun onStartConnect(mac: String) {
                DeviceEventUtil.postConnectStateEvent(state = 0, mac = mac)
            }

            // On failure the BleDevice and BleException are forwarded. No mac or gatt is passed
            // separately.
            override fun onConnectFail(bleDevice: BleDevice, exception: BleException) {
                DeviceEventUtil.postConnectStateEvent(
                    state = 2,
                    bleDevice = bleDevice,
                    exception = exception
                )
            }

            // The GATT handle and status from the connect are forwarded with state 1.
            override fun onConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt, status: Int) {
                DeviceEventUtil.postConnectStateEvent(
                    state = 1,
                    bleDevice = bleDevice,
                    gatt = gatt,
                    status = status
                )
            }

            // Disconnects report whether the app asked for the disconnect.
            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice,
                gatt: BluetoothGatt,
                status: Int
            ) {
                // isActiveDisConnected is forwarded as isActiveDisconnect, along with gatt and
                // status, so receivers can tell a requested disconnect from a dropped link.
                DeviceEventUtil.postConnectStateEvent(
                    state = 3,
                    bleDevice = device,
                    gatt = gatt,
                    status = status,
                    isActiveDisconnect = isActiveDisConnected
                )
            }
        })
        // Shutdown results are posted through postShutDownEvent.
        bleNeckService.setShutDownCallback(object : BleNeckShutDownCallback() {
            override fun onShutDownFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postShutDownEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // shutdown becomes isShutdown, and the event is posted with isSuccess true.
            override fun onShutDownResponse(shutdown: Boolean, mac: String) {
                DeviceEventUtil.postShutDownEvent(isShutdown = shutdown, isSuccess = true, mac = mac)
            }

        })
        // The charge callback overrides only the response. It carries no payload besides mac and
        // is always posted as a success.
        bleNeckService.setChargeCallback(object : BleNeckChargeCallback() {
            override fun onChargeResponse(mac: String) {
                DeviceEventUtil.postChargeEvent(mac = mac, isSuccess = true)
            }

        })

        // Notification (subscribe) setup results carry a type that is passed through unchanged.
        bleNeckService.setNotifyCallback(object : BleNeckNotifyCallback() {
            // Arguments are positional: false, the nullable exception, mac, then type.
            override fun onNotifyFailure(exception: BleException?, mac: String, type: Int) {
                DeviceEventUtil.postNotifyEvent(false, exception, mac, type)
            }

            override fun onNotifySuccess(mac: String, type: Int) {
                // The success branch uses named arguments, with type posted as notifyType.
                DeviceEventUtil.postNotifyEvent(isSuccess = true, mac = mac, notifyType = type)
            }

        })
    }

    /**
     * 设备升级
     */
    private fun setDeviceUpdateCallback() {
        // Recipe information read.
        bleNeckService.setReadRecipeInfoCallback(object :
            BleNeckReadRecipeInfoCallback() {
            override fun onReadRecipeInfoFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postReadRecipeInfoEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            // status arrives as a Byte even though it is posted as a count.
            override fun onReadRecipeInfoResponse(
                status: Byte,
                recipeIdList: List<Int>,
                recipeVersionList: List<Long>,
                mac: String
            ) {
                // status.toInt() sign-extends the byte: 3 becomes count 3, but a byte of 0x80
                // becomes -128. The id and version lists are passed on as received.
                DeviceEventUtil.postReadRecipeInfoEvent(
                    count = status.toInt(),
                    recipeIdList = recipeIdList,
                    recipeVersionList = recipeVersionList,
                    isSuccess = true,
                    mac = mac
                )
            }
        })

        // The recipe upgrade uses the value field as a stage code: 0 failed, 1 started, 2
        // finished, 3 in progress.
        bleNeckService.setRecipeUpgradeCallback(object : BleNeckRecipeUpgradeCallback() {
            override fun onRecipeUpgradeFail(code: CmdUtils.FailCode, message: String, mac: String) {
                // Failure posts stage 0 with isSuccess false and the fail details.
                DeviceEventUtil.postRecipeUpdateEvent(
                    value = 0,
                    isSuccess = false,
                    mac = mac,
                    code = code,
                    message = message
                )
            }

            // The finish stage omits isSuccess, so the post method's default applies.
            override fun onRecipeUpgradeFinish(mac: String) {
                DeviceEventUtil.postRecipeUpdateEvent(value = 2, mac = mac)
            }

            // The started stage forwards the service's state flag as isSuccess, so a refused start
            // still posts stage 1, with isSuccess false.
            override fun onRecipeUpgradeStarted(state: Boolean, mac: String) {
                DeviceEventUtil.postRecipeUpdateEvent(value = 1, isSuccess = state, mac = mac)
            }

            // Progress ticks post stage 3, with progress in value1 and progressBar in value2, both
            // unchanged.
            override fun onRecipeUpgrading(progress: Int, progressBar: Int, mac: String) {
                DeviceEventUtil.postRecipeUpdateEvent(
                    value = 3,
                    value1 = progress,
                    value2 = progressBar, mac = mac
                )
            }

        })
        // Version read: all four version strings are forwarded by name on success.
        bleNeckService.setReadVersionCallback(object : BleNeckReadVersionCallback() {
            override fun onReadVersionFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                DeviceEventUtil.postVersionInfoEvent(isSuccess = false, mac = mac, code = code, message = message)
            }

            override fun onReadVersionResponse(
                protocolVer: String,
                deviceModel: String,
                hardwareVer: String,
                softwareVer: String,
                mac: String
            ) {
                // protocolVer, deviceModel, hardwareVer and softwareVer keep their names in the
                // event, so no reordering risk exists here.
                DeviceEventUtil.postVersionInfoEvent(
                    isSuccess = true,
                    protocolVer = protocolVer,
                    deviceModel = deviceModel,
                    hardwareVer = hardwareVer,
                    softwareVer = softwareVer,
                    mac = mac
                )
            }
        })

        // Recording the activation state on the device.
        bleNeckService.setRecordActiveStateCallback(object : BleNeckRecordActiveStateCallback() {
            override fun onRecordActiveStateFailure(code: CmdUtils.FailCode, message: String, mac: String) {
                // This failure post does not name isSuccess, so
                // postRecordDeviceActivationStatusEvent's default for it applies.
                DeviceEventUtil.postRecordDeviceActivationStatusEvent(mac = mac, code = code, message = message)
            }

            override fun onRecordActiveStateResponse(status: Boolean, mac: String) {
                // The device's reported status becomes isActivated.
                DeviceEventUtil.postRecordDeviceActivationStatusEvent(isActivated = status, isSuccess = true, mac = mac)
            }
        })

        // Firmware upgrade uses the same stage codes as the recipe upgrade, in the status field: 0
        // failed, 1 started, 2 finished, 3 in progress.
        bleNeckService.setFirmwareUpgradeCallback(object : BleNeckFirmwareUpgradeCallback() {
            override fun onFirmwareUpgradeFail(code: CmdUtils.FailCode, message: String, mac: String) {
                // Failure posts status 0 with isSuccess false plus the fail code and message.
                DeviceEventUtil.postFirmwareUpdateEvent(
                    status = 0,
                    isSuccess = false,
                    mac = mac,
                    code = code,
                    message = message
                )
            }

            // The finish stage posts status 2 with only the mac.
            override fun onFirmwareUpgradeFinish(mac: String) {
                DeviceEventUtil.postFirmwareUpdateEvent(status = 2, mac = mac)
            }

            // The started stage's state flag becomes isSuccess, as in the recipe upgrade.
            override fun onFirmwareUpgradeStarted(state: Boolean, mac: String) {
                DeviceEventUtil.postFirmwareUpdateEvent(status = 1, isSuccess = state, mac = mac)
            }

            // Progress posts status 3, with progress as current and progressBar as total. Unlike
            // the recipe upgrade, these are named current and total instead of value1 and value2.
            override fun onFirmwareUpgrading(progress: Int, progressBar: Int, mac: String) {
                DeviceEventUtil.postFirmwareUpdateEvent(
                    status = 3,
                    current = progress,
                    total = progressBar,
                    mac = mac
                )
            }
        })
    }

    /**
     * 清除所有监听
     */
    fun cleanAll() {
        // Delegates entirely to the service's removeAllCallback. After this, events reach
        // DeviceEventUtil again only once init registers new callback objects.
        bleNeckService.removeAllCallback()
    }

    /**
     * 监听所有的蓝牙事件
     */
    fun init() {
        // Registration has to happen before any device response is expected; otherwise the service
        // has no callback objects to call.
        initListener()
    }
}
