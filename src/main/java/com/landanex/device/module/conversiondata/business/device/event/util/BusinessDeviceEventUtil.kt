/*
 * Turns decoded device results and device notifications into app-wide messages. Each function that
 * has a body wraps its argument in a new MessageEvent, tagged with the code property of one
 * MessageEventCode entry, and passes it to EventBusUtil.sendEvent. Subscribers tell payloads apart
 * only by that code, so a poster and its listeners must name the same enum entry. Parameters typed
 * CommonDataEvent<X> fix the payload type at compile time. Parameters typed Any accept any
 * non-null object, and the listener has to cast. The object holds no state of its own, so the
 * functions need no call order.
 */
package com.landanex.device.module.conversiondata.business.device.event.util

import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.utils.EventBusUtil
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.BtMacInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BtStatusInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceRunLogInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSummary
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeviceNameBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayIndexBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayLimitStateBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayStateBean

/**
 * Being a Kotlin object, this has one shared instance and declares no fields. Each post call
 * constructs its own MessageEvent, so two calls never share an event object created here.
 */
object BusinessDeviceEventUtil {

    /**
     * The parameter is non-null Any, so Kotlin callers cannot pass null, but the compiler checks
     * nothing else about the payload. A subscriber to this code must cast the event's payload to
     * whatever the caller actually sent.
     */
    fun postChangeImpedanceDetectionVoiceSwitchDataEvent(bean: Any) { // 阻抗检测语音开关改变
        // The code is read from the enum entry on every call. Changing that entry's code therefore
        // changes what is posted here, and subscribers comparing against the same entry keep
        // matching.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_CHANGE_IMPEDANCE_DETECTION_VOID_SWITCH.code, bean))
    }

