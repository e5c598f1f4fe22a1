/*
 * Decodes a clock payload from the device into epoch milliseconds and a zone value; build fills
 * date and zone, and toString reports both.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.blankj.utilcode.util.TimeUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.text.SimpleDateFormat

data class DeviceDateInfoBean(
    var date: Long = 0,
    var zone: Int = 0
) {
    fun build(data: ByteArray?) {
        DataConversionLog.i("DeviceDateInfoBean data-->${HexUtils.formatHexString(data)}")
        data?.let {
            // Only an exact 9-byte payload is decoded; null, empty or other lengths leave date and
            // zone unchanged.
            if (it.isNotEmpty() && it.size == dataBytesSize) {
                val year = HexUtils.byteToShortLittle(it[0], it[1])
                val month = it[2].toUByte()
                val day = it[3].toUByte()
                val hour = it[4].toUByte()
                val minute = it[5].toUByte()
                val second = it[6].toUByte()
                val millisecond = it[7].toUByte() // 毫秒
                val animationDelay = it[8].toUByte().toInt()
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val sToDate = "$year-$month-$day $hour:$minute:$second"
                // The fields are joined as text and parsed back in the JVM default time zone, so
                // the resulting millis depend on that setting.
                val date = sdf.parse(sToDate)
                // toUByte already gives 0..255, so a byte 0xF0 yields zone 240.
                zone = animationDelay and 0xff
                this.date = TimeUtils.date2Millis(date)
            }
        }
    }

    override fun toString(): String {
        return "DeviceDateInfoBean(time=$date, zone=$zone)"
    }

    companion object {
        const val dataBytesSize = 9
    }
}
