/*
 * Turns a 6-byte payload into a MAC address string with ByteUtils.bytesFormatMacString; build sets
 * macInfo, which keeps its old value on null or wrong-length input.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class DeviceMacInfoBean(
    var macInfo: String = ""
) {
    fun build(data: ByteArray?) {
        DataConversionLog.i("DeviceMacInfoBean data-->${HexUtils.formatHexString(data)}")
        data?.let {
            if (it.isNotEmpty() && it.size == dataBytesSize) {
                val byteArray = ByteArray(dataBytesSize)
                // The bytes are copied into a new array, so the formatter receives exactly
                // dataBytesSize bytes.
                System.arraycopy(data, 0, byteArray, 0, dataBytesSize)
                val macString = ByteUtils.bytesFormatMacString(byteArray)
                macInfo = macString
            }
        }
    }

    override fun toString(): String {
        return "DeviceMacInfo(macInfo=$macInfo)"
    }
    companion object {
        const val dataBytesSize = 6
    }
}
