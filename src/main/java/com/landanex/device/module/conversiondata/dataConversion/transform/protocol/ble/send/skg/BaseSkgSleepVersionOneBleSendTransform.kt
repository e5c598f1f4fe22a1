/*
 * Decodes raw BLE notification bytes from an SKG sleep device into CommonDataParse results, each
 * pairing an operation-code string with a JSON payload. read hands the bytes to a protocol helper
 * that splits them into response frames. It then dispatches on each frame's command code and
 * function byte to one private parser. Every parser follows the same pattern: create a
 * CommonDataParse with a fixed operation code, let a message object parse the frame's params bytes
 * from a ByteBuffer, and serialise a bean built from the parsed fields with GsonUtils. Only the
 * sync-offline-data parser has a side effect: it appends each packet's text to a file in app
 * storage.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.king.bluetooth.fastble.enums.CmdSourceType
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.BtMacInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BtStatusInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceRunLogInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeviceNameBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsItemBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SNInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayIndexBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayLimitStateBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayStateBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.SetSleepAlarmClockResponseBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.SleepAlarmClockResponseBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.SyncOfflineResultData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.ResponseMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangePowerSwitch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeVoice
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeWorkTime
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.HeartBeat
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.MusicPlayLimitStateBeanMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryBluetoothNameMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryDeviceRunLogMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadSNInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadVersionInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReportChargeStatus
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.SyncOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.UnSupportedFunction
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FrameType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ModuleCommunicationFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.PowerStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ReportFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.SystemCommunicationFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.QueryBTMacAddressMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.QueryBTStatusMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SetMusicPlayIndexMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SetMusicPlayStateMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SetSleepAlarmClockInfoMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean.SleepAlarmClockInfoMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.base.BaseBleSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.utils.SkgVersionTwoBleProtocolUtils
import java.io.File
import java.nio.ByteBuffer

/**
 * Open so subclasses can reuse the decoding. Its only entry point is the overridden read, and
 * every parser below is private and reached only through read's dispatch.
 */
open class BaseSkgSleepVersionOneBleSendTransform : BaseBleSendDataTransform() {

    /**
     * A single helper instance kept as a field, so every call to read frames its bytes through the
     * same object.
     */
    private val skgVersionTwoBleProtocolUtils=SkgVersionTwoBleProtocolUtils()

    /**
     * Turns a control function byte back into the operation-code string used elsewhere in this
     * class. It is called only for unsupported-function replies, so the result names the request
     * the device rejected. For example, an unsupported reply carrying the heart-beat function byte
     * yields "OperationCode_SendSingleHeartBeat". Any byte not listed falls to the else branch and
     * yields an empty string.
     */
    private fun getFunctionCodeBySubCmdCode(functionCode: Byte): String {
        return when (functionCode) {
            ControlFunctionType.FUNCTION_CHANGE_POWER_SWITCH.code -> "OperationCode_Shutdown"
            ControlFunctionType.FUNCTION_HEART_BEAT.code -> "OperationCode_SendSingleHeartBeat"
            ControlFunctionType.FUNCTION_START_USE.code -> "OperationCode_GetWearingMethod"
            ControlFunctionType.FUNCTION_CHANGE_PULSE_MODE.code -> "OperationCode_SetPulseMode"
            ControlFunctionType.FUNCTION_CHANGE_PULSE_GEARS.code -> "OperationCode_SetPulseLevel"
            ControlFunctionType.FUNCTION_CHANGE_TEMPERATURE_GEARS.code -> "OperationCode_SetHotCompressLevels"
            ControlFunctionType.FUNCTION_CHANGE_VOICE.code -> "OperationCode_SetVoiceState"
            ControlFunctionType.FUNCTION_CHANGE_VIBRATION_FEEDBACK.code -> "OperationCode_SetVibrateState"
            ControlFunctionType.FUNCTION_CHANGE_VIBRATION_MODE.code -> "OperationCode_SetVibrateMode"
            ControlFunctionType.FUNCTION_CHANGE_VIBRATION_GEARS.code -> "OperationCode_SetVibrateLevel"
            ControlFunctionType.FUNCTION_CHANGE_WORK_TIME.code -> "OperationCode_SetChiropracticTime"
            ControlFunctionType.FUNCTION_CHANGE_AMBIENT_LIGHT_GEARS.code -> "OperationCode_SetLampLevel"
            ControlFunctionType.FUNCTION_CHANGE_MASSAGE_STATUS.code -> "OperationCode_SetVibrateRunState"
            ControlFunctionType.FUNCTION_CHANGE_TONE_COLOUR.code -> "OperationCode_SetUIStyleMode"
            ControlFunctionType.FUNCTION_CHANGE_COLD_COMPRESS_GEARS.code -> "OperationCode_SetColdCompressLevel"
            ControlFunctionType.FUNCTION_CHANGE_KEY_LOCK_STATUS.code -> "OperationCode_SetColdCompressLevel"
            ControlFunctionType.FUNCTION_CHANGE_FUNCTION_RUN_TIME.code -> "OperationCode_SetFunctionTime"
            ControlFunctionType.FUNCTION_CHANGE_SHUT_DOWN_VOICE.code -> "OperationCode_SetShutdownVoiceMode"
            else -> ""
        }
    }

