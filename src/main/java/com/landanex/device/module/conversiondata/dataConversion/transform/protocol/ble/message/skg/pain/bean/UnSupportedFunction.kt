/*
 * Models the function-control exchange whose function code is FUNCTION_UNSUPPORTED. The build
 * hooks set synchronous mode, the DEVICE_FUNCTION_CONTROL command and that function code, and add
 * no parameters. parseParamsData logs the raw reply as hex, then reads a function-code byte and a
 * result byte into the two fields and returns this object.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.UnSupportResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

class UnSupportedFunction: BasicMessage<UnSupportedFunction>()  {

    //请求数据
    var functionCode:ControlFunctionType = ControlFunctionType.FUNCTION_UNSUPPORTED //功能码

    //响应数据
    var resultType:UnSupportResultType = UnSupportResultType.UNKNOWN_TYPE

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }
    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_UNSUPPORTED.code
    }

    /**
     * Left empty, so this request adds no parameter bytes of its own.
     */
    override fun buildParamData() {}

    override fun parseParamsData(byteBuffer:ByteBuffer?):UnSupportedFunction{
        // array() returns the whole backing array, so the log also shows bytes before the current
        // position.
        DataConversionLog.i("parseParamsData--->${HexUtils.encodeHexStr(byteBuffer?.array())}")
        byteBuffer?.let {
            // Order matters, function code first and then result. The parsed code overwrites the
            // request value, so after parsing functionCode holds the device's reply.
            functionCode = ControlFunctionType.getEnum(it.get())
            resultType = UnSupportResultType.getEnum(it.get())
        }
        return this
    }

    override fun toString(): String {
        return "UnSupportedFunction(functionCode=$functionCode, resultType=$resultType)"
    }

}
