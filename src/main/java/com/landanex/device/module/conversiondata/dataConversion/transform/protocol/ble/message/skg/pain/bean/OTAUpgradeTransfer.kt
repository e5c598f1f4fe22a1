/*
 * Carries one chunk of the OTA image. buildParamData puts the chunk's package index in front of
 * it. parseParamsData reads the device's acknowledgement into the same object: the acknowledged
 * index followed by a one-byte status mapped through TransferOTAResultType.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OTAFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.TransferOTAResultType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

/**
 * @Describe OTA 升级数据传输
 */
class OTAUpgradeTransfer(
    var packageIndex: Short = 0,
    var packageData: ByteArray? = null
) : BasicMessage<OTAUpgradeTransfer>() {

    var result = TransferOTAResultType.UNKNOWN_TYPE

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_OTA_CODE
    }

    override fun buildFunctionData() {
        functionData = OTAFunctionType.UPGRADE_TRANSFER.code
    }


    override fun buildParamData() {
        // With no packageData nothing is written, and paramsData keeps whatever value it already
        // had.
        packageData?.let {
            // Two bytes of index plus the chunk, so a 128-byte chunk gives a 130-byte parameter
            // block.
            val buffer = ByteBuffer.allocate(2 + it.size)
            buffer.put(HexUtils.shortToByteBig(packageIndex))
            buffer.put(it)
            paramsData = buffer.array()
        }
    }

    override fun toString(): String {
        return "OTAUpgradeTransfer(packageIndex=$packageIndex, packageData=${packageData?.contentToString()}, result=$result)"
    }

    override fun parseParamsData(buffer: ByteBuffer?): OTAUpgradeTransfer {
        buffer?.run {
            // The index in the reply replaces the one that was sent, so afterwards packageIndex
            // holds what the device acknowledged. A reply shorter than three bytes makes
            // ByteBuffer throw BufferUnderflowException.
            val index = getShort()
            packageIndex = index
            val resultValue = get()
            result = TransferOTAResultType.getEnum(resultValue)
        }
        return this
    }
}
