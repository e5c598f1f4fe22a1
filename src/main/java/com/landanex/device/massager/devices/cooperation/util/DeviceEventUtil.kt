/*
 * Passes Bluetooth protocol results for connected massager devices on to the rest of the app. Each
 * post method first updates the cached device bean that DeviceHelper finds by MAC, in most methods
 * only when isSuccess is true. It then posts an event object on a fixed LiveEventBus key, and it
 * posts on every call, success or failure. Screens subscribe through observeEvent with the same
 * key, so they can read the cached bean right after the event arrives. postConnectStateEvent
 * builds a device's sub-beans, RSSI task and duration accumulators on connect, and resets and
 * unregisters the device on disconnect. The other methods write through nullable sub-beans and
 * skip quietly when the MAC is not in the connected map, so they depend on that connect step.
 */
package com.landanex.device.massager.devices.cooperation.util

import android.bluetooth.BluetoothGatt

import androidx.lifecycle.LifecycleOwner

import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.king.bluetooth.protocol.neck.bean.VoiceVibrateInfo
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRspInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.enums.DeviceJumpPageType
import com.landanex.business.utils.DataAcquisitionUtil
import com.landanex.business.utils.ExDeviceUtils
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.R
import com.landanex.device.gather.enums.DeviceTechniqueModeType
import com.landanex.device.massager.bean.ActivityAmountInfoBean
import com.landanex.device.massager.bean.BowHeadRemindBean
import com.landanex.device.massager.bean.DeviceRecipeInfoBean
import com.landanex.device.massager.bean.DeviceRunParamsInDTO
import com.landanex.device.massager.bean.DeviceVersionInfoBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.event.BleNotifyEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeActivityAmountInfoEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeAuxiliaryHeatingGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeBowHeadRemindStatusEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeColdCompressEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeInfraredGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeKeyLockEvent
import com.landanex.device.massager.devices.cooperation.event.ChangePainToleranceEvent
import com.landanex.device.massager.devices.cooperation.event.ChangePulseGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangePulseModeEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeSmartMassageEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeStarModeEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeTemperatureGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeVibrationGearsEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeVibrationModeEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeVoiceEvent
import com.landanex.device.massager.devices.cooperation.event.ChangeWorkTimeEvent
import com.landanex.device.massager.devices.cooperation.event.ChargeEvent
import com.landanex.device.massager.devices.cooperation.event.CommunicationEvent
import com.landanex.device.massager.devices.cooperation.event.ConnectStateEvent
import com.landanex.device.massager.devices.cooperation.event.FirmwareUpdateEvent
import com.landanex.device.massager.devices.cooperation.event.HeartBeat1Event
import com.landanex.device.massager.devices.cooperation.event.HeartBeat2Event
import com.landanex.device.massager.devices.cooperation.event.OffLineAngleDataEvent
import com.landanex.device.massager.devices.cooperation.event.PauseUsingEvent
import com.landanex.device.massager.devices.cooperation.event.QueryActivityAmountInfoEvent
import com.landanex.device.massager.devices.cooperation.event.QueryBowHeadRemindInfoEvent
import com.landanex.device.massager.devices.cooperation.event.QueryOfflineInfoEvent
import com.landanex.device.massager.devices.cooperation.event.QueryRemoteControlEvent
import com.landanex.device.massager.devices.cooperation.event.ReadDeviceActivationStatusEvent
import com.landanex.device.massager.devices.cooperation.event.ReadDeviceSnEvent
import com.landanex.device.massager.devices.cooperation.event.ReadRecipeInfoEvent
import com.landanex.device.massager.devices.cooperation.event.ReadVersionInfoEvent
import com.landanex.device.massager.devices.cooperation.event.RecipeUpdateEvent
import com.landanex.device.massager.devices.cooperation.event.RecordDeviceActivationStatusEvent
import com.landanex.device.massager.devices.cooperation.event.ReportOffLineDataSyncResultEvent
import com.landanex.device.massager.devices.cooperation.event.ResetEvent
import com.landanex.device.massager.devices.cooperation.event.SensorCollectControlEvent
import com.landanex.device.massager.devices.cooperation.event.SensorCollectReportEvent
import com.landanex.device.massager.devices.cooperation.event.ShutDownEvent
import com.landanex.device.massager.devices.cooperation.event.StartUseEvent
import com.landanex.device.massager.devices.cooperation.event.SyncOfflineDataEvent
import com.landanex.device.massager.devices.cooperation.event.UnbindRemoteControlEvent
import com.landanex.device.massager.devices.useDuration.AccumulateSecond
import com.landanex.device.massager.devices.useDuration.BowHeadChallengeAccumulateSecond
import com.landanex.device.massager.devices.useDuration.BuriedPointAccumulateSecond
import com.landanex.device.massager.devices.useDuration.GetBleDeviceRssiLoopTask
import com.landanex.device.massager.enum_.FunctionType
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.util.DeviceFunctionConverUtil

object DeviceEventUtil {
    /**
     * Picks the technique mode by checking in this order. Both a pulse (add-mode) gear and a
     * vibrate gear present gives pulse-and-vibrate. Only a vibrate gear gives vibrate. Without
     * either gear, the four listed jump pages fall back to vibrate and every other device to
     * pulse. The two gears come from different helpers, DeviceHelper and DeviceFunctionConverUtil,
     * so a change to how gears are read must cover both. The method is called only from the
     * connect branch, before the bean is registered as connected.
     */
    private fun setDeviceTechniqueModeType(deviceBean: UserDeviceBean) {
        val pulseGear = DeviceHelper.getFunctionGear(
            FunctionType.FUNCTION_TYPE_ADDMODE.key,
            deviceBean.functionList
        )

        val vibrateGear = DeviceFunctionConverUtil.getFunctionGear(
            FunctionType.FUNCTION_TYPE_VIBRATE_MODES.key,
            deviceBean.functionList
        )

        if (ObjectUtils.isNotEmpty(pulseGear) &&
            ObjectUtils.isNotEmpty(vibrateGear)
        ) {
            deviceBean.deviceTechniqueModeType =
                DeviceTechniqueModeType.PULSE_AND_VIBRATE_MODE.key
        } else if (ObjectUtils.isNotEmpty(vibrateGear)) {
            deviceBean.deviceTechniqueModeType =
                DeviceTechniqueModeType.VIBRATE_MODE.key
        } else if (deviceBean.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_6.key ||
            deviceBean.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_12.key ||
            deviceBean.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_17.key ||
            deviceBean.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_28.key
        ) {
            deviceBean.deviceTechniqueModeType =
                DeviceTechniqueModeType.VIBRATE_MODE.key
        } else {
            deviceBean.deviceTechniqueModeType =
                DeviceTechniqueModeType.PULSE_MODE.key
        }
    }


    /**
     * Returns the recipeId, as an Int, of the first controlModeList entry whose cmdIndex equals
     * currValue. An entry with a null cmdIndex never matches. With no match, including an empty
     * list, it returns 0, which callers store as the recipe id meaning none. Example: entries with
     * cmdIndex 1, 2 and 3 and a currValue of 2 give the second entry's recipeId.
     */
    fun getCurrentRecipeId(userDeviceBean: UserDeviceBean, currValue: Int): Int {
        for (deviceRecipeInfoBean in userDeviceBean.controlModeList) {
            if (deviceRecipeInfoBean.cmdIndex != null && currValue == deviceRecipeInfoBean.cmdIndex) {
                return deviceRecipeInfoBean.recipeId.toInt()
            }
        }
        return 0
    }

