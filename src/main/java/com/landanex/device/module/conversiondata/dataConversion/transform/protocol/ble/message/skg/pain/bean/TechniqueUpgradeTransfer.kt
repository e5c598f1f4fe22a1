/*
 * Builds and parses one packet of a chunked technique upgrade transfer. The BasicMessage build
 * hooks set a synchronous call mode, the technique command code and the upgrade-transfer function
 * code. buildParamData puts two index bytes in front of the chunk. parseParamsData reads the
 * reply, an index and then a one-byte result, into this same object and returns it.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TransferTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer
import java.util.Arrays

class TechniqueUpgradeTransfer(
    var packageIndex: Short = 0,
    var packageData: ByteArray? = null,
): BasicMessage<TechniqueUpgradeTransfer>() {

    var result: TransferTechniqueResultType = TransferTechniqueResultType.UNKNOWN_TYPE

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_TECHNIQUE_CODE
    }

    override fun buildFunctionData() {
        functionData = TechniqueFunctionType.UPGRADE_TRANSFER.code
    }

    override fun buildParamData() {
        // When packageData is null nothing is written, so paramsData keeps whatever it already
        // held.
        packageData?.let { transferData ->
            val dataBuff = ByteBuffer.allocate(transferData.size+2)
            dataBuff.put(HexUtils.shortToByteBig(packageIndex))
            dataBuff.put(transferData)
            // The two index bytes plus the chunk fill the buffer exactly, so a 128-byte chunk
            // gives 130 param bytes.
            paramsData = dataBuff.array()
        }
    }

    override fun toString(): String {
        return "TechniqueUpgradeTransfer(packageIndex=$packageIndex, packageData=${packageData?.let{Arrays.toString(it)}}, result=$result)"
    }

    override fun parseParamsData(byteBuffer: ByteBuffer?): TechniqueUpgradeTransfer {
       byteBuffer?.let {
           // Relative reads move the position forward, first two bytes for the index and then one
           // result byte. Fewer than three remaining bytes throws BufferUnderflowException.
           packageIndex = it.short
           result = TransferTechniqueResultType.getEnum(it.get())
       }
       return this
    }
}
