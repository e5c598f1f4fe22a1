/*
 * Describes the OTA finish command. The build overrides fill the inherited call mode, command
 * code, function code and an 8-byte parameter block that holds the image size and checksum.
 * parseParamsData turns the device's one-byte reply into an OTACompleteResultType, so the sent
 * values and the received result sit on the same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OTACompleteResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OTAFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

/**
 * @Describe OTA 升级完成
 */
class OTAUpgradeComplete(
    var fileSize: Int = 0,
    var checkSum: Int = 0,
) : BasicMessage<OTAUpgradeComplete>() {

    /**
     * Stays UNKNOWN_TYPE until parseParamsData reads a reply, and a null buffer leaves it
     * unchanged.
     */
    var result = OTACompleteResultType.UNKNOWN_TYPE

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_OTA_CODE
    }

    override fun buildFunctionData() {
        functionData = OTAFunctionType.UPGRADE_FINISH.code
    }

    override fun buildParamData() {
        // Holds fileSize then checkSum, each written by HexUtils.intToByteBig. array() returns the
        // whole backing array, so any byte not written stays zero.
        val buffer = ByteBuffer.allocate(8)
        buffer.put(HexUtils.intToByteBig(fileSize))
        buffer.put(HexUtils.intToByteBig(checkSum))
        paramsData = buffer.array()
    }

    override fun toString(): String {
        return "OTAUpgradeComplete(fileSize=$fileSize, checkSum=$checkSum, result=$result)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): OTAUpgradeComplete {
        buffer?.run {
            result = OTACompleteResultType.getEnum(get())
        }
        return this
    }
}
