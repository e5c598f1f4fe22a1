/*
 * Requests the summary of stored offline data for one OfflineDataType. buildParamData sends the
 * type code and a 16-bit frame length, and parseParamsData fills a fresh OfflineDataSummary from
 * the reply. The reply's type byte replaces dataType, so afterwards the object describes what the
 * device reported.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSummary
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

/**
 * @Describe 查询离线数据
 */
class QueryOfflineData(
    var dataType: OfflineDataType,
    var frameLength: Int
) : BasicMessage<QueryOfflineData>() {

    /**
     * Null until a non-null buffer is parsed, and each parse replaces it with a new summary.
     */
    var offlineDataSummary: OfflineDataSummary? = null

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_OFFLINE_DATA
    }

    override fun buildFunctionData() {
        functionData = OfflineDataFunctionType.QUERY_OFFLINE_DATA.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(3)
        buffer.put(dataType.code)
        // toShort keeps only the low 16 bits of frameLength, so the value must lie in 0..65535;
        // 70000 would be sent as 4464.
        buffer.put(HexUtils.shortToByteBig(frameLength.toShort()))
        paramsData = buffer.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): QueryOfflineData {
        buffer?.run {
            offlineDataSummary = OfflineDataSummary()
            dataType = OfflineDataType.getEnum(get())
            offlineDataSummary!!.dataType = dataType.code.toInt()
            // The 16-bit fields are widened through UShort, so 0xFFFF reads as 65535, not -1.
            // totalDataLength uses a plain getInt, so values above Int.MAX_VALUE come out
            // negative.
            offlineDataSummary!!.dataVersion = getShort().toUShort().toInt() // unsigned short 16
            offlineDataSummary!!.totalDataLength = getInt() // unsigned int 32
            offlineDataSummary!!.totalFrameLength = getShort().toUShort().toInt() // unsigned short 16
            offlineDataSummary!!.crc16 = getShort().toUShort().toInt() // unsigned short 16
        }
        return this
    }
}
