/*
 * Decodes a 7-byte personal-info record into height, weight, gender and a birth date. build logs
 * the bytes first, then assigns fields only when exactly seven bytes arrive; null or other sizes
 * leave the earlier values in place.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class PersonalInfoBean(
    var height: Int = 0,          //身高
    var weight: Int = 0,          //体重
    var gender: Int = 0,          //性别
    var birthYear: Int = 0,       //年
    var birthMonth: Int = 0,      //月
    var birthDay: Int = 0         //日
) {
    companion object {
        const val dataBytesSize = 7
    }

    fun build(data: ByteArray?) {
        DataConversionLog.i("data-->${HexUtils.formatHexString(data)}")

        if (data != null && data.size == dataBytesSize) {
            // Masking with 0xFF reads each byte as unsigned, 0 to 255, so byte 0xB4 gives 180
            // rather than -76.
            height = data[0].toInt() and 0xFF
            weight = data[1].toInt() and 0xFF
            gender = data[2].toInt() and 0xFF

            // Bytes 3 and 4 hold the year, joined by HexUtils.byteToShortLittle; month and day
            // follow in bytes 5 and 6.
            val birthYearByte = ByteArray(2)
            System.arraycopy(data, 3, birthYearByte, 0, 2)
            birthYear = HexUtils.byteToShortLittle(birthYearByte).toInt()
            birthMonth = data[5].toInt() and 0xFF
            birthDay = data[6].toInt() and 0xFF
        }
    }
}
