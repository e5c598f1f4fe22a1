/*
 * Builds and parses the control command that sets the infrared and polarized light gear. It is
 * sent synchronously under the device function control command code with its own function code.
 * The parameter block is the single gear byte, and parseParamsData copies the first incoming byte
 * back into infraredPolarizedLightGears and returns this instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import java.nio.ByteBuffer

/**
- *@Description: 修改红外、偏振光数据操作
 */
class ChangeInfraredPolarizedLightGears(infraredPolarizedLightGears: Int = 0) : BasicMessage<ChangeInfraredPolarizedLightGears>() {

    /**
     * Converted with toByte, so only the low eight bits of the argument survive. For example, 129
     * becomes -127.
     */
    var infraredPolarizedLightGears: Byte = infraredPolarizedLightGears.toByte()

    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_INFRARED_POLARIZED_LIGHT_GEARS.code
    }

    override fun buildParamData() {
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(1)
        bodyBuffer.put(infraredPolarizedLightGears)
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeInfraredPolarizedLightGears(infraredPolarizedLightGears=$infraredPolarizedLightGears)"
    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeInfraredPolarizedLightGears {
        // Advances the buffer by one byte. With a null buffer the field is untouched, and with an
        // empty buffer get() throws BufferUnderflowException.
        paramsData?.apply {
            infraredPolarizedLightGears=get()
        }
        return this
    }
}
