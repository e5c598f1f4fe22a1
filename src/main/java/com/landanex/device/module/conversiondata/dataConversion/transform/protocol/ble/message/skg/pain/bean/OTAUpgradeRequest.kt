/*
 * Describes the OTA start request that goes before any image data. The build overrides set the
 * synchronous call mode, the OTA command code, the request function code and a 10-byte parameter
 * block. parseParamsData reads the device's answer into isAllowUpgrade, so one object carries both
 * the request values and the answer.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OTAFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

/**
 * @Describe 发起ota升级
 */
class OTAUpgradeRequest(
    var fileSize: Int = 0,
    var checkSum: Int = 0,
    var packageSize: Short = 0
) : BasicMessage<OTAUpgradeRequest>() {

    /**
     * Set true only when the first reply byte is 0x00 and false for any other byte. A null buffer
     * leaves it at its current value, false by default.
     */
    var isAllowUpgrade = false

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_OTA_CODE
    }

    override fun buildFunctionData() {
        functionData = OTAFunctionType.UPGRADE_REQUEST.code
    }

    override fun buildParamData() {
        // The layout is fileSize, checkSum, then packageSize: 4 + 4 + 2 = 10 bytes.
        val buffer = ByteBuffer.allocate(10)
        buffer.put(HexUtils.intToByteBig(fileSize))
        buffer.put(HexUtils.intToByteBig(checkSum))
        buffer.put(HexUtils.shortToByteBig(packageSize))
        paramsData = buffer.array()
    }

    override fun toString(): String {
        return "OTAUpgradeBreakPointMessage(fileSize=$fileSize)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): OTAUpgradeRequest {
        buffer?.run {
            val result = get().toInt()
            isAllowUpgrade = result == 0x00
        }
        return this
    }
}
