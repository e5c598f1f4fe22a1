/*
 * Builds and parses the synchronous device function control command that toggles the voice prompt
 * for impedance detection. The switch value is sent as the only parameter byte, and
 * parseParamsData restores it from the first byte of the incoming parameters. No check limits the
 * byte to particular values, so whatever number the caller passes is sent as is.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import java.nio.ByteBuffer

/**
 * 描述：阻抗检测语音开关
 */
class ChangeImpedanceDetectionVoiceSwitch(switch: Int = 0) : BasicMessage<ChangeImpedanceDetectionVoiceSwitch>() {

    /**
     * Holds the raw byte rather than a Boolean, so any Int is accepted and truncated, for example
     * 258 to 2.
     */
    var switch: Byte = switch.toByte()

    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_IMPEDANCE_DETECTION_VOICE_SWITCH.code
    }

    override fun buildParamData() {
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(1)
        bodyBuffer.put(switch)
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeImpedanceDetectionVoiceSwitch(switch=$switch)"
    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeImpedanceDetectionVoiceSwitch {
        // A missing buffer keeps the existing switch value. A buffer with no bytes left throws
        // BufferUnderflowException from get().
        paramsData?.apply {
            switch=get()
        }
        return this
    }
}
