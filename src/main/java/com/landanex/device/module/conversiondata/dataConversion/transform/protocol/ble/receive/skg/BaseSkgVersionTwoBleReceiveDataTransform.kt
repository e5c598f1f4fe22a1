/*
 * Turns JSON command strings into second-generation BLE command frames for massage devices. Every
 * public method follows the same path: it parses data through GsonUtils into a small bean and
 * copies one or two of its fields into a message object. Some values are first narrowed to a byte
 * and resolved through an enum's getEnum. The message then goes to BasicMessage.build, and those
 * bytes are returned. The class keeps no fields, so the methods share no state, and nothing in it
 * requires calls in a particular order. Several methods never read data at all.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.skg

import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.GetTechniqueInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTypeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.SleepAlarmClockInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.SyncOfflineResultData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeAirBagGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeAirBagMode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeAmbientLightGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeColdCompressGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeFunctionRunTime
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeImpedanceDetectionVoiceSwitch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeInfraredPolarizedLightGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeMassageStatus
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangePowerSwitch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangePulseGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangePulseMode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeShutDownVoice
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeTemperatureGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeToneColour
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeVibrationFeedback
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeVibrationGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeVibrationMode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeVoice
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeWorkTime
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.HeartBeat
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryBluetoothNameMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryDeviceRunLogMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadSNInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadVersionInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueDelete
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueReadInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TemperatureFunction
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeviceRunLogType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.MassageStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.PowerStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ShutDownVoiceType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ToneColourType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SetSleepAlarmClockInfoMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SleepAlarmClockInfoMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.receive.base.BaseBleReceiveDataTransform

import java.util.ArrayList

/**
 * desc : 按摩仪,按摩枕 的二代协议
 */
class BaseSkgVersionTwoBleReceiveDataTransform() : BaseBleReceiveDataTransform() {


    /**
     * 查询设备的SN
     * @param data String
     * @return ByteArray
     */
    fun getDeviceSn(data: String): ByteArray {
        // The data argument is ignored. The returned bytes come only from a fresh ReadSNInfo
        // message passed to BasicMessage.build.
        return BasicMessage.build(ReadSNInfo())
    }

    /**
     * 获取版本信息
     * @param data String
     * @return ByteArray
     */
    fun getVersionInfo(data: String): ByteArray {
        // Same shape as getDeviceSn: the input is unused, and a new ReadVersionInfo is built on
        // each call.
        return BasicMessage.build(ReadVersionInfo())
    }

    /**
     * Builds one heartbeat frame per call from a new HeartBeat message. Data is not read, and
     * nothing here schedules or repeats the send.
     */
    fun sendSingleHeartBeat(data: String): ByteArray {
        return BasicMessage.build(HeartBeat())
    }

    //  设备开机/关机/其它动作
    //=======================================================================================

    fun shutdown(data: String): ByteArray {
        // shutdown and powerOn both build ChangePowerSwitch and differ only in the PowerStatusType
        // they pass; neither reads data.
        return BasicMessage.build(ChangePowerSwitch(PowerStatusType.STATUS_POWER_OFF))
    }

    /**
     * 开机
     * @param data String
     * @return ByteArray
     */
    fun powerOn(data: String): ByteArray {
        return BasicMessage.build(ChangePowerSwitch(PowerStatusType.STATUS_POWER_ON))
    }

    //  配置信息 相关
    //=======================================================================================

    /**
     * 设置脉冲力度
     * @param data String
     * @return ByteArray
     */
    fun setPulseLevel(data: String): ByteArray {
        // Only the level field of the parsed SetLevelCommonBean is read. It goes to
        // ChangePulseGears unchanged, with no range check in this method.
        val setLevelCommonBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        return BasicMessage.build(ChangePulseGears(setLevelCommonBean.level))
    }

    /**
     * 设置振动状态
     * @param data String
     * @return ByteArray
     */
    fun setVibrateRunState(data: String): ByteArray {
        val setLevelCommonBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        // Here the level field selects a massage status rather than a strength. It is narrowed
        // with toByte() and looked up through MassageStatusType.getEnum. For an integer level only
        // the low 8 bits survive, so 257 reaches the lookup as 1.
        return BasicMessage.build(ChangeMassageStatus(MassageStatusType.getEnum(setLevelCommonBean.level.toByte())))

    }

    /**
     * 1.开启 2.关闭
     * 设置颈椎按摩仪 振动反馈
     * @param data String
     * @return ByteArray
     */
    fun setVibrateState(data: String): ByteArray {
        val setStateCommonBean = GsonUtils.fromJson<SetStateCommonBean>(data, SetStateCommonBean::class.java)
        // Only state == 1 turns feedback on. Both 2, listed above as off, and any other value such
        // as 0 give false. level is passed through whatever the flag is.
        return BasicMessage.build(ChangeVibrationFeedback(setStateCommonBean.state == 1, setStateCommonBean.level))
    }

