/*
 * Builds the device-technique command that deletes techniques by id and decodes the device's
 * one-byte reply. The build hooks fill the BasicMessage fields callMode, cmdCode, functionData and
 * paramsData. parseParamsData stores the answer in result, which stays UNKNOWN_TYPE until a
 * non-null reply is parsed.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeleteTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

class TechniqueDelete(var idList: ArrayList<Int> = arrayListOf()) : BasicMessage<TechniqueDelete>() {
    var result: DeleteTechniqueResultType = DeleteTechniqueResultType.UNKNOWN_TYPE

    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_TECHNIQUE_CODE
    }

    override fun buildFunctionData() {
        this.functionData = TechniqueFunctionType.DELETE_TECHNIQUE.code
    }

    /**
     * Each id becomes four bytes from HexUtils.intToByteBig, packed in list order, so three ids
     * give a 12-byte payload. With an empty idList the loop never runs and paramsData is not
     * assigned here.
     */
    override fun buildParamData() {
        val byteBuffer = ByteBuffer.allocate(4 * idList.size)
        for (id in idList) {
            byteBuffer.put(HexUtils.intToByteBig(id))
            paramsData = byteBuffer.array()
        }
    }

    /**
     * Reads one byte at the buffer's position and maps it through
     * DeleteTechniqueResultType.getEnum. An empty buffer makes get() throw
     * BufferUnderflowException.
     */
    override fun parseParamsData(byteBuffer: ByteBuffer?): TechniqueDelete {
        byteBuffer?.apply {
            this@TechniqueDelete.result = DeleteTechniqueResultType.getEnum(get())
        }
        return this
    }

}
