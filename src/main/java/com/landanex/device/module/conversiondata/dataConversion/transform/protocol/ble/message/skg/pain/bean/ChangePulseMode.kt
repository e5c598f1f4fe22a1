/*
 * Switches the pulse mode by sending its id as the four-byte parameter of a synchronous device
 * function control request. buildParamData copies the bytes produced by HexUtils.intToByteBig into
 * a four-byte buffer. parseParamsData reads an int back with ByteBuffer.getInt and logs the
 * incoming bytes instead of failing when the data cannot be read.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.nio.ByteBuffer

/**
 * 切换脉冲模式
 * @property pulseModeId 默认值: 0
 */
class ChangePulseMode(pulseModeId: Int = 0) : BasicMessage<ChangePulseMode>() {

    var pulseModeId: Int = pulseModeId

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_PULSE_MODE.code
    }

    override fun buildParamData() {
        // The capacity has to match the length of the array from intToByteBig: put throws
        // BufferOverflowException on extra bytes, and fewer bytes would leave trailing zeros.
        val buffer = ByteBuffer.allocate(4)
        buffer.put(HexUtils.intToByteBig(pulseModeId))
        paramsData = buffer.array()
    }

    override fun toString(): String {
        return "ChangePulseMode(pulseModeId=$pulseModeId)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): ChangePulseMode {
        buffer?.let {
            try {
                // getInt reads four bytes in the buffer's byte order, which is big-endian unless
                // the caller changed it. With fewer than four bytes remaining it throws, and
                // pulseModeId keeps its previous value.
                pulseModeId = it.int
            } catch (e: Exception) {
                DataConversionLog.e("数据解析异常：${HexUtils.formatHexString(it.array())}")
            }
        }
        return this
    }

}
