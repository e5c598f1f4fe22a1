/*
 * Turns raw BLE notification bytes from the device's version-two protocol into a CommonDataParse
 * that holds an operation-code string and a JSON payload. read passes the bytes to
 * SkgVersionTwoBleProtocolUtils, which splits them into frames. It then dispatches each frame on
 * its command code and then on its function code to one private parse method. Each parse method
 * wraps the frame's parameter bytes in a ByteBuffer, lets a message bean consume them through
 * parseParamsData, copies the decoded fields into a business bean and serializes that bean with
 * GsonUtils. For setting changes, the frame type decides whether the result is tagged as coming
 * from the device or from the app. The offline-data sync path also appends each decoded package to
 * a text file in the app's internal storage.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.king.bluetooth.fastble.enums.CmdSourceType
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceRunLogInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeleteTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeviceNameBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HotCompressLevelsItemBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SNInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetLevelCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetModeIdCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.SyncOfflineResultData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.ResponseMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeAmbientLightGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeColdCompressGears
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeFunctionRunTime
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeImpedanceDetectionVoiceSwitch
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ChangeKeyLockStatus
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
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.QueryOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadSNInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReadVersionInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReportChargeStatus
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.ReportMassageTimeOutReminderStatus
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.StartUse
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.SyncOfflineData
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueDelete
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.TechniqueReadInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean.UnSupportedFunction
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FrameType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.PowerStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ReportFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.SystemCommunicationFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.base.BaseBleSendDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.bean.CommonDataParse
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.send.skg.utils.SkgVersionTwoBleProtocolUtils

import java.io.File
import java.nio.ByteBuffer

/**
 * Description:设备通信 + 数据处理
 */
open class BaseSkgVersionTwoBleSendTransform : BaseBleSendDataTransform() {
    /**
     * Frame splitter used only by read to turn one raw notification into a list of frame objects;
     * each transform instance creates and holds its own.
     */
    private val skgVersionTwoBleProtocolUtils: SkgVersionTwoBleProtocolUtils = SkgVersionTwoBleProtocolUtils()

    /**
     * 通过子命令获取功能码
     */
    private fun getFunctionCodeBySubCmdCode(subCode: Byte): String {
        // Reverse lookup used only when building an unsupported-function result. The sub-command
        // byte that the device names is compared against the ControlFunctionType codes in this
        // order, and the first match picks the operation code string that the matching success
        // handler in this class also uses. For example, the heart-beat code yields
        // "OperationCode_SendSingleHeartBeat". Bytes with no entry here, such as the
        // impedance-detection voice switch, Bluetooth name or unsupported codes themselves, fall
        // to the final branch and return an empty string.
        return if (subCode == ControlFunctionType.FUNCTION_CHANGE_POWER_SWITCH.code) {
            "OperationCode_Shutdown"
        } else if (subCode == ControlFunctionType.FUNCTION_HEART_BEAT.code) {
            "OperationCode_SendSingleHeartBeat"
        } else if (subCode == ControlFunctionType.FUNCTION_START_USE.code) {
            "OperationCode_GetWearingMethod"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_PULSE_MODE.code) {
            "OperationCode_SetPulseMode"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_PULSE_GEARS.code) {
            "OperationCode_SetPulseLevel"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_TEMPERATURE_GEARS.code) {
            "OperationCode_SetHotCompressLevels"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_VOICE.code) {
            "OperationCode_SetVoiceState"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_VIBRATION_FEEDBACK.code) {
            "OperationCode_SetVibrateState"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_VIBRATION_MODE.code) {
            "OperationCode_SetVibrateMode"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_VIBRATION_GEARS.code) {
            "OperationCode_SetVibrateLevel"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_WORK_TIME.code) {
            "OperationCode_SetChiropracticTime"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_AMBIENT_LIGHT_GEARS.code) {
            "OperationCode_SetLampLevel"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_MASSAGE_STATUS.code) {
            "OperationCode_SetVibrateRunState"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_TONE_COLOUR.code) {
            "OperationCode_SetUIStyleMode"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_COLD_COMPRESS_GEARS.code || subCode == ControlFunctionType.FUNCTION_CHANGE_KEY_LOCK_STATUS.code) {
            "OperationCode_SetColdCompressLevel"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_FUNCTION_RUN_TIME.code) {
            "OperationCode_SetFunctionTime"
        } else if (subCode == ControlFunctionType.FUNCTION_CHANGE_SHUT_DOWN_VOICE.code) {
            "OperationCode_SetShutdownVoiceMode"
        } else {
            ""
        }
    }

