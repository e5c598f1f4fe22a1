/*
 * Turns replies from pain-relief devices into app events and tracking records. Each handler gets
 * the raw reply fields. When value is non-empty, it looks the device up by deviceId in
 * DeviceBusinessManager and has that device's receiveDataTransform convert the value into a typed
 * bean for that command. It then wraps the result with the success flag, error text, response code
 * and ids in a CommonDataEvent and posts it through BusinessDeviceEventUtil. Several handlers then
 * look the device up again and pass a key/value map to its deviceBurialPointCollectManage, or pass
 * hardware details to deviceInfoGatherCallback. getVersionInfo writes version fields into the
 * device's in-memory deviceInfo, and sendSingleHeartBeat reads its technique mode type and
 * function list; every handler except getVersionInfo posts its event before any of this.
 */
package com.landanex.device.module.conversiondata.business.device.parser.pain

import android.text.TextUtils

import com.king.bluetooth.fastble.enums.CmdSourceType
import com.king.bluetooth.fastble.utils.HexUtil
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.ObjectUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.gather.enums.BleDisconnectDeviceReasonType
import com.landanex.device.gather.enums.DeviceBurialPointActionId
import com.landanex.device.gather.enums.DeviceTechniqueModeType
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDeviceStaticInfoDataEvent
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.parser.base.BaseBasicDataParse
import com.landanex.device.module.conversiondata.business.device.parser.inter.IBasePainDataParse
import com.landanex.device.module.conversiondata.business.device.util.DeviceFunctionConverUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceMacInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceStaticInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SNInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.UpgradeTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceBurialPointCollectManage
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfoGatherCallback
import com.landanex.device.module.conversiondata.business.device.business.inter.receiveDataTransform

/**
 * 疼痛设备通用解析数据
 */
class BasePainDataParse : BaseBasicDataParse(), IBasePainDataParse {

