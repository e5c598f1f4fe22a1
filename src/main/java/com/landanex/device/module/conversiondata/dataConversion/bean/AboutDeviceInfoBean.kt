/*
 * Decodes a fixed 71-byte device information packet into this bean's identity fields. build fills
 * the fields in place from consecutive slices of the input. When the input is null or not exactly
 * 71 bytes, the fields keep their previous values.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 *@Description: 设备信息数据包 关于设备
 */
data class AboutDeviceInfoBean(
    var mac: String? = null,
    var imei: String? = null,
    var ICCID: String? = null,
    var sn: String? = null,
    var authCode: String? = null,
    var result: Int = 0
) {

    companion object {
        /**
         * This is the total of the slices read by build: 1 result byte, 6 MAC bytes, 16 IMEI
         * bytes, 20 ICCID bytes, 12 SN bytes and 16 auth code bytes add up to 71.
         */
        const val dataBytesSize = 71
    }

    fun build(data: ByteArray?) {
        DataConversionLog.i("data-->".plus(HexUtils.formatHexString(data)))
        if (data == null) {
            return
        }
        if (data.size != 71) {
            return
        }
        // The byte is read as unsigned, so 0xFF gives 255 rather than -1.
        result = data[0].toUByte().toInt()

        val dataMac = ByteArray(6)
        System.arraycopy(data, 1, dataMac, 0, 6)
        mac = ByteUtils.bytesFormatMacString(HexUtils.changeBytesEndian(dataMac))

        var dataImei = ByteArray(16)
        System.arraycopy(data, 7, dataImei, 0, 16)
        // Text fields are built from the raw bytes with the platform default charset. Each offset
        // follows on from the previous slice; for example, ICCID starts at 7 + 16 = 23.
        imei = String(dataImei)

        dataImei = ByteArray(20)
        System.arraycopy(data, 23, dataImei, 0, 20)
        ICCID = String(dataImei)

        dataImei = ByteArray(12)
        System.arraycopy(data, 43, dataImei, 0, 12)
        sn = String(dataImei)

        dataImei = ByteArray(16)
        System.arraycopy(data, 55, dataImei, 0, 16)
        authCode = String(dataImei)
    }

}