    /**
     * 设置按摩仪 语音
     * @param data String
     * @return ByteArray
     */
    fun setVoiceState(data: String): ByteArray {
        val setStateCommonBean = GsonUtils.fromJson<SetStateCommonBean>(data, SetStateCommonBean::class.java)
        // state is narrowed to a byte and resolved to a VoiceType. level is passed unchanged as
        // the second ChangeVoice argument.
        return BasicMessage.build(ChangeVoice(VoiceType.getEnum(setStateCommonBean.state.toByte()),setStateCommonBean.level))
    }

    /**
     * 设置风压
     * @param data String
     * @return ByteArray
     */
    fun setAirBagLevel(data: String): ByteArray {
        val setLevelCommonBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        // Air-bag pressure uses the same SetLevelCommonBean shape as the pulse level, and level
        // goes straight into ChangeAirBagGears.
        return BasicMessage.build(ChangeAirBagGears(setLevelCommonBean.level))
    }

    /**
     * 设置红外光等级
     * @param data String
     * @return ByteArray
     */
    fun changeInfrared(data: String): ByteArray {
        val setLevelCommonBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        // level passes unchanged into ChangeInfraredPolarizedLightGears.
        return BasicMessage.build(ChangeInfraredPolarizedLightGears(setLevelCommonBean.level))
    }

    /**
     * 设置单独功能的服务时间
     * @param data String
     * @return ByteArray
     */
    fun setFunctionTime(data: String): ByteArray {
        val setStateCommonBean = GsonUtils.fromJson<SetStateCommonBean>(data, SetStateCommonBean::class.java)
        // The bean's fields carry different meanings here: state picks the FunctionType through a
        // byte lookup, and level supplies that function's run time. For example, state 2 with
        // level 15 builds ChangeFunctionRunTime(FunctionType.getEnum(2), 15).
        return BasicMessage.build(ChangeFunctionRunTime(FunctionType.getEnum(setStateCommonBean.state.toByte()), setStateCommonBean.level))

    }

    /**
     * 设置总服务时间
     * @param data String
     * @return ByteArray
     */
    fun setChiropracticTime(data: String): ByteArray {
        val setTimeCommonBean = GsonUtils.fromJson<SetTimeCommonBean>(data, SetTimeCommonBean::class.java)
        // The total time is read from the min field of SetTimeCommonBean rather than from a level,
        // and it is not converted here.
        return BasicMessage.build(ChangeWorkTime(setTimeCommonBean.min))
    }

    /**
     * 设置按摩模式
     * @param data String
     * @return ByteArray
     */
    fun setVibrateMode(data: String): ByteArray {
        val setModeIdCommonBean = GsonUtils.fromJson<SetModeIdCommonBean>(data, SetModeIdCommonBean::class.java)
        // modeId is converted with toInt() before ChangeVibrationMode is built. setAirbagMode and
        // setPulseMode below follow the same path with their own message types.
        return BasicMessage.build(ChangeVibrationMode(setModeIdCommonBean.modeId.toInt()))
    }

    /**
     * 设置气囊模式
     * @param data String
     * @return ByteArray
     */
    fun setAirbagMode(data: String): ByteArray {
        val setModeIdCommonBean = GsonUtils.fromJson<SetModeIdCommonBean>(data, SetModeIdCommonBean::class.java)
        return BasicMessage.build(ChangeAirBagMode(setModeIdCommonBean.modeId.toInt()))
    }

    /**
     * 调节脉冲模式
     * @param data String
     * @return ByteArray
     */
    fun setPulseMode(data: String): ByteArray {
        val setModeIdCommonBean = GsonUtils.fromJson<SetModeIdCommonBean>(data, SetModeIdCommonBean::class.java)
        return BasicMessage.build(ChangePulseMode(setModeIdCommonBean.modeId.toInt()))
    }

    /**
     * 调节阻抗检测语音开关
     * @param data String
     * @return ByteArray
     */
    fun setImpedanceDetectionVoiceSwitch(data: String): ByteArray {
        val setLevelCommonBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        // The switch value comes from the level field, not state, so callers must put the on/off
        // value under level.
        return BasicMessage.build(ChangeImpedanceDetectionVoiceSwitch(setLevelCommonBean.level))
    }

    /**
     * 调节热敷等级
     * @param data String
     * @return ByteArray
     */
    fun setHotCompressLevels(data: String): ByteArray {
        val hotCompressLevelsBean = GsonUtils.fromJson<HotCompressLevelsBean>(data, HotCompressLevelsBean::class.java)
        // One TemperatureFunction is created per entry in levelList, in list order. Each pairs the
        // entry's wayId, as an Int, with its level. An empty levelList yields a
        // ChangeTemperatureGears with an empty list.
        val setFunctionList = ArrayList<TemperatureFunction>()
        hotCompressLevelsBean.levelList.forEach {
            setFunctionList.add(TemperatureFunction(it.wayId.toInt(), it.level))
        }
        return BasicMessage.build(ChangeTemperatureGears(setFunctionList))
    }

    /**
     * 调节冷敷等级
     * @param data String
     * @return ByteArray
     */
    fun setColdCompressLevel(data: String): ByteArray {
        val coldCompressBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        // Cold compress takes a single level, unlike the per-way list used for hot compress above.
        return BasicMessage.build(ChangeColdCompressGears(coldCompressBean.level))
    }

