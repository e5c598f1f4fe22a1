/*
 * Turns raw Bluetooth packets from a watch into CommonDataParse results, each holding an operation
 * code string and, for queries, notifications, health records and device logs, a JSON payload.
 * read first passes every packet to buildFrameData. That method checks the header byte and either
 * returns a complete single frame or collects a multi-frame message in the instance fields
 * watchMultiFrameData and watchMultiFrameDataCursor until the last frame arrives. read then
 * branches on the frame's command and key. Set, bind, notification-setting and most control keys
 * get a code with empty data; the rest go to a private parser that fills a bean from the parameter
 * bytes and serializes it with GsonUtils. The frames of one multi-frame message must start at
 * index 0 and reach this same instance in order, because the collecting state lives in its fields
 * between calls.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg

import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.ActionRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.AlarmClockParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BatteryInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BindStateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodPressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CameraOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceDateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceMacInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceParamsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceUnitInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DialInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DrinkWaterReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.EcgSingleLeadMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.GetDeviceLogParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HealthDataChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.MusicOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.OtherOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PersonalInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SedentaryReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SettingChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepTargetParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportStateChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportTargetBean
import com.landanex.device.module.conversiondata.dataConversion.bean.TelephoneOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WearingMethodBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.WatchFrameDataInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.CameraOperationNotificationFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetAlarmDrinkWaterFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetAlarmSedentaryFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBindStateMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBloodOxygenAlarmFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBloodOxygenDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetBloodPressureDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetDeviceLogMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetDeviceParamsInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetEcgDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetHeartRateAlarmFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetHeartRateDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetPressureDetectFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetSportTargetFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.GetVersionInfoFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.HealthDataChangeNotificationFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.MusicOperationNotificationFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.OtherOperationNotificationFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SettingChangeNotificationFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.SportStateChangeNotificationFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean.TelephoneOperationNotificationFromWatch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.HealthDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.base.BaseBleSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

/**
 * 对蓝牙数据解析为android数据模型
 */
class BaseBleWatchSendDataTransform : BaseBleSendDataTransform() {

