package com.landanex.device.massager.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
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
import com.landanex.device.massager.devices.cooperation.util.DeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants

/**
 * Base ViewModel that subscribes to device events by string key and turns each one into a call on
 * an on... hook. Subclasses override the hooks they need. An event is dispatched only when its key
 * and its event type both match a branch below.
 */
open class BaseBluetoothViewModel : BaseViewModel() {

    /**
     * Call super first so the base class registrations are kept. Every subscription is made
     * against the owner passed in here.
     */
    override fun onObserve(owner: LifecycleOwner) {
        super.onObserve(owner)
        // Events arrive on a string-keyed channel, so each handler checks the concrete type.
        // Anything else posted under the same key is dropped silently.
        DeviceEventUtil.observeEvent(owner, "connect_state"){ it ->
            if(it is ConnectStateEvent){
                // Only callbackType 0 to 3 is handled; any other value produces no callback.
                when(it.callbackType){
                    //0:开始连接，
                    0 -> onBtStartConnect(it.mac)
                    //1：连接成功，
                    1 -> it.bleDevice?.let {
                            // The lambda names its parameter `device`, so `it` here still refers
                            // to the ConnectStateEvent. A success with a null bleDevice is
                            // dropped, so onBtConnectSuccess always gets a non-null device.
                            device -> onBtConnectSuccess(device,it.gatt,it.status)
                    }
                    //2：连接失败，
                    2 -> onBtConnectFail(it.bleDevice, it.exception)
                    //3：断开连接
                    3 -> onBtDisConnected(it.isActiveDisConnected,it.bleDevice,it.gatt,it.status)
                }
            }
        }

        //辅助加热设置回调
        DeviceEventUtil.observeEvent(owner, "device_auxiliary_heating_gears"){ it ->
            if(it is ChangeAuxiliaryHeatingGearsEvent){
                // Like the other setters below, this sends isSuccess events to the success hook
                // and all others to the fail hook with the device's code. This fail hook gets no
                // message.
                if(it.isSuccess){
                    onChangeAuxiliaryHeatingGearsSuccess(it.level, it.mac)
                }else{
                    onChangeAuxiliaryHeatingGearsFail(it.code, it.mac)
                }
            }
        }
        //红外档位设置回调
        DeviceEventUtil.observeEvent(owner, "device_infrared_gears"){ it ->
            if(it is ChangeInfraredGearsEvent){
                if(it.isSuccess){
                    // The success hook gets the current level with its min and max, so callers can
                    // bound a UI control without a separate query.
                    onChangeInfraredGearsSuccess(it.currValue,it.min,it.max, it.mac)
                }else{
                    onChangeInfraredGearsFail(it.code, it.message, it.mac)
                }
            }
        }
        //脉冲档位设置回调
        DeviceEventUtil.observeEvent(owner, "device_pulse_gears"){ it ->
            if(it is ChangePulseGearsEvent){
                if(it.isSuccess){
                    onChangePulseGearsSuccess(it.currValue,it.min, it.max,it.mac)
                }else{
                    onChangePulseGearsFail(it.code, it.message, it.mac)
                }
            }
        }
        //脉冲模式设置回调
        DeviceEventUtil.observeEvent(owner, "device_change_pulse_mode"){ it ->
            if(it is ChangePulseModeEvent){
                if(it.isSuccess){
                    onChangePulseModeSuccess(it.currValue, it.mac)
                }else{
                    onChangePulseModeFail(it.code, it.message, it.mac)
                }
            }
        }
        //温度档位回调
        DeviceEventUtil.observeEvent(owner, "device_temperature_gears"){ it ->
            if(it is ChangeTemperatureGearsEvent){
                if(it.isSuccess){
                    // Temperature reports an overall value plus two per-partition values, all
                    // within the same min and max.
                    onChangeTemperatureSuccess(it.all,it.partition01,it.partition02,it.min,it.max,it.mac)
                }else{
                    onChangeTemperatureFail(it.code, it.message, it.mac)
                }
            }
        }
        //星号模式档位回调
        DeviceEventUtil.observeEvent(owner, "device_change_star_mode"){ it ->
            if(it is ChangeStarModeEvent){
                if(it.isSuccess){
                    onChangeStarModeSuccess(it.currValue,it.mac)
                }else{
                    onChangeStartModeFail(it.code, it.message, it.mac)
                }
            }
        }
        //振动档位回调
        DeviceEventUtil.observeEvent(owner, "device_vibration_gears"){ it ->
            if(it is ChangeVibrationGearsEvent){
                if(it.isSuccess){
                    onChangeVibrationGearsSuccess(it.currValue,it.min,it.max,it.mac)
                }else{
                    onChangeVibrationGearsFail(it.code, it.message, it.mac)
                }
            }
        }
        //振动模式回调
        DeviceEventUtil.observeEvent(owner, "device_change_vibration_mode"){ it ->
            if(it is ChangeVibrationModeEvent){
                if(it.isSuccess){
                    onChangeVibrationModeSuccess(it.currValue,it.mac)
                }else{
                    onChangeVibrationModeFail(it.code, it.message, it.mac)
                }
            }
        }
        //调节音量
        DeviceEventUtil.observeEvent(owner, "device_change_voice"){it ->
            if(it is ChangeVoiceEvent){
                if(it.isSuccess){
                    // The raw info is converted by DeviceHelper.getVolumeInfo before it reaches
                    // the hook. The fail path passes the device's code and message unchanged.
                    onChangeVoiceVibrateSuccess(DeviceHelper.getVolumeInfo(it.info),it.mac)
                }else{
                    onChangeVoiceVibrateFail(it.code, it.message, it.mac)
                }
            }
        }

        //充电
        DeviceEventUtil. observeEvent(owner, "device_charge"){ it ->
            if(it is ChargeEvent){
                // A charge event has no success flag, so onChargeSuccess is called for every
                // ChargeEvent.
                onChargeSuccess(it.mac)
            }
        }
        //接收或者发送数据
        DeviceEventUtil.observeEvent(owner, "device_communication") { it ->
            if (it is CommunicationEvent) {
                // 1 is data notified by the device and 2 is data the app has written. Other values
                // are ignored.
                when (it.callbackType) {
                    //1:ble 数据通知回调
                    1 -> onCommunicationNotifyData(it.data, it.mac)
                    //2：发送相关数据
                    2 -> onCommunicationWriteData(it.data, it.mac)
                }
            }
        }
        //固件升级事件
        DeviceEventUtil. observeEvent(owner,"DEVICE_FIRMWARE_UPDATE"){it ->
            if(it is FirmwareUpdateEvent){
                // 0 means the task failed to start, 1 means it started (with isSuccess), 3 reports
                // progress out of max, and 2 means it finished. Values outside these are ignored.
                when(it.callbackType){
                    //0:开始升级（升级任务失败）
                    0 -> onFirmwareUpgradeFail(it.code, it.message, it.mac)
                    //1：开始升级（升级任务开始）;2：升级结束
                    1 -> onFirmwareUpgradeStarted(it.isSuccess,it.mac)
                    //3：升级中
                    3 ->  onFirmwareUpgrading(it.progress,it.max, it.mac)
                    // `when` matches by value, so putting 2 after 3 has no effect on dispatch.
                    2 ->  onFirmwareUpgradeFinish(it.mac)
                }
            }
        }
        // A HeartBeat2Event with a null heartbeatRspInfo produces no callback.
        DeviceEventUtil.observeEvent(owner, "device_heart_beat2") { event ->
            if(event is HeartBeat2Event){
                event.heartbeatRspInfo?.let {
                    // Fields are passed to RspHeartBeatInfo2 by position. This argument order must
                    // match its constructor exactly, or values land in the wrong properties
                    // without any error.
                    onHeartBeat2Success(
                        RspHeartBeatInfo2(
                            it.vibrationMode,
                            it.vibrationGears,
                            it.ledBrightness,
                            it.suspendedState,
                            it.uiInterface,
                            it.auxiliaryHeating,
                            it.bowHeadRemindSwitch,
                            it.bowHeadRemindState,
                            it.smartMassageSwitch,
                            it.keyLockSwitch,
                            it.coldCompressLevel,
                            it.bootTime,
                            it.painToleranceState,
                            it.painToleranceCurrValue,
                            it.painToleranceMax,
                            it.painToleranceMin), event.mac)
                }
            }
        }
        DeviceEventUtil. observeEvent(owner, "device_heart_beat1"){event ->
            if(event is HeartBeat1Event){
                // A null heartbeatRspInfo skips the callback.
                event.heartbeatRspInfo?.let {
                    // Arguments are positional and must follow the RspHeartBeatInfo constructor
                    // order.
                    onHeartBeatSuccess(RspHeartBeatInfo(
                        WearConstants.RunState.values().get(
                            it.runStatus.ordinal
                        ),
                        it.runSecond,
                        it.workTimeMinute,
                        it.mode,
                        it.pulseGears,
                        it.temperature,
                        it.temperaturePartition01,
                        it.temperaturePartition02,
                        DeviceHelper.getVolumeInfo(
                            it.voiceVibrateInfo
                        ),
                        it.electricity,
                        it.deviceWearStatus,
                        it.productModel,
                        it.rawVoiceVibrateDataHex
                    ), event.mac)
                }
            }
        }
        DeviceEventUtil.observeEvent(owner, "device_ble_notify"){ it ->
            if(it is BleNotifyEvent){
                if(it.isSuccess){
                    // count is passed on both paths, so the hooks can tell which notify attempt
                    // this result belongs to.
                    onBleNotifySuccess(it.mac, it.count)
                }else{
                    onBleNotifyFail(it.exception, it.mac, it.count)
                }
            }
        }
        //读取设备激活状态
        DeviceEventUtil.observeEvent(owner, "read_device_activation_status"){it ->
            if(it is ReadDeviceActivationStatusEvent){
                if(it.isSuccess){
                    onReadDeviceActivationStatusSuccess(it.state, it.activeDate,it.mac)
                }else{
                    onReadDeviceActivationStatusFail(it.code, it.message, it.mac)
                }
            }
        }
        //读取设备配方信息
        DeviceEventUtil.observeEvent(owner, "DEVICE_READ_RECIPE_INFO"){ it ->
            if(it is ReadRecipeInfoEvent){
                if(it.isSuccess){
                    // recipeIdList and recipeVersionList are passed as separate lists alongside
                    // recipeSize. They are not paired or checked here.
                    onReadRecipeInfoSuccess(it.recipeSize, it.recipeIdList, it.recipeVersionList, it.mac)
                }else{
                    onReadRecipeInfoFail(it.code, it.message, it.mac)
                }
            }
        }
        //读取设备sn
        DeviceEventUtil.observeEvent(owner, "get_device_sn"){ it ->
            if(it is ReadDeviceSnEvent){
                if(it.isSuccess){
                    onReadSnSuccess(it.sn,it.mac)
                }else{
                    onReadSnFail(it.code, it.message, it.mac)
                }
            }
        }
        //读取设备所有相关版本信息
        DeviceEventUtil.observeEvent(owner, "DEVICE_VERSION_INFO"){ it ->
            if(it is ReadVersionInfoEvent){
                if(it.isSuccess){
                    onReadVersionSuccess(it.protocolVer, it.deviceModel, it.hardwareVer, it.softwareVer,it.mac)
                }else{
                    onReadVersionFail(it.code, it.message, it.mac)
                }
            }
        }
        //配方更新
        DeviceEventUtil.observeEvent(owner, "DEVICE_RECIPE_UPDATE") { it ->
            if(it is RecipeUpdateEvent){
                // Same callbackType scheme as firmware update: 0 fail, 1 started, 3 progress, 2
                // finished.
                when(it.callbackType){
                    //0:下载配方出错
                    0 -> onRecipeUpdateFail(it.code, it.message, it.mac)
                    //1：下载配方开始，;2：更新结束
                    1 -> onRecipeUpdateStarted(it.isSuccess, it.mac)
                    //3：升级中
                    3 -> onRecipeUpdateIng(it.progress, it.max, it.mac)
                    // Listed after 3, but dispatch is by value, not position.
                    2 -> onRecipeUpdateFinish(it.mac)
                }
            }
        }
        //记录激活状态
        DeviceEventUtil.observeEvent(owner, "record_device_activation_status"){it ->
            if(it is RecordDeviceActivationStatusEvent){
                if(it.isSuccess){
                    onRecordActivationStatusSuccess(it.state,it.mac)
                }else{
                    onRecordActivationStatusFail(it.code, it.message, it.mac)
                }
            }
        }
        //重置
        DeviceEventUtil.observeEvent(owner, "device_reset"){it ->
            if(it is ResetEvent){
                if(it.isSuccess){
                    onResetParamSuccess(it.response,it.mac)
                }else{
                    onResetParamFail(it.code, it.message, it.mac)
                }
            }
        }
        //暂停使用
        DeviceEventUtil.observeEvent(owner, "device_pause_using"){ it ->
            if(it is PauseUsingEvent){
                if(it.isSuccess){
                    onPauseUsingSuccess(it.response, it.mac)
                }else{
                    onPauseUsingFail(it.code, it.message, it.mac)
                }
            }
        }
        //关机
        DeviceEventUtil.observeEvent(owner, "device_shut_down"){it ->
            if(it is ShutDownEvent){
                if(it.isSuccess){
                    onShutDownSuccess(it.response, it.mac)
                }else{
                    onShutDownFail(it.code, it.message, it.mac)
                }
            }
        }
        //开始使用设备
        DeviceEventUtil.observeEvent(owner, "device_start_use"){it ->
            if(it is StartUseEvent){
                if(it.isSuccess){
                    // The device echoes back the parameters it started with. The info value is
                    // converted by DeviceHelper.getVolumeInfo, as in the volume handler.
                    onStartUseSuccess(it.workMinute,it.mode, it.gears,it.temperature,DeviceHelper.getVolumeInfo(it.info),it.mac)
                }else{
                    onStartUseFail(it.code, it.message, it.mac)
                }
            }
        }
        //修改时间
        DeviceEventUtil.observeEvent(owner, "device_work_time"){ it ->
            if(it is ChangeWorkTimeEvent){
                if(it.isSuccess){
                    onChangeWorkTimeSuccess(it.currValue, it.mac)
                }else{
                    onChangeWorkTimeFail(it.code, it.message, it.mac)
                }
            }
        }
        //开启或停止采集角度数据
        DeviceEventUtil.observeEvent(owner, "device_sensor_collect_control"){ it ->
            if(it is SensorCollectControlEvent){
                if(it.isSuccess){
                    onSensorCollectControlSuccess(it.mode, it.frequency, it.mac)
                }else{
                    // The fail hook also gets the mode, so callers can tell whether starting or
                    // stopping collection failed.
                    onSensorCollectControlFail(it.mode, it.code, it.message, it.mac)
                }
            }
        }
        //上报手机采集的角度数据
        DeviceEventUtil.observeEvent(owner, "device_sensor_collect_report"){ it ->
            if(it is SensorCollectReportEvent){
                // A sensor report has no failure path; every SensorCollectReportEvent is
                // forwarded.
                onSensorCollectReport(it.xAngle, it.yAngle, it.zAngle, it.mac)
            }
        }

        //查询离线数据信息
        DeviceEventUtil.observeEvent(owner, "query_offline_info") { it ->
            if (it is QueryOfflineInfoEvent) {
                if(it.isSuccess){
                    // The crc16 and frameCount the device reports are only passed along. No check
                    // against synced frames happens here.
                    onQueryOfflineInfoSuccess(it.flag, it.formatCode, it.amount, it.frameCount, it.crc16, it.mac)
                }else{
                    onQueryOfflineInfoFail(it.code, it.message,it.mac)
                }
            }
        }

        //同步离线数据
        DeviceEventUtil.observeEvent(owner, "sync_offline_data") { it ->
            if (it is SyncOfflineDataEvent) {
                if(it.isSuccess){
                    // Each frame is delivered on its own with its frameIndex. Nothing here orders,
                    // deduplicates or reassembles frames.
                    onSyncOfflineDataSuccess(it.frameIndex, it.data, it.mac)
                }else{
                    onSyncOfflineDataFail(it.code, it.message, it.mac)
                }
            }
        }

        //上报离线数据同步结果
        DeviceEventUtil.observeEvent(owner, "report_offline_data_sync_result") { it ->
            if (it is ReportOffLineDataSyncResultEvent) {
                if(it.isSuccess){
                    onReportOffLineDataSyncResultSuccess(it.result, it.mac)
                }else{
                    onReportOffLineDataSyncResultFail(it.code, it.message, it.mac)
                }
            }
        }

        //修改提脖仪剩余时间与角度阈值
        DeviceEventUtil. observeEvent(owner, "change_bow_head_remind_status"){ it ->
            if(it is ChangeBowHeadRemindStatusEvent){
                if(it.isSuccess){
                    // switchState, isSmart, time and angle are the values the device reports after
                    // the change.
                    onChangeBowHeadRemindStatusSuccess(it.switchState,it.isSmart,it.time, it.angle, it.mac)
                }else{
                    onChangeBowHeadRemindStatusFail(it.code, it.message, it.mac)
                }
            }
        }

        //查询提脖仪提醒状态（剩余时间与角度阈值）
        DeviceEventUtil.observeEvent(owner, "query_bow_head_remind_info"){ it ->
            if(it is QueryBowHeadRemindInfoEvent){
                if(it.isSuccess){
                    // Same fields as the change result, plus total.
                    onQueryBowHeadRemindInfoSuccess(it.switchState, it.isSmart,it.time, it.angle, it.total, it.mac)
                }else{
                    onQueryBowHeadRemindInfoFail(it.code, it.message, it.mac)
                }
            }
        }

        //变更智能揉捏开关
        DeviceEventUtil.observeEvent(owner, "change_smart_massage_switch"){ it ->
            if(it is ChangeSmartMassageEvent){
                if(it.isSuccess){
                    onChangeSmartMassageSwitchSuccess(it.switchState, it.mac)
                }else{
                    onChangeSmartMassageSwitchFail(it.code, it.message, it.mac)
                }
            }
        }

        //变更活动量
        DeviceEventUtil.observeEvent(owner, "change_activity_amount_info"){ it ->
            if(it is ChangeActivityAmountInfoEvent){
                if(it.isSuccess){
                    onChangeActivityAmountInfoSuccess(it.switchState, it.time, it.activityValue, it.mac)
                }else{
                    onChangeActivityAmountInfoFail(it.code, it.message, it.mac)
                }
            }
        }

        //变更按键锁定开关
        DeviceEventUtil.observeEvent(owner, "change_key_lock_switch"){ it ->
            if(it is ChangeKeyLockEvent){
                if(it.isSuccess){
                    onChangeKeyLockSwitchSuccess(it.switchState, it.mac)
                }else{
                    onChangeKeyLockSwitchFail(it.code, it.message, it.mac)
                }
            }
        }

        //查询活动量、开关状态、有效时长、总活动值
        DeviceEventUtil.observeEvent(owner, "query_activity_amount_info"){ it ->
            if(it is QueryActivityAmountInfoEvent){
                if(it.isSuccess){
                    onQueryActivityAmountInfoSuccess(it.switchState,it.time, it.activityValue, it.total, it.mac)
                }else{
                    onQueryActivityAmountInfoFail(it.code, it.message, it.mac)
                }
            }
        }

        //获取提脖仪倾斜角度数据
        DeviceEventUtil.observeEvent(owner, "offline_angle_data") {
            // A `when` with a single type branch works like the `is` checks above; other event
            // types are ignored.
            when (it) {
                is OffLineAngleDataEvent -> {
                    if (it.isSuccess) {
                        onOffLineAngleDataListSuccess(it.angles, it.mac)
                    } else {
                        onOffLineAngleDataListFail(it.code, it.message, it.mac)
                    }
                }
            }
        }

        //变更冷热敷模块
        DeviceEventUtil.observeEvent(owner, "change_cold_compress") { it ->
            if (it is ChangeColdCompressEvent) {
                if (it.isSuccess) {
                    onChangeColdCompressSuccess(it.level, it.mac)
                } else {
                    onChangeColdCompressFail(it.code, it.message, it.mac)
                }
            }
        }
        //采集数据计算结束事件 观察者
        getLiveDataCalcCollectDataFinished().observe(owner, Observer {
            onCalcCollectDataFinished(success = it)
        })

        //变更耐痛度
        DeviceEventUtil.observeEvent(owner, "change_pain_tolerance") { it ->
            if (it is ChangePainToleranceEvent) {
                if (it.isSuccess) {
                    // The success hook gets the control value together with the current value and
                    // its min and max.
                    onChangePainToleranceSuccess(it.painToleranceControl,
                        it.painToleranceCurrValue,
                        it.painToleranceMin,
                        it.painToleranceMax,
                        it.mac)
                } else {
                    onChangePainToleranceFail(it.code, it.message, it.mac)
                }
            }
        }

        //查询遥控设备列表结果
        DeviceEventUtil.observeEvent(owner, "query_remote_control") { it ->
            if (it is QueryRemoteControlEvent) {
                if (it.isSuccess) {
                    // macList lists the remote-control devices; the last argument is the MAC of
                    // the device that answered.
                    onQueryRemoteControlSuccess(it.macList,it.mac)
                } else {
                    onQueryRemoteControlFail(it.code, it.message, it.mac)
                }
            }
        }

        //解绑遥控设备结果
        DeviceEventUtil.observeEvent(owner, "unbind_remote_control") { it ->
            if (it is UnbindRemoteControlEvent) {
                if (it.isSuccess) {
                    // remoteControlMac is the unbound remote and mac is the device that reported
                    // the result.
                    onUnbindRemoteControlSuccess(it.result, it.remoteControlMac, it.mac)
                } else {
                    onUnbindRemoteControlFail(it.code, it.message, it.mac)
                }
            }
        }
    }

}
