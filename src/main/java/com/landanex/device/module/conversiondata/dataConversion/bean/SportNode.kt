/*
 * Holds one 3-byte sport sample: the first two bytes become second through
 * HexUtils.byteToShortLittle and the third byte becomes value. An array of any other size leaves
 * both fields unchanged.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

class SportNode(
    var second: UShort = 0u,
    var value: UByte = 0u,
) {

    companion object {
        //数据总大小
        const val dataBytesSize = 3
    }

    fun build(data: ByteArray?) {
        if (data != null && data.size == dataBytesSize) {

            var a = ByteArray(2)
            System.arraycopy(data, 0, a, 0, 2)
            second = HexUtils.byteToShortLittle(a).toUShort()

            value = data[2].toUByte()
        }
    }

    override fun toString(): String {
        return "SportNode(second=$second, value=$value)"
    }
}
