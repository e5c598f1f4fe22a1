/*
 * Decodes one six-byte node: a four-byte utc read by HexUtils.bytes2IntLittle, then one value byte
 * and one heartRate byte.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

class BloodOxygenNode(var utc: UInt = 0u, var value: UByte = 0u, var heartRate: UByte = 0u) {

    fun build(data: ByteArray?) {
        // Any size other than exactly six bytes returns early and keeps the defaults of 0.
        if (data == null || data.size != dataBytesSize) {
            return
        }
        val utcByte = ByteArray(4)
        System.arraycopy(data, 0, utcByte, 0, utcByte.size)
        this.utc = HexUtils.bytes2IntLittle(utcByte).toUInt()
        // Bytes are converted to unsigned, so a raw -1 (0xFF) reads as 255.
        this.value = data[4].toUByte()
        this.heartRate = data[5].toUByte()
    }

    override fun toString(): String {
        return "PressureNode(utc=$utc, value=$value, heartRate=$heartRate)"
    }

    companion object {
        const val dataBytesSize = 6
    }
}
