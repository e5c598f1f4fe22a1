/*
 * Decodes one 5-byte heart-rate sample: a 4-byte utc read with HexUtils.bytes2IntLittle, followed
 * by one unsigned value byte.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

class HeartRateNode(
    var utc :UInt = 0u,
    var value:UByte = 0u,
) {
    fun build(bytes: ByteArray?) {
        // Null input, or input of any other length, leaves the current fields unchanged.
        if (bytes != null && bytes.size == dataBytesSize) {
            var dst = ByteArray(4)
            System.arraycopy(bytes, 0, dst, 0, 4)
            utc = HexUtils.bytes2IntLittle(dst).toUInt()
            value = bytes[4].toUByte()
        }
    }

    override fun toString(): String {
        return "HeartRateNode(utc=${utc}, value=${value})"
    }

    companion object {
        const val dataBytesSize = 5
    }
}
