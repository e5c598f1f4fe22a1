/*
 * Sets the shutdown voice option through the one-byte parameter of a synchronous device function
 * control request. The build overrides fill the inherited call mode, command code and function
 * code, and buildParamData writes the code of the selected ShutDownVoiceType. parseParamsData maps
 * an incoming byte back to one of the enum values on this same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ShutDownVoiceType

import java.nio.ByteBuffer

/**
 * 关机语音
 * @property shutDownVoiceType 关机语音功能
 */
class ChangeShutDownVoice(shutDownVoiceType: ShutDownVoiceType= ShutDownVoiceType.DEFAULT_VOICE) : BasicMessage<ChangeShutDownVoice>() {

    var shutDownVoiceType: ShutDownVoiceType = shutDownVoiceType

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_SHUT_DOWN_VOICE.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(shutDownVoiceType.code)
        paramsData = buffer.array()
    }

    override fun toString(): String {
        return "ChangeShutDownVoice(shutDownVoiceType=$shutDownVoiceType)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangeShutDownVoice {
        buffer?.let {
            // Only the NO_VOICE and FEMALE_VOICE codes are matched. Any other byte, including
            // DEFAULT_VOICE's own code or an unknown value, falls back to DEFAULT_VOICE, so the
            // field always ends up holding one of the enum constants.
            shutDownVoiceType = when (it.get()) {
                ShutDownVoiceType.NO_VOICE.code -> ShutDownVoiceType.NO_VOICE
                ShutDownVoiceType.FEMALE_VOICE.code -> ShutDownVoiceType.FEMALE_VOICE
                else -> ShutDownVoiceType.DEFAULT_VOICE
            }
        }
        return this
    }

}
