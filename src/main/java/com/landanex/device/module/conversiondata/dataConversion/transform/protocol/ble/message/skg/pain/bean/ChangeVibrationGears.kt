/*
 * Builds and parses the device-function-control message that sets the vibration motor gear. The
 * build hooks fill the call mode, command code, function code and a one-byte parameter held by
 * BasicMessage. parseParamsData copies one byte from a received buffer back into this same
 * instance and returns it.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

/**
 * change the gear of the vibration motor
 * Parameter data：【Vibration Gears】
 * Introduce: one byte holding the motor gear
 *
 * @param vibrationGears the gear of the motor
 */

class ChangeVibrationGears(
    vibrationGears: Int = 0
) : BasicMessage<ChangeVibrationGears>() {
    /**
     * Int.toByte keeps only the low eight bits, so a gear of 200 is stored as -56 and 300 wraps to
     * 44.
     */
    var vibrationGears: Byte = vibrationGears.toByte()

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_VIBRATION_GEARS.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(vibrationGears)
        paramsData = buffer.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangeVibrationGears {
        if (null != buffer) {
            // Reads at the buffer's current position and advances it by one; an empty buffer
            // throws BufferUnderflowException, and a null buffer leaves the old gear unchanged.
            vibrationGears = buffer.get()
        }
        return this
    }

    override fun toString(): String {
        return "ChangeVibrationGears(vibrationGears=$vibrationGears)"
    }
}
