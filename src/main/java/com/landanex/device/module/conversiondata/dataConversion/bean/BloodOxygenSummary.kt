/*
 * Decodes an eight-byte record header into unsigned fields: utc from bytes 0-3, count from bytes
 * 4-5, and reserved bytes 6 and 7. Both record parsers use count to decide how many nodes to read.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class BloodOxygenSummary(
    var utc: UInt = 0u,
    var count: UShort = 0u,
    var reserved01: UByte = 0u,
    var reserved02: UByte = 0u
) {
    fun build(data: ByteArray?) {
        DataConversionLog.i("BloodOxygenSummary data-->" + HexUtils.formatHexString(data))
        // Input of any other length returns early and leaves all fields at their previous values.
        if (data == null || data.size != dataBytesSize) {
            return
        }
        val utcIntBytes = ByteArray(4)
        val countIntBytes = ByteArray(2)
        System.arraycopy(data, 0, utcIntBytes, 0, utcIntBytes.size)
        System.arraycopy(data, 4, countIntBytes, 0, countIntBytes.size)
        utc = HexUtils.bytes2IntLittle(utcIntBytes).toUInt()
        count = HexUtils.byteToShortLittle(countIntBytes).toUShort()
        reserved01 = data[6].toUByte()
        reserved02 = data[7].toUByte()
    }

    override fun toString(): String {
        return "BloodOxygenSummary(utc=$utc, count=$count, reserved01=$reserved01, reserved02=$reserved02)"
    }

    companion object {
        /**
         * Both parent parsers copy exactly this many bytes, so their calls pass the size check.
         */
        const val dataBytesSize = 8
    }
}