    /**
     * Uses the same first-match lookup by cmdIndex as getCurrentRecipeId but returns the entry's
     * name. It returns an empty string when nothing matches, so a caller cannot tell a missing
     * recipe from one whose name is blank.
     */
    fun getCurrentRecipeName(userDeviceBean: UserDeviceBean, currValue: Int): String {
        for (deviceRecipeInfoBean in userDeviceBean.controlModeList) {
            if (deviceRecipeInfoBean.cmdIndex != null && currValue == deviceRecipeInfoBean.cmdIndex) {
                return deviceRecipeInfoBean.name
            }
        }
        return ""
    }


    /**
     * Keeps a single connection when multiple connect is not supported. It disconnects every
     * connected device whose MAC differs from mac and that is not an external device. Devices
     * routed to the new architecture are disconnected through DeviceBusinessManager by deviceId,
     * and all others through BleNeckService by MAC. It runs in the connect branch before the new
     * device is added to the connected map, so the MAC comparison only matters if that device is
     * already registered.
     */
    fun handleMultipleConnect(mac: String) {
        if (DeviceHelper.isSupportMultipleConnect().not()) {
            for (device in DeviceHelper.getConnectDevices().values) {
                // External devices are never disconnected here, even in single-connect mode, so
                // they can stay connected next to the new device.
                var isExDeviceBool=ExDeviceUtils.isExDevice(device.bluetoothName) //外接
                if (device.deviceMac != mac && !isExDeviceBool) {
                    // 断开已经连接的设备
                    if (NewArchitectureUtil.isGoToNewArchitecture(device.factoryProtocolManagerList)) {
                        DeviceBusinessManager.getDeviceById(device.deviceId.toString())?.disConnDevice(null)
                    } else {
                        BleNeckService.get().disconnect(device.deviceMac)
                    }
                }
            }
        }
    }

    /**
     * Subscribes changeImp to eventKey, bound to the owner's lifecycle. The key must be the exact
     * literal used by the matching post method in this object, for example "device_pulse_gears"
     * for postChangePulseGearsEvent. The bus is opened with Any, so the callback receives an
     * untyped event and must cast it to the event class it expects.
     */
    fun observeEvent(
        owner: LifecycleOwner,
        eventKey: String,
        changeImp: (event: Any) -> Unit,
    ) {
        LiveEventBus.get(eventKey, Any::class.java).observe(owner) {
            changeImp(it)
        }
    }