    /**
     * type records who started the power change, as chosen in read from the frame type. It is
     * copied into the shutdown bean so the consumer can tell a device-initiated shutdown from an
     * app-initiated one.
     */
    private fun parseChangePowerSwitchResponse(byteBuffer: ByteBuffer, type:CmdSourceType): CommonDataParse {


        // The initial code and data are always replaced by one of the branches below; they only
        // give the object a valid starting state.
        val commonDataParse = CommonDataParse(
            "OperationCode_Shutdown", ""
        )

        // parseParamsData reads the status from the buffer's current position, so the buffer must
        // hold only this frame's params bytes, which read ensures by wrapping paramsData.
        val changePowerSwitch = ChangePowerSwitch()
        changePowerSwitch.parseParamsData(byteBuffer)

        // Only power-on produces "OperationCode_PowerOn" with empty data. Every other status,
        // listed or not, produces "OperationCode_Shutdown" with the status type as an int, so a
        // new off reason still reports as a shutdown.
        when (changePowerSwitch.status) {
            PowerStatusType.STATUS_POWER_ON -> {
                commonDataParse.apply {
                    functionCode = "OperationCode_PowerOn"
                    data = ""
                }
            }

            // The four explicit off reasons share one branch; the bean carries status.type so the
            // consumer can still tell them apart.
            PowerStatusType.STATUS_POWER_OFF,
            PowerStatusType.STATUS_LOW_POWER_OFF,
            PowerStatusType.STATUS_NOT_WORN_POWER_OFF,
            PowerStatusType.STATUS_NO_OUTPUT_POWER_OFF,
            -> {
                commonDataParse.apply {
                    functionCode = "OperationCode_Shutdown"
                    data = GsonUtils.toJson(
                        ShutDownCommonBean(changePowerSwitch.status.type.toInt()).apply {
                            cmdSourceType = type
                        }
                    )
                }
            }

            else -> {
                // Same output as the off branch: any unrecognised status is reported as a shutdown
                // carrying its raw type value.
                commonDataParse.apply {
                    functionCode = "OperationCode_Shutdown"
                    data = GsonUtils.toJson(
                        ShutDownCommonBean(changePowerSwitch.status.type.toInt()).apply {
                            cmdSourceType = type
                        }
                    )
                }
            }
        }

        return commonDataParse
    }

