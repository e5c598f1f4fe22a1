/*
 * Switches the voice tone colour with a synchronous device function control request whose
 * parameter is the one-byte code of a ToneColourType. The build overrides set the inherited call
 * mode, command code and function code. parseParamsData decodes a received byte onto this instance
 * and returns it.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ToneColourType

import java.nio.ByteBuffer

/**
 * 音色切换
 * @property toneColour 音色
 */
class ChangeToneColour(toneColour: ToneColourType = ToneColourType.DEFAULT_TONE) : BasicMessage<ChangeToneColour>() {

    var toneColour: ToneColourType = toneColour

    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        this.functionData = ControlFunctionType.FUNCTION_CHANGE_TONE_COLOUR.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(toneColour.code)
        this.paramsData = buffer.array()
    }

    override fun toString(): String {
        return "ChangeToneColour(toneColour=$toneColour)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangeToneColour {
        buffer?.let {
            // Only START_01_TONE is matched by code. Every other byte, including DEFAULT_TONE's
            // code and unknown values, maps to DEFAULT_TONE, and a null buffer leaves the current
            // tone untouched.
            toneColour = when (it.get()) {
                ToneColourType.START_01_TONE.code -> ToneColourType.START_01_TONE
                else -> ToneColourType.DEFAULT_TONE
            }
        }
        return this
    }

}
