/*
 * Sends and decodes the cold compress gear setting as a synchronous device function control
 * command carrying a single parameter byte. Each build override writes one inherited field, and
 * buildParamData wraps the gear byte in a one-byte array. parseParamsData consumes exactly one
 * byte from the given buffer and returns the same instance for chaining.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import java.nio.ByteBuffer

/**
- *@Description: 冷敷数据操作
 */
class ChangeColdCompressGears(coldCompressGears: Int = 0) : BasicMessage<ChangeColdCompressGears>() {

    /**
     * The Int passed in is cut to its low byte, so 256 becomes 0 and 257 becomes 1.
     */
    var coldCompressGears: Byte = coldCompressGears.toByte()

    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_COLD_COMPRESS_GEARS.code
    }

    override fun buildParamData() {
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(1)
        bodyBuffer.put(coldCompressGears)
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeColdCompressGears(coldCompressGears=$coldCompressGears)"
    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeColdCompressGears {
        // Only the first remaining byte is consumed, and any later bytes stay in the buffer. A
        // null buffer leaves the current gear in place.
        paramsData?.apply {
            coldCompressGears=get()
        }
        return this
    }
}