    override fun setVibrateState(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        // Parsing runs only for a non-empty value. An empty or null value, a deviceId that
        // DeviceBusinessManager does not return, or a device without receiveDataTransform all
        // leave result null, and the event is still posted with that null payload. Because errMsg
        // is nullable, errMsg.toString() turns a missing message into the text "null" rather than
        // an empty string; every handler below passes errMsg the same way.
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetStateCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetVibrateStateDataEvent(CommonDataEvent<SetStateCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Parses the reply into a SetStateCommonBean exactly as setVibrateState does, and differs only
     * in the event it posts. It records nothing for tracking.
     */
    override fun setVibrateRunState(deviceId: String,
                                    moduleId: String,
                                    isSuccess: Boolean,
                                    responseCode: Int,
                                    functionCode: String,
                                    value: String?,
                                    errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetStateCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetVibrateRunStateDataEvent(CommonDataEvent<SetStateCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Parses the reply into a SetModeIdCommonBean and posts it. On success it also records a pulse
     * technique adjustment for tracking.
     */
    override fun setPulseMode(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetModeIdCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetPulseModeDataEvent(CommonDataEvent<SetModeIdCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        // On success result is dereferenced with !!, so this branch expects value to be non-empty
        // and the device to have been found when parsing. The device is then looked up a second
        // time, and the method returns quietly if that lookup finds nothing.
        if (isSuccess){
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                with(hashMapOf<String, Any>()) {
                    put("actionId", DeviceBurialPointActionId.ACTION_ADJUST_PULSE_HAND_METHOD.key)
                    // A change that the device reports as its own (cmdSourceType
                    // SOURCE_TYPE_DEVICE) is marked "device"; any other source, including a null
                    // one, is marked "app".
                    put("changeType", if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app")
                    // A new map is built on every call and passed to updateDelay, as in the other
                    // adjustment records here. Only chargingState and shutdown use updateRightNow,
                    // and the heartbeat uses receiveHeartBeat.
                    trackCollectManage.updateDelay(this)
                }
            }
        }
    }

    /**
     * Forward only: the reply is parsed as a SetModeIdCommonBean and posted, with no tracking.
     */
    override fun setShutdownVoiceMode(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetModeIdCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetShutdownVoiceModeDataEvent(CommonDataEvent<SetModeIdCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Uses the same success-gated tracking as setPulseMode, but records under ACTION_ADJUST_PULSE
     * for a level change. The new level from SetLevelCommonBean is not put in the map, so only the
     * fact of the change and its source are recorded.
     */
    override fun setPulseLevel(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetLevelCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetPulseLevelDataEvent( CommonDataEvent<SetLevelCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        // As in setPulseMode, this branch needs a non-null result when isSuccess is true.
        if (isSuccess){
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                with(hashMapOf<String, Any>()) {
                    put("actionId", DeviceBurialPointActionId.ACTION_ADJUST_PULSE.key)
                    put("changeType", if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app")
                    trackCollectManage.updateDelay(this)
                }
            }
        }
    }

    /**
     * Mirrors setPulseMode for the vibrate technique and records under
     * ACTION_ADJUST_VIBRATE_HAND_METHOD.
     */
    override fun setVibrateMode(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetModeIdCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetVibrateModeDataEvent(CommonDataEvent<SetModeIdCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess){
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                with(hashMapOf<String, Any>()) {
                    put("actionId", DeviceBurialPointActionId.ACTION_ADJUST_VIBRATE_HAND_METHOD.key)
                    put("changeType", if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app")
                    trackCollectManage.updateDelay(this)
                }
            }
        }
    }

    /**
     * Mirrors setPulseLevel for vibrate strength and records under ACTION_ADJUST_VIBRATE. The
     * level value is again left out of the map.
     */
    override fun setVibrateLevel(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetLevelCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetVibrateLevelDataEvent(CommonDataEvent<SetLevelCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess){
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                with(hashMapOf<String, Any>()) {
                    put("actionId", DeviceBurialPointActionId.ACTION_ADJUST_VIBRATE.key)
                    put("changeType", if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app")
                    trackCollectManage.updateDelay(this)
                }
            }
        }
    }

    /**
     * The reply is parsed as a SetLevelCommonBean. A successful change is tracked under
     * ACTION_ADJUST_VOICE_PACKAGE with only actionId and changeType.
     */
    override fun setUIStyleMode(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetLevelCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetUIStyleModeDataEvent(CommonDataEvent<SetLevelCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))

        if (isSuccess){
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                with(hashMapOf<String, Any>()) {
                    put("actionId", DeviceBurialPointActionId.ACTION_ADJUST_VOICE_PACKAGE.key)
                    put("changeType", if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app")
                    trackCollectManage.updateDelay(this)
                }
            }
        }
    }

    /**
     * Forward only into a SetTimeCommonBean event. Compare setChiropracticTime, which parses the
     * same bean type but also records the change.
     */
    override fun setFunctionTime(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetTimeCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetFunctionTimeDataEvent(CommonDataEvent<SetTimeCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Forward only: the airbag level is parsed as a SetLevelCommonBean and posted, with no
     * tracking.
     */
    override fun setAirBagLevel(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetLevelCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetAirBagLevelDataEvent(CommonDataEvent<SetLevelCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Forward only: the airbag mode is parsed as a SetModeIdCommonBean and posted, with no
     * tracking.
     */
    override fun setAirbagMode(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetModeIdCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetAirbagModeDataEvent(CommonDataEvent<SetModeIdCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Forward only: the cold compress level is parsed as a SetLevelCommonBean and posted, with no
     * tracking.
     */
    override fun setColdCompressLevel(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetLevelCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetColdCompressLevelDataEvent(CommonDataEvent<SetLevelCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * A successful voice change produces two tracking records from the same parsed state: one for
     * volume and one for mute mode.
     */
    override fun setVoiceState(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetStateCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetVoiceStateDataEvent(CommonDataEvent<SetStateCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess) {
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                //音量调节埋点
                val map = hashMapOf<String, Any>()
                map["actionId"] = DeviceBurialPointActionId.ACTION_ADJUST_VOLUME.key
                map["changeType"] = if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app"
                // mute is "1" when the reported state equals the SILENT_MODE code converted with
                // toInt(), otherwise "0". A state equal to that code gives "1", and any other
                // state gives "0".
                map["mute"] = if (data.state == VoiceType.SILENT_MODE.code.toInt()) "1" else "0"
                trackCollectManage.updateDelay(map)
                //静音模式埋点
                val muteMap = hashMapOf<String, Any>()
                muteMap["actionId"] = DeviceBurialPointActionId.ACTION_ADJUST_MUTE_MODE.key
                // The negated comparisons here give the same changeType and mute values as the
                // volume record above. The two records therefore carry identical flags and differ
                // only in actionId.
                muteMap["changeType"] = if (data.cmdSourceType != CmdSourceType.SOURCE_TYPE_DEVICE) "app" else "device"
                muteMap["mute"] = if (data.state != VoiceType.SILENT_MODE.code.toInt()) "0" else "1"
                trackCollectManage.updateDelay(muteMap)
            }
        }
    }

    /**
     * Parses the charging notice as a SetStateCommonBean and posts it. On success it records a
     * recharge action.
     */
    override fun chargingState(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetStateCommonBean::class.java) else null
        BusinessDeviceEventUtil.postChargingStateDataEvent(CommonDataEvent<SetStateCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        // Unlike the other tracked handlers, this branch never reads result. A successful call
        // with an empty value still records the event, with changeType fixed to "device" and
        // deviceRunStatus fixed to 2.
        if (isSuccess){
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                with(hashMapOf<String, Any>()) {
                    put("actionId", DeviceBurialPointActionId.ACTION_DEVICE_RECHARGING.key)
                    put("changeType", "device")
                    put("deviceRunStatus", 2)
                    // The charging record is sent through updateRightNow rather than updateDelay.
                    trackCollectManage.updateRightNow(this)
                }
            }
        }
    }

    /**
     * Forward only: the timeout reminder is parsed as a SetStateCommonBean and posted.
     */
    override fun massageTimeOutReminder(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetStateCommonBean::class.java) else null
        BusinessDeviceEventUtil.postMassageTimeOutReminderDataEvent(CommonDataEvent<SetStateCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Forward only: the reply is parsed into a DeleteTechniqueBean and posted. Nothing in stored
     * device state is changed here.
     */
    override fun deleteTechniques(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, DeleteTechniqueBean::class.java) else null
        BusinessDeviceEventUtil.postDeleteTechniqueDataEvent(CommonDataEvent<DeleteTechniqueBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Parses the reply as a SetTimeCommonBean, posts it, and on success records a duration
     * adjustment.
     */
    override fun setChiropracticTime(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetTimeCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetChiropracticTimeDataEvent(CommonDataEvent<SetTimeCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess) {
            val data = result!!.data
            //调节同步埋点
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                val map = hashMapOf<String, Any>()
                // Only the adjustment and its source are recorded. The new time held in the parsed
                // bean is not added to the map.
                map["actionId"] = DeviceBurialPointActionId.ACTION_ADJUST_DURATION.key
                map["changeType"] = if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app"
                trackCollectManage.updateDelay(map)
            }
        }
    }

    /**
     * Parses a HotCompressLevelsBean, which can carry several levels, and posts it before any
     * tracking.
     */
    override fun setHotCompressLevels(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, HotCompressLevelsBean::class.java) else null
        BusinessDeviceEventUtil.postSetHotCompressLevelsDataEvent(CommonDataEvent<HotCompressLevelsBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess) {
            val data = result!!.data
            //调节同步埋点
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                // Tracking happens only when CollectionUtils reports levelList as non-empty.
                // Otherwise the event is still posted, but nothing is recorded for tracking.
                if (CollectionUtils.isNotEmpty(data.levelList)) {
                    val map = hashMapOf<String, Any>()
                    map["actionId"] = DeviceBurialPointActionId.ACTION_ADJUST_HOT_COMPRESS.key
                    map["changeType"] = if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app"
                    trackCollectManage.updateDelay(map)
                }
            }
        }
    }

    /**
     * Forward only: the technique install reply is parsed as an UpgradeTechniqueInfoBean and
     * posted.
     */
    override fun installTechnique(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, UpgradeTechniqueInfoBean::class.java) else null
        BusinessDeviceEventUtil.postInstallTechniqueDataEvent(CommonDataEvent<UpgradeTechniqueInfoBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))

    }

    /**
     * Parses the shutdown reply as a ShutDownCommonBean, posts it, and on success records a
     * Bluetooth-off action.
     */
    override fun shutdown(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, ShutDownCommonBean::class.java) else null
        BusinessDeviceEventUtil.postShutDownEvent(CommonDataEvent<ShutDownCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess) {
            val data = result!!.data
            //关机同步埋点
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                val map = hashMapOf<String, Any>()
                map["actionId"] = DeviceBurialPointActionId.ACTION_BLUETOOTH_OFF.key
                map["changeType"] = if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app"
                // reason is always DEVICE_FORCE_POWER_OFF, while changeType still follows
                // cmdSourceType. The record goes out through updateRightNow, like the charging
                // record.
                map["reason"] = BleDisconnectDeviceReasonType.DEVICE_FORCE_POWER_OFF.key
                trackCollectManage.updateRightNow(map)
            }
        }
    }

    /**
     * Parses a SetLevelCommonBean for the lamp, posts it, and on success records an infrared
     * adjustment.
     */
    override fun setLampLevel(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetLevelCommonBean::class.java) else null
        BusinessDeviceEventUtil.postSetLampLevelDataEvent(CommonDataEvent<SetLevelCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess) {
            val data = result!!.data
            //调节同步埋点
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                val map = hashMapOf<String, Any>()
                map["actionId"] = DeviceBurialPointActionId.ACTION_ADJUST_INFRARED.key
                map["changeType"] = if (data.cmdSourceType == CmdSourceType.SOURCE_TYPE_DEVICE) "device" else "app"
                // Unlike the pulse and vibrate level records, this one carries the new level
                // itself, as infraredGears.
                map["infraredGears"] = data.level
                trackCollectManage.updateDelay(map)
            }
        }
    }

    /**
     * Forward only: the switch state is parsed as a SetLevelCommonBean and posted on the impedance
     * detection voice switch event.
     */
    override fun setImpedanceDetectionVoiceSwitch(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SetLevelCommonBean::class.java) else null
        BusinessDeviceEventUtil.postChangeImpedanceDetectionVoiceSwitchDataEvent(CommonDataEvent<SetLevelCommonBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Forward only: the reply is parsed into a TechniqueIdListBean and posted.
     */
    override fun getTechniqueInfo(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, TechniqueIdListBean::class.java) else null
        BusinessDeviceEventUtil.postGetTechniqueInfoDataEvent(CommonDataEvent<TechniqueIdListBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Parses the MAC reply into a DeviceMacInfoBean and posts it. On success it passes the MAC to
     * the device's hardware info callback.
     */
    override fun getDeviceMac(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, DeviceMacInfoBean::class.java) else null
        BusinessDeviceEventUtil.postGetDeviceMacDataEvent(CommonDataEvent<DeviceMacInfoBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))


        if (isSuccess){
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            // Only the MAC is known from this reply, so the other four onHardwareInfo arguments
            // are empty strings. Unlike getDeviceSn, this does not need the stored deviceInfo.
            deviceBean.deviceInfoGatherCallback?.onHardwareInfo(data.macInfo, "", "", "", "")
        }

    }

    override fun getDeviceSn(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, SNInfoBean::class.java) else null
        // The SN reply is posted through the same postGetDeviceMacDataEvent channel as
        // getDeviceMac, but with an SNInfoBean payload.
        BusinessDeviceEventUtil.postGetDeviceMacDataEvent(CommonDataEvent<SNInfoBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        if (isSuccess){
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val deviceInfo = deviceBean.deviceInfo ?: return
            // The MAC comes from the stored deviceInfo, not from this reply, so a device without
            // deviceInfo returns early at the line above. The SN arrives as hex text and is passed
            // through HexUtil.hexToAsciiConverter; an empty snInfo gives an empty string.
            deviceBean.deviceInfoGatherCallback?.onHardwareInfo(deviceInfo.deviceMac, if(StringUtils.isNotEmpty(data.snInfo)) HexUtil.hexToAsciiConverter(data.snInfo) else "", "", "", "")
        }
    }

    /**
     * Parses a VersionInfoBean and, before posting it, copies the versions into the stored device
     * state and posts a refreshed static info event.
     */
    override fun getVersionInfo(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, VersionInfoBean::class.java) else null
        // The stored state is updated whenever parsing produced data, whether or not isSuccess is
        // set. This differs from the other handlers, which gate their side work on isSuccess.
        if (result?.data != null) {

            // If this second lookup finds no device, the method returns before posting the version
            // event at the end.
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val deviceInfo = deviceBean.deviceInfo
            // Inside this block onHardwareInfo receives the versions via toString(), so a null
            // version arrives as the text "null". The block also marks isReadLocalVersionInfo and
            // stores the whole bean.
            if (deviceInfo != null) {
                //更新硬件信息
                deviceBean.deviceInfoGatherCallback?.onHardwareInfo(deviceInfo.deviceMac, "", result.data.hardVersion.toString(), result.data.firmwareVersionInfo.toString(), result.data.protocolVersion.toString())
                //更新内存中设备信息
                deviceInfo.isReadLocalVersionInfo = true
                // deviceVersionInfo keeps a reference to the parsed VersionInfoBean that the
                // version event at the end also carries.
                deviceInfo.deviceVersionInfo = result.data

                //内存设备静态更新
                deviceInfo.firmwareVersionInfo = if(TextUtils.isEmpty(result.data!!.firmwareVersionInfo)) "" else result.data!!.firmwareVersionInfo!!
                // Null or empty firmware and baseband versions are stored as "", so these two
                // string fields of deviceInfo receive no null from this method.
                deviceInfo.basebandVersionInfo = if(TextUtils.isEmpty(result.data!!.basebandVersionInfo)) "" else result.data!!.basebandVersionInfo!!
                // The bean is built after the firmware field was updated above, so it carries the
                // new firmwareVersionInfo. The other fields come from deviceInfo as stored, and
                // fields this class has no value for are passed as empty strings.
                val deviceStaticInfoBean = DeviceStaticInfoBean("", deviceInfo.ICCID, deviceInfo.imei, "", deviceInfo.deviceSn, "", deviceInfo.deviceMac, deviceInfo.deviceName, deviceInfo.productGeneraVersionName, deviceInfo.firmwareVersionInfo)
                val commonSendProtocol = CommBusinessDataParse("OperationCode_GetAboutWatch", deviceStaticInfoBean)
                // The static info is wrapped as a successful event under the fixed operation code
                // "OperationCode_GetAboutWatch", with an empty moduleId and errMsg, regardless of
                // the reply's own success flag.
                val deviceStaticInfoDataEvent = CommonDeviceStaticInfoDataEvent(commonSendProtocol, true, "", null, deviceId, "", "OperationCode_GetAboutWatch")
                BusinessDeviceEventUtil.postGetDeviceStaticInfoDataEvent(deviceStaticInfoDataEvent)
            }

        }
        // This event is posted last, after the static info event, and still goes out when parsing
        // produced nothing. In that case it carries the original flags and a null result.
        BusinessDeviceEventUtil.postGetVersionInfoDataEvent(CommonDataEvent<VersionInfoBean>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
    }

    /**
     * Parses a heartbeat into a BaseBusinessHeartBeat, posts it, and on success hands a full
     * snapshot of the device's running state to tracking.
     */
    override fun sendSingleHeartBeat(deviceId: String, moduleId: String, isSuccess: Boolean, responseCode: Int, functionCode: String, value: String?, errMsg: String?) {
        val result = if (StringUtils.isNotEmpty(value)) DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(functionCode, value!!, BaseBusinessHeartBeat::class.java) else null
        BusinessDeviceEventUtil.postHeartBeatDataEvent(CommonDataEvent<BaseBusinessHeartBeat>(result, isSuccess, errMsg.toString(), responseCode, deviceId
            , moduleId, functionCode))
        // Needs a non-null result when isSuccess is true. It also returns early without recording
        // if the device or its deviceInfo is missing.
        if (isSuccess) {
            val data = result!!.data
            val deviceBean = DeviceBusinessManager.getDeviceById(deviceId) ?: return
            val deviceInfo = deviceBean.deviceInfo ?: return
            val trackCollectManage = deviceBean.deviceBurialPointCollectManage
            if (trackCollectManage != null) {
                val map = hashMapOf<String, Any>()
                //脉冲手法
                if (deviceInfo.deviceTechniqueModeType == DeviceTechniqueModeType.PULSE_MODE.key
                    || deviceInfo.deviceTechniqueModeType == DeviceTechniqueModeType.PULSE_AND_VIBRATE_MODE.key) {
                    // Pulse and combined pulse-and-vibrate devices look up the "modes" entry of
                    // the device's function list, whose gear list supplies names for technique
                    // numbers.
                    val functionGear = DeviceFunctionConverUtil.getFunctionGear("modes", deviceInfo.functionList)
                    if (ObjectUtils.isNotEmpty(functionGear) && CollectionUtils.isNotEmpty(functionGear!!.gear)) {
                        map["pulseMode"] = data.pulseMode.toString()
                        // Mode numbers index gear from 1, so pulseMode 3 reads gear[2]. pulseMode
                        // must be non-null and between 1 and the size of gear.
                        map["pulseModeName"] = functionGear.gear[data.pulseMode!! - 1]
                        map["pulseCategoryId"] = "0"
                        map["pulseSpecialFlag"] = "0"
                    } else {
                        // Without a name list, the mode is formatted as eight hex digits and that
                        // text is read back as a decimal number. For example, pulseMode 18 becomes
                        // "00000012", then 12, reported as "12".
                        map["pulseMode"] = String.format("%08x", data.pulseMode).toInt().toString()
                        map["pulseModeName"] = ""
                    }
                }
                //振动手法
                if (deviceInfo.deviceTechniqueModeType == DeviceTechniqueModeType.VIBRATE_MODE.key
                    || deviceInfo.deviceTechniqueModeType == DeviceTechniqueModeType.PULSE_AND_VIBRATE_MODE.key) {
                    // A combined pulse-and-vibrate device passes both checks, so the map then
                    // holds both the pulse and the vibrate keys. Vibrate names come from the
                    // "vibrateModes" entry.
                    val functionGear = DeviceFunctionConverUtil.getFunctionGear("vibrateModes", deviceInfo.functionList)
                    if (ObjectUtils.isNotEmpty(functionGear) && CollectionUtils.isNotEmpty(functionGear!!.gear)) {
                        map["vibrateMode"] = data.vibrateMode.toString()
                        // Indexing is 1-based here too: vibrateMode 1 reads gear[0], and
                        // vibrateMode must be non-null and within gear's size.
                        map["vibrateModeName"] = functionGear.gear[data.vibrateMode!! - 1]
                        map["vibrateCategoryId"] = "0"
                        map["vibrateSpecialFlag"] = "0"
                    } else {
                        // Same hex-then-decimal conversion as for pulse: vibrateMode 25 becomes
                        // "00000019", then 19, reported as "19".
                        map["vibrateMode"] = String.format("%08x", data.vibrateMode).toInt().toString()
                        map["vibrateModeName"] = ""
                    }
                }
                // A null pulse, vibrate or lamp level is recorded as 0 rather than left out of the
                // snapshot.
                map["pulseGears"] = if (data.pulseLevel == null) 0 else data.pulseLevel!!
                map["vibrateGears"] = if (data.vibrateLevel == null) 0 else data.vibrateLevel!!
                // mute follows the same rule as in setVoiceState, but reads voiceMode from the
                // heartbeat instead of a state field.
                map["mute"] = if (data.voiceMode == VoiceType.SILENT_MODE.code.toInt()) "1" else "0"
                map["uiMode"] = data.uiMode
                map["infraredGears"] = if (data.lampLevel == null) 0 else data.lampLevel!!
                // Only the first entry of hotCompressLevels is reported, and 0 is used when
                // CollectionUtils reports the list as empty.
                map["hotCompressGears"] = if (CollectionUtils.isNotEmpty(data.hotCompressLevels)) data.hotCompressLevels[0].level else 0
                map["volume"] = data.volumeLevel
                map["deviceRunStatus"] = data.deviceRunStatus
                // Remaining time is in seconds. For example, a 15-minute countdown with 300
                // seconds already run gives 15 * 60 - 300 = 600.
                map["remainingDuration"] = data.countdownWorkTimeMin * 60 - data.runTimeSecond
                map["electricity"] = data.electricity
                // The whole snapshot is passed to receiveHeartBeat rather than to updateDelay or
                // updateRightNow.
                trackCollectManage.receiveHeartBeat(map)
            }
        }
    }

}