    /**
     * 查询设备的日志
     * @param data String

     * @return ByteArray
     */
    fun queryDeviceRunLog(data: String): ByteArray {
        // Unlike the other methods, the JSON is decoded straight into DeviceRunLogType instead of
        // a bean. That value is passed to QueryDeviceRunLogMessage as is.
        val queryDeviceRunLogBean = GsonUtils.fromJson<DeviceRunLogType>(data, DeviceRunLogType::class.java)
        return BasicMessage.build(QueryDeviceRunLogMessage(queryDeviceRunLogBean))
    }

    /**
     * 调节光照灯
     * @param data String

     * @return ByteArray
     */
    fun setLampLevel(data: String): ByteArray {
        val setLevelCommonBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        // level is passed unchanged to ChangeAmbientLightGears.
        return BasicMessage.build(ChangeAmbientLightGears(setLevelCommonBean.level))
    }

    /**
     * 设置关机语音类型
     * @param data String

     * @return ByteArray
     */
    fun setShutdownVoiceMode(data: String): ByteArray {
        val setModeIdCommonBean = GsonUtils.fromJson<SetModeIdCommonBean>(data, SetModeIdCommonBean::class.java)
        // modeId is narrowed in two steps, toInt() then toByte(), before the ShutDownVoiceType
        // lookup. For an integer value of 258 the lookup receives 2.
        return BasicMessage.build(ChangeShutDownVoice(ShutDownVoiceType.getEnum(setModeIdCommonBean.modeId.toInt().toByte())))
    }

    /**
     * 设置UI风格类型
     * @param data String

     * @return ByteArray
     */
    fun setUIStyleMode(data: String): ByteArray {
        val setLevelCommonBean = GsonUtils.fromJson<SetLevelCommonBean>(data, SetLevelCommonBean::class.java)
        // The UI style is chosen by the level field, which is narrowed to a byte and resolved
        // through ToneColourType.getEnum.
        return BasicMessage.build(ChangeToneColour(ToneColourType.getEnum(setLevelCommonBean.level.toByte())))
    }

    /**
     * 获取蓝牙名称
     * @param data String

     * @return ByteArray
     */
    fun getBluetoothName(data: String): ByteArray {
        val setTypeCommonBean = GsonUtils.fromJson<SetTypeCommonBean>(data, SetTypeCommonBean::class.java)
        // Although this is a query, the input is still parsed: the type field of SetTypeCommonBean
        // is passed to QueryBluetoothNameMessage.
        return BasicMessage.build(QueryBluetoothNameMessage(setTypeCommonBean.type))
    }

    /**
     * 查询设备的闹钟信息
     * @param data String

     * @return ByteArray
     */
    fun getDeviceAlarmClockData(data: String): ByteArray {
        // Reading the alarm needs no input, so data is ignored.
        return BasicMessage.build(SleepAlarmClockInfoMessage())
    }

    /**
     * 设置设备的闹钟信息
     * @param data String

     * @return ByteArray
     */
    fun setDeviceAlarmClock(data: String): ByteArray {
        val sleepAlarmClockInfo = GsonUtils.fromJson<SleepAlarmClockInfo>(data, SleepAlarmClockInfo::class.java)
        // The parsed SleepAlarmClockInfo is handed whole to SetSleepAlarmClockInfoMessage; no
        // fields are read or changed here.
        return BasicMessage.build(SetSleepAlarmClockInfoMessage(sleepAlarmClockInfo))
    }

    /**
     * 获取技法的详细信息
     * @param data String

     * @return ByteArray
     */
    fun getTechniqueInfo(data: String): ByteArray {
        val getTechniqueInfoBean = GsonUtils.fromJson<GetTechniqueInfoBean>(data, GetTechniqueInfoBean::class.java)
        // The type field is narrowed to a byte and mapped through TechniqueType.getEnum to choose
        // which technique's info is requested.
        return BasicMessage.build(TechniqueReadInfo(TechniqueType.getEnum(getTechniqueInfoBean.type.toByte())))
    }

    /**
     * 批量删除技法
     * @param data String

     * @return ByteArray
     */
    fun deleteTechniques(data: String): ByteArray {
        val modeList = GsonUtils.fromJson<TechniqueIdListBean>(data, TechniqueIdListBean::class.java)
        // The id list is taken from the modeList field and passed as one TechniqueDelete message.
        // Order and duplicates are left as they arrived.
        return BasicMessage.build(TechniqueDelete(modeList.modeList))
    }

    /**
     * 同步离线结果
     * @param data String

     * @return ByteArray
     */
    fun syncOffLineResult(data: String): ByteArray {
        val info = GsonUtils.fromJson<ResultOfflineDataParameter>(data, ResultOfflineDataParameter::class.java)

        // dataType is narrowed to a byte and resolved through OfflineDataType.getEnum, and state
        // is passed beside it without change.
        return BasicMessage.build(SyncOfflineResultData(OfflineDataType.getEnum(info.dataType.toByte()),info.state))
    }


}
