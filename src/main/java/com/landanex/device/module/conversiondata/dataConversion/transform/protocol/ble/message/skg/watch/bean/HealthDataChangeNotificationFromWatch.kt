/*
 * Decodes the watch's 4-byte health-data change notice into the list of data types that changed.
 * parse reads the bytes as one big-endian 32-bit mask and maps each set bit's index, through
 * getEnum, to an entry in changeList.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.HealthDataChangeNotificationType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog
import java.util.ArrayList

/**
 * 健康数据变化通知消息
 */
data class HealthDataChangeNotificationFromWatch(var changeList: ArrayList<HealthDataChangeNotificationType> = arrayListOf()) {

    fun parse(data: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
        // Null input, or a payload of any length other than four bytes, is ignored and changeList
        // keeps whatever it already held.
        if (data != null && data.size == dataBytesSize) {
            val right = ByteArray(dataBytesSize)
            System.arraycopy(data, 0, right, 0, dataBytesSize)
            val value = HexUtils.bytes2IntBig(right)
            var bit = 0
            // each set bit, counted from the most significant one, marks a changed data type
            while (bit < 32) {
                // The Long literal keeps 0x80000000 from overflowing Int; after the shift, toInt
                // gives a one-bit mask. For example, bit 2 gives 0x20000000, so a value of
                // 0xA0000000 adds the types for bits 0 and 2.
                val mark = (0x8000_0000L shr bit).toInt()
                if ((mark and value) == mark) {
                    val type = HealthDataChangeNotificationType.getEnum(bit)
                    // Entries are appended and the list is never cleared here, so parsing twice on
                    // one instance accumulates entries, duplicates included.
                    changeList.add(type)
                }
                bit++
            }
        }
    }

    companion object {
        const val dataBytesSize = 4
    }

}
