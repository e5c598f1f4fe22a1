/*
 * Asks the device whether a technique file of fileSize bytes may be sent and records the answer in
 * isAllowUpgrade, which is false until a reply is parsed.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TechniqueFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * 手法更新请求
 */
class TechniqueUpgradeRequest(var fileSize: Int = 0) : BasicMessage<TechniqueUpgradeRequest>() {

    var isAllowUpgrade: Boolean = false

    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_TECHNIQUE_CODE
    }

    override fun buildFunctionData() {
        this.functionData = TechniqueFunctionType.UPGRADE_REQUEST.code
    }

    /**
     * The payload is only fileSize, as four bytes from HexUtils.intToByteBig.
     */
    override fun buildParamData() {
        val byteBuffer = ByteBuffer.allocate(4)
        byteBuffer.put(HexUtils.intToByteBig(fileSize))
        paramsData = byteBuffer.array()
    }

    override fun toString(): String {
        return "TechniqueUpgradeRequest(fileSize=$fileSize)"
    }

    /**
     * Only a reply byte of exactly 0 sets isAllowUpgrade to true. Any other value, such as 1 or a
     * negative signed byte, sets it to false, and a null buffer leaves the earlier value.
     */
    override fun parseParamsData(byteBuffer: ByteBuffer?): TechniqueUpgradeRequest {
        byteBuffer?.apply {
            // 0 表示允许升级
            this@TechniqueUpgradeRequest.isAllowUpgrade = get().toInt() == 0
        }
        return this
    }
}
