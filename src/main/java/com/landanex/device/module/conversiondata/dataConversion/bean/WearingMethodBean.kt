/*
 * Turns a device payload into the wrist value; the payload is logged first, and the old value is
 * kept if the payload is rejected.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class WearingMethodBean(var wrist: Int = 0) {

    fun build(bs: ByteArray?) {
        DataConversionLog.i("data-->${HexUtils.formatHexString(bs)}")
        // Null input or any length other than one byte is ignored.
        if (bs == null || bs.size != dataBytesSize) return
        // The byte is read as unsigned, so 0xFF gives 255 instead of -1.
        wrist = bs[0].toUByte().toInt()
    }

    companion object {
        const val dataBytesSize = 1
    }
}
