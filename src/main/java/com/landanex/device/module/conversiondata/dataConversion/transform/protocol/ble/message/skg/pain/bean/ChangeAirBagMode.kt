/*
 * Builds and parses the control command that selects an air bag mode by numeric id. It is sent
 * synchronously under the device function control command code. buildParamData packs the id into a
 * four-byte parameter block, and parseParamsData reads it back as one Int, logging read failures
 * instead of throwing.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.nio.ByteBuffer

class ChangeAirBagMode(var airBagModeId:Int = 0) : BasicMessage<ChangeAirBagMode>(){


    override fun buildCallMode() {
        super.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        super.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        super.functionData = ControlFunctionType.FUNCTION_CHANGE_AIR_BAG_MODE.code
    }

    override fun buildParamData() {
        // Exactly four bytes are allocated, so the array from HexUtils.intToByteBig must fit in
        // four bytes, or put throws BufferOverflowException.
        val bodyBuffer: ByteBuffer = ByteBuffer.allocate(4)
        bodyBuffer.put(HexUtils.intToByteBig(airBagModeId))
        super.paramsData = bodyBuffer.array()
    }

    override fun toString(): String {
        return "ChangeAirBagMode(airBagModeId=$airBagModeId)"
    }

    override fun parseParamsData(paramsData: ByteBuffer?): ChangeAirBagMode {
        paramsData?.apply {
            try {
                // getInt reads four bytes in the buffer's current byte order, which is big-endian
                // unless the caller changed it. With fewer than four bytes left it throws, the hex
                // of the whole backing array is logged, and airBagModeId keeps its previous value.
                airBagModeId = getInt()
            }catch (e:Exception){
                DataConversionLog.e("数据解析异常："+ HexUtils.formatHexString(array()))
            }
        }
        return this
    }
}
