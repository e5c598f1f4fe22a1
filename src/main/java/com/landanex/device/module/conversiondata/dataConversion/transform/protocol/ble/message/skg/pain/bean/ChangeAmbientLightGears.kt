/*
 * Builds and parses the one-byte control command that sets the ambient light gear. The overrides
 * supply the synchronous call mode, the device function control command code and the ambient light
 * function code. The gear byte travels as the entire parameter block, and parseParamsData writes
 * it back into ambientLightGears.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import java.nio.ByteBuffer

class ChangeAmbientLightGears(ambientLightGears: Int = 0) : BasicMessage<ChangeAmbientLightGears>(){

    /**
     * Narrowed from Int with toByte, so values above 127 wrap negative. For example, 255 is stored
     * as -1.
     */
    var ambientLightGears: Byte = ambientLightGears.toByte()

    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_AMBIENT_LIGHT_GEARS.code
    }

    override fun buildParamData() {
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(1)
        bodyBuffer.put(ambientLightGears)
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeAmbientLightGears(ambientLightGears=$ambientLightGears)"
    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeAmbientLightGears {
        // Reads one byte from the buffer's current position. A null buffer changes nothing, and an
        // empty one throws BufferUnderflowException to the caller.
        paramsData?.apply {
            ambientLightGears = get()
        }
        return this
    }
}