    /**
     * 解析协议（版本2）响应，返回第一条可识别的消息
     */
    override fun read(data: ByteArray): CommonDataParse? {
        // buildFrameData may return null. The ?. call below then skips the loop entirely and read
        // returns null, which is the same outcome as an empty frame list.
        val list = skgVersionTwoBleProtocolUtils.buildFrameData(data)
        // Frames are examined in list order. The first frame whose command code and function code
        // both match a branch ends the whole method through a non-local return from inside the
        // forEach lambda. Frames that match nothing fall through to the next frame. So when one
        // buffer holds several recognized frames, only the first produces a result and the rest
        // are dropped.
        list?.forEach {
            // The cast requires every element produced by buildFrameData to be a ResponseMessage;
            // any other element type throws ClassCastException out of read instead of being
            // skipped.
            val basicMessage = it as ResponseMessage
            // functionData is the function code compared below against the enum codes of the
            // command group, while paramsData is the payload handed to the parse methods.
            // ByteBuffer.wrap shares that array without copying and starts at position 0 in
            // big-endian order for each handler.
            val functionDataStr = basicMessage.functionData
            val code = basicMessage.cmdCode
            // Command codes outside the five handled groups reach the empty else branch, so such
            // frames are ignored and the loop continues with the next frame.
            when (code) {
                CmdCodeType.DEVICE_FUNCTION_CONTROL -> {//设备机控功能（副本确定、参数读取、参数设置）
                    // FUNCTION_UNSUPPORTED is checked before any setting code. Its payload names
                    // the rejected function rather than carrying setting values, and its handler
                    // is the only one that passes false as CommonDataParse's third argument.
                    if (functionDataStr == ControlFunctionType.FUNCTION_UNSUPPORTED.code) {
                        //不支持的功能
                        return parseControlFunctionExceptionResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_POWER_SWITCH.code) {
                        //修改电源开关
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // A SEND_PACKAGE frame is tagged SOURCE_TYPE_DEVICE; every other frame
                        // type keeps the SOURCE_TYPE_APP default. The same two-step pattern
                        // repeats in each setting branch below that takes a source tag.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // The source tag reaches the JSON only for the shutdown statuses; a
                        // power-on result is emitted with empty data and no tag at all.
                        return parseChangePowerSwitchResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_HEART_BEAT.code) {
                        //心跳
                        return parseHeartBeatResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_START_USE.code) {
                        //开始使用
                        return parseStartUseResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_PULSE_MODE.code) {
                        //修改脉冲模式
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule as above; here the tag is stored on the
                        // SetModeIdCommonBean that carries the new pulse mode.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetPulseMode" with the mode id converted to a
                        // string, for example id 4 becomes "4".
                        return parseChangePulseModeResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_PULSE_GEARS.code) {
                        //修改脉冲等级
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag lands on the level bean built for the pulse
                        // gear.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetPulseLevel" with the pulse gear widened to an
                        // Int level.
                        return parseChangePulseGearsResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_TEMPERATURE_GEARS.code) {
                        //修改制热补偿
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is set on the HotCompressLevelsBean wrapper,
                        // not on its individual items.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // The temperature reply can list several heating lines, and each one
                        // becomes one entry of the hot-compress list in the result.
                        return parseChangeTemperatureGearsResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_VOICE.code) {
                        //修改语音
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is stored on the state bean that carries both
                        // the voice mode and the volume.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Voice mode and volume level come back together in one SetStateCommonBean
                        // rather than as two results.
                        return parseChangeVoiceResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_VIBRATION_FEEDBACK.code) {
                        //变化震动反馈
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag ends up on the state bean that holds the
                        // feedback switch and gear.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // The feedback switch is encoded as 1 or 0 in this result, with the
                        // feedback gear as the second value.
                        return parseChangeVibrationFeedbackResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_VIBRATION_MODE.code) {
                        //变化震动模式
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is stored on the mode-id bean for the
                        // vibration mode.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetVibrateMode" with the vibration mode id as a
                        // string.
                        return parseChangeVibrationModeResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_VIBRATION_GEARS.code) {
                        //修改震动等级
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag goes on the level bean for the vibration gear.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetVibrateLevel" with the vibration gear as an
                        // Int.
                        return parseChangeVibrationGearsResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_WORK_TIME.code) {
                        //修改工作时间
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is set on the time bean built from the
                        // work-time minutes.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetChiropracticTime" carrying the work time in
                        // minutes.
                        return parseChangeWorkTimeResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_AMBIENT_LIGHT_GEARS.code) {
                        //修改氛围灯
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is stored on the level bean for the ambient
                        // light gear.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetLampLevel" with the ambient light gear as an
                        // Int level.
                        return parseChangeAmbientLightGearsResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_MASSAGE_STATUS.code) {
                        //修改按摩状态
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag goes on the level bean that carries the
                        // massage status value.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetVibrateRunState" with the massage status
                        // value passed as a level.
                        return parseChangeMassageStatusResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_TONE_COLOUR.code) {
                        //修改色调气质
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is set on the level bean that carries the tone
                        // colour code.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetUIStyleMode" with the tone colour enum's code
                        // as an Int.
                        return parseChangeToneColourResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_COLD_COMPRESS_GEARS.code) {
                        //修改制冷热补偿
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is stored on the level bean for the cold
                        // compress gear.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetColdCompressLevel" with the cold compress
                        // gear as an Int level.
                        return parseChangeColdCompressGearsResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_KEY_LOCK_STATUS.code) {
                        //修改按摩锁定状态
                        return parseChangeKeyLockStatusResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_FUNCTION_RUN_TIME.code) {
                        //修改功能使用时间
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag is set on the level bean built from the
                        // function type.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetFunctionTime"; only the function type's code
                        // reaches the JSON.
                        return parseChangeFunctionRunTimeResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_SHUT_DOWN_VOICE.code) {
                        //修改关机语音模式
                        var cmdSourceType = CmdSourceType.SOURCE_TYPE_APP//默认指令为手机下发
                        // Same source rule; the tag goes on the mode-id bean for the shutdown
                        // voice type.
                        if (basicMessage.frameType == FrameType.SEND_PACKAGE) {
                            //设备主动发送
                            cmdSourceType = CmdSourceType.SOURCE_TYPE_DEVICE
                        }
                        // Produces "OperationCode_SetShutdownVoiceMode" with the voice type code
                        // as a string.
                        return parseChangeShutDownVoiceResponse(
                                ByteBuffer.wrap(basicMessage.paramsData),
                                cmdSourceType
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_CHANGE_IMPEDANCE_DETECTION_VOICE_SWITCH.code) {
                        //修改阻抗检测语音
                        return parseChangeImpedanceDetectionVoiceSwitchResponse(
                                ByteBuffer.wrap(
                                    basicMessage.paramsData
                                )
                            )
                    } else if (functionDataStr == ControlFunctionType.FUNCTION_GET_BLUETOOTH_NAME.code) {
                        //获取蓝牙名称
                        return parseGetBluetoothNameResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    }
                }
                // None of the report handlers take a source tag. Each one's payload is a single
                // status code followed by a fixed 0 as the second value.
                CmdCodeType.DEVICE_STATUS_REPORT -> {//设备状态上报
                    if (functionDataStr == ReportFunctionType.CHARGE_REPORT.code) {
                        //充电状态上报
                        return parseChargeReportResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    } else if (functionDataStr == ReportFunctionType.MASSAGE_TIMEOUT_REMINDER_REPORT.code) {
                        //功能模式结束提醒
                        return parseMassageTimeOutReminderReportResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    }
                }
                // READ_INFO yields the list of stored technique mode ids, and DELETE_TECHNIQUE
                // yields the numeric delete result; other function codes in this group are
                // ignored.
                CmdCodeType.DEVICE_TECHNIQUE_CODE -> {//设备技法码
                    if (functionDataStr == TechniqueFunctionType.READ_INFO.code) {
                        //技法读取
                        return parseGetTechniqueInfoResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    } else if (functionDataStr == TechniqueFunctionType.DELETE_TECHNIQUE.code) {
                        //删除技法
                        return parseDeleteTechniqueResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    }
                }
                // READ_VERSION yields the protocol, hardware and firmware version strings with the
                // device model. READ_SN yields the serial number with its length and factory
                // timestamp.
                CmdCodeType.DEVICE_SYSTEM_CODE -> {//设备系通讯码
                    if (functionDataStr == SystemCommunicationFunctionType.READ_VERSION.code) {
                        //读取版本号
                        return parseReadVersionInfoResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    } else if (functionDataStr == SystemCommunicationFunctionType.READ_SN.code) {
                        //读取SN码
                        return parseReadSNInfoResponse(ByteBuffer.wrap(basicMessage.paramsData))
                    }
                }
                // Offline-data handlers are the only ones built with true as CommonDataParse's
                // third argument, and the sync handler is the only one in the class that writes to
                // a file.
                CmdCodeType.DEVICE_OFFLINE_DATA -> {//离线数据
                    if (functionDataStr == OfflineDataFunctionType.QUERY_OFFLINE_DATA.code) {
                        //查询离线数据
                        val byteBuffer = ByteBuffer.wrap(basicMessage.paramsData)
                        // The query reply is a summary of what the device holds; only that summary
                        // object is serialized.
                        return parseOfflineDataFunctionQueryOfflineData(byteBuffer)
                    } else if (functionDataStr == OfflineDataFunctionType.SYNC_OFFLINE_DATA.code) {
                        //同步离线数据
                        val byteBuffer = ByteBuffer.wrap(basicMessage.paramsData)
                        // Each sync reply carries one package of records, and this call also
                        // appends the decoded package to the SleepData.txt log.
                        return parseOfflineDataFunctionSyncOfflineData(byteBuffer)
                    } else if (functionDataStr == OfflineDataFunctionType.SYNC_RESULT_OFFLINE_DATA.code) {
                        //设备离线数据传输结果
                        val byteBuffer = ByteBuffer.wrap(basicMessage.paramsData)
                        // The transfer-result reply is reduced to the data type code and the sync
                        // result.
                        return parseOfflineDataFunctionSyncResult(byteBuffer)
                    } else if (functionDataStr == OfflineDataFunctionType.QUERY_DEVICE_RUN_LOG.code) {
                        //查询设备日志信息
                        val byteBuffer = ByteBuffer.wrap(basicMessage.paramsData)
                        // The run-log reply is reduced to the total system run time and the
                        // power-on count.
                        return parseOfflineDataFunctionQueryDeviceRunLog(byteBuffer)
                    }
                }
                else -> {}
            }
        }
        // Reached when buildFrameData returned null, returned an empty list, or no frame had a
        // handled command/function pair. Callers therefore receive null for unrecognized input
        // rather than an empty result.
        return null
    }

    /**
     * 解析查询离线数据设备运行日志
     */
    private fun parseOfflineDataFunctionQueryDeviceRunLog(byteBuffer: ByteBuffer): CommonDataParse {
        // No source tag and the two-argument constructor; the operation code is fixed for this
        // reply.
        val dataParse = CommonDataParse("OperationCode_QueryDeviceRunLog", "")
        val parseBean = QueryDeviceRunLogMessage()
        parseBean.parseParamsData(byteBuffer)
        // Only sysRunTotalTime and powerOnCount are copied; any other fields parsed into the
        // message bean are left out of the JSON.
        dataParse.data = GsonUtils.toJson(DeviceRunLogInfoBean(parseBean.sysRunTotalTime, parseBean.powerOnCount))
        return dataParse
    }

    /**
     * 离线数据查询
     */
    private fun parseOfflineDataFunctionQueryOfflineData(byteBuffer: ByteBuffer): CommonDataParse {
        // Uses the three-argument constructor with true, like the other offline-data handlers.
        val dataParse = CommonDataParse("OperationCode_QueryOffLineRecords", "", true)
        // The constructor receives SLEEP_DATA and 0 before parseParamsData reads the buffer; the
        // JSON below is taken from offlineDataSummary only.
        val parseBean = QueryOfflineData(OfflineDataType.SLEEP_DATA, 0)
        parseBean.parseParamsData(byteBuffer)
        // Serializing offlineDataSummary rather than the whole bean keeps the payload to the
        // summary object's own fields.
        dataParse.data = GsonUtils.toJson(parseBean.offlineDataSummary)
        return dataParse
    }

    /**
     * 同步离线数据
     */
    private fun parseOfflineDataFunctionSyncOfflineData(byteBuffer: ByteBuffer): CommonDataParse {
        // Uses the three-argument constructor with true, like the other offline-data handlers.
        val dataParse = CommonDataParse("OperationCode_GetOffLineRecords", "", true)
        val parseBean = SyncOfflineData(OfflineDataType.SLEEP_DATA, 0)
        parseBean.parseParamsData(byteBuffer)
        // Only sleep data and device on/off UTC data produce a payload. For any other dataType,
        // data stays the empty string set at construction, yet the package is still appended to
        // the log file below.
        when (parseBean.dataType) {
            OfflineDataType.SLEEP_DATA -> {
                // The type code, the package index and the sleep record list are passed
                // positionally; the type code is widened from its enum code to an Int.
                dataParse.data =
                    GsonUtils.toJson(OfflineDataBean(parseBean.dataType.code.toInt(), parseBean.packageIndex, parseBean.sleepDataList))
            }
            // The named argument powerOnOffUTCDateList routes the on/off list past the sleep-data
            // slot. That slot must therefore have a default value for this call to compile.
            OfflineDataType.DEVICE_ON_OFF_UTC_DATA -> {
                dataParse.data =
                    GsonUtils.toJson(OfflineDataBean(parseBean.dataType.code.toInt(), parseBean.packageIndex, powerOnOffUTCDateList = parseBean.deviceOnOffUTCList))
            }
            else -> {

            }
        }
        // 日志导出
        val filePath = PathUtils.getInternalAppFilesPath() + File.separator + "SKG" + File.separator + "SleepData.txt"
        // Creates the SKG directory and SleepData.txt under the app's internal files directory
        // when they are missing, so the append below has a target.
        FileUtils.createOrExistsFile(filePath)
        // The true argument appends. Every synced package of every type adds its toString text to
        // the same file, which keeps growing across syncs because nothing here truncates it. The
        // write's return value is ignored, so a failed write does not change the returned result.
        FileIOUtils.writeFileFromString(filePath, parseBean.toString(), true)
        return dataParse
    }

    /**
     * 离线数据同步结果
     */
    private fun parseOfflineDataFunctionSyncResult(byteBuffer: ByteBuffer): CommonDataParse {
        // Uses the three-argument constructor with true, like the other offline-data handlers.
        val dataParse =
            CommonDataParse("OperationCode_SyncOffLineResult", "", true)
        // The bean is constructed with ANGLE_DATA and 1 before parsing; the JSON is built from its
        // dataType and syncResult after parseParamsData.
        val parseBean = SyncOfflineResultData(OfflineDataType.ANGLE_DATA, 1)
        parseBean.parseParamsData(byteBuffer)
        // Result payload: the data type's code as an Int plus the sync result, packed in
        // ResultOfflineDataParameter.
        val data = ResultOfflineDataParameter(parseBean.dataType.code.toInt(), parseBean.syncResult)
        dataParse.data = GsonUtils.toJson(data)
        return dataParse
    }

    /**
     * 心跳信息响应处理
     */
    private fun parseHeartBeatResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Heartbeat replies use the two-argument constructor and, unlike the setting handlers,
        // carry no source tag.
        val dataParse = CommonDataParse("OperationCode_SendSingleHeartBeat", "")
        val parseBean = HeartBeat()
        parseBean.parseParamsData(byteBuffer)
        val temperatureList = mutableListOf<HotCompressLevelsItemBean>()
        parseBean.temperatureList.forEach {
            val index = it.temperatureLineNum.toString()
            val level = it.temperatureGears
            temperatureList.add(HotCompressLevelsItemBean(level, index))
        }
        // Boolean flags are mapped to codes with 2 meaning true and 1 meaning false. A paused
        // device gives pauseStatus 2 and a running one gives 1; a disabled key gives
        // buttonEnable 2. voiceValue falls back to 0 when volumeLevel is null. Every other
        // nullable field is passed through `?.toInt()`, so a field the device did not send stays
        // null in the JSON instead of becoming 0. progress is also masked with 0xFF, which keeps
        // only the low 8 bits. A byte holding -56 would otherwise widen to the Int -56, and the
        // mask turns it into 200. The JSON key names come from the bean's field names, so the
        // device field behind each key is set only by this mapping.
        dataParse.data = GsonUtils.toJson(
            BaseBusinessHeartBeat(
                deviceRunStatus = parseBean.runStatus.type.toInt(),
                runTimeSecond = parseBean.runSecond.toInt(),
                countdownWorkTimeMin = parseBean.workTimeMinute.toInt(),
                totalRunMin = parseBean.bootTimeMinute.toInt(),
                electricity = parseBean.electricity.toInt(),
                pauseStatus = if (parseBean.isPauseStatus) 2 else 1,
                buttonEnable = if (parseBean.isKeyDisable) 2 else 1,
                uiMode = parseBean.toneColour.code.toInt(),
                shutDownVoiceMode = parseBean.shutDownVoice.code.toInt(),
                voiceMode = parseBean.voiceModem.code.toInt(),
                volumeLevel = parseBean.volumeLevel?.toInt() ?: 0,
                vibrateFeedbackLevel = parseBean.vibrateFeedbackLevel,
                vibrateFeedbackState = parseBean.vibrateFeedbackState,
                wearState = parseBean.wearState?.toInt(),
                gelState = parseBean.gelState?.toInt(),
                pulseMode = parseBean.pulseModeId,
                pulseLevel = parseBean.pulseGears.toInt(),
                vibrateLevel = parseBean.vibrationGears?.toInt(),
                vibrateMode = parseBean.vibrationModeId,
                airbagMode = parseBean.airBagModeId,
                airbagLevel = parseBean.airBagGears?.toInt(),
                hotCompressLevels = temperatureList,
                lampLevel = parseBean.ambientLightGears?.toInt(),
                heartRate = parseBean.heartRate?.toInt(),
                breatheRate = parseBean.breatheRate?.toInt(),
                sleepState = parseBean.sleepState?.toInt(),
                moveEventState = parseBean.moveEventState?.toInt(),
                sleepPosture = parseBean.sleepPosture?.toInt(),
                // 音频
                localMusicIndex = parseBean.localMusicIndex?.toInt(),
                musicPlayMode = parseBean.musicPlayMode?.toInt(),
                musicPlayLastMin = parseBean.musicPlayLastMin?.toInt()?.and(0xFF),
                btConnectStatus = parseBean.btConnectStatus,
                streamMediaStatus = parseBean.streamMediaStatus,
                localMediaStatus = parseBean.localMediaStatus,
                musicLimitStatus = parseBean.musicLimitStatus,
                mediaVolume = parseBean.mediaVolume,
                impedanceDetectionVoiceSwitch = parseBean.impedanceDetectionVoiceSwitch?.toInt()
            )
        )
        // The same CommonDataParse instance is returned with data holding the full heartbeat JSON
        // built above.
        return dataParse
    }