    /**
     * Returns null when buildFrameData yields no frame, or when the command and key reach no
     * branch that returns. Without a frame, the cause can be a wrong header byte, a multi-frame
     * message still being collected, a rejected last frame, or a single frame with a non-zero
     * index. Each matching branch returns at once, so at most one parser runs per call.
     */
    override fun read(data: ByteArray): CommonDataParse? {
        // Must run for every incoming packet, middle frames included, because this is the only
        // place the multi-frame state moves forward; a null here is normal while a message is
        // still being assembled.
        val frameData = buildFrameData(data)
        if (frameData != null) {
            // Logs the whole assembled frame at warning level before dispatch, so each complete
            // message shows up once in the log whether or not a branch below handles it.
            DataConversionLog.w(frameData.toString())
            // Dispatch has two levels: the command picks the group, then the key picks the
            // operation inside it. Keys are only compared within their command's branch, so a new
            // key must go inside the branch of the command it arrives with.
            when (frameData.frameCommandCmd) {
                // Bind group: only the watch's own bind request carries parameters that get
                // parsed; bind, unbind and cancel-bind return a fixed code with empty data.
                MsgConstant.MSG_BAND_COMMAND_CMD -> {
                    when (frameData.frameCommandKey) {
                        MsgConstant.MSG_BIND_REQUEST_COMMAND_KEY -> {
                            // frameParamData?.array() hands the parser the backing array of the
                            // parameter buffer, or null when the frame has no parameter buffer.
                            // Each parser passes that value unchanged to its bean or message
                            // class.
                            return parseBindRequestFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_BAND_DEVICE_COMMAND_KEY -> {
                            return CommonDataParse("OperationCode_SetBind", "")
                        }
                        MsgConstant.MSG_UNBIND_DEVICE_COMMAND_KEY -> {
                            return CommonDataParse("OperationCode_SetUnBind", "")
                        }
                        MsgConstant.MSG_CANCEL_BIND_DEVICE_COMMAND_KEY -> {
                            return CommonDataParse("OperationCode_SetCancelBind", "")
                        }
                    }
                }
                // Get group: replies to parameter queries. Each handled key goes to a parser whose
                // result carries the parsed values as JSON in data.
                MsgConstant.MSG_GET_PARAM_CMD -> {
                    when (frameData.frameCommandKey) {
                        MsgConstant.MSG_GET_PARAM_DATE_TIME_KEY -> {
                            return parseGetDateTimeFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_ALARM_CLOCK_KEY -> {
                        }
                        MsgConstant.MSG_GET_PARAM_SPORT_TARGET_KEY -> {
                            // GetSportTargetFromWatch is a message class with parse, not a bean,
                            // so this parser copies its fields into SportTargetBean before
                            // serializing.
                            return parseGetSportTargetFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_PERSONAL_INFO_KEY -> {
                            return parseGetPersonalInfoFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_WEARING_METHOD_KEY -> {
                            return parseGetWearingMethodFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_UNIT_KEY -> {
                            return parseGetUnitInfoFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_ALARM_SEDENTARY_KEY -> {
                            return parseGetAlarmSedentaryFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_ALARM_DRINK_WATER_KEY -> {
                            return parseGetAlarmDrinkWaterFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_NOT_DISTURB_MODE_KEY -> {
                        }
                        MsgConstant.MSG_GET_PARAM_HEART_RATE_DETECT_KEY -> {
                            return parseGetHeartRateDetectFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_BLOOD_OXYGEN_DETECT_KEY -> {
                            return parseGetBloodOxygenDetectFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_PRESSURE_DETECT_KEY -> {
                            return parseGetPressureDetectFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_BLOOD_PRESSURE_DETECT_KEY -> {
                            return parseGetBloodPressureDetectFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_HEART_RATE_ALARM_KEY -> {
                            return parseGetHeartRateAlarmFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_BLOOD_OXYGEN_ALARM_KEY -> {
                            return parseGetBloodOxygenAlarmFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_PRESSURE_ALARM_KEY -> {
                        }
                        MsgConstant.MSG_GET_MEDICATION_ALARM_KEY -> {
                            // Medication reminders are read with
                            // AlarmClockParamBean.buildMedicationAlarm, so their JSON has the
                            // shape of the alarm-clock bean.
                            return parseGetMedicationAlarmFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_SLEEP_TARGET_KEY -> {
                            return parseGetSleepTargetFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_ECG_DETECT_KEY -> {
                            // The ECG parser's name lacks the Get prefix its neighbours use, but
                            // it still returns a get-style code,
                            // OperationCode_GetEcgSingleLeadMeasureReminder.
                            return parseEcgDetectFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_VERSION_INFO_KEY -> {
                            return parseGetVersionInfoFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_DEVICE_MAC_KEY -> {
                            return parseGetDeviceMacInfoFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_BATTERY_INFO_KEY -> {
                            return parseGetBatteryInfoFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_DIAL_INFO_KEY -> {
                            return parseDialInfoFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_PARAM_DEVICE_INFO_KEY -> {
                            // Device info comes from GetDeviceParamsInfoFromWatch and is reduced
                            // to five identity fields in DeviceParamsBean.
                            return parseGetParamDeviceInfoFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_GET_DEVICE_BIND_STATE_KEY -> {
                            // Bind state is queried through the get group, even though binding
                            // itself has its own command group above.
                            return parseGetBindState(frameData.frameParamData?.array())
                        }
                    }
                }
                // Set group: the parameter bytes of these frames are not read; each handled key
                // maps only to its OperationCode_Set... string with empty data.
                MsgConstant.MSG_SET_PARAM_CMD -> {
                    when (frameData.frameCommandKey) {
                        MsgConstant.MSG_SET_PARAM_DATE_TIME_KEY -> {
                            return CommonDataParse("OperationCode_SetDate", "")
                        }
                        MsgConstant.MSG_SET_PARAM_ALARM_CLOCK_KEY -> {
                        }
                        MsgConstant.MSG_SET_PARAM_SPORT_TARGET_KEY -> {
                            return CommonDataParse("OperationCode_SetMovingTarget", "")
                        }
                        MsgConstant.MSG_SET_PARAM_PERSONAL_INFO_KEY -> {
                            return CommonDataParse("OperationCode_SetPersonInfo", "")
                        }
                        MsgConstant.MSG_SET_PARAM_WEARING_METHOD_KEY -> {
                        }
                        MsgConstant.MSG_SET_PARAM_UNIT_KEY -> {
                        }
                        MsgConstant.MSG_SET_PARAM_ALARM_SEDENTARY_KEY -> {
                            return CommonDataParse("OperationCode_SetSedentaryReminder", "")
                        }
                        MsgConstant.MSG_SET_PARAM_ALARM_DRINK_WATER_KEY -> {
                            return CommonDataParse("OperationCode_SetDrinkWaterReminder", "")
                        }
                        MsgConstant.MSG_SET_PARAM_NOT_DISTURB_MODE_KEY -> {
                        }
                        MsgConstant.MSG_SET_PARAM_HEART_RATE_DETECT_KEY -> {
                            return CommonDataParse("OperationCode_SetHeartRateMeasureReminder", "")
                        }
                        MsgConstant.MSG_SET_PARAM_BLOOD_OXYGEN_DETECT_KEY -> {
                            return CommonDataParse("OperationCode_SetBloodOxygenMeasureReminder", "")
                        }
                        MsgConstant.MSG_SET_PARAM_PRESSURE_DETECT_KEY -> {
                            return CommonDataParse("OperationCode_SetPressureMeasureReminder", "")
                        }
                        // This key constant has no _PARAM_ part, unlike
                        // MSG_GET_PARAM_BLOOD_PRESSURE_DETECT_KEY, so search for both spellings
                        // when renaming or adding related keys.
                        MsgConstant.MSG_SET_BLOOD_PRESSURE_DETECT_KEY -> {
                            return CommonDataParse("OperationCode_SetBloodPressureMeasureReminder", "")
                        }
                        MsgConstant.MSG_SET_PARAM_HEART_RATE_ALARM_KEY -> {
                            return CommonDataParse("OperationCode_SetHeartRateEarlyWarning", "")
                        }
                        MsgConstant.MSG_SET_PARAM_BLOOD_OXYGEN_ALARM_KEY -> {
                            return CommonDataParse("OperationCode_SetBloodOxygenEarlyWarning", "")
                        }
                        MsgConstant.MSG_SET_PARAM_PRESSURE_ALARM_KEY -> {
                        }
                        MsgConstant.MSG_SET_MEDICATION_ALARM_KEY -> {
                            return CommonDataParse("OperationCode_SetMedicationReminder", "")
                        }
                        MsgConstant.MSG_SET_PARAM_SLEEP_TARGET_KEY -> {
                            return CommonDataParse("OperationCode_SetSleepTarget", "")
                        }
                        MsgConstant.MSG_SET_ECG_DETECT_KEY -> {
                            return CommonDataParse("OperationCode_SetEcgSingleLeadMeasureReminder", "")
                        }
                        // Dial keys here only set, reorder or delete dials; reading dial info goes
                        // through MSG_GET_PARAM_DIAL_INFO_KEY in the get group.
                        MsgConstant.MSG_SET_CURRENT_WATCH_DIAL_KEY -> {
                            return CommonDataParse("OperationCode_SetDial", "")
                        }
                        MsgConstant.MSG_SET_WATCH_DIAL_ORDER_KEY -> {
                            return CommonDataParse("OperationCode_SetWatchDialOrder", "")
                        }
                        MsgConstant.MSG_DELETE_WATCH_DIAL_KEY -> {
                            return CommonDataParse("OperationCode_DeleteDial", "")
                        }
                    }
                }
                // Push-notify group: each key has its own parser, which reads a small message
                // class and wraps the value it needs in a notification bean.
                MsgConstant.MSG_PUSH_NOTIFY_CMD -> {
                    when (frameData.frameCommandKey) {
                        MsgConstant.MSG_PUSH_NOTIFY_PHONE_INFO_KEY -> {
                            return parseTelephoneOperationNotificationFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_PUSH_NOTIFY_SETTING_INFO_KEY -> {
                            return parseSettingChangeNotificationFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_PUSH_NOTIFY_SPORT_INFO_KEY -> {
                            return parseSportStateChangeNotificationFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_PUSH_NOTIFY_MUSIC_OPERATION_KEY -> {
                            return parseMusicOperationNotificationFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_PUSH_NOTIFY_CAMERA_INFO_KEY -> {
                            return parseCameraNotificationFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_PUSH_NOTIFY_HEALTH_INFO_KEY -> {
                            return parseHealthDataChangeNotificationFromWatch(frameData.frameParamData?.array())
                        }
                        MsgConstant.MSG_PUSH_NOTIFY_OTHER_INFO_KEY -> {
                            return parseOtherNotificationFromWatch(frameData.frameParamData?.array())
                        }
                    }
                }
                // Notification-setting group: as in the set group, only a code is returned and the
                // payload is not read.
                MsgConstant.MSG_SET_NOTIFY_CMD -> {
                    when(frameData.frameCommandKey){
                        MsgConstant.MSG_SET_NOTIFY_PHONE_INFO_KEY -> {
                            return CommonDataParse("OperationCode_SetNotificationByCall", "")
                        }
                        MsgConstant.MSG_SET_NOTIFY_APP_MSG_KEY -> {
                            return CommonDataParse("OperationCode_SetNotificationByMessage", "")
                        }
                        MsgConstant.MSG_SET_NOTIFY_WEATHER_INFO_KEY -> {
                            return CommonDataParse("OperationCode_SetWeather", "")
                        }
                        MsgConstant.MSG_SET_NOTIFY_MUSIC_INFO_KEY -> {
                            return CommonDataParse("OperationCode_SetNotificationByMusic", "")
                        }
                    }
                }
                // Health-data group: for the sync key, the payload's first byte selects the record
                // type, and parseSyncHealthData handles that.
                MsgConstant.MSG_SYNC_HEALTH_DATA_CMD -> {
                    when(frameData.frameCommandKey){
                        MsgConstant.MSG_SYNC_HEALTH_DATA_KEY -> {
                            // takeIf turns the result into null when data is still the empty
                            // string it was created with. That happens for null bytes or a type
                            // byte outside the handled HealthDataType values. Every handled type
                            // returns a different object whose data comes from GsonUtils.toJson.
                            return parseSyncHealthData(frameData.frameParamData?.array()).takeIf { it.data != "" }
                        }
                        MsgConstant.MSG_QUERY_HEALTH_DATA_INFO_KEY -> {
                        }
                    }
                }
                // Control group: factory reset and the find and stop-find keys yield bare codes;
                // only the device-log upload carries parameters to parse.
                MsgConstant.MSG_CONTROL_CMD -> {
                    when(frameData.frameCommandKey){
                        MsgConstant.MSG_RESTORE_FACTORY_KEY -> {
                            return CommonDataParse("OperationCode_FactoryReset", "")
                        }
                        MsgConstant.MSG_SHUT_DOWN_KEY -> {
                        }
                        MsgConstant.MSG_RESTART_KEY -> {
                        }
                        MsgConstant.MSG_FIND_WATCH_KEY -> {
                            return CommonDataParse("OperationCode_FindWatch", "")
                        }
                        MsgConstant.MSG_STOP_FIND_WATCH_KEY -> {
                            return CommonDataParse("OperationCode_StopFindWatch", "")
                        }
                        MsgConstant.MSG_STOP_FIND_PHONE_KEY -> {
                            return CommonDataParse("OperationCode_StopFindPhone", "")
                        }
                        MsgConstant.MSG_UPLOAD_DEVICE_LOG_KEY -> {
                            // Device log uploads come in under the control command, although their
                            // result code is OperationCode_GetDeviceLog.
                            return parseGetDeviceLog(frameData.frameParamData?.array())
                        }
                    }
                }
            }
        }
        // Reached when there is no frame, and for any command and key pair that no branch returns
        // from.
        return null
    }


    /**
     * Write offset into the parameter array of the multi-frame message being collected. The first
     * frame sets it, and appendMultiFrameData moves it forward after each successful copy.
     */
    private var watchMultiFrameDataCursor = 0
    /**
     * One object is reused for every multi-frame message on this instance. The first frame of each
     * message overwrites its command, key, parameter length and buffers. The same object is
     * returned when a message completes, so a caller that keeps it sees those fields change when
     * the next message starts.
     */
    private val watchMultiFrameData = WatchFrameDataInfo()
    /**
     * 构建成一个完整的包数据
     */
    private fun buildFrameData(data: ByteArray): WatchFrameDataInfo? {
        // Only the first byte decides whether the packet is treated as a frame. Any other value
        // returns null without touching the multi-frame state.
        val header: Byte = ByteBuffer.wrap(data).get() // 第一个字节为包头
        var watchFrameDataInfo: WatchFrameDataInfo? = null
        if (header == MsgConstant.MSG_HEAD_START) {
            // Each packet gets a fresh WatchFrameDataInfo. After buildHeadAndData, the code below
            // relies on frameStatusIsMultiFrame, frameStatusMultiFrameLast, frameIndex, frameData
            // and frameDataLength being filled from the raw bytes.
            watchFrameDataInfo = WatchFrameDataInfo()
            watchFrameDataInfo.buildHeadAndData(data)
            // Multi-frame path: index 0 opens a message, later indices append to it, and the frame
            // flagged as last completes it. Frames are not reordered by index; each later frame is
            // written at the current cursor in arrival order.
            if (watchFrameDataInfo.frameStatusIsMultiFrame) {// 多包数据
                if (watchFrameDataInfo.frameIndex.toInt() == 0) {
                    // buildData runs only on the first frame of a message. The command, key,
                    // parameter length and buffers it leaves in this frame are then copied onto
                    // the shared object; later frames are copied raw by appendMultiFrameData.
                    watchFrameDataInfo.buildData(watchFrameDataInfo.frameData?.array())
                    watchMultiFrameData.frameCommandCmd = watchFrameDataInfo.frameCommandCmd
                    watchMultiFrameData.frameCommandKey = watchFrameDataInfo.frameCommandKey
                    watchMultiFrameData.frameParamLength = watchFrameDataInfo.frameParamLength
                    watchMultiFrameData.frameData = watchFrameDataInfo.frameData
                    // The shared object takes over the first frame's parameter buffer by
                    // reference, not as a copy. Later frames are written into that same backing
                    // array, so its size limits how much the whole message can hold.
                    watchMultiFrameData.frameParamData = watchFrameDataInfo.frameParamData
                    // Example: a first frame with frameDataLength 20 sets the cursor to 16, so the
                    // next frame's bytes are written starting at index 16 of the parameter array.
                    watchMultiFrameDataCursor = watchFrameDataInfo.frameDataLength - 4
                    // Returns null so that read dispatches nothing until the message is complete.
                    return null
                } else {
                    // For a middle frame the append result is ignored: a rejected frame leaves the
                    // cursor where it was, and read still gets null.
                    if (!watchFrameDataInfo.frameStatusMultiFrameLast) {
                        appendMultiFrameData(watchFrameDataInfo)
                        return null
                    } else {
                        // On the last frame, the message is returned only if this final copy
                        // succeeds. Otherwise the result is null, and the collected state stays
                        // until the next index-0 frame overwrites it.
                        if (!appendMultiFrameData(watchFrameDataInfo)) {
                            return null
                        }
                        // This is the shared accumulator itself, with all frames merged into its
                        // parameter buffer.
                        return watchMultiFrameData
                    }
                }
            } else { // 单包数据
                // Single-frame packets are accepted only with index 0; a single frame with any
                // other index yields null and changes nothing.
                if (watchFrameDataInfo.frameIndex.toInt() == 0) {
                    watchFrameDataInfo.buildData(watchFrameDataInfo.frameData?.array())
                    return watchFrameDataInfo

                }
            }
            return null
        } else {
            return null
        }
    }

    /**
     * Copies a continuation frame's data into the collected parameter array at the cursor and
     * moves the cursor forward. It returns false and copies nothing when either array is missing
     * or the bytes would not fit.
     */
    private fun appendMultiFrameData(frame: WatchFrameDataInfo): Boolean {
        val source = frame.frameData?.array() ?: return false
        val target = watchMultiFrameData.frameParamData?.array() ?: return false
        val length = frame.frameDataLength
        val cursor = watchMultiFrameDataCursor
        // The last test compares length with target.size - cursor instead of adding cursor +
        // length, so the sum cannot overflow. Example: with a target of 100 and a cursor of 96, a
        // length of 8 gives 8 > 4 and the frame is rejected; a length of 4 fits exactly.
        if (length < 0 || length > source.size || cursor < 0 || cursor > target.size || length > target.size - cursor) {
            return false
        }
        // Copies from index 0 of frameData, so frameDataLength must not exceed that array's size,
        // which the second test in the check above ensures.
        System.arraycopy(source, 0, target, cursor, length.toInt())
        // After an exact fit the cursor equals target.size, and any further frame with a non-zero
        // length is then rejected.
        watchMultiFrameDataCursor += length
        return true
    }

    /************************************ app  形式 ******************************************/

    /**
     * 手表主动过来请求绑定
     */
    private fun parseBindRequestFromWatch(bytes: ByteArray?): CommonDataParse {
        // Each helper builds its result code first, fills a bean from the raw parameter bytes, and
        // stores that bean as JSON in data.
        return CommonDataParse("OperationCode_GetBindRequest", "").also {
            // AboutDeviceInfoBean reads the request parameters itself through build, and the whole
            // bean is what gets serialized.
            val manager = AboutDeviceInfoBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /*********** get 命令********/
    /**
     * 获取日期时间设置
     */
    private fun parseGetDateTimeFromWatch(bytes: ByteArray?): CommonDataParse {
        // Date info follows the same build-then-serialize path; the fields DeviceDateInfoBean
        // holds after build are exactly what the caller receives.
        return CommonDataParse("OperationCode_GetDateInfo", "").also {
            val manager = DeviceDateInfoBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取运动目标
     */
    private fun parseGetSportTargetFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetMovingTarget", "").also {
            val manager = GetSportTargetFromWatch()
            manager.parse(bytes)
            // Arguments go to SportTargetBean by position: step, calorie, sport time, stand count.
            // The last two are converted with toInt().
            val json = GsonUtils.toJson(
                SportTargetBean(
                    manager.step, manager.calorie, manager.sportTime.toInt(), manager.standCount.toInt()
                )
            )
            it.data = json
        }
    }


    /**
     * 获取个人信息
     */
    private fun parseGetPersonalInfoFromWatch(bytes: ByteArray?): CommonDataParse {
        // PersonalInfoBean builds itself from the bytes; no values are remapped here.
        return CommonDataParse("OperationCode_GetPersonInfo", "").also {
            val manager = PersonalInfoBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取佩戴方式
     */
    private fun parseGetWearingMethodFromWatch(bytes: ByteArray?): CommonDataParse {
        // WearingMethodBean builds itself from the bytes and is serialized as is.
        return CommonDataParse("OperationCode_GetWearingMethod", "").also {
            val manager = WearingMethodBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取单位设置
     */
    private fun parseGetUnitInfoFromWatch(bytes: ByteArray?): CommonDataParse {
        // DeviceUnitInfoBean builds itself from the bytes and is serialized as is.
        return CommonDataParse("OperationCode_GetUnitInfo", "").also {
            val manager = DeviceUnitInfoBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取久坐提醒参数
     */
    private fun parseGetAlarmSedentaryFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetSedentaryReminder", "").also {
            val manager = GetAlarmSedentaryFromWatch()
            manager.parse(bytes)
            // Booleans become 1 or 0. Hour and minute bytes are masked with 0xFF, so a byte whose
            // toInt() is -1 becomes 255. The interval is masked with 0xFFFF, keeping its low 16
            // bits, so a value whose toInt() is -1 becomes 65535. ByteUtils.bytesWeekToString
            // turns the repeat bytes into the day string the bean holds.
            val json = GsonUtils.toJson(
                SedentaryReminderBean(
                    if (manager.switch) 1 else 0,
                    manager.startHour.toInt() and 0xFF,
                    manager.startMinute.toInt() and 0xFF,
                    manager.endHour.toInt() and 0xFF,
                    manager.endMinute.toInt() and 0xFF,
                    ByteUtils.bytesWeekToString(manager.repeat),
                    manager.interval.toInt() and 0xFFFF,
                    if (manager.noonBreakNotDisturbSwitch) 1 else 0,
                    manager.noonBreakStartHour.toInt() and 0xFF,
                    manager.noonBreakStartMinute.toInt() and 0xFF,
                    manager.noonBreakEndHour.toInt() and 0xFF,
                    manager.noonBreakEndMinute.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }

    /**
     * 获取喝水提醒参数
     */
    private fun parseGetAlarmDrinkWaterFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetDrinkWaterReminder", "").also {
            val manager = GetAlarmDrinkWaterFromWatch()
            manager.parse(bytes)
            // Drink-water uses the same field list, order and masking as the sedentary reminder.
            // If the message layout changes, change both constructor calls together, because these
            // positional arguments still compile when swapped.
            val json = GsonUtils.toJson(
                DrinkWaterReminderBean(
                    if (manager.switch) 1 else 0,
                    manager.startHour.toInt() and 0xFF,
                    manager.startMinute.toInt() and 0xFF,
                    manager.endHour.toInt() and 0xFF,
                    manager.endMinute.toInt() and 0xFF,
                    ByteUtils.bytesWeekToString(manager.repeat),
                    manager.interval.toInt() and 0xFFFF,
                    if (manager.noonBreakNotDisturbSwitch) 1 else 0,
                    manager.noonBreakStartHour.toInt() and 0xFF,
                    manager.noonBreakStartMinute.toInt() and 0xFF,
                    manager.noonBreakEndHour.toInt() and 0xFF,
                    manager.noonBreakEndMinute.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }


    /**
     * 获取心率检测参数
     */
    private fun parseGetHeartRateDetectFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetHeartRateMeasureReminder", "").also {
            val manager = GetHeartRateDetectFromWatch()
            manager.parse(bytes)
            // Unlike the reminder parsers above, the interval here is masked with 0xFF, and the
            // time-control switch sits between the interval and the start time in the constructor.
            val json = GsonUtils.toJson(
                HeartRateMeasureReminderBean(
                    if (manager.switch) 1 else 0,
                    manager.interval.toInt() and 0xFF,
                    if (manager.timeControlSwitch) 1 else 0,
                    manager.startHour.toInt() and 0xFF,
                    manager.startMinute.toInt() and 0xFF,
                    manager.endHour.toInt() and 0xFF,
                    manager.endMinute.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }

    /**
     * 获取血氧检测参数
     */
    private fun parseGetBloodOxygenDetectFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetBloodOxygenMeasureReminder", "").also {
            val manager = GetBloodOxygenDetectFromWatch()
            manager.parse(bytes)
            // Same mapping as the heart-rate detect parser, argument for argument, with
            // BloodOxygenMeasureReminderBean as the target.
            val json = GsonUtils.toJson(
                BloodOxygenMeasureReminderBean(
                    if (manager.switch) 1 else 0,
                    manager.interval.toInt() and 0xFF,
                    if (manager.timeControlSwitch) 1 else 0,
                    manager.startHour.toInt() and 0xFF,
                    manager.startMinute.toInt() and 0xFF,
                    manager.endHour.toInt() and 0xFF,
                    manager.endMinute.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }

    /**
     * 获取压力检测参数
     */
    private fun parseGetPressureDetectFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetPressureMeasureReminder", "").also {
            val manager = GetPressureDetectFromWatch()
            manager.parse(bytes)
            // Argument order differs from the two detect parsers above: the four time values come
            // first, then the time-control switch. After that comes a fixed repeat string
            // "1,2,3,4,5,6,7" that is not read from the bytes, and the interval comes last.
            val json = GsonUtils.toJson(
                PressureMeasureReminderBean(
                    if (manager.switch) 1 else 0,
                    manager.startHour.toInt() and 0xFF,
                    manager.startMinute.toInt() and 0xFF,
                    manager.endHour.toInt() and 0xFF,
                    manager.endMinute.toInt() and 0xFF,
                    if (manager.timeControlSwitch) 1 else 0,
                    "1,2,3,4,5,6,7",
                    manager.interval.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }

    /**
     * 获取血压检测参数
     */
    private fun parseGetBloodPressureDetectFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetBloodPressureMeasureReminder", "").also {
            val manager = GetBloodPressureDetectFromWatch()
            manager.parse(bytes)
            // Here switch is a numeric field masked to 0..255 rather than a Boolean mapped to 1 or
            // 0, and the repeat days are read from the bytes.
            val json = GsonUtils.toJson(
                BloodPressureMeasureReminderBean(
                    manager.switch.toInt() and 0xFF,
                    manager.startHour.toInt() and 0xFF,
                    manager.startMinute.toInt() and 0xFF,
                    manager.endHour.toInt() and 0xFF,
                    manager.endMinute.toInt() and 0xFF,
                    ByteUtils.bytesWeekToString(manager.repeat),
                    manager.interval.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }


    /**
     * 获取ECG检测参数
     */
    private fun parseEcgDetectFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetEcgSingleLeadMeasureReminder", "").also {
            val manager = GetEcgDetectFromWatch()
            manager.parse(bytes)
            // The ECG bean gets switch, start hour, start minute, repeat days and interval; no end
            // time is passed.
            val json = GsonUtils.toJson(
                EcgSingleLeadMeasureReminderBean(
                    manager.switch.toInt() and 0xFF,
                    manager.startHour.toInt() and 0xFF,
                    manager.startMinute.toInt() and 0xFF,
                    ByteUtils.bytesWeekToString(manager.repeat),
                    manager.interval.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }

    /**
     * 获取心率预警参数
     */
    private fun parseGetHeartRateAlarmFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetHeartRateEarlyWarning", "").also {
            val manager = GetHeartRateAlarmFromWatch()
            manager.parse(bytes)
            // Both switches come first, then the high and low thresholds, each masked to 0..255.
            val json = GsonUtils.toJson(
                HeartRateEarlyWarningBean(
                    if (manager.highSwitch) 1 else 0,
                    if (manager.lowSwitch) 1 else 0,
                    manager.highValue.toInt() and 0xFF,
                    manager.lowValue.toInt() and 0xFF,
                )
            )
            it.data = json
        }
    }

    /**
     * 获取血氧预警参数
     */
    private fun parseGetBloodOxygenAlarmFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetBloodOxygenEarlyWarning", "").also {
            val manager = GetBloodOxygenAlarmFromWatch()
            manager.parse(bytes)
            // Only a switch and a low threshold are mapped for blood oxygen warnings.
            val json = GsonUtils.toJson(
                BloodOxygenEarlyWarningBean(
                    if (manager.switch) 1 else 0,
                    manager.lowValue.toInt() and 0xFF
                )
            )
            it.data = json
        }
    }

    /**
     * 获取固件版本
     */
    private fun parseGetVersionInfoFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetVersionInfo", "").also {
            val manager = GetVersionInfoFromWatch()
            manager.parse(bytes)
            // The length and text of the firmware, baseband and bootloader versions are passed
            // through in pairs. The seventh, ninth and tenth positions of VersionInfoBean get
            // null, and resFlag fills the eighth.
            val json = GsonUtils.toJson(
                VersionInfoBean(
                    manager.firmwareVersionLen,
                    manager.firmwareVersionInfo,
                    manager.basebandVersionLen,
                    manager.basebandVersionInfo,
                    manager.bootloaderVersionLen,
                    manager.bootloaderVersionInfo,
                    null,
                    manager.resFlag,
                    null,
                    null
                )
            )
            it.data = json
        }
    }

    /**
     * 获取手表DeviceMac设备参数
     */
    private fun parseGetDeviceMacInfoFromWatch(bytes: ByteArray?): CommonDataParse {
        // DeviceMacInfoBean builds itself from the bytes and is serialized as is.
        return CommonDataParse("OperationCode_GetDeviceMac", "").also {
            val manager = DeviceMacInfoBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取电池电量
     */
    private fun parseGetBatteryInfoFromWatch(bytes: ByteArray?): CommonDataParse {
        // BatteryInfoBean builds itself from the bytes and is serialized as is.
        return CommonDataParse("OperationCode_GetBatteryInfo", "").also {
            val manager = BatteryInfoBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取手表Dial表盘设置信息
     */
    private fun parseDialInfoFromWatch(bytes: ByteArray?): CommonDataParse {
        // The result code is OperationCode_GetDials, and DialInfoBean builds itself from the
        // bytes.
        return CommonDataParse("OperationCode_GetDials", "").also {
            val manager = DialInfoBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 手表是否绑定标识状态
     */
    private fun parseGetBindState(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetBindState", "").also {
            val manager = GetBindStateMessage()
            manager.parse(bytes)
            // Only bindState from the parsed message goes into the result.
            val json = GsonUtils.toJson(BindStateInfoBean(manager.bindState))
            it.data = json
        }
    }

    /**
     * 获取手表设备的参数
     */
    private fun parseGetParamDeviceInfoFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetDeviceParamsInfo", "").also {
            val manager = GetDeviceParamsInfoFromWatch()
            manager.parse(bytes)
            // The five fields go in the order deviceType, sn, bleMac, imei, iccid.
            val json = GsonUtils.toJson(
                DeviceParamsBean(
                    manager.deviceType,
                    manager.sn,
                    manager.bleMac,
                    manager.imei,
                    manager.iccid
                )
            )
            it.data = json
        }
    }

    /**
     * 获取药品提醒参数
     */
    private fun parseGetMedicationAlarmFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetMedicationReminder", "").also {
            val manager = AlarmClockParamBean()
            // buildMedicationAlarm, not build, fills this alarm-clock bean.
            manager.buildMedicationAlarm(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取睡眠目标时长
     */
    private fun parseGetSleepTargetFromWatch(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetSleepTarget", "").also {
            val manager = SleepTargetParamBean()
            // SleepTargetParamBean builds itself from the bytes and is serialized as is.
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * 获取设备日志
     */
    private fun parseGetDeviceLog(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetDeviceLog", "").also {
            // The message is created with the arguments (0, 0) and then filled by parse; module
            // and log pass through, and level is converted to Int.
            val manager = GetDeviceLogMessage(0, 0)
            manager.parse(bytes)
            val json =
                GsonUtils.toJson(GetDeviceLogParamBean(manager.module, manager.level.toInt(), manager.log))
            it.data = json
        }
    }

    /**
     * 健康数据同步
     */
    private fun parseSyncHealthData(bytes: ByteArray?): CommonDataParse {
        // The result created here is only a fallback. Each handled type returns its own result
        // straight out of parseSyncHealthData, because return inside the inline also lambda leaves
        // the whole function. So this object, with empty data, comes back only for null bytes or
        // an unhandled type, and read turns it into null.
        return CommonDataParse("OperationCode_SetDrinkWaterReminder", "").also{
            // With null bytes there is no type byte to read, so the fallback is returned
            // unchanged.
            if(bytes == null) return it
            // The first byte is the record type and the rest is the record payload. Example: 9
            // bytes give a paramData of 8 bytes holding bytes[1] through bytes[8].
            val paramData = ByteArray(bytes.size - 1)
            System.arraycopy(bytes, 1, paramData, 0, paramData.size)
            // The type byte reaches getEnum as a sign-extended Int, so a byte of 0x80 arrives as
            // -128.
            when(HealthDataType.getEnum(bytes[0].toInt())){
                HealthDataType.HEART_RATE_DATA -> {
                    return parseHeartRateRecordData(paramData)
                }
                HealthDataType.BLOOD_OXYGEN_DATA -> {
                    return parseBloodOxygenRecordData(paramData)
                }
                HealthDataType.PRESSURE_DATA -> {
                    return parsePressureRecordData(paramData)
                }
                HealthDataType.SPORT_DATA -> {
                    return parseSportRecordData(paramData)
                }
                HealthDataType.ACTION_DATA -> {
                    return parseActionRecordData(paramData)
                }
                HealthDataType.SLEEP_DATA -> {
                    return parseSleepRecordData(paramData)
                }
                else -> {
                    return it
                }
            }
        }
    }

    /************************************ 健康数据处理 ******************************************/
    private fun parseHeartRateRecordData(bytes: ByteArray?): CommonDataParse {
        // Each health-record parser receives the payload without the type byte. Its bean's build
        // reads the records, and the bean is serialized under the code for that record type.
        return CommonDataParse("OperationCode_GetHeartRateHealthRecords", "").also {
            val manager = HeartRateRecordDataBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * Blood-oxygen records take the same path as heart-rate records, with
     * BloodOxygenRecordDataBean.
     */
    private fun parseBloodOxygenRecordData(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetBloodOxygenHealthRecords", "").also {
            val manager = BloodOxygenRecordDataBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * Pressure records take the same path, with PressureRecordDataBean.
     */
    private fun parsePressureRecordData(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetPressureHealthRecords", "").also {
            val manager = PressureRecordDataBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * For sport data the code is OperationCode_GetMovingHealthRecords, matching the Moving wording
     * of the sport-target codes.
     */
    private fun parseSportRecordData(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetMovingHealthRecords", "").also {
            val manager = SportRecordDataBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * Action records take the same path, with ActionRecordDataBean.
     */
    private fun parseActionRecordData(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetActionHealthRecords", "").also {
            val manager = ActionRecordDataBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }

    /**
     * Sleep records take the same path, with SleepRecordDataBean.
     */
    private fun parseSleepRecordData(bytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_GetSleepHealthRecords", "").also {
            val manager = SleepRecordDataBean()
            manager.build(bytes)
            val json = GsonUtils.toJson(manager)
            it.data = json
        }
    }
    /************************************ 数据通知 ******************************************/
    /**
     * 接打电话通知
     */
    private fun parseTelephoneOperationNotificationFromWatch(paramBytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_TelephoneOperationNotification", "").also {
            val manager = TelephoneOperationNotificationFromWatch()
            manager.parse(paramBytes)
            // The JSON carries type.code, the numeric code of the parsed type, not the type object
            // itself.
            val json = GsonUtils.toJson(TelephoneOperationNotificationBean(manager.type.code))
            it.data = json
        }
    }

    /**
     * 设置信息变化通知
     */
    private fun parseSettingChangeNotificationFromWatch(paramBytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_SettingChangeNotification", "").also {
            val manager = SettingChangeNotificationFromWatch()
            manager.parse(paramBytes)
            // The whole changeList from the message is wrapped, whatever its length.
            val json = GsonUtils.toJson(SettingChangeNotificationBean(manager.changeList))
            it.data = json
        }
    }
    /**
     * 运动状态变化通知
     */
    private fun parseSportStateChangeNotificationFromWatch(paramBytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_SportStateChangeNotification", "").also {
            val manager = SportStateChangeNotificationFromWatch()
            manager.parse(paramBytes)
            // Here the type value is passed directly, unlike the telephone notification, which
            // passes type.code.
            val json = GsonUtils.toJson(SportStateChangeNotificationBean(manager.type))
            it.data = json
        }
    }
    /**
     * 音乐操作通知
     */
    private fun parseMusicOperationNotificationFromWatch(paramBytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_MusicOperationNotification", "").also {
            val manager = MusicOperationNotificationFromWatch()
            manager.parse(paramBytes)
            // The music notification passes the parsed type directly into the bean.
            val json = GsonUtils.toJson(MusicOperationNotificationBean(manager.type))
            it.data = json
        }
    }
    /**
     * 拍照操作通知
     */
    private fun parseCameraNotificationFromWatch(paramBytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_CameraOperationNotification", "").also {
            val manager = CameraOperationNotificationFromWatch()
            manager.parse(paramBytes)
            // The camera notification passes the parsed type directly into the bean.
            val json = GsonUtils.toJson(CameraOperationNotificationBean(manager.type))
            it.data = json
        }
    }
    /**
     * 健康数据变化通知
     */
    private fun parseHealthDataChangeNotificationFromWatch(paramBytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_HealthDataChangeNotification", "").also {
            val manager = HealthDataChangeNotificationFromWatch()
            manager.parse(paramBytes)
            // As with settings, the full changeList is passed through.
            val json = GsonUtils.toJson(HealthDataChangeNotificationBean(manager.changeList))
            it.data = json
        }
    }
    /**
     * 其他通知
     */
    private fun parseOtherNotificationFromWatch(paramBytes: ByteArray?): CommonDataParse {
        return CommonDataParse("OperationCode_OtherOperationNotification", "").also {
            val manager = OtherOperationNotificationFromWatch()
            manager.parse(paramBytes)
            // The other-operation notification passes the parsed type directly into
            // OtherOperationNotificationBean.
            val json = GsonUtils.toJson(OtherOperationNotificationBean(manager.type))
            it.data = json
        }
    }
}
