/*
 * Builds and parses the device-function-control message that switches the vibration mode by
 * integer ID. On the send path, the bytes from HexUtils.intToByteBig go into a four-byte parameter
 * array. parseParamsData reads an int from the received buffer into the same field and returns
 * this instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

/**
 * change vibration mode
 * Parameter data：【Vibration Mode ID】, four bytes, big endian
 *
 * @param vibrationModeId id of the vibration mode
 */

class ChangeVibrationMode(
    var vibrationModeId: Int = 0
) : BasicMessage<ChangeVibrationMode>() {
    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_VIBRATION_MODE.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(4)
        // The ID travels as a full four-byte value, so IDs above 255 are not truncated, unlike the
        // one-byte parameters of the sibling messages.
        buffer.put(HexUtils.intToByteBig(vibrationModeId))
        paramsData = buffer.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangeVibrationMode {
        if (null != buffer) {
            // Consumes four bytes in the buffer's byte order, which is big endian unless the
            // caller changed it; with fewer than four remaining it throws
            // BufferUnderflowException.
            vibrationModeId = buffer.int
        }
        return this
    }

    override fun toString(): String {
        return "ChangeVibrationMode(vibrationModeId=$vibrationModeId)"
    }
}
