/*
 * Sends the technique-upgrade completion message with the file's size and checksum, and decodes
 * the device's one-byte verdict into result. Like the other technique messages here, it uses
 * synchronous call mode and DEVICE_TECHNIQUE_CODE and differs only in its function code and
 * payload. result stays UNKNOWN_TYPE until parseParamsData gets a non-null buffer.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CompleteTechniqueResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

class TechniqueUpgradeComplete(
    var fileSize: Int = 0,
    var checkSum: Int = 0
) : BasicMessage<TechniqueUpgradeComplete>() {
    var result: CompleteTechniqueResultType = CompleteTechniqueResultType.UNKNOWN_TYPE

    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_TECHNIQUE_CODE
    }

    override fun buildFunctionData() {
        this.functionData = TechniqueFunctionType.UPGRADE_COMPLETE.code
    }

    /**
     * The eight-byte payload is four bytes of fileSize followed by four of checkSum, each from
     * HexUtils.intToByteBig. Swapping the two put calls would swap the fields on the wire.
     */
    override fun buildParamData() {
        val byteBuffer = ByteBuffer.allocate(8)
        byteBuffer.put(HexUtils.intToByteBig(fileSize))
        byteBuffer.put(HexUtils.intToByteBig(checkSum))
        paramsData = byteBuffer.array()
    }

    override fun toString(): String {
        return "TechniqueUpgradeComplete(fileSize=$fileSize, checkSum=$checkSum, result=$result)"
    }

    /**
     * Only the first byte is read and mapped with CompleteTechniqueResultType.getEnum, and any
     * further bytes are ignored. A null buffer leaves result as it was.
     */
    override fun parseParamsData(byteBuffer: ByteBuffer?): TechniqueUpgradeComplete {
        byteBuffer?.apply {
            this@TechniqueUpgradeComplete.result = CompleteTechniqueResultType.getEnum(get())
        }
        return this
    }

}