    /**
     * On success, marks the activity info as read and copies switch state, time and activity value
     * into the device's mActivityAmountInfo. That bean exists only after the connect branch
     * created it. Unlike postQueryActivityAmountInfoEvent, this method leaves total unchanged. A
     * failed result changes nothing in the cache but still posts the event with code and message,
     * so listeners can show the error.
     */
    fun postChangeActivityAmountInfoEvent(
        isSuccess: Boolean = false,
        switchState: Boolean = false,
        time: Int = 0,
        activityValue: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {
        // Only a successful result writes to the cache, so after a failure the bean keeps the last
        // confirmed values and the event alone carries the failure.
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.isReadActivityAmountInfo = true
                device.mActivityAmountInfo?.activityValue = activityValue
                device.mActivityAmountInfo?.time = time
                device.mActivityAmountInfo?.switchState = switchState
            }
        }
        LiveEventBus.get<Any>("change_activity_amount_info")
            .post(
                ChangeActivityAmountInfoEvent(
                    switchState = switchState,
                    time = time,
                    activityValue = activityValue,
                    isSuccess = isSuccess,
                    message = message,
                    code = code,
                    mac = mac
                )
            )
    }


    /**
     * Stores the heating gear in the running params on success. The event carries that value as
     * level.
     */
    fun postChangeAuxiliaryHeatingGearsEvent(
        isSuccess: Boolean = false,
        auxiliaryHeatingGear: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.auxiliaryHeatingGear = auxiliaryHeatingGear
            }
        }
        LiveEventBus.get<Any>("device_auxiliary_heating_gears").post(
            ChangeAuxiliaryHeatingGearsEvent(
                isSuccess = isSuccess, message = message, code = code, mac = mac,
                level = auxiliaryHeatingGear
            )
        )
    }


    /**
     * On success, sets isReadBowHeadRemindInfo and copies angle, time, switch state and the smart
     * flag into mBowHeadRemindInfo. The disconnect branch clears the read flag, so it is true only
     * between a successful bow-head read or change and the next disconnect.
     */
    fun postChangeBowHeadRemindStatusEvent(
        isSuccess: Boolean = false,
        switchState: Boolean = false,
        smart: Boolean = false,
        time: Int = 0,
        angle: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.isReadBowHeadRemindInfo = true
                device.mBowHeadRemindInfo?.angle = angle
                device.mBowHeadRemindInfo?.time = time
                device.mBowHeadRemindInfo?.switchState = switchState
                device.mBowHeadRemindInfo?.isSmart = smart
            }
        }
        LiveEventBus.get<Any>("change_bow_head_remind_status")
            .post(
                ChangeBowHeadRemindStatusEvent(
                    switchState = switchState,
                    isSmart = smart,
                    time = time,
                    angle = angle,
                    isSuccess = isSuccess,
                    message = message,
                    code = code,
                    mac = mac
                )
            )

    }


    /**
     * Caches the cold compress level on success. The event carries the same number as level,
     * whether or not the call succeeded.
     */
    fun postChangeColdCompressEvent(
        isSuccess: Boolean = false,
        coldCompressLevel: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.coldCompressLevel = coldCompressLevel
            }
        }
        LiveEventBus.get<Any>("change_cold_compress").post(
            ChangeColdCompressEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                level = coldCompressLevel
            )
        )
    }


    /**
     * Only the current gear is cached. value1 and value2 go into the event as min and max, so the
     * allowed range reaches listeners but is not stored on the device.
     */
    fun postChangeInfraredGearsEvent(
        isSuccess: Boolean = false,
        infraredGear: Int = 0,
        value1: Int = 0,
        value2: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.infraredGear = infraredGear
            }
        }
        LiveEventBus.get<Any>("device_infrared_gears").post(
            ChangeInfraredGearsEvent(
                isSuccess = isSuccess, message = message, code = code, mac = mac,
                currValue = infraredGear, min = value1, max = value2
            )
        )
    }


    /**
     * Caches the key lock switch on success. The event carries it as switchState.
     */
    fun postChangeKeyLockSwitchEvent(
        isSuccess: Boolean = false,
        keyLockSwitch: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.isKeyLockSwitch = keyLockSwitch
            }
        }
        LiveEventBus.get<Any>("change_key_lock_switch").post(
            ChangeKeyLockEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                switchState = keyLockSwitch
            )

        )
    }

    /**
     * Works as a small state machine driven by controlStatus. START turns the pain-tolerance state
     * on and stores the min and max range. SET_DECREASE or SET_INCREASE keep the state on and
     * store the current value. QUIT turns the state off and leaves the values as they were.
     * COMPLETE stores the final current value and turns the state off. Any other code changes
     * nothing in the cache, but the event is still posted with all four raw values.
     */
    fun postChangePainToleranceEvent(
        isSuccess: Boolean = false,
        controlStatus: Int = 0,
        painToleranceCurrValue: Int = 0,
        painToleranceMin: Int = 0,
        painToleranceMax: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                if (controlStatus == CmdUtils.PainToleranceControl.CONTROL_STATUS_START.code) {
                    device.deviceRunParamsInDTO?.isPainToleranceState = true
                    device.deviceRunParamsInDTO?.painToleranceMin = painToleranceMin
                    device.deviceRunParamsInDTO?.painToleranceMax = painToleranceMax
                } else if (controlStatus == CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_DECREASE.code
                    || controlStatus == CmdUtils.PainToleranceControl.CONTROL_STATUS_SET_INCREASE.code
                ) {
                    device.deviceRunParamsInDTO?.isPainToleranceState = true
                    device.deviceRunParamsInDTO?.painToleranceCurrValue = painToleranceCurrValue
                } else if (controlStatus == CmdUtils.PainToleranceControl.CONTROL_STATUS_QUIT.code) {
                    device.deviceRunParamsInDTO?.isPainToleranceState = false
                } else if (controlStatus == CmdUtils.PainToleranceControl.CONTROL_STATUS_COMPLETE.code) {
                    device.deviceRunParamsInDTO?.painToleranceCurrValue = painToleranceCurrValue
                    device.deviceRunParamsInDTO?.isPainToleranceState = false
                }
            }
        }
        LiveEventBus.get<Any>("change_pain_tolerance").post(
            ChangePainToleranceEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                painToleranceControl = controlStatus,
                painToleranceCurrValue = painToleranceCurrValue,
                painToleranceMin = painToleranceMin,
                painToleranceMax = painToleranceMax
            )

        )
    }


    /**
     * On success, caches the gear and then calls k52TimeRelatedEvents on the bow-head challenge
     * accumulator of DeviceHelper.newUserDeviceBean. That bean is looked up separately from mac.
     * value1 and value2 go into the event as min and max.
     */
    fun postChangePulseGearsEvent(
        isSuccess: Boolean = false,
        pulseGear: Int = 0,
        value1: Int = 0,
        value2: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.pulseGear = pulseGear
            }
            // This call is skipped when newUserDeviceBean or its challenge accumulator is null.
            // The connect branch builds that accumulator only for jump pages 8 and 13.
            DeviceHelper.newUserDeviceBean?.let {
                it.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
            }
        }
        LiveEventBus.get<Any>("device_pulse_gears").post(
            ChangePulseGearsEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                currValue = pulseGear,
                min = value1,
                max = value2
            )
        )
    }


    /**
     * On success, stores the raw mode and, when the device has control modes, resolves a display
     * name and recipe id. The three listed Bluetooth names match by cmdIndex and take pkId as the
     * recipe id. Every other device treats currValue as a position in the list. The challenge
     * accumulator is then notified as in postChangePulseGearsEvent.
     */
    fun postChangePulseModeEvent(
        isSuccess: Boolean = false,
        currValue: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.pulseMode = currValue
                if (CollectionUtils.isNotEmpty(device.controlModeList)) {
                    when (device.bluetoothName) {
                        "SKG_K3",
                        "SKG_K5 mini",
                        "SKG_K4-2", -> {
                            // Walks the whole list, not just the first match. Each entry whose
                            // cmdIndex equals currValue overwrites the name and id and fires its
                            // own analytics click, so with duplicate indices the last entry wins
                            // and every match is reported.
                            device.controlModeList.forEach {
                                if (it.cmdIndex != null && it.cmdIndex == currValue) {
                                    device.deviceRunParamsInDTO?.pulseModeName = it.name
                                    device.deviceRunParamsInDTO?.pulseModeRecipeId =
                                        it.pkId.toInt()
                                    DataAcquisitionUtil.getInstance()
                                        .clickDeviceModuleEvent(it.name)
                                }


                            }
                        }

                        else -> {
                            // A value below 0 or above the list size gets the fallback string
                            // resource and recipe id 0. With 4 entries, currValue 5 takes this
                            // branch, and currValue 4 is looked up by cmdIndex.
                            if (currValue > device.controlModeList.size || currValue < 0) {
                                device.deviceRunParamsInDTO?.pulseModeName =
                                    ResourceUtils.getString(R.string.d_upgrade_39)
                                device.deviceRunParamsInDTO?.pulseModeRecipeId = 0
                            } else {
                                device.deviceRunParamsInDTO?.pulseModeName =
                                    getCurrentRecipeName(device, currValue)
                                device.deviceRunParamsInDTO?.pulseModeRecipeId =
                                    getCurrentRecipeId(device, currValue)
                                // Analytics reports the entry at position currValue - 1, so 1
                                // reports the first entry; currValue 0 also reports the first
                                // entry. Example: currValue 3 with 5 entries reports
                                // controlModeList[2].name.
                                DataAcquisitionUtil.getInstance()
                                    .clickDeviceModuleEvent(
                                        device.controlModeList[if (currValue > 0) currValue - 1 else currValue].name
                                    )
                            }
                        }
                    }
                }
            }
            // Runs for every successful mode change, whether or not the device was found in the
            // connected map.
            DeviceHelper.newUserDeviceBean?.let {
                it.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
            }
        }
        LiveEventBus.get<Any>("device_change_pulse_mode")
            .post(
                ChangePulseModeEvent(
                    isSuccess = isSuccess,
                    message = message,
                    code = code,
                    mac = mac,
                    currValue = currValue
                )
            )
    }


    /**
     * Caches the smart massage switch on success. The event carries it as switchState.
     */
    fun postChangeSmartMassageSwitchEvent(
        isSuccess: Boolean = false,
        smartMassageSwitch: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.isSmartMassageSwitch = smartMassageSwitch
            }
        }
        LiveEventBus.get<Any>("change_smart_massage_switch").post(
            ChangeSmartMassageEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                switchState = smartMassageSwitch
            )
        )
    }


    /**
     * The default of -1 is stored as-is when a caller passes a successful result without a mode.
     * The event forwards the value as currValue.
     */
    fun postChangeStarModeEvent(
        starUiModel: Int = -1,
        isSuccess: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.starUiModel = starUiModel
            }
        }
        LiveEventBus.get<Any>("device_change_star_mode").post(
            ChangeStarModeEvent(
                isSuccess = isSuccess, message = message, code = code, mac = mac,
                currValue = starUiModel
            )
        )
    }


    /**
     * Caches the overall temperature pattern and both partition values on success, then notifies
     * the challenge accumulator. value3 and value4 reach the event only, as min and max, and the
     * pattern goes out as all.
     */
    fun postChangeTemperatureGearsEvent(
        isSuccess: Boolean = false,
        temperaturePattern: Int = 0,
        temperaturePartition01: Int = 0,
        temperaturePartition02: Int = 0,
        value3: Int = 0,
        value4: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.temperaturePattern = temperaturePattern
                device.deviceRunParamsInDTO?.temperaturePartition01 = temperaturePartition01
                device.deviceRunParamsInDTO?.temperaturePartition02 = temperaturePartition02
            }

            DeviceHelper.newUserDeviceBean?.let {
                it.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
            }

        }
        LiveEventBus.get<Any>("device_temperature_gears").post(
            ChangeTemperatureGearsEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                all = temperaturePattern,
                partition01 = temperaturePartition01,
                partition02 = temperaturePartition02,
                min = value3,
                max = value4
            )

        )
    }


    /**
     * Caches the vibration gear on success. value1 and value2 are forwarded as the event's min and
     * max range.
     */
    fun postChangeVibrationGearsEvent(
        isSuccess: Boolean = false,
        vibrationGear: Int = 0,
        value1: Int = 0,
        value2: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.vibrationGear = vibrationGear
            }
        }
        LiveEventBus.get<Any>("device_vibration_gears").post(
            ChangeVibrationGearsEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                currValue = vibrationGear,
                min = value1,
                max = value2
            )
        )
    }

    /**
     * Resolves the vibration mode name with an upper bound only: currValue above the list size
     * gets the fallback string and recipe id 0, and anything else is looked up by cmdIndex. The
     * raw mode is stored even when controlModeList is empty, but then the name and recipe id keep
     * their earlier values.
     */
    fun postChangeVibrationModeEvent(
        isSuccess: Boolean = false,
        currValue: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                if (CollectionUtils.isNotEmpty(device.controlModeList)) {
                    if (currValue > device.controlModeList.size) {
                        device.deviceRunParamsInDTO?.vibrationModeName =
                            ResourceUtils.getString(R.string.d_upgrade_39)
                        device.deviceRunParamsInDTO?.vibrationModeRecipeId = 0
                    } else {
                        device.deviceRunParamsInDTO?.vibrationModeName =
                            getCurrentRecipeName(device, currValue)
                        device.deviceRunParamsInDTO?.vibrationModeRecipeId =
                            getCurrentRecipeId(device, currValue)
                    }
                }
                device.deviceRunParamsInDTO?.vibrationMode = currValue
            }
        }
        LiveEventBus.get<Any>("device_change_vibration_mode")
            .post(
                ChangeVibrationModeEvent(
                    isSuccess = isSuccess,
                    message = message,
                    code = code,
                    mac = mac,
                    currValue = currValue
                )
            )
    }


    /**
     * On success, converts the protocol's VoiceVibrateInfo through DeviceHelper.getVolumeInfo and
     * copies the four voice and vibrate flags into the device's volume bean. The conversion runs
     * only when that bean exists. ChangeVoiceEvent is built with positional arguments, so this
     * call depends on its constructor order being info, success, message, mac, code.
     */
    fun postChangeVoiceEvent(
        voiceVibrateInfo: VoiceVibrateInfo? = null,
        isSuccess: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.mDeviceVolumeInfoBean?.let { infoBean ->
                    val infoBo = DeviceHelper.getVolumeInfo(voiceVibrateInfo)
                    infoBean.isVibrate = infoBo.isVibrate
                    infoBean.isVoice = infoBo.isVoice
                    infoBean.isVoiceMultiGear = infoBo.isVoiceMultiGear
                    infoBean.voiceModel = infoBo.voiceModel
                }
            }
        }
        LiveEventBus.get<Any>("device_change_voice")
            .post(ChangeVoiceEvent(voiceVibrateInfo, isSuccess, message, mac, code))
    }


    /**
     * Caches the work time level on success. The event forwards the value as currValue.
     */
    fun postChangeWorkTimeEvent(
        isSuccess: Boolean = false,
        timeLevel: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
        cmdSourceType: CmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.timeLevel = timeLevel
            }
        }
        LiveEventBus.get<Any>("device_work_time").post(
            ChangeWorkTimeEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                currValue = timeLevel
            )
        )
    }

    /**
     * On success, zeroes the pulse, vibration, infrared, temperature and auxiliary heating values
     * and switches the run state to charging. It then posts the MAC as a String on
     * "accumulate_device_run_time", the same key the disconnect and shutdown paths use. The charge
     * event itself carries only the MAC.
     */
    fun postChargeEvent(
        isSuccess: Boolean = false,
        chargeFlag: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.pulseGear = 0
                device.deviceRunParamsInDTO?.vibrationGear = 0
                device.deviceRunParamsInDTO?.infraredGear = 0
                device.deviceRunParamsInDTO?.temperaturePattern = 0
                device.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0
                device.runState = WearConstants.RunState.CHARGING_RUN_STATUS
                // This post runs before the "device_charge" event, so run-time listeners are
                // signalled first.
                LiveEventBus.get(
                    "accumulate_device_run_time",
                    String::class.java
                ).post(mac)
            }
        }
        LiveEventBus.get<Any>("device_charge").post(
            ChargeEvent(mac)
        )
    }


    /**
     * Passes raw command traffic straight through without touching the cache. cmd becomes the
     * event's callbackType and the bytes are forwarded unchanged.
     */
    fun postCommunicationEvent(
        cmd: Int = -1,
        bytes: ByteArray? = null,
        mac: String = ""
    ) {
        LiveEventBus.get<Any>("device_communication")
            .post(
                CommunicationEvent(
                    callbackType = cmd,
                    data = bytes,
                    mac = mac
                )
            )
    }


    /**
     * Handles connection state changes. One state value prepares and registers a bound device, and
     * the other tears its runtime state down. Any other state value leaves the cache alone. The
     * connect_state event is posted in every case, after the cache work, so listeners see the
     * device already registered or already removed.
     */
    fun postConnectStateEvent(
        state: Int = -1,
        mac: String = "",
        bleDevice: BleDevice? = null,
        gatt: BluetoothGatt? = null,
        status: Int = -1,
        exception: BleException? = null,
        isActiveDisconnect: Boolean = false
    ) {
        when (state) {
            // connected
            1 -> {
                // Every branch needs a non-null bleDevice. Without one, only the event is posted.
                if (bleDevice != null) {
                    // The new MAC is saved in MMKV under key_new_connected_bluetooth_mac before
                    // older connections are dropped, so the stored value always points at the
                    // latest connection.
                    MmkvUtil.setParam(
                        "key_new_connected_bluetooth_mac",
                        bleDevice.mac
                    )
                    handleMultipleConnect(bleDevice.mac)
                    // Only a device already bound to the user is prepared and registered. A
                    // connection from an unbound device still produces the event but no cache
                    // entry, so later post methods for that MAC skip their updates.
                    val device =
                        DeviceHelper.getBoundDevice(bleDevice.mac)

                    if (device != null) {
                        // The technique mode is recomputed on every connect from the current
                        // function list and jump page.
                        setDeviceTechniqueModeType(device)
                        device.connectState = WearConstants.ConnectState.CONNECTED
                        device.connectTime = System.currentTimeMillis()
                        // Resets firstDisConnectTime to 0 at each successful connect.
                        device.firstDisConnectTime = 0
                        // Each sub-bean is created only when missing, so values cached during an
                        // earlier connection of the same bean carry over. Most post methods write
                        // through these beans with ?. and would drop their updates silently if
                        // this step were skipped.
                        if (device.deviceRunParamsInDTO == null) {
                            device.deviceRunParamsInDTO =
                                DeviceRunParamsInDTO()
                        }
                        if (device.mDeviceVolumeInfoBean == null) {
                            device.mDeviceVolumeInfoBean =
                                DeviceVolumeInfoBean()
                        }
                        if (device.mBowHeadRemindInfo == null) {
                            device.mBowHeadRemindInfo =
                                BowHeadRemindBean()
                        }
                        if (device.mActivityAmountInfo == null) {
                            device.mActivityAmountInfo =
                                ActivityAmountInfoBean()
                        }
                        // The address from the BLE layer overwrites the stored MAC before the bean
                        // is registered under it, so getConnectDevice(mac) lookups use the live
                        // address.
                        device.deviceRunParamsInDTO?.mac = bleDevice.mac
                        device.deviceMac = bleDevice.mac
                        DeviceHelper.addConnectedDevice(
                            device.deviceMac,
                            device
                        )
                        // The accumulators are created only when absent, so a device object that
                        // keeps them reuses them across reconnects. The RSSI task is rebuilt for
                        // the BLE device of this connection.
                        device.mGetBleDeviceRssiLoopTask?.stopTimer()
                        device.mGetBleDeviceRssiLoopTask =
                            GetBleDeviceRssiLoopTask(bleDevice)
                        device.mGetBleDeviceRssiLoopTask!!.startTimer()
                        // deviceRunParamsInDTO is non-null here because the block above created it
                        // when it was missing. The phone number is read from UserInfoUtils once,
                        // when the accumulator is built.
                        if (device.accumulateSecond == null) {
                            device.accumulateSecond =
                                AccumulateSecond(
                                    // 累计时长/次数 模块
                                    deviceId = device.deviceId.toString(),

                                    deviceType = device.deviceType,
                                    deviceModel = device.deviceModel,
                                    bluetoothName = device.bluetoothName,
                                    phoneNumber = UserInfoUtils.get()
                                        .getPhonenNmber(),
                                    jumpPage = device.jumpPage,
                                    mac = device.deviceMac,
                                    deviceRunParamsInDTO = device.deviceRunParamsInDTO!!,
                                )
                        }
                        // Receives the volume bean and running params present on this bean at
                        // creation. Like the other accumulator, it is built at most once per bean
                        // while it stays non-null.
                        if (device.buriedPointAccumulateSecond == null) {
                            device.buriedPointAccumulateSecond =
                                BuriedPointAccumulateSecond(
                                    jumpPage = device.jumpPage,
                                    mac = device.deviceMac,
                                    bluetoothName = device.bluetoothName,
                                    mDeviceVolumeInfoBean = device.mDeviceVolumeInfoBean,
                                    deviceRunParamsInDTO = device.deviceRunParamsInDTO!!,
                                )
                        }

                        // The challenge accumulator is built only for the JUMP_PAGE_TYPE_8 and
                        // JUMP_PAGE_TYPE_13 pages. For other devices it stays null, and every
                        // k52TimeRelatedEvents call in this object that goes through it is
                        // skipped.
                        if (device.bowHeadChallengeAccumulateSecond == null) {
                            if (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key || device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key)
                                device.bowHeadChallengeAccumulateSecond =
                                    BowHeadChallengeAccumulateSecond(
                                        jumpPage = device.jumpPage,
                                        deviceRunParamsInDTO = device.deviceRunParamsInDTO!!
                                    )
                        }
                    }
                }
            }

            // disconnected
            3 -> {
                // Resets the runtime state. The device is marked disconnected and idle, the five
                // gear values drop to 0, and the RSSI timer stops while its task object is kept.
                // The version, recipe and bow-head read flags and the upgrade flag are cleared.
                // postVersionInfoEvent, postReadRecipeInfoEvent and the bow-head methods set those
                // flags true again only after a new successful read.
                if (bleDevice != null) {
                    val connectDevice =
                        DeviceHelper.getConnectDevice(bleDevice.mac)
                    if (connectDevice != null) {
                        connectDevice.connectState =
                            WearConstants.ConnectState.DISCONNECT
                        connectDevice.runState =
                            WearConstants.RunState.IDLE_RUN_STATUS
                        connectDevice.deviceRunParamsInDTO?.pulseGear = 0
                        connectDevice.deviceRunParamsInDTO?.temperaturePattern = 0
                        connectDevice.deviceRunParamsInDTO?.infraredGear = 0
                        connectDevice.deviceRunParamsInDTO?.vibrationGear = 0
                        connectDevice.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0
                        connectDevice.isCheckNetVersionInfo = false
                        connectDevice.isReadLocalVersionInfo = false
                        connectDevice.isCheckNetRecipe = false
                        connectDevice.isReadLocalRecipe = false
                        connectDevice.isReadBowHeadRemindInfo = false
                        connectDevice.isUpgraded = false
                        connectDevice.mGetBleDeviceRssiLoopTask
                            ?.stopTimer()
                    }
                    // The challenge accumulator on newUserDeviceBean gets one last
                    // k52TimeRelatedEvents call and is then set to null, so a later connect of
                    // that bean builds a fresh one.
                    val deviceBean = DeviceHelper.newUserDeviceBean
                    if (null != deviceBean) {
                        deviceBean.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
                        deviceBean.bowHeadChallengeAccumulateSecond = null
                    }

                    // Removed from the connected map only after the resets. From here on,
                    // getConnectDevice for this MAC returns null, and later post methods skip
                    // their cache updates until the next connect registers the device again.
                    DeviceHelper.removeConnectedDevice(bleDevice.mac)

                    LiveEventBus.get(
                        "accumulate_device_run_time",
                        String::class.java
                    ).post(mac)
                }
            }


        }
        LiveEventBus.get<Any>("connect_state").post(
            ConnectStateEvent(
                callbackType = state, mac = mac, bleDevice = bleDevice, gatt = gatt,
                status = status, exception = exception, isActiveDisConnected = isActiveDisconnect
            )
        )
    }

    /**
     * Marks the device upgraded only on a successful report whose progress equals the total, for
     * example current 100 of total 100. Intermediate progress only posts the event. A report with
     * both values at 0 also counts as complete. Once isUpgraded is set, postVersionInfoEvent stops
     * sending the bind analytics event until a disconnect clears the flag.
     */
    fun postFirmwareUpdateEvent(
        status: Int = -1,
        isSuccess: Boolean = false,
        total: Int = 0,
        current: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {

        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (null != device && current == total) {
                device.isUpgraded = true

            }
        }
        LiveEventBus.get<Any>("DEVICE_FIRMWARE_UPDATE").post(
            FirmwareUpdateEvent(
                callbackType = status,
                isSuccess = isSuccess,
                max = total,
                progress = current,
                message = message,
                code = code,
                mac = mac
            )
        )
    }

    /**
     * Forwards the serial number read from the device without storing it on the cached bean.
     */
    fun postGetDeviceSnEvent(
        isSuccess: Boolean = false,
        sn: String = "",
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {

        LiveEventBus.get<Any>("get_device_sn").post(
            ReadDeviceSnEvent(
                sn = sn,
                isSuccess = isSuccess,
                mac = mac,
                code = code,
                message = message
            )

        )
    }


    /**
     * Applies the first heartbeat report. It maps the run state, gives updateParams a full
     * RspHeartBeatInfo snapshot, resolves the pulse mode name, copies the volume flags, starts the
     * duration timers and notifies the challenge accumulator. The heartbeat event is posted even
     * when the MAC is not connected.
     */
    fun postHeartBeat1EventEvent(
        info: HeartbeatRspInfo,
        mac: String
    ) {

        val device = DeviceHelper.getConnectDevice(mac)
        if (device != null) {
            // The run state is mapped by ordinal, so the protocol enum and WearConstants.RunState
            // must list their states in the same order. The WearConstants enum needs at least as
            // many values, or the index lookup throws.
            device.runState = WearConstants.RunState.values()[info.runStatus.ordinal]
            if (device.deviceRunParamsInDTO != null) {
                // Running params are updated only when the DTO exists. The volume flags and timers
                // below do not depend on it.
                val paramsInDTO = device.deviceRunParamsInDTO!!
                paramsInDTO.updateParams(
                    RspHeartBeatInfo(
                        WearConstants.RunState.values()[info.runStatus.ordinal],
                        info.runSecond,
                        info.workTimeMinute,
                        info.mode,
                        info.pulseGears,
                        info.temperature,
                        info.temperaturePartition01,
                        info.temperaturePartition02,
                        DeviceHelper.getVolumeInfo(info.voiceVibrateInfo),
                        info.electricity,
                        info.deviceWearStatus,
                        info.productModel,
                        info.rawVoiceVibrateDataHex
                    ), device.deviceMac, device.deviceName
                )

                // Uses the same name resolution as postChangePulseModeEvent. The three listed
                // Bluetooth names match info.mode against cmdIndex and take pkId as the recipe id,
                // and all other devices go through the recipe lookup helpers.
                when (device.bluetoothName) {
                    "SKG_K3",
                    "SKG_K5 mini",
                    "SKG_K4-2", -> {
                        if (CollectionUtils.isNotEmpty(device.controlModeList)) {
                            device.controlModeList.forEach {
                                if (it.cmdIndex != null && it.cmdIndex == info.mode) {
                                    device.deviceRunParamsInDTO?.pulseModeName = it.name
                                    device.deviceRunParamsInDTO?.pulseModeRecipeId = it.pkId.toInt()
                                }
                            }
                        }
                    }
                    else -> {
                        // Only modes up to the list size are resolved; there is no lower bound
                        // check and no fallback name here. A larger mode keeps the previous name
                        // and id, while a mode with no matching cmdIndex gets recipe id 0 and an
                        // empty name.
                        if (CollectionUtils.isNotEmpty(device.controlModeList) && info.mode <= device.controlModeList.size) {
                            device.deviceRunParamsInDTO?.pulseModeRecipeId =
                                getCurrentRecipeId(device, info.mode)
                            paramsInDTO.pulseModeName =
                                getCurrentRecipeName(device, info.mode)
                        }
                    }
                }
            }
            val volumeInfoBean = device.mDeviceVolumeInfoBean
            if (volumeInfoBean != null) {
                val volumeInfo =
                    DeviceHelper.getVolumeInfo(info.voiceVibrateInfo)
                volumeInfoBean.voiceModel = volumeInfo.voiceModel
                volumeInfoBean.isVoice = volumeInfo.isVoice
                volumeInfoBean.isVoiceMultiGear = volumeInfo.isVoiceMultiGear
                volumeInfoBean.isVibrate = volumeInfo.isVibrate
            }
            // Both duration accumulators are started here on every heartbeat; this object starts
            // them nowhere else.
            device.accumulateSecond?.startTimer()
            device.buriedPointAccumulateSecond?.startTimer()

            // Limited to the same two jump pages for which the connect branch builds the challenge
            // accumulator.
            if ((device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_8.key) || (device.jumpPage == DeviceJumpPageType.JUMP_PAGE_TYPE_13.key)) {
                DeviceHelper.newUserDeviceBean?.let {
                    it.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
                }
            }
        }
        LiveEventBus.get<Any>("device_heart_beat1").post(
            HeartBeat1Event(
                info,
                mac
            )
        )
    }


    /**
     * Copies the second heartbeat report field by field into the running params. LED brightness is
     * stored as infraredGear and the UI interface value as starUiModel. The vibration mode name is
     * then resolved with the same upper-bound rule as postChangeVibrationModeEvent. Unlike the
     * first heartbeat, it starts no timers and leaves the run state alone.
     */
    fun postHeartBeat2Event(
        info: HeartbeatRespInfo2,
        mac: String
    ) {
        val device = DeviceHelper.getConnectDevice(mac)
        if (device != null) {
            device.deviceRunParamsInDTO?.vibrationMode = info.vibrationMode
            device.deviceRunParamsInDTO?.vibrationGear = info.vibrationGears
            device.deviceRunParamsInDTO?.infraredGear = info.ledBrightness
            device.deviceRunParamsInDTO?.starUiModel = info.uiInterface
            device.deviceRunParamsInDTO?.isPause = info.suspendedState
            device.deviceRunParamsInDTO?.auxiliaryHeatingGear = info.auxiliaryHeating
            device.deviceRunParamsInDTO?.isBowHeadRemindSwitch = info.bowHeadRemindSwitch
            device.deviceRunParamsInDTO?.isBowHeadRemindState = info.bowHeadRemindState
            device.deviceRunParamsInDTO?.isSmartMassageSwitch = info.smartMassageSwitch
            device.deviceRunParamsInDTO?.coldCompressLevel = info.coldCompressLevel
            device.deviceRunParamsInDTO?.bootTime = info.bootTime
            device.deviceRunParamsInDTO?.isPainToleranceState = info.painToleranceState
            device.deviceRunParamsInDTO?.painToleranceCurrValue = info.painToleranceCurrValue
            device.deviceRunParamsInDTO?.painToleranceMax = info.painToleranceMax
            device.deviceRunParamsInDTO?.painToleranceMin = info.painToleranceMin
            if (CollectionUtils.isNotEmpty(device.controlModeList)) {
                if (info.vibrationMode > device.controlModeList.size) {
                    device.deviceRunParamsInDTO?.vibrationModeName =
                        ResourceUtils.getString(R.string.d_upgrade_39)
                    device.deviceRunParamsInDTO?.vibrationModeRecipeId = 0
                } else {
                    device.deviceRunParamsInDTO?.vibrationModeName =
                        getCurrentRecipeName(device, info.vibrationMode)
                    device.deviceRunParamsInDTO?.vibrationModeRecipeId =
                        getCurrentRecipeId(device, info.vibrationMode)
                }
            }
        }
        LiveEventBus.get<Any>("device_heart_beat2").post(
            HeartBeat2Event(
                info,
                mac
            )
        )
    }


    /**
     * Reports the result of enabling notifications. notifyType is forwarded as the event's count,
     * and the cache is not touched.
     */
    fun postNotifyEvent(
        isSuccess: Boolean = false,
        exception: BleException? = null,
        mac: String = "",
        notifyType: Int
    ) {
        LiveEventBus.get<Any>("device_ble_notify").post(
            BleNotifyEvent(
                exception=exception,
                isSuccess = isSuccess,
                mac = mac,
                count = notifyType

            )

        )
    }

    /**
     * Forwards offline angle samples, or null, without caching them.
     */
    fun postOffLineAngleDataEvent(
        isSuccess: Boolean = false,
        list: ArrayList<AngleData>? = null,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        LiveEventBus.get<Any>("offline_angle_data").post(
            OffLineAngleDataEvent(
                angles = list,
                isSuccess = isSuccess,
                message =  message,
                code= code,
                mac = mac
            )
        )
    }

    /**
     * Caches the pause state on success. The event carries the same flag as response.
     */
    fun postPauseUsingEvent(
        isSuccess: Boolean = false,
        isPause: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {

        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.isPause = isPause
            }
        }
        LiveEventBus.get<Any>("device_pause_using").post(
            PauseUsingEvent(
                response = isPause,
                isSuccess = isSuccess,
                message =  message,
                code= code,
                mac = mac
            )
        )
    }

    /**
     * On success, performs the same cache update as postChangeActivityAmountInfoEvent and also
     * stores total. QueryActivityAmountInfoEvent is built with positional arguments in the order
     * switch state, time, activity value, total, success, message, code, mac, so reordering its
     * constructor would silently swap values of the same type.
     */
    fun postQueryActivityAmountInfoEvent(
        isSuccess: Boolean = false,
        switchState: Boolean = false,
        time: Int = 0,
        activityValue: Int = 0,
        total: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.isReadActivityAmountInfo = true
                device.mActivityAmountInfo?.activityValue = activityValue
                device.mActivityAmountInfo?.time = time
                device.mActivityAmountInfo?.switchState = switchState
                device.mActivityAmountInfo?.total = total
            }
        }
        LiveEventBus.get<Any>("query_activity_amount_info")
            .post(
                QueryActivityAmountInfoEvent(
                    switchState , time, activityValue, total, isSuccess
                    , message, code, mac
                )
            )
    }


    /**
     * On success, sets the bow-head read flag and stores smart flag, angle, time, switch state and
     * total. The event is built with positional arguments, in the order switch state, smart, time,
     * angle, total, success, message, code, mac.
     */
    fun postQueryBowHeadRemindInfoEvent(
        isSuccess: Boolean = false,
        switchState: Boolean = false,
        smart: Boolean = false,
        time: Int = 0,
        angle: Int = 0,
        total: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.isReadBowHeadRemindInfo = true
                device.mBowHeadRemindInfo?.isSmart = smart
                device.mBowHeadRemindInfo?.angle = angle
                device.mBowHeadRemindInfo?.time = time
                device.mBowHeadRemindInfo?.switchState = switchState
                device.mBowHeadRemindInfo?.isSmart = smart
                device.mBowHeadRemindInfo?.total = total
            }
        }
        LiveEventBus.get<Any>("query_bow_head_remind_info")
            .post(
                QueryBowHeadRemindInfoEvent(
                    switchState, smart, time, angle, total, isSuccess, message
                    , code, mac
                )
            )
    }


    /**
     * Forwards the five offline-info values positionally, with no caching and no interpretation in
     * this object.
     */
    fun postQueryOfflineInfoEvent(
        isSuccess: Boolean = false,
        value1: Int = 0,
        value2: Int = 0,
        value3: Int = 0,
        value4: Int = 0,
        value5: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        LiveEventBus.get<Any>("query_offline_info")
            .post(
                QueryOfflineInfoEvent(
                    value1, value2, value3, value4, value5, isSuccess, message
                    , code, mac
                )
            )
    }


    /**
     * Forwards the list of remote-control MACs positionally, followed by success, message, code
     * and mac.
     */
    fun postQueryRemoteControlEvent(
        isSuccess: Boolean = false,
        macList: ArrayList<String> = ArrayList(),
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        LiveEventBus.get<Any>("query_remote_control")
            .post(
                QueryRemoteControlEvent(
                    macList, isSuccess, message
                    , code, mac
                )
            )
    }


    /**
     * The event receives isActivated before activeDate, the reverse of this method's parameter
     * order. Any change to ReadDeviceActivationStatusEvent's constructor must keep that order.
     */
    fun postReadDeviceActivationStatusEvent(
        isSuccess: Boolean = false,
        activeDate: String = "",
        isActivated: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        LiveEventBus.get<Any>("read_device_activation_status")
            .post(
                ReadDeviceActivationStatusEvent(
                    isActivated, activeDate, isSuccess, message
                    , code, mac
                )
            )
    }


    /**
     * Rebuilds the device's recipe slots from the list the device reports. The first pass counts
     * internal entries and marks them present. All other entries are marked absent, and their
     * cmdIndex is reset to 0 when the device supports both a mode library and recipe upgrade. The
     * reported recipes are then numbered after the internal ones. Example: 3 internal entries and
     * reported ids [20, 21] give cmdIndex 4 to recipe 20 and 5 to recipe 21.
     */
    fun postReadRecipeInfoEvent(
        count: Int = 0,
        recipeIdList: List<Int> = ArrayList(),
        recipeVersionList: List<Long> = ArrayList(),
        isSuccess: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        if (isSuccess) {

            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.isReadLocalRecipe = true
                // The list is cleared before refilling, so repeated reads replace the earlier
                // contents instead of adding duplicates.
                device.deviceRecipeInfoList.clear()
                var internalCount = 0
                device.controlModeList.forEach {
                    if (it.specialFlag != null && it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_INTERNAL.ordinal) {
                        internalCount++
                        it.setExist(1)
                    } else {
                        if (device.isSupportModeLibrary && device.isSupportRecipeUpgrade) {
                            it.cmdIndex = 0
                        }
                        it.setExist(0)
                    }
                }
                // Reads index i from both lists, so each must hold at least count entries, and the
                // id at i pairs with the version at i.
                for (i in 0 until count) {
                    device.deviceRecipeInfoList.add(
                        DeviceRecipeInfoBean(
                            recipeId = recipeIdList[i],
                            recipeVersion = recipeVersionList[i].toString()
                        )
                    )
                }

                // The counter grows once per reported recipe even when no SPECIAL entry has that
                // recipeId, so an unmatched id still takes up a number. Entries not flagged
                // SPECIAL are never renumbered here.
                device.deviceRecipeInfoList.forEach { recipe ->
                    internalCount++
                    device.controlModeList.forEach {
                        if (it.specialFlag != null && it.specialFlag == WearConstants.RecipeModeType.RECIPE_MODE_TYPE_SPECIAL.ordinal
                            && it.recipeId != null && it.recipeId == recipe.recipeId
                        ) {
                            it.cmdIndex = internalCount
                            it.setExist(1)
                        }
                    }
                }


            }
        } else {
            // A failed read clears only the read flag. The earlier recipe list and cmdIndex
            // mapping stay in place.
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.isReadLocalRecipe = false
            }
        }
        LiveEventBus.get<Any>("DEVICE_READ_RECIPE_INFO")
            .post(
                ReadRecipeInfoEvent(
                    recipeSize = count,
                    recipeIdList = recipeIdList,
                    recipeVersionList = recipeVersionList,
                    isSuccess = isSuccess,
                    message = message,
                    mac = mac,
                    code = code
                )

            )
    }


    /**
     * Reports recipe upgrade progress. value becomes callbackType, value1 the progress and value2
     * the max; nothing is cached.
     */
    fun postRecipeUpdateEvent(
        value: Int = -1,
        isSuccess: Boolean = false,
        value1: Int = 0,
        value2: Int = 0,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {

        LiveEventBus.get<Any>("DEVICE_RECIPE_UPDATE").post(
            RecipeUpdateEvent(
                callbackType = value,
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                progress = value1,
                max = value2,
            )
        )

    }


    /**
     * Forwards the result of recording activation, with isActivated passed as the event's state.
     */
    fun postRecordDeviceActivationStatusEvent(
        isSuccess: Boolean = false,
        isActivated: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {

        LiveEventBus.get<Any>("record_device_activation_status").post(
            RecordDeviceActivationStatusEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                state = isActivated,
            )

        )
    }


    /**
     * Forwards whether offline data was synced. isSynced is the first positional argument of the
     * event.
     */
    fun postReportOffLineDataSyncResultEvent(
        isSuccess: Boolean = false,
        isSynced: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {

        LiveEventBus.get<Any>("report_offline_data_sync_result").post(
            ReportOffLineDataSyncResultEvent(
                isSynced,
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
            )

        )
    }


    /**
     * On success, sets pulse gear and temperature to 0, the time level to 15 and run seconds to 0,
     * then notifies the challenge accumulator. The vibration, infrared and heating values are not
     * reset by this method.
     */
    fun postResetEvent(
        isSuccess: Boolean = false,
        isReset: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.pulseGear = 0
                device.deviceRunParamsInDTO?.temperaturePattern = 0
                device.deviceRunParamsInDTO?.timeLevel = 15
                device.deviceRunParamsInDTO?.runSecond = 0
            }
            DeviceHelper.newUserDeviceBean?.let {
                it.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
            }
        }
        LiveEventBus.get<Any>("device_reset").post(
            ResetEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                response = isReset
            )

        )
    }


    /**
     * Forwards a sensor collection command. controlType becomes the event's mode and intervalMs,
     * which defaults to 500, its frequency.
     */
    fun postSensorCollectControlEvent(
        isSuccess: Boolean = false,
        controlType: Int = 0,
        intervalMs: Int = 500,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        LiveEventBus.get<Any>("device_sensor_collect_control").post(
            SensorCollectControlEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                mode = controlType,
                frequency = intervalMs,
            )

        )
    }


    /**
     * Forwards one sensor sample, with value1, value2 and value3 as the x, y and z angles.
     */
    fun postSensorCollectReportEvent(
        value1: Int = 0,
        value2: Int = 0,
        value3: Int = 0,
        mac: String = "",

    ) {
        LiveEventBus.get<Any>("device_sensor_collect_report").post(
            SensorCollectReportEvent(
                xAngle = value1,
                yAngle = value2,
                zAngle = value3,
                mac = mac
            )

        )
    }


    /**
     * Unlike most methods here, the cache reset does not check isSuccess; it runs whenever the MAC
     * is connected. It zeroes gears, run seconds and time level, sets isShutdown and posts the MAC
     * on the run-time key. The challenge accumulator is notified on every call.
     */
    fun postShutDownEvent(
        isSuccess: Boolean = false,
        isShutdown: Boolean = false,

        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {

        val device = DeviceHelper.getConnectDevice(mac)
        if (device != null) {
            device.deviceRunParamsInDTO?.pulseGear = 0
            device.deviceRunParamsInDTO?.temperaturePattern = 0
            device.deviceRunParamsInDTO?.vibrationGear = 0
            device.deviceRunParamsInDTO?.runSecond = 0
            device.deviceRunParamsInDTO?.timeLevel = 0
            device.deviceRunParamsInDTO?.auxiliaryHeatingGear = 0
            device.isShutdown = true
            LiveEventBus.get(
                "accumulate_device_run_time",
                String::class.java
            ).post(mac)
        }
        DeviceHelper.newUserDeviceBean?.let {
            it.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
        }


        LiveEventBus.get<Any>("device_shut_down").post(
            ShutDownEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                response = isShutdown,
            )

        )
    }


    /**
     * On success, caches temperature, pulse gear and pulse mode, then notifies the challenge
     * accumulator. value goes into the event as workMinute and info is forwarded, but neither is
     * cached.
     */
    fun postStartUseEvent(
        value: Int = 0,
        pulseMode: Int = 0,
        pulseGear: Int = 0,
        temperaturePattern: Int = 0,
        info: VoiceVibrateInfo? = null,
        isSuccess: Boolean = false,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        if (isSuccess) {
            val device = DeviceHelper.getConnectDevice(mac)
            if (device != null) {
                device.deviceRunParamsInDTO?.temperaturePattern = temperaturePattern
                device.deviceRunParamsInDTO?.pulseGear = pulseGear
                device.deviceRunParamsInDTO?.pulseMode = pulseMode
            }
            DeviceHelper.newUserDeviceBean?.let {
                it.bowHeadChallengeAccumulateSecond?.k52TimeRelatedEvents()
            }
        }
        LiveEventBus.get<Any>("device_start_use").post(
            StartUseEvent(
                workMinute = value,
                info = info,
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                gears = pulseGear,
                mode = pulseMode,
                temperature = temperaturePattern
            )

        )
    }


    /**
     * Forwards raw offline data, with syncType passed as the event's frameIndex and the bytes
     * unchanged.
     */
    fun postSyncOfflineDataEvent(
        isSuccess: Boolean = false,
        syncType: Int = 0,
        bytes: ByteArray? = null,
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        LiveEventBus.get<Any>("sync_offline_data").post(
            SyncOfflineDataEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                frameIndex = syncType,
                data = bytes,
            )

        )
    }


    /**
     * Forwards the unbind result and the remote control's MAC without changing any cached state.
     */
    fun postUnbindRemoteControlEvent(
        isSuccess: Boolean = false,
        isUnbound: Boolean = false,
        remoteControlMac: String = "",
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        LiveEventBus.get<Any>("unbind_remote_control").post(
            UnbindRemoteControlEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,
                result = isUnbound,
                remoteControlMac = remoteControlMac,
            )

        )
    }


    /**
     * On success with a connected device, stores a new version bean that takes deviceType from the
     * cached device. It then sends a bind analytics event only while isUpgraded is false, and a
     * connect analytics event every time. A failure leaves the earlier version bean and read flag
     * as they were.
     */
    fun postVersionInfoEvent(
        isSuccess: Boolean = false,
        protocolVer: String = "",
        deviceModel: String = "",
        hardwareVer: String = "",
        softwareVer: String = "",
        mac: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = "",
    ) {
        val device = DeviceHelper.getConnectDevice(mac)
        if (null != device) {
            if (isSuccess) {
                device.isReadLocalVersionInfo = true
                device.deviceVersionInfo = DeviceVersionInfoBean(
                    protocolVersion = protocolVer,
                    deviceModel = deviceModel,
                    hardwareVersion = hardwareVer,
                    softwareVersion = softwareVer,
                    deviceType = device.deviceType
                )


                if (!device.isUpgraded) {

                    DataAcquisitionUtil.getInstance()
                        .clickBindDeviceEvent(
                            device.deviceClass,
                            device.bluetoothName,
                            device.deviceVersionInfo!!.softwareVersion
                        )
                }


                DataAcquisitionUtil.getInstance()
                    .clickConnectDeviceEvent(
                        device.deviceClass,
                        device.bluetoothName,
                        device.deviceVersionInfo!!.softwareVersion
                    )


            }
        }
        LiveEventBus.get<Any>("DEVICE_VERSION_INFO").post(
            ReadVersionInfoEvent(
                isSuccess = isSuccess,
                message = message,
                code = code,
                mac = mac,

                protocolVer = protocolVer,
                deviceModel = deviceModel,
                hardwareVer = hardwareVer,
                softwareVer = softwareVer,

                )

        )
    }


}
