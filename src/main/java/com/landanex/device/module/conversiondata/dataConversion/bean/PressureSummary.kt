/*
 * Decodes the 8-byte header that comes before a run of pressure samples: a little-endian 4-byte
 * UTC value, a little-endian 2-byte sample count, then two reserved bytes. PressureRecordDataBean
 * reads count to learn how many PressureNode entries follow.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 压力数据bean
 */
class PressureSummary(
    var utc: UInt = 0u,
    var count: UShort = 0u,
    var reserved01: UByte = 0u,
    var reserved02: UByte = 0u
) {

    companion object {
        const val dataBytesSize = 8
    }

    fun build(data: ByteArray?){
        // Logging happens before the null and size checks, so rejected input is logged too.
        DataConversionLog.i("PressureSummary data-->"+ HexUtils.formatHexString(data))
        if(data == null)return
        if(data.size != dataBytesSize)return
        var index = 0
        var bytesTemp = ByteArray(4)
        System.arraycopy(data,index,bytesTemp,0,4)
        utc = HexUtils.bytes2IntLittle(bytesTemp).toUInt()
        index+=4

        bytesTemp = ByteArray(2)
        System.arraycopy(data,index,bytesTemp,0,2)
        // Converted to unsigned, so the bytes FF FF give 65535 rather than -1.
        count = HexUtils.byteToShortLittle(bytesTemp).toUShort()
        index+=2

        reserved01 = data[index].toUByte()
        index+=1

        reserved02 = data[index].toUByte()
        index+=1

    }

    override fun toString(): String {
        return "PressureSummary(utc=$utc, count=$count, reserved01=$reserved01, reserved02=$reserved02)"
    }

}
