/*
 * A two-byte message that reports the result of checking an offline-data sync. The base class
 * calls the build hooks here to set the call mode, command, function code and parameters.
 * parseParamsData reads the two bytes back in the same order they are written.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataType

import java.nio.ByteBuffer

/**
 *description：同步离线数据校验结果通知
 */
class SyncOfflineResultData(

    /**
     * 数据类型
     */
    var dataType: OfflineDataType,
    /**
     * 校验结果
     */
    var syncResult: Int,
) :
    BasicMessage<SyncOfflineResultData>() {
    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_OFFLINE_DATA
    }

    override fun buildFunctionData() {
        functionData = OfflineDataFunctionType.SYNC_RESULT_OFFLINE_DATA.code
    }

    override fun buildParamData() {
        // The layout is the data type code followed by the result byte, matching the read order in
        // parseParamsData.
        val bb = ByteBuffer.allocate(2)
        bb.put(dataType.code)
        // toByte keeps only the low 8 bits of the Int; for example, 300 is sent as 44.
        bb.put(syncResult.toByte())
        paramsData = bb.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): SyncOfflineResultData {
        // A null buffer leaves both fields unchanged and still returns this instance.
        if (buffer != null) {
            dataType = OfflineDataType.getEnum(buffer.get())
            // Reading the byte as unsigned makes 0xFF come back as 255 rather than -1.
            syncResult = buffer.get().toUByte().toInt()
        }
        return this
    }
}
