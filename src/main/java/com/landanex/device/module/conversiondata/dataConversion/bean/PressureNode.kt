/*
 * Decodes one 6-byte pressure sample: a little-endian 4-byte UTC value, then one unsigned byte
 * each for the pressure value and the heart rate.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

/**
 * 压力数据bean
 */
class PressureNode(
    var utc: UInt = 0u,
    var value: UByte = 0u,
    var heartRate: UByte = 0u
) {

    companion object {
        const val dataBytesSize = 6
    }

    fun build(data: ByteArray?){
        if(data == null)return
        // Input of any other length returns early and leaves the previous field values in place.
        if(data.size != dataBytesSize)return
        var bytesTemp = ByteArray(4)
        System.arraycopy(data,0,bytesTemp,0,4)
        utc = HexUtils.bytes2IntLittle(bytesTemp).toUInt()
        value = data[4].toUByte()
        heartRate = data[5].toUByte()
    }

    override fun toString(): String {
        return "PressureNode(utc=$utc, value=$value, heartRate=$heartRate)"
    }

}
