/*
 * Queries the device's run log. The request sends one DeviceRunLogType byte that selects what to
 * report. parseParamsData walks a reply of repeated entries, each a length byte, a type byte and a
 * value, and stores only the total run time and power-on count.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.DeviceRunLogType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.OfflineDataFunctionType

import java.nio.ByteBuffer

/**
 * @Describe 查询设备运行日志
 */
//设备运行日志
class QueryDeviceRunLogMessage(
    val deviceRunLogType: DeviceRunLogType = DeviceRunLogType.DEFAULT_ALL
) : BasicMessage<QueryDeviceRunLogMessage>() {

    var powerOnCount = 0
    var sysRunTotalTime = 0

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_OFFLINE_DATA
    }

    override fun buildFunctionData() {
        functionData = OfflineDataFunctionType.QUERY_DEVICE_RUN_LOG.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(1)
        buffer.put(deviceRunLogType.type)
        paramsData = buffer.array()
    }

    override fun parseParamsData(buffer: ByteBuffer?): QueryDeviceRunLogMessage {
        buffer?.run {
            val limit = limit() // 总长度
            var position = position() // 实时的
            // The loop ends when position reaches limit. The length byte is never used, so an
            // entry of any other type advances only past its length and type bytes. An entry cut
            // short by the end of the buffer makes getInt or getShort throw
            // BufferUnderflowException.
            while (limit > position) {
                get() // 忽略数据长度
                val dataType = get()
                if(dataType == DeviceRunLogType.SYS_RUN_TOTAL_TIME.type) {
                    sysRunTotalTime = getInt()
                } else if (dataType == DeviceRunLogType.POWER_ON_COUNT.type) {
                    // Read as unsigned 16 bits, so a raw short of -2 becomes 65534.
                    powerOnCount = getShort().toUShort().toInt()
                }
                // Re-reading the position after each entry is what lets the loop end.
                position = buffer.position()
            }
        }
        return this
    }
}