    /**
     * Reports the voice modem and volume level as the two ints of SetStateCommonBean, tagged with
     * the command source chosen by read.
     */
    private fun parseChangeVoiceResponse(byteBuffer: ByteBuffer,type:CmdSourceType): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_SetVoiceState", "")
        val changeVoice = ChangeVoice()
        changeVoice.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            SetStateCommonBean(changeVoice.voiceModem.toInt(),changeVoice.volumeLevel.toInt()).apply {
                cmdSourceType=type
            }
        )
        return commonDataParse
    }

    /**
     * Only the work time in minutes is carried over; it is wrapped in SetTimeCommonBean together
     * with the command source.
     */
    private fun parseChangeWorkTimeResponse(byteBuffer: ByteBuffer,type: CmdSourceType): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_SetChiropracticTime", "")
        val changeVoice = ChangeWorkTime()
        changeVoice.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            SetTimeCommonBean(changeVoice.workTimeMinute.toInt()).apply {
                cmdSourceType=type
            }
        )
        return commonDataParse
    }

    /**
     * A charge report is always an unsolicited device report, so no CmdSourceType is set. The
     * second bean field is fixed at 0 because the report carries only the charge status code.
     */
    private fun parseChargeReportResponse(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_ChargingState", "")
        val status = ReportChargeStatus()
        status.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            SetStateCommonBean(status.status.code.toInt(),0)
        )
        return commonDataParse
    }

    private fun parseControlFunctionExceptionResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Built with false as the third argument, unlike the true passed for offline-data
        // responses; the operation code is filled in below from the rejected function byte.
        val commonDataParse = CommonDataParse("", "", false)
        val unSupportedFunction = UnSupportedFunction()
        unSupportedFunction.parseParamsData(byteBuffer)
        commonDataParse.apply {
            functionCode = getFunctionCodeBySubCmdCode(unSupportedFunction.functionCode.code)
            // The whole UnSupportedFunction object is serialised, so the JSON shape follows that
            // class's fields rather than a dedicated bean.
            data = GsonUtils.toJson(unSupportedFunction)
        }
        return commonDataParse
    }

    /**
     * Flattens one heart-beat frame into BaseBusinessHeartBeat, passing fields in constructor
     * order. Positions matter: the existing inline comments mark what each argument slot holds,
     * and fields this device does not report are passed as null or empty.
     */
    private fun parseHeartBeatResponse(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_SendSingleHeartBeat", "")
        val heartBeat = HeartBeat()
        heartBeat.parseParamsData(byteBuffer)

        val hotCompressLevelsItemBeanList = arrayListOf<HotCompressLevelsItemBean>()
        heartBeat.temperatureList.forEach {
            hotCompressLevelsItemBeanList.add(
                HotCompressLevelsItemBean(
                    it.temperatureGears, it.temperatureLineNum.toString()
                )
            )
        }



        // The pause and key-disable flags are encoded as 2 for true and 1 for false, not 0/1. A
        // null volume level becomes 0, while other nullable fields stay null and are passed
        // through as such.
        commonDataParse.data = GsonUtils.toJson(
            BaseBusinessHeartBeat(
                heartBeat.runStatus.type.toInt(), //运行状态
                heartBeat.runSecond.toInt(), //机器运行时间，单位：秒
                heartBeat.workTimeMinute.toInt(), //理疗时间，单位：分
                heartBeat.bootTimeMinute.toInt(),  //开机时间，单位：分
                heartBeat.electricity.toInt(), //电量
                if(heartBeat.isPauseStatus)2 else 1,  //暂停状态
                if(heartBeat.isKeyDisable)2 else 1,  //按键状态
                heartBeat.toneColour.code.toInt(), //音色
                heartBeat.shutDownVoice.code.toInt(), //关机音效
                heartBeat.voiceModem.code.toInt(),  //音效类型
                heartBeat.volumeLevel?.toInt() ?: 0, //音效
                heartBeat.vibrateFeedbackLevel, //振捏背反馈
                heartBeat.vibrateFeedbackState, //振捏背反馈状态
                heartBeat.wearState?.toInt(), //脖颈佩戴状态
                heartBeat.gelState?.toInt(), //凝胶状态
                heartBeat.pulseModeId,  //脉冲模式
                heartBeat.pulseGears.toInt(), //脉冲档位
                heartBeat.vibrationGears?.toInt(),                      //振动档位
                heartBeat.vibrationModeId, //振动模式
                null,                   //氛围灯（颜色）
                null,                  //热敷档位
                hotCompressLevelsItemBeanList,                  //热敷档位数组[集合]
                mutableListOf(),                  //冷敷档位
                heartBeat.ambientLightGears?.toInt(),                  //氛围灯（档位）
                null,                   //心率高值
                null,                   //心率低值
                null,                   //血氧高值
                null,                   //血氧低值
                heartBeat.heartRate?.toInt(),                   //当前心率值
                heartBeat.breatheRate?.toInt(),                   //当前呼吸率值
                heartBeat.sleepState?.toInt(),                    //当前睡眠状态
                heartBeat.moveEventState?.toInt(),                   // 当前体动事件状态
                heartBeat.sleepPosture?.toInt(),                   // 睡姿
                heartBeat.localMusicIndex?.toInt(),                   // 本地音乐序号
                heartBeat.musicPlayMode?.toInt(),                   // 音乐播放模式
                heartBeat.musicPlayLastMin?.toInt(),   // 音乐播放剩余时间/分钟


                heartBeat.btConnectStatus, //蓝牙连接状态
                heartBeat.streamMediaStatus, //蓝牙流媒体状态
                heartBeat.localMediaStatus, //本地音乐状态

                heartBeat.musicLimitStatus,

                heartBeat.mediaVolume,  //多媒体音量
                heartBeat.impedanceDetectionVoiceSwitch?.toInt(),  //是否开启阻抗检测
            )
        )
        return commonDataParse
    }

    /**
     * Serialises the alarm count and alarm list exactly as parsed, with no per-entry conversion.
     */
    private fun parseGetAlarmClockInfo(byteBuffer: ByteBuffer): CommonDataParse {

        val commonDataParse = CommonDataParse("OperationCode_GetDeviceAlarmClockData", "")

        val alarmClockInfoMessage = SleepAlarmClockInfoMessage()
        alarmClockInfoMessage.parseParamsData(byteBuffer)

        commonDataParse.apply {
            data = GsonUtils.toJson(SleepAlarmClockResponseBean(
                alarmClockInfoMessage.num,
                alarmClockInfoMessage.list,
            ))
        }

        return commonDataParse
    }

    private fun parseSetAlarmClockInfo(byteBuffer: ByteBuffer): CommonDataParse {

        val commonDataParse = CommonDataParse("OperationCode_SetDeviceAlarmClock", "")

        // Built with a null argument and then filled by parseParamsData; only its result field is
        // read afterwards.
        val setAlarmClockInfoMessage = SetSleepAlarmClockInfoMessage(null)
        setAlarmClockInfoMessage.parseParamsData(byteBuffer)

        commonDataParse.apply {
            data = GsonUtils.toJson(SetSleepAlarmClockResponseBean(
                setAlarmClockInfoMessage.result,
            ))
        }

        return commonDataParse
    }

    /**
     * Echoes back the music index reported in the set-music-index reply.
     */
    private fun parseSetMusicIndexResponse(byteBuffer: ByteBuffer): CommonDataParse {

        val commonDataParse = CommonDataParse("OperationCode_SetMusicPlayIndex", "")
        val setMusicIndex = SetMusicPlayIndexMessage()
        setMusicIndex.parseParamsData(byteBuffer)
        commonDataParse.apply {
            data = GsonUtils.toJson(
                MusicPlayIndexBean(setMusicIndex.musicIndex)
            )
        }
        return commonDataParse
    }

    /**
     * Reports the play mode together with the play-control value from the set-music-state reply.
     */
    private fun parseSetMusicStateResponse(byteBuffer: ByteBuffer): CommonDataParse {

        val commonDataParse = CommonDataParse("OperationCode_SetMusicPlayState", "")
        val setMusicState = SetMusicPlayStateMessage()
        setMusicState.parseParamsData(byteBuffer)
        commonDataParse.apply {
            data = GsonUtils.toJson(
                MusicPlayStateBean(setMusicState.playMode, setMusicState.playControl)
            )
        }
        return commonDataParse
    }

    /**
     * Carries the limit type and limit state from the reply into MusicPlayLimitStateBean
     * unchanged.
     */
    private fun parseMusicPlayLimitStateResponse(byteBuffer: ByteBuffer): CommonDataParse {

        val commonDataParse = CommonDataParse("OperationCode_SetMusicPlayLimitState", "")
        val message = MusicPlayLimitStateBeanMessage()
        message.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            MusicPlayLimitStateBean(message.type, message.limitState)
        )
        return commonDataParse
    }

    /**
     * Returns the name type together with the decoded name string from the bluetooth-name reply.
     */
    private fun parseGetBluetoothNameResponse(byteBuffer: ByteBuffer): CommonDataParse {

        val commonDataParse = CommonDataParse("OperationCode_GetBluetoothName", "")
        val message = QueryBluetoothNameMessage()
        message.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            DeviceNameBean(message.type, message.nameStr)
        )
        return commonDataParse
    }

    /**
     * The device reply supplies firmware, hardware and protocol version strings plus the device
     * model. VersionInfoBean's remaining numeric slots are filled with 0 and its other string
     * slots with null.
     */
    private fun parseReadVersionInfoResponse(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_GetVersionInfo", "")
        val readVersionInfo = ReadVersionInfo()
        readVersionInfo.parseParamsData(byteBuffer)

        commonDataParse.data = GsonUtils.toJson(
            VersionInfoBean(
                0,
                readVersionInfo.firmwareVersionStr,
                0,
                null,
                0,
                null,
                readVersionInfo.hardwareVersionStr,
                0,
                readVersionInfo.protocolVersionStr,
                readVersionInfo.deviceModel,
            )
        )
        return commonDataParse
    }

    /**
     * The serial number length and string pass through unchanged. Each factory date and time field
     * is converted with toString, so the JSON holds strings such as "5" rather than numbers.
     */
    private fun parseReadSNInfoResponse(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_GetDeviceSn", "")
        val readSNInfo = ReadSNInfo()
        readSNInfo.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            SNInfoBean(
                readSNInfo.snLength,
                readSNInfo.snStr,
                readSNInfo.factoryYear.toString(),
                readSNInfo.factoryMonth.toString(),
                readSNInfo.factoryDay.toString(),
                readSNInfo.factoryHour.toString(),
                readSNInfo.factoryMinute.toString(),
                readSNInfo.factorySecond.toString(),
            )
        )
        return commonDataParse
    }

    private fun parseOfflineDataFunctionQueryOfflineData(byteBuffer: ByteBuffer): CommonDataParse {
        // Offline-data responses pass true as the third argument, unlike the false used for
        // unsupported-function replies.
        val commonDataParse = CommonDataParse("OperationCode_QueryOffLineRecords", "", true)
        // The constructor is given a sleep-data type and 0 before parseParamsData reads the
        // buffer; only offlineDataSummary is used afterwards.
        val queryOfflineData = QueryOfflineData(OfflineDataType.SLEEP_DATA, 0)
        queryOfflineData.parseParamsData(byteBuffer)

        // Serialises the summary object directly, so the JSON layout follows that class's fields.
        commonDataParse.data = GsonUtils.toJson(
            queryOfflineData.offlineDataSummary
        )
        return commonDataParse
    }

    private fun parseOfflineDataFunctionSyncOfflineData(byteBuffer: ByteBuffer): CommonDataParse {
        // Handles one packet of an offline sync. packageIndex goes into the bean so the consumer
        // can place each packet in sequence.
        val commonDataParse = CommonDataParse("OperationCode_GetOffLineRecords", "", true)
        val syncOfflineData = SyncOfflineData(OfflineDataType.SLEEP_DATA, 0)
        syncOfflineData.parseParamsData(byteBuffer)

        // Sleep data fills the third bean slot. Device on/off UTC data passes null there and fills
        // the fourth slot instead. For any other type, data stays the empty string it started
        // with, but the file append below still runs.
        when (syncOfflineData.dataType) {
            OfflineDataType.SLEEP_DATA -> {
                commonDataParse.data = GsonUtils.toJson(
                    OfflineDataBean(syncOfflineData.dataType.code.toInt(), syncOfflineData.packageIndex, syncOfflineData.sleepDataList)
                )
            }

            OfflineDataType.DEVICE_ON_OFF_UTC_DATA -> {
                commonDataParse.data = GsonUtils.toJson(
                    OfflineDataBean(syncOfflineData.dataType.code.toInt(), syncOfflineData.packageIndex, null, syncOfflineData.deviceOnOffUTCList)
                )
            }

            else -> {

            }
        }

        // Appends the parsed sync data to a local text file
        val path = PathUtils.getInternalAppFilesPath() + File.separator + "SKG" + File.separator + "SleepData.txt"
        // Creates the file and any missing parent directories if needed, so the append below has a
        // target on first use.
        FileUtils.createOrExistsFile(path)
        // The append flag is true, so every sync packet adds its toString text to the end of the
        // file and the file keeps growing across syncs.
        FileIOUtils.writeFileFromString(path, syncOfflineData.toString(), true)
        return commonDataParse
    }

    /**
     * Reports the final outcome of an offline sync: the data type code and the sync result, as
     * read from this frame.
     */
    private fun parseOfflineDataFunctionSyncResult(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_SyncOffLineResult", "", true)
        // Constructed with an angle-data type and 1 before parsing; the bean below reads dataType
        // and syncResult from the parsed object.
        val syncOfflineResultData = SyncOfflineResultData(OfflineDataType.ANGLE_DATA, 1)
        syncOfflineResultData.parseParamsData(byteBuffer)

        commonDataParse.data = GsonUtils.toJson(
            ResultOfflineDataParameter(syncOfflineResultData.dataType.code.toInt(), syncOfflineResultData.syncResult)
        )
        return commonDataParse
    }

    /**
     * Returns only the MAC address from the module reply.
     */
    private fun parseQueryBTMacAddressInfoResponse(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_GetBtMacAddress", "")
        val queryInfo = QueryBTMacAddressMessage()
        queryInfo.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            BtMacInfoBean(
                queryInfo.macAddress
            )
        )
        return commonDataParse
    }

    /**
     * Reports the bluetooth connection, streaming-media and local-media states, in the same order
     * the heart beat also carries them.
     */
    private fun parseQueryBTStatusInfoResponse(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_GetBtStatus", "")
        val queryInfo = QueryBTStatusMessage()
        queryInfo.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            BtStatusInfoBean(
                queryInfo.btConnectStatus,
                queryInfo.streamMediaStatus,
                queryInfo.localMediaStatus,
            )
        )
        return commonDataParse
    }

    /**
     * Returns the total system run time and power-on count from the run-log reply. This parser is
     * reached through the offline-data command code, not the system command code.
     */
    private fun parseQueryDeviceRunLog(byteBuffer: ByteBuffer): CommonDataParse {
        val commonDataParse = CommonDataParse("OperationCode_QueryDeviceRunLog", "")
        val queryInfo = QueryDeviceRunLogMessage()
        queryInfo.parseParamsData(byteBuffer)
        commonDataParse.data = GsonUtils.toJson(
            DeviceRunLogInfoBean(queryInfo.sysRunTotalTime, queryInfo.powerOnCount)
        )
        return commonDataParse
    }


    /**
     * Returns the result for the first frame whose command code and function byte match a known
     * parser. The return inside the inline forEach exits read itself, so any later frames in the
     * same data are not decoded. Frames with no matching pair are skipped and the loop moves on.
     * Null is returned when framing yields null or no frame matches.
     */
    override fun read(data: ByteArray): CommonDataParse? {
        // buildFrameData may return null, for example when the bytes do not form a frame yet; the
        // safe call then skips straight to returning null.
        skgVersionTwoBleProtocolUtils.buildFrameData(data)?.forEach {
            // The cast assumes every frame the helper yields is a ResponseMessage; any other type
            // would throw a ClassCastException here.
            val responseMessage = (it as ResponseMessage)
            // functionData is the byte that selects the parser within each command code below.
            val functionCode = responseMessage.functionData
            when (responseMessage.cmdCode) {
                CmdCodeType.DEVICE_FUNCTION_CONTROL -> {
                    // Each check compares a raw byte against an enum's code, so an unmatched
                    // function byte under a known command falls through without returning.
                    if (functionCode == ControlFunctionType.FUNCTION_UNSUPPORTED.code) {
                        return parseControlFunctionExceptionResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ControlFunctionType.FUNCTION_CHANGE_POWER_SWITCH.code) {
                        // A SEND_PACKAGE frame is one the device sent on its own, so it is tagged
                        // as device-sourced; any other frame type is treated as an answer to an
                        // app command. The same rule is repeated for voice and work-time changes.
                        return parseChangePowerSwitchResponse(ByteBuffer.wrap(responseMessage.paramsData),
                        if(responseMessage.frameType == FrameType.SEND_PACKAGE)CmdSourceType.SOURCE_TYPE_DEVICE else CmdSourceType.SOURCE_TYPE_APP)
                    } else if (functionCode == ControlFunctionType.FUNCTION_HEART_BEAT.code) {
                        return parseHeartBeatResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ControlFunctionType.FUNCTION_CHANGE_VOICE.code) {
                        return parseChangeVoiceResponse(ByteBuffer.wrap(responseMessage.paramsData),if(responseMessage.frameType == FrameType.SEND_PACKAGE)CmdSourceType.SOURCE_TYPE_DEVICE else CmdSourceType.SOURCE_TYPE_APP)
                    } else if (functionCode == ControlFunctionType.FUNCTION_CHANGE_WORK_TIME.code) {
                        return parseChangeWorkTimeResponse(ByteBuffer.wrap(responseMessage.paramsData),if(responseMessage.frameType == FrameType.SEND_PACKAGE)CmdSourceType.SOURCE_TYPE_DEVICE else CmdSourceType.SOURCE_TYPE_APP)
                    } else if (functionCode == ControlFunctionType.FUNCTION_GET_ALARM_CLOCK_INFO.code) {
                        return parseGetAlarmClockInfo(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ControlFunctionType.FUNCTION_SET_ALARM_CLOCK.code) {
                        return parseSetAlarmClockInfo(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ControlFunctionType.FUNCTION_CHANGE_MUSIC_INDEX.code) {
                        return parseSetMusicIndexResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ControlFunctionType.FUNCTION_CHANGE_CONTROL_MUSIC_STATE.code) {
                        return parseSetMusicStateResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ControlFunctionType.FUNCTION_MUSIC_PLAY_LIMIT_STATE.code) {
                        return parseMusicPlayLimitStateResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ControlFunctionType.FUNCTION_GET_BLUETOOTH_NAME.code) {
                        return parseGetBluetoothNameResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    }
                }

                // System command: only version and serial-number reads are decoded here.
                CmdCodeType.DEVICE_SYSTEM_CODE -> {
                    if (functionCode == SystemCommunicationFunctionType.READ_VERSION.code) {
                        return parseReadVersionInfoResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == SystemCommunicationFunctionType.READ_SN.code) {
                        return parseReadSNInfoResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    }
                }

                // Offline-data command: covers querying, syncing packets, the sync result, and the
                // device run log.
                CmdCodeType.DEVICE_OFFLINE_DATA -> {
                    if (functionCode == OfflineDataFunctionType.QUERY_OFFLINE_DATA.code) {
                        return parseOfflineDataFunctionQueryOfflineData(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == OfflineDataFunctionType.SYNC_OFFLINE_DATA.code) {
                        return parseOfflineDataFunctionSyncOfflineData(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == OfflineDataFunctionType.SYNC_RESULT_OFFLINE_DATA.code) {
                        return parseOfflineDataFunctionSyncResult(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == OfflineDataFunctionType.QUERY_DEVICE_RUN_LOG.code) {
                        return parseQueryDeviceRunLog(ByteBuffer.wrap(responseMessage.paramsData))
                    }
                }

                // Module command: covers the bluetooth MAC address and bluetooth status queries.
                CmdCodeType.MODULE_COMMUNICATION_CODE -> {
                    if (functionCode == ModuleCommunicationFunctionType.QUERY_BT_MAC_ADDRESS.code) {
                        return parseQueryBTMacAddressInfoResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    } else if (functionCode == ModuleCommunicationFunctionType.QUERY_BT_STATUS.code) {
                        return parseQueryBTStatusInfoResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    }
                }

                // Status reports from the device: only the charge report is decoded.
                CmdCodeType.DEVICE_STATUS_REPORT -> {
                    if (functionCode == ReportFunctionType.CHARGE_REPORT.code) {
                        return parseChargeReportResponse(ByteBuffer.wrap(responseMessage.paramsData))
                    }
                }

                else -> {

                }
            }


        }
        // Reached when framing returned null or no frame matched any branch above.
        return null
    }
}
