/*
 * Builds and parses the command that changes how long a given function runs. It is sent
 * synchronously under the device function control command code. The two-byte parameter block holds
 * the function type code followed by the run time, and parseParamsData reads the two bytes back in
 * that same order.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.FunctionType
import java.nio.ByteBuffer

class ChangeFunctionRunTime(var functionType: FunctionType = FunctionType.UNKNOWN_TYPE, runTime: Int = 0) : BasicMessage<ChangeFunctionRunTime>(){

    /**
     * Kept as one byte, so run times outside -128..127 are truncated to their low eight bits. For
     * example, 130 is stored as -126.
     */
    var runTime:Byte = runTime.toByte()

    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_FUNCTION_RUN_TIME.code
    }

    override fun buildParamData() {
        // Layout: byte 0 is the function type code and byte 1 is the run time. For FunctionType
        // code 3 and run time 20, the block is 03 14 in hex.
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(1+1)
        bodyBuffer.put(functionType.code)
        bodyBuffer.put(runTime)
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeFunctionRunTime(functionType=$functionType, runTime=$runTime)"
    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeFunctionRunTime {
        paramsData?.apply {
            // The order must match buildParamData, with the type byte first. An empty or one-byte
            // buffer makes a get() throw BufferUnderflowException.
            functionType= FunctionType.getEnum(get())
            runTime=get()
        }
        return this
    }
}
