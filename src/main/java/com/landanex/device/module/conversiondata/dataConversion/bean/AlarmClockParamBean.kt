/*
 * Decodes a medication-alarm payload into AlarmClockBean entries. The payload is a leading count
 * byte followed by 6-byte records, and each record is appended to list with its type fixed to the
 * medication code.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.AlarmClockType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

import java.util.ArrayList

/**
 * @ClassName AlarmClockParamBean
 * @Description 闹钟实体-服药闹钟
 */
data class AlarmClockParamBean(var num: Int = 0, var list: ArrayList<AlarmClockBean> = arrayListOf()) {

    /**
     * 构建闹钟实体-服药闹钟
     */
    fun buildMedicationAlarm(data: ByteArray?) {
        data?.apply {
            DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
            if (data.isEmpty()) return@apply
            // Records are parsed only when this first byte is nonzero, but the number of records
            // read comes from the payload length, not from num.
            num = (data[0].toUByte() and 0xff.toUByte()).toInt()
            if (num > 0) {
                // Trailing bytes too short for a full record are ignored; for example, a 13-byte
                // payload gives (13-1)/6 = 2 records, at bytes 1–6 and 7–12.
                val totalSize = (data.size - 1) / AlarmClockBean.medicationDataBytesSize
                for (i in 0 until totalSize) {
                    val id = (data[i * 6 + 1]).toUByte().toString()
                    val isOpen = (data[i * 6 + 2].toUByte() and 0xff.toUByte()).toInt()
                    val hour = (data[i * 6 + 3].toUByte() and 0xff.toUByte()).toInt()
                    val minute = (data[i * 6 + 4].toUByte() and 0xff.toUByte()).toInt()
                    val repeat = ByteUtils.bytesWeekToString(data[i * 6 + 5].toUByte())
                    val type = AlarmClockType.MEDICATION.code
                    val snooze = (data[i * 6 + 6].toUByte() and 0xff.toUByte()).toInt()
                    val alarm = AlarmClockBean(id, hour, minute, repeat, snooze, type, isOpen)
                    // list is never cleared, so a second call appends to the alarms already held.
                    list.add(alarm)
                }
            }

        }
    }
}
