package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

/**
 * motor feedback
 * Parameter data：【0x00 0x00】
 * Introduce:The first byte is the motor feedback switch, written as 0x00 when
 * vibrationFeedbackStatus is true and 0x01 when it is false,
 * the second byte is the motor feedback gear value,
 * and the legal range is [0x00-0xff].
 *
 * @param vibrationFeedbackStatus  feedback switch
 * @param gears feedback gear
 */

class ChangeVibrationFeedback(
    var vibrationFeedbackStatus: Boolean =false,
    gears: Int=0,
) : BasicMessage<ChangeVibrationFeedback>() {
    /**
     * Only the low 8 bits of gears are kept, so 255 is sent as 0xff (read back as -1) and 256
     * wraps to 0x00.
     */
    var vibrationFeedbackGears: Byte = gears.toByte()

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }
    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }
    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_VIBRATION_FEEDBACK.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(2)
        // The switch byte is inverted: true is written as 0x00 and false as 0x01.
        buffer.put((if(!vibrationFeedbackStatus) 1 else 0).toByte())
        buffer.put(vibrationFeedbackGears)
        paramsData = buffer.array()
    }
    /**
     * A null buffer leaves both fields unchanged. Otherwise two bytes must remain, or ByteBuffer
     * throws BufferUnderflowException.
     */
    override fun parseParamsData(buffer: ByteBuffer?): ChangeVibrationFeedback {
        if(null!=buffer){
            // Only 0x00 reads back as true; every other byte, not just 0x01, becomes false.
            vibrationFeedbackStatus=buffer.get().toInt()==0
            vibrationFeedbackGears=buffer.get()
        }
        return this
    }

    override fun toString(): String {
        return "ChangeVibrationFeedback(vibrationFeedbackStatus=$vibrationFeedbackStatus, vibrationFeedbackGears=$vibrationFeedbackGears)"
    }
}