    /**
     * 蓝牙名称获取
     */
    private fun parseGetBluetoothNameResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Two-argument constructor; this reply arrives through the device-control group and takes
        // no source tag.
        val dataParse = CommonDataParse("OperationCode_GetBluetoothName", "")
        val parseBean = QueryBluetoothNameMessage()
        parseBean.parseParamsData(byteBuffer)
        // The name type and the decoded name string are the only fields copied into
        // DeviceNameBean.
        dataParse.data = GsonUtils.toJson(DeviceNameBean(parseBean.type, parseBean.nameStr))
        return dataParse
    }

    /**
     * 功能模式结束提醒上报响应处理
     */
    private fun parseMassageTimeOutReminderReportResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Reports take no source tag; this one is reported under
        // "OperationCode_MassageTimeOutReminder".
        val dataParse =
            CommonDataParse("OperationCode_MassageTimeOutReminder", "")
        val parseBean = ReportMassageTimeOutReminderStatus()
        parseBean.parseParamsData(byteBuffer)
        // The reminder status enum's code becomes the first value, and the second value is always
        // 0 because the report carries only one status.
        dataParse.data =
            GsonUtils.toJson(SetStateCommonBean(parseBean.status.code.toInt(), 0))
        return dataParse
    }

    /**
     * 充电状态上报响应处理
     */
    private fun parseChargeReportResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Same shape as the timeout reminder: only the operation code and the message bean class
        // differ.
        val dataParse = CommonDataParse("OperationCode_ChargingState", "")
        val parseBean = ReportChargeStatus()
        parseBean.parseParamsData(byteBuffer)
        // The charge status code is sent as the first value with a fixed 0 as the second.
        dataParse.data = GsonUtils.toJson(SetStateCommonBean(parseBean.status.code.toInt(), 0))
        return dataParse
    }

    /**
     * 获取技法Id列表
     */
    private fun parseGetTechniqueInfoResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Result code for the technique list read; no source tag is involved.
        val dataParse = CommonDataParse("OperationCode_getTechniqueInfo", "")
        val parseBean = TechniqueReadInfo()
        parseBean.parseParamsData(byteBuffer)
        // Only the modeId of each technique entry is kept, in device order, so other fields of the
        // entries are dropped. An empty techniqueInfoList yields an empty id array.
        val dataList = arrayListOf<Int>()
        parseBean.techniqueInfoList.forEach {
            dataList.add(it.modeId)
        }
        // The ids are wrapped in TechniqueIdListBean so the JSON is an object holding the list
        // rather than a bare array.
        dataParse.data = GsonUtils.toJson(TechniqueIdListBean(dataList))
        return dataParse
    }

    /**
     * 删除技法Id列表
     */
    private fun parseDeleteTechniqueResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Result code for technique deletion; no source tag is involved.
        val dataParse = CommonDataParse("OperationCode_DeleteTechniques", "")
        val parseBean = TechniqueDelete()
        parseBean.parseParamsData(byteBuffer)
        // The delete result enum's type value is widened to an Int and is the only field in
        // DeleteTechniqueBean.
        dataParse.data =
            GsonUtils.toJson(DeleteTechniqueBean(parseBean.result.type.toInt()))
        return dataParse
    }

    /**
     * 读取版本号响应
     */
    private fun parseReadVersionInfoResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Result code for the version read; all four values are strings taken straight from the
        // message bean.
        val dataParse = CommonDataParse("OperationCode_GetVersionInfo", "")
        val parseBean = ReadVersionInfo()
        parseBean.parseParamsData(byteBuffer)
        val versionStr = parseBean.protocolVersionStr
        val deviceModel = parseBean.deviceModel
        val hardVersionStr = parseBean.hardwareVersionStr
        val appVersionStr = parseBean.firmwareVersionStr
        // Fields are renamed on the way out: firmwareVersionStr becomes firmwareVersionInfo,
        // hardwareVersionStr becomes hardVersion and protocolVersionStr becomes protocolVersion.
        // The JSON keys follow VersionInfoBean's names, not the message bean's.
        dataParse.data = GsonUtils.toJson(
            VersionInfoBean(
                firmwareVersionInfo = appVersionStr,
                hardVersion = hardVersionStr,
                deviceModel = deviceModel,
                protocolVersion = versionStr
            )
        )
        return dataParse
    }

    /**
     * 读取SN码响应
     */
    private fun parseReadSNInfoResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Result code for the serial number read; no source tag is involved.
        val dataParse = CommonDataParse("OperationCode_GetDeviceSn", "")
        val parseBean = ReadSNInfo()
        parseBean.parseParamsData(byteBuffer)
        val snStr = parseBean.snStr
        val snLength = parseBean.snLength
        // Each factory time part is turned into a plain decimal string with no zero padding, so a
        // month value of 7 becomes "7", not "07".
        val factoryYear = parseBean.factoryYear.toString()
        val factoryMonth = parseBean.factoryMonth.toString()
        val factoryDay = parseBean.factoryDay.toString()
        val factoryHour = parseBean.factoryHour.toString()
        val factoryMinute = parseBean.factoryMinute.toString()
        val factorySecond = parseBean.factorySecond.toString()
        // snLength is placed in the field named snVersionLen, and the serial string in snInfo,
        // alongside the six factory time strings.
        dataParse.data = GsonUtils.toJson(
            SNInfoBean(
                snVersionLen = snLength,
                snInfo = snStr,
                factoryYear = factoryYear,
                factoryMonth = factoryMonth,
                factoryDay = factoryDay,
                factoryHour = factoryHour,
                factoryMinute = factoryMinute,
                factorySecond = factorySecond
            )
        )
        return dataParse
    }

    /**
     * 开始使用响应
     */
    private fun parseStartUseResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Result code for the start-use reply; no source tag is involved.
        val dataParse = CommonDataParse("OperationCode_GetWearingMethod", "")
        val parseBean = StartUse()
        parseBean.parseParamsData(byteBuffer)
        // The whole StartUse message bean is serialized, so the JSON keys are that class's own
        // field names and include every field it holds after parsing.
        dataParse.data = GsonUtils.toJson(parseBean)
        return dataParse
    }

    /**
     * 电源开关设置指令响应
     */
    private fun parseChangePowerSwitchResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // The initial operation code is overwritten in every branch of the when below, so it
        // matters only if the constructor's value is read before that.
        val dataParse = CommonDataParse("OperationCode_Shutdown", "")
        val parseBean = ChangePowerSwitch()
        parseBean.parseParamsData(byteBuffer)
        // The branch is chosen on the parsed power status; STATUS_POWER_ON is the only value that
        // produces a different operation code.
        when (parseBean.status) {
            PowerStatusType.STATUS_POWER_ON -> {
                // Power-on switches the operation code to "OperationCode_PowerOn".
                dataParse.functionCode = "OperationCode_PowerOn"
                // Power-on carries no payload: data is the empty string, and the source tag is not
                // recorded.
                dataParse.data = ""
            }
            PowerStatusType.STATUS_POWER_OFF,
            PowerStatusType.STATUS_LOW_POWER_OFF,
            PowerStatusType.STATUS_NOT_WORN_POWER_OFF,
            PowerStatusType.STATUS_NO_OUTPUT_POWER_OFF -> {
                // The four listed power-off statuses all report under "OperationCode_Shutdown".
                dataParse.functionCode = "OperationCode_Shutdown"
                // The status enum's type value, widened to an Int, identifies which kind of
                // shutdown occurred. The source tag is attached through apply before
                // serialization, so it appears in the JSON.
                val param = ShutDownCommonBean(parseBean.status.type.toInt()).apply {
                    this.cmdSourceType = cmdSourceType
                }
                dataParse.data = GsonUtils.toJson(param)
            }
            else -> {
                // Any other status produces the same shutdown result as the listed ones, so every
                // status except STATUS_POWER_ON reaches the caller as a shutdown.
                dataParse.functionCode = "OperationCode_Shutdown"
                val param = ShutDownCommonBean(parseBean.status.type.toInt()).apply {
                    this.cmdSourceType = cmdSourceType
                }
                dataParse.data = GsonUtils.toJson(param)
            }
        }
        return dataParse
    }

    /**
     * 不支持的功能指令响应
     */
    private fun parseControlFunctionExceptionResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // Starts with an empty operation code and false as the third argument; the code is filled
        // in after parsing.
        val dataParse = CommonDataParse("", "", false)
        val parseBean = UnSupportedFunction()
        parseBean.parseParamsData(byteBuffer)
        // The function code that the device reports as unsupported is mapped back through
        // getFunctionCodeBySubCmdCode; a code without an entry leaves functionCode as "".
        dataParse.functionCode = getFunctionCodeBySubCmdCode(parseBean.functionCode.code)
        // The whole UnSupportedFunction bean is serialized, so the JSON keys follow that class's
        // field names.
        dataParse.data = GsonUtils.toJson(parseBean)
        return dataParse
    }

    /**
     * 修改脉冲模式响应
     */
    private fun parseChangePulseModeResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the pulse mode change.
        val dataParse = CommonDataParse("OperationCode_SetPulseMode", "")
        val parseBean = ChangePulseMode()
        parseBean.parseParamsData(byteBuffer)
        // The pulse mode id is converted to a string for SetModeIdCommonBean, and the source tag
        // is attached before serialization.
        val param = SetModeIdCommonBean(parseBean.pulseModeId.toString()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改关机语音模式
     */
    private fun parseChangeShutDownVoiceResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the shutdown voice mode change.
        val dataParse =
            CommonDataParse("OperationCode_SetShutdownVoiceMode", "")
        val parseBean = ChangeShutDownVoice()
        parseBean.parseParamsData(byteBuffer)
        // The shutdown voice type's enum code, not a separate id, becomes the mode string; for
        // example, code 2 becomes "2".
        val param = SetModeIdCommonBean(parseBean.shutDownVoiceType.code.toString()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改阻抗语音模式
     */
    private fun parseChangeImpedanceDetectionVoiceSwitchResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // This handler takes no source tag, because the read branch for this function passes only
        // the buffer.
        val dataParse =
            CommonDataParse("OperationCode_SetImpedanceDetectionVoiceSwitch", "")
        val parseBean = ChangeImpedanceDetectionVoiceSwitch()
        parseBean.parseParamsData(byteBuffer)
        // The switch value is widened to an Int and sent as the level of SetLevelCommonBean.
        dataParse.data = GsonUtils.toJson(SetLevelCommonBean(parseBean.switch.toInt()))
        return dataParse
    }

    /**
     * 修改脉冲等级响应
     */
    private fun parseChangePulseGearsResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the pulse gear change.
        val dataParse = CommonDataParse("OperationCode_SetPulseLevel", "")
        val parseBean = ChangePulseGears()
        parseBean.parseParamsData(byteBuffer)
        // The pulse gear is widened to an Int level, and the source tag is attached before
        // serialization.
        val param = SetLevelCommonBean(parseBean.pulseGears.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改制热补偿等级响应
     */
    private fun parseChangeTemperatureGearsResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the heating level change.
        val dataParse =
            CommonDataParse("OperationCode_SetHotCompressLevels", "")
        val parseBean = ChangeTemperatureGears()
        parseBean.parseParamsData(byteBuffer)
        // Each temperature entry becomes HotCompressLevelsItemBean(level, line number as a
        // string), in the order the device listed them; an empty list gives an empty levels array.
        val dataList = mutableListOf<HotCompressLevelsItemBean>()
        parseBean.temperatureList.forEach {
            val no = it.temperatureLineNum.toString()
            val level = it.temperatureGears
            dataList.add(HotCompressLevelsItemBean(level, no))
        }
        // The source tag is set on the wrapper bean that holds the list, not on each item.
        val param = HotCompressLevelsBean(dataList).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改语音设置响应
     */
    private fun parseChangeVoiceResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the voice setting change.
        val dataParse = CommonDataParse("OperationCode_SetVoiceState", "")
        val parseBean = ChangeVoice()
        parseBean.parseParamsData(byteBuffer)
        // The first value is the voice mode and the second is the volume level, both widened to
        // Int, matching the state bean's two-value layout.
        val param = SetStateCommonBean(parseBean.voiceModem.toInt(), parseBean.volumeLevel.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改震动反馈响应
     */
    private fun parseChangeVibrationFeedbackResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the vibration feedback change.
        val dataParse = CommonDataParse("OperationCode_SetVibrateState", "")
        val parseBean = ChangeVibrationFeedback()
        parseBean.parseParamsData(byteBuffer)
        // The feedback switch becomes 1 when true and 0 when false; the heartbeat result above
        // encodes its flags as 2 and 1 instead.
        val param = SetStateCommonBean(
            if (parseBean.vibrationFeedbackStatus) 1 else 0,
            parseBean.vibrationFeedbackGears.toInt()
        ).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改震动模式响应
     */
    private fun parseChangeVibrationModeResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the vibration mode change.
        val dataParse = CommonDataParse("OperationCode_SetVibrateMode", "")
        val parseBean = ChangeVibrationMode()
        parseBean.parseParamsData(byteBuffer)
        // The vibration mode id is converted to a string, and the source tag is attached before
        // serialization.
        val param = SetModeIdCommonBean(parseBean.vibrationModeId.toString()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改震动等级响应
     */
    private fun parseChangeVibrationGearsResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the vibration gear change.
        val dataParse = CommonDataParse("OperationCode_SetVibrateLevel", "")
        val parseBean = ChangeVibrationGears()
        parseBean.parseParamsData(byteBuffer)
        // The vibration gear is widened to an Int level for SetLevelCommonBean.
        val param = SetLevelCommonBean(parseBean.vibrationGears.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改工作时间响应
     */
    private fun parseChangeWorkTimeResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the work time change.
        val dataParse = CommonDataParse("OperationCode_SetChiropracticTime", "")
        val parseBean = ChangeWorkTime()
        parseBean.parseParamsData(byteBuffer)
        // The work time in minutes is widened to an Int and carried by SetTimeCommonBean rather
        // than the level bean.
        val param = SetTimeCommonBean(parseBean.workTimeMinute.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改氛围灯光响应
     */
    private fun parseChangeAmbientLightGearsResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the ambient light change.
        val dataParse = CommonDataParse("OperationCode_SetLampLevel", "")
        val parseBean = ChangeAmbientLightGears()
        parseBean.parseParamsData(byteBuffer)
        // The ambient light gear is widened to an Int level, and the source tag is attached.
        val param = SetLevelCommonBean(parseBean.ambientLightGears.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改按摩状态响应
     */
    private fun parseChangeMassageStatusResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the massage status change.
        val dataParse = CommonDataParse("OperationCode_SetVibrateRunState", "")
        val parseBean = ChangeMassageStatus()
        parseBean.parseParamsData(byteBuffer)
        // The massage status value is passed as the level of SetLevelCommonBean.
        val param = SetLevelCommonBean(parseBean.massageStatus.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改色调气质响应
     */
    private fun parseChangeToneColourResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the tone colour change.
        val dataParse = CommonDataParse("OperationCode_SetUIStyleMode", "")
        val parseBean = ChangeToneColour()
        parseBean.parseParamsData(byteBuffer)
        // The tone colour enum's code is widened to an Int and sent as the level.
        val param = SetLevelCommonBean(parseBean.toneColour.code.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 制冷热补偿
     */
    private fun parseChangeColdCompressGearsResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the cold compress change.
        val dataParse = CommonDataParse("OperationCode_SetColdCompressLevel", "")
        val parseBean = ChangeColdCompressGears()
        parseBean.parseParamsData(byteBuffer)
        // The cold compress gear is widened to an Int level, and the source tag is attached before
        // serialization.
        val param = SetLevelCommonBean(parseBean.coldCompressGears.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }

    /**
     * 修改按摩锁定状态
     */
    private fun parseChangeKeyLockStatusResponse(byteBuffer: ByteBuffer): CommonDataParse {
        // This handler takes no source tag, because its read branch passes only the buffer.
        val dataParse = CommonDataParse("OperationCode_SetColdCompressLevel", "")
        val parseBean = ChangeKeyLockStatus()
        parseBean.parseParamsData(byteBuffer)
        // The whole ChangeKeyLockStatus bean is serialized, so the JSON keys are that class's own
        // field names.
        dataParse.data = GsonUtils.toJson(parseBean)
        return dataParse
    }

    /**
     * 修改功能单次使用时长
     */
    private fun parseChangeFunctionRunTimeResponse(
        byteBuffer: ByteBuffer,
        cmdSourceType: CmdSourceType
    ): CommonDataParse {
        // Result code for the function run time change.
        val dataParse = CommonDataParse("OperationCode_SetFunctionTime", "")
        val parseBean = ChangeFunctionRunTime()
        parseBean.parseParamsData(byteBuffer)
        // Only the function type's enum code, widened to an Int, is placed in the level bean
        // together with the source tag.
        val param = SetLevelCommonBean(parseBean.functionType.code.toInt()).apply {
            this.cmdSourceType = cmdSourceType
        }
        dataParse.data = GsonUtils.toJson(param)
        return dataParse
    }
}
