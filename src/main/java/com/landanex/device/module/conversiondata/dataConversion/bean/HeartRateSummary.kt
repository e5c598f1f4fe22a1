/*
 * Decodes the 8-byte summary header of a heart-rate record: utc in bytes 0–3, the sample count in
 * bytes 4–5, then the silentValue and reserved bytes.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class HeartRateSummary(
    var utc: UInt = 0u,
    var count:UShort = 0u,
    var silentValue:UByte = 0u,
    var reserved:UByte = 0u,
) {
    fun build(bytes: ByteArray?) {
        // The raw bytes are logged before the check below, so null or wrongly sized input is
        // logged too.
        DataConversionLog.i("HeartRateSummary data-->${HexUtils.formatHexString(bytes)}")
        // Any size other than 8 leaves every field at its previous value.
        if (bytes != null && bytes.size == dataBytesSize) {
            var dst = ByteArray(4)
            System.arraycopy(bytes, 0, dst, 0, 4)
            utc = HexUtils.bytes2IntLittle(dst).toUInt()
            dst = ByteArray(2)
            System.arraycopy(bytes, 4, dst, 0, 2)
            // HeartRateRecordDataBean.build reads this count to decide how many 5-byte nodes
            // follow the summary.
            count = HexUtils.byteToShortLittle(dst).toUShort()
            silentValue = bytes[6].toUByte()
            reserved = bytes[7].toUByte()
        }
    }

    override fun toString(): String {
        return "HeartRateSummary(utc=${utc}, count=${
            count
        }, silentValue=${silentValue}, reserved=${reserved})"
    }

    companion object {
        const val dataBytesSize = 8
    }
}