    fun postSetWeatherDataEvent(bean: Any) { // 天气设置
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_WEATHER.code, bean))
    }

    /**
     * Chiropractic time and function time both carry SetTimeCommonBean. The event code alone tells
     * a listener which of the two settings a result belongs to.
     */
    fun postSetChiropracticTimeDataEvent(bean: CommonDataEvent<SetTimeCommonBean>) { // 设置按摩时间
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_CHIROPRACTIC_TIME.code, bean))
    }

    fun postSetFunctionTimeDataEvent(bean: CommonDataEvent<SetTimeCommonBean>) { // 设置开启功能时间
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_FUNCTION_TIME.code, bean))
    }

    /**
     * Hot compress is the only level result that carries HotCompressLevelsBean. Cold compress,
     * vibrate, lamp, airbag, UI style and pulse all carry SetLevelCommonBean, so a shared level
     * handler needs a separate cast for this code.
     */
    fun postSetHotCompressLevelsDataEvent(bean: CommonDataEvent<HotCompressLevelsBean>) { // 设置热敷等级返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_HOT_COMPRESS_LEVELS.code, bean))
    }

    /**
     * JVM generics are erased, so a listener cannot read the type argument of a received
     * CommonDataEvent. It must first match EVENT_CODE_SET_COLD_COMPRESS_LEVEL and then cast to
     * CommonDataEvent<SetLevelCommonBean>.
     */
    fun postSetColdCompressLevelDataEvent(bean: CommonDataEvent<SetLevelCommonBean>) { // 设置冷敷等级返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_COLD_COMPRESS_LEVEL.code, bean))
    }

    fun postSetVibrateLevelDataEvent(bean: CommonDataEvent<SetLevelCommonBean>) { // 设置振动等级返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_VIBRATE_LEVEL.code, bean))
    }

    /**
     * beanId holds the whole CommonDataEvent wrapper, not just an id. Mode results here, and for
     * pulse, airbag and shutdown voice, carry SetModeIdCommonBean rather than a level bean.
     */
    fun postSetVibrateModeDataEvent(beanId: CommonDataEvent<SetModeIdCommonBean>) { // 设置振动模式返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_VIBRATE_MODE.code, beanId))
    }

    /**
     * Vibrate switch, voice switch, looping vibrate switch, charging state and massage timeout
     * reminder all carry SetStateCommonBean. Only the event code separates them.
     */
    fun postSetVibrateStateDataEvent(bean: CommonDataEvent<SetStateCommonBean>) { // 设置振动开关返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_VIBRATE_STATE.code, bean))
    }

    fun postSetLampLevelDataEvent(bean: CommonDataEvent<SetLevelCommonBean>) { // 设置灯等级返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_LAMP_LEVEL.code, bean))
    }

    fun postSetAirBagLevelDataEvent(bean: CommonDataEvent<SetLevelCommonBean>) { // 设置气囊等级返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_AIRBAG_LEVEL.code, bean))
    }

    /**
     * The payload type here is SetLevelCommonBean, not the SetModeIdCommonBean taken by the
     * vibrate, pulse, airbag and shutdown voice mode functions. Listeners for
     * EVENT_CODE_SET_UI_STYLE_MODE must cast to the level bean.
     */
    fun postSetUIStyleModeDataEvent(beanId: CommonDataEvent<SetLevelCommonBean>) { // 设置UI风格模式返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_UI_STYLE_MODE.code, beanId))
    }

    fun postSetPulseLevelDataEvent(bean: CommonDataEvent<SetLevelCommonBean>) { // 设置脉冲等级返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_PULSE_LEVEL.code, bean))
    }

    fun postSetPulseModeDataEvent(beanId: CommonDataEvent<SetModeIdCommonBean>) { // 设置脉冲模式返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_PULSE_MODE.code, beanId))
    }

    fun postSetShutdownVoiceModeDataEvent(beanId: CommonDataEvent<SetModeIdCommonBean>) { // 设置关机语音模式返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_SHUTDOWN_VOICE_MODE.code, beanId))
    }

    fun postSetVoiceStateDataEvent(bean: CommonDataEvent<SetStateCommonBean>) { // 设置语音开关返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_VOICE_STATE.code, bean))
    }

    fun postSetVibrateRunStateDataEvent(bean: CommonDataEvent<SetStateCommonBean>) { // 设置循环振动开关返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_VIBRATE_RUN_STATE.code, bean))
    }

    /**
     * The four dial functions (get, set, install progress, delete) all take Any. The payload type
     * of each dial event is set only by whichever code calls them.
     */
    fun postGetDeviceDialDataEvent(bean: Any) { // 获取设备表盘
        // The entry is EVENT_CODE_GET_DEVICE_DIALS, in the plural, and subscribers have to name
        // that exact entry.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_DEVICE_DIALS.code, bean))
    }

    fun postSetDialDataEvent(bean: Any) { // 设置表盘
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_DIAL.code, bean))
    }

    fun postInstallDialProgressDataEvent(bean: Any) { // 安装表盘进度
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_INSTALL_DIAL_PROGRESS.code, bean))
    }

    fun postDeleteDialDataEvent(bean: Any) { // 删除表盘
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_DELETE_DIAL.code, bean))
    }

    /**
     * Version, battery and MAC results follow the same untyped pattern, and each gets its own
     * code, so one listener can subscribe to any subset.
     */
    fun postGetVersionInfoDataEvent(bean: Any) { // 获取版本信息
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_VERSION_INFO.code, bean))
    }

    fun postGetBatteryInfoDataEvent(bean: Any) {  // 获取电池信息
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BATTERY_INFO.code, bean))
    }

    fun postGetDeviceMacDataEvent(bean: Any) { // 获取设备mac
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_DEVICE_MAC.code, bean))
    }

    /**
     * Airbag mode is posted under a code separate from airbag level above. A listener waiting for
     * level results is not reached by mode results, and the reverse also holds.
     */
    fun postSetAirbagModeDataEvent(beanId: CommonDataEvent<SetModeIdCommonBean>) { // 设置气囊模式返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_AIRBAG_MODE.code, beanId))
    }

    /**
     * Unbind and cancel-bind post different codes, so a listener waiting on one is not triggered
     * by the other.
     */
    fun postSetUnBindDeviceDataEvent(bean: Any) { // 解除绑定设备
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_UNBIND.code, bean))
    }

    fun postSetCancelBindDataEvent(bean: Any) { // 取消绑定
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_CANCEL_BIND.code, bean))
    }

    /**
     * Medication and drink-water reminders each have a get and a set code. A screen that both
     * reads and writes a reminder has to handle both codes, and both payloads are untyped.
     */
    fun postGetMedicationReminderDataEvent(bean: Any) { // 获取吃药提醒设置
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_MEDICATION_REMINDER.code, bean))
    }

    fun postSetMedicationReminderDataEvent(bean: Any) { // 设置吃药提醒设置
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_MEDICATION_REMINDER.code, bean))
    }

    fun postGetDrinkWaterReminderDataEvent(bean: Any) { // 获取喝水提醒设置
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_DRINK_WATER_REMINDER.code, bean))
    }

    fun postSetDrinkWaterReminderDataEvent(bean: Any) { // 设置喝水提醒设置
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_DRINK_WATER_REMINDER.code, bean))
    }

    /**
     * Protocol errors travel as CommonDataEvent<String>, so any detail a listener reads comes from
     * the text carried in the wrapper rather than from a typed bean.
     */
    fun postProtocolModuleCommonErrorEvent(beanEvent: CommonDataEvent<String>) { // 协议模块通用报错事件
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_PROTOCOL_MODULE_COMMON_ERROR.code, beanEvent))
    }

    /*音乐控制*/
    fun postMessageSetMusicStateDataEvent(bean: CommonDataEvent<MusicPlayStateBean>) { // 音乐状态设置结果
        // The three music-control results each carry a distinct bean type inside CommonDataEvent:
        // play state, play index and limit state.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_MUSIC_STATE.code, bean))
    }

    fun postMessageSetMusicPlayIndexDataEvent(bean: CommonDataEvent<MusicPlayIndexBean>) { // 音乐播放索引设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_MUSIC_INDEX.code, bean))
    }

    fun postMessageSetMusicLimitDataEvent(bean: CommonDataEvent<MusicPlayLimitStateBean>) { // 音乐播放限制状态设置结果
        // This function posts under EVENT_CODE_SET_MUSIC_LIMIT_STATUE, and subscribers must
        // reference that entry exactly as spelled.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_MUSIC_LIMIT_STATUE.code, bean))
    }


    /*消息提示*/
    fun postSetNotificationByCallDataEvent(bean: Any) { // 设置来电通知
        // Both notification-setting functions use entries that start with EVENT_CODE_ANSWER_,
        // unlike the other setters, so subscribe with those full names.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_ANSWER_SET_NOTIFICATION_BY_CALL.code, bean))
    }

    fun postSetNotificationByMessageDataEvent(bean: Any) { // 设置来消息通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_ANSWER_SET_NOTIFICATION_BY_MESSAGE.code, bean))
    }

    /**
     * Sport target and sleep target each come in a get and a set variant with Any payloads, giving
     * four separate codes.
     */
    fun postGetSportTargetDataEvent(bean: Any) { // 获取运动目标结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_SPORT_TARGET.code, bean))
    }

    fun postSetSportTargetDataEvent(bean: Any) { // 设置运动目标结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_SPORT_TARGET.code, bean))
    }

    fun postGetSleepTargetDataEvent(bean: Any) { // 获取睡眠目标结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_SLEEP_TARGET.code, bean))
    }

    fun postSetSleepTargetDataEvent(bean: Any) { // 设置睡眠目标结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_SLEEP_TARGET.code, bean))
    }

    /**
     * Measurement reminders for blood oxygen, heart rate and blood pressure, and further down for
     * single-lead ECG, pressure and sedentary, all follow this get and set pair with untyped
     * payloads.
     */
    fun postGetBloodOxygenMeasureReminderDataEvent(bean: Any) { // 获取血氧测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BLOOD_OXYGEN_MEASURE_REMINDER.code, bean))
    }

    fun postSetBloodOxygenMeasureReminderDataEvent(bean: Any) { // 设置血氧测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_BLOOD_OXYGEN_MEASURE_REMINDER.code, bean))
    }

    fun postGetHeartRateMeasureReminderDataEvent(bean: Any) { // 获取心率测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_HEART_RATE_MEASURE_REMINDER.code, bean))
    }

    fun postSetHeartRateMeasureReminderDataEvent(bean: Any) { // 设置心率测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_HEART_RATE_MEASURE_REMINDER.code, bean))
    }

    fun postGetBloodPressureMeasureReminderDataEvent(bean: Any) { // 获取血压测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BLOOD_PRESSURE_MEASURE_REMINDER.code, bean))
    }

    fun postSetBloodPressureMeasureReminderDataEvent(bean: Any) { // 设置血压测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_BLOOD_PRESSURE_MEASURE_REMINDER.code, bean))
    }

    /**
     * Early-warning settings for blood oxygen, heart rate and blood pressure use codes separate
     * from the measurement reminders above. A reminder listener therefore does not see warning
     * results.
     */
    fun postGetBloodOxygenEarlyWarningDataEvent(bean: Any) { // 获取血氧预警设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BLOOD_OXYGEN_EARLY_WARNING.code, bean))
    }

    fun postSetBloodOxygenEarlyWarningDataEvent(bean: Any) { // 设置血氧预警设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_BLOOD_OXYGEN_EARLY_WARNING.code, bean))
    }

    fun postGetHeartRateEarlyWarningDataEvent(bean: Any) { // 获取心率预警设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_HEART_RATE_EARLY_WARNING.code, bean))
    }

    fun postSetHeartRateEarlyWarningDataEvent(bean: Any) { // 设置心率预警设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_HEART_RATE_EARLY_WARNING.code, bean))
    }

    fun postGetBloodPressureEarlyWarningDataEvent(bean: Any) { // 获取血压预警设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BLOOD_PRESSURE_EARLY_WARNING.code, bean))
    }

    fun postSetBloodPressureEarlyWarningDataEvent(bean: Any) { // 设置血压预警设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_BLOOD_PRESSURE_EARLY_WARNING.code, bean))
    }

    /*设备状态*/
    fun postGetUnitInfoDataEvent(bean: Any) { // 获取单位设置结果
        // From here the device-state queries (unit, bind state, wearing method, person info, SN,
        // static info) all take Any payloads.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_UNIT_INFO.code, bean))
    }

    fun postGetBindStateDataEvent(bean: Any) { // 获取绑定状态结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BIND_STATE.code, bean))
    }

    fun postGetWearingMethodDataEvent(bean: Any) { // 获取佩戴位置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_WEARING_METHOD.code, bean))
    }

    fun postGetPersonInfoDataEvent(bean: Any) { // 获取用户信息设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_PERSON_INFO.code, bean))
    }

    fun postSetPersonInfoDataEvent(bean: Any) { // 设置用户信息设置结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_PERSON_INFO.code, bean))
    }

    fun postGetDeviceSnDataEvent(bean: Any) { // 获取设备sn结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_DEVICE_SN.code, bean))
    }

    fun postGetDeviceStaticInfoDataEvent(bean: Any) { // 获取设备静态信息结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_DEVICE_STATIC_INFO.code, bean))
    }

    /**
     * The function names say Data, but the entries are EVENT_CODE_GET_WATCH_DATE_INFO and
     * EVENT_CODE_SET_WATCH_DATE_INFO, and listeners must use those entries.
     */
    fun postGetWatchDataInfoDateEvent(bean: Any) { // 获取手表数据信息结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_WATCH_DATE_INFO.code, bean))
    }

    fun postSetWatchDataInfoDateEvent(bean: Any) { // 设置手表数据信息结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_WATCH_DATE_INFO.code, bean))
    }

    /**
     * Offline massage data uses three codes with three payload types: get posts OfflineDataBean,
     * query posts OfflineDataSummary and sync posts ResultOfflineDataParameter.
     */
    fun postMassageGetOffLineRecordsDataEvent(bean: CommonDataEvent<OfflineDataBean>) { // 按摩离线数据结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_OFF_LINE_RECORDS.code, bean))
    }

    fun postStopFindPhoneDataEvent(bean: Any) { // 停止寻找手机结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_STOP_FIND_PHONE.code, bean))
    }

    /**
     * Find watch and stop find watch post under separate codes, so a listener tracking the search
     * must subscribe to both.
     */
    fun postFindWatchDataEvent(bean: Any) { // 寻找手表结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_FIND_WATCH.code, bean))
    }

    fun postStopFindWatchDataEvent(bean: Any) { // 停止寻找手表结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_STOP_FIND_WATCH.code, bean))
    }

    /**
     * Setting a bind, reading a bind request and reading the bind state above are three distinct
     * codes, all with untyped payloads.
     */
    fun postSetBindDeviceDataEvent(bean: Any) { // 设置绑定返回
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_BIND.code, bean))
    }

    /**
     * This posts under EVENT_CODE_GET_CONNECT_STATUS with whatever status object the caller
     * passes, because the payload is Any.
     */
    fun postConnectionStatusDataEvent(bean: Any) { // 获取连接状态
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_CONNECT_STATUS.code, bean))
    }

    fun postGetBindRequestDataEvent(bean: Any) { // 获取绑定请求
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BIND_REQUEST.code, bean))
    }


    /**
     * The device-initiated notifications from here (health data, sport state, setting, music,
     * camera, telephone, other) all take Any payloads.
     */
    fun postHealthDataChangeNotificationDataEvent(bean: Any) { // 健康数据变化通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_HEALTH_DATA_CHANGE_NOTIFICATION.code, bean))
    }

    fun postSportStateChangeNotificationDataEvent(bean: Any) { // 运动状态变化通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SPORT_STATE_CHANGE_NOTIFICATION.code, bean))
    }

    fun postSettingChangeNotificationDataEvent(bean: Any) { // 设置操作变化通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SETTING_CHANGE_NOTIFICATION.code, bean))
    }

    fun postMusicOperationNotificationDataEvent(bean: Any) { // 音乐控制操作变化通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_MUSIC_OPERATION_NOTIFICATION.code, bean))
    }

    /**
     * Camera uses EVENT_CODE_CAMERA_OPERATION, without the _NOTIFICATION suffix its neighbours
     * carry, so match this entry exactly.
     */
    fun postCameraOperationNotificationDataEvent(bean: Any) { // 相机操作变化通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_CAMERA_OPERATION.code, bean))
    }

    fun postTelephoneOperationNotificationDataEvent(bean: Any) { // 通话操作变化通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_TELEPHONE_OPERATION_NOTIFICATION.code, bean))
    }

    fun postOtherOperationNotificationDataEvent(bean: Any) { // 其它操作变化通知
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_OTHER_OPERATION_NOTIFICATION.code, bean))
    }

    fun postHealthyActionUploadSuccessDataEvent(bean: Any) { // 健身动作上传成功
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_HEALTHY_ACTION_UPLOAD_SUCCESS.code, bean))
    }

    /**
     * OTA upgrade events post under EVENT_CODE_OTA_UPGRADE with an untyped payload that the
     * listener must cast.
     */
    fun postGetOtaUpgradeDataEvent(bean: Any) { // 设备升级操作
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_OTA_UPGRADE.code, bean))
    }

    fun postGetEcgSingleLeadMeasureReminderDataEvent(bean: Any) { // 获取心电单导测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_ECG_SINGLE_LEAD_MEASURE_REMINDER.code, bean))
    }

    fun postSetEcgSingleLeadMeasureReminderDataEvent(bean: Any) { // 设置心电单导测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_ECG_SINGLE_LEAD_MEASURE_REMINDER.code, bean))
    }

    fun postGetPressureMeasureReminderDataEvent(bean: Any) { // 获取压力测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_PRESSURE_MEASURE_REMINDER.code, bean))
    }

    fun postSetPressureMeasureReminderDataEvent(bean: Any) { // 设置压力测量提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_PRESSURE_MEASURE_REMINDER.code, bean))
    }

    fun postGetSedentaryReminderDataEvent(bean: Any) { // 获取久坐提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_SEDENTARY_REMINDER.code, bean))
    }

    fun postSetSedentaryReminderDataEvent(bean: Any) { // 设置久坐提醒结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SET_SEDENTARY_REMINDER.code, bean))
    }

    /**
     * This function posts under EVENT_CODE_DEVICE_PARAMS_INFO, which has no GET_ prefix in the
     * entry name.
     */
    fun postGetDeviceParamsInfoEvent(bean: Any) { // 获取设备参数信息
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_DEVICE_PARAMS_INFO.code, bean))
    }


    /**调整按摩模式*/
    fun postChangeVibrationModeEvent(
        flag: Boolean = false,
        value: Int = 0,
        deviceId: String = "",
        code: CmdUtils.FailCode? = null,
        message: String = ""
    ) {

    }

    /**
     * Charging state shares SetStateCommonBean with the switch results above, so a listener must
     * check the code before treating it as a switch result.
     */
    fun postChargingStateDataEvent(bean: CommonDataEvent<SetStateCommonBean>) {// 充电状态
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_CHARGING_STATE.code, bean))
    }

    /**
     * Technique operations each carry their own bean: TechniqueIdListBean for info,
     * UpgradeTechniqueInfoBean for install and DeleteTechniqueBean for delete.
     */
    fun postGetTechniqueInfoDataEvent(bean:CommonDataEvent<TechniqueIdListBean>){// 获取手法信息
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_TECHNIQUE_INFO.code, bean))

    }
    fun postInstallTechniqueDataEvent(bean:CommonDataEvent<UpgradeTechniqueInfoBean>){// 安装手法
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_INSTALL_TECHNIQUE.code, bean))
    }
    /**
     * The offline summary query posts OfflineDataSummary. Listeners should not expect the
     * OfflineDataBean records that the get function posts.
     */
    fun postMassageQueryOffLineRecordsDataEvent(bean:CommonDataEvent<OfflineDataSummary>){// 查询离线记录
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_QUERY_OFF_LINE_RECORDS.code, bean))
    }
    /**
     * Bluetooth name results carry DeviceNameBean under EVENT_CODE_GET_BLUETOOTH_NAME.
     */
    fun postMessageGetBluetoothNameDataEvent(bean:CommonDataEvent<DeviceNameBean>){// 获取蓝牙名称
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_GET_BLUETOOTH_NAME.code, bean))
    }

    /**
     * 删除已添加的手法返回结果
     */
    fun postDeleteTechniqueDataEvent(bean:CommonDataEvent<DeleteTechniqueBean>){
        // The delete result goes out under EVENT_CODE_DELETE_TECHNIQUE, apart from the install and
        // info codes.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_DELETE_TECHNIQUE.code, bean))
    }

    /**
     * 同步离线数据
     */
    fun postMassageSyncOffLineResultDataEvent(bean: CommonDataEvent<ResultOfflineDataParameter>) { // 同步离线数据返回结果
        // The sync result carries ResultOfflineDataParameter, the third offline payload type,
        // under its own code.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SYNC_OFF_LINE_RESULT.code, bean))
    }

    /*HeartBeat*/
    fun postHeartBeatDataEvent(bean: CommonDataEvent<BaseBusinessHeartBeat>) {
        // Heartbeat payloads are typed as BaseBusinessHeartBeat inside the wrapper, and listeners
        // cast through that type.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_HEART_BEAT.code, bean))
    }

    /**
     * The massage timeout reminder carries SetStateCommonBean under
     * EVENT_CODE_MASSAGE_TIMEOUT_REMINDER.
     */
    fun postMassageTimeOutReminderDataEvent(bean: CommonDataEvent<SetStateCommonBean>) { // 按摩超时提醒返回结果
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_MASSAGE_TIMEOUT_REMINDER.code, bean))
    }



    /**
     * 设备日志相关
     */
    fun postMessageQueryDeviceRunLogDataEvent(bean: CommonDataEvent<DeviceRunLogInfoBean>) { // 运行日志
        // The device log functions each carry one typed bean: DeviceRunLogInfoBean for the run log
        // here, and BtMacInfoBean and BtStatusInfoBean below.
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_QUERY_DEVICE_RUN_LOG_INFO.code, bean))
    }

    /**
     * Bluetooth address results carry BtMacInfoBean under EVENT_CODE_QUERY_BT_ADDRESS_INFO.
     */
    fun postMessageQueryBtAddressDataEvent(bean: CommonDataEvent<BtMacInfoBean>) { // 蓝牙地址
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_QUERY_BT_ADDRESS_INFO.code, bean))
    }

    /**
     * Bluetooth status results carry BtStatusInfoBean under EVENT_CODE_QUERY_BT_STATUS_INFO.
     */
    fun postMessageQueryBtStatusDataEvent(bean: CommonDataEvent<BtStatusInfoBean>) { // 蓝牙状态
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_QUERY_BT_STATUS_INFO.code, bean))
    }

    /**
     * The shutdown push carries ShutDownCommonBean under EVENT_CODE_SHUT_DOWN, a code separate
     * from the shutdown voice mode result.
     */
    fun postShutDownEvent(bean: CommonDataEvent<ShutDownCommonBean>) { // 关机推送
        EventBusUtil.sendEvent(MessageEvent(MessageEventCode.EVENT_CODE_SHUT_DOWN.code, bean))
    }

}
