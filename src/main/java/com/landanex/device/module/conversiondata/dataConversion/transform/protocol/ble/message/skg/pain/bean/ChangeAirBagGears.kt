/*
 * Builds and parses the one-byte control command that sets the air bag gear level. The build
 * overrides fill the inherited call mode (synchronous), command code (device function control),
 * function code and parameter block, and parseParamsData reads that same single byte back into
 * airBagGears.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import java.nio.ByteBuffer

class ChangeAirBagGears(airBagGears: Int = 0) : BasicMessage<ChangeAirBagGears>(){

    /**
     * Only the low eight bits of the Int argument are kept, so 300 becomes 44 and 200 becomes -56.
     */
    var airBagGears: Byte = airBagGears.toByte()

    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_AIR_BAG_GEARS.code
    }

    override fun buildParamData() {
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(1)
        bodyBuffer.put(airBagGears)
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeAirBagGears(airBagGears=$airBagGears)"
    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeAirBagGears {
        // A null buffer leaves the gear unchanged and still returns this. An empty buffer makes
        // get() throw BufferUnderflowException, which is not caught here.
        paramsData?.apply {
            airBagGears = get()
        }
        return this
    }
}
