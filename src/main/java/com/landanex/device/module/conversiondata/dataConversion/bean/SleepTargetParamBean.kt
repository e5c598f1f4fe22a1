/*
 * Parses a sleep-target reply into a count plus a list of SleepTargetBean entries. build reads the
 * first byte as num and, if it is non-zero, cuts the rest into 10-byte records and decodes each
 * field at a fixed offset.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 睡眠目标
 */
data class SleepTargetParamBean(
    var num: Int = 0,
    var list: ArrayList<SleepTargetBean> = arrayListOf(),
) {

    fun build(data: ByteArray?) {
        if (data != null) {
            DataConversionLog.i("SleepTargetParamBean data-->" + HexUtils.formatHexString(data))

            // num is the unsigned first byte; when it is zero nothing further is read and the list
            // stays as it was.
            num = data[0].toInt() and 0xff
            if (num > 0) {//表示有返回睡眠参数
                // The record count comes from the payload length, not from num, and leftover bytes
                // are ignored, e.g. 24 bytes give (24-1)/10 = 2 records.
                val count = (data.size - 1) / 10
                //读取每个参数
                for (i in 0 until count) {
                    var size = 10
                    var value = data.copyOfRange(1 + size * i, 1 + size * (i + 1))

                    // From here size is reused as the offset inside the 10-byte slice; the order
                    // is name, end minute, hybrid target, target hour and minute, start hour and
                    // minute, end hour, weekday byte, status.
                    size = 0

                    // The name is the unsigned byte written as a decimal string, e.g. 0xC8 becomes
                    // "200".
                    val name = value[size].toUByte().toString()
                    size += 1

                    val endMinute = value[size].toInt() and 0xff
                    size += 1

                    val hybridSleepTarget = value[size].toInt() and 0xff
                    size += 1

                    val targetHour = value[size].toInt() and 0xff
                    size += 1
                    val targetMinute = value[size].toInt() and 0xff
                    size += 1

                    val startHour = value[size].toInt() and 0xff
                    size += 1
                    val startMinute = value[size].toInt() and 0xff
                    size += 1

                    val endHour = value[size].toInt() and 0xff
                    size += 1

                    val open = ByteUtils.bytesWeekToString(
                        value[size].toUByte()
                    )
                    size += 1

                    val status = value[size].toInt() and 0xff

                    // Entries are appended, so a second call to build keeps the earlier ones.
                    list.add(
                        SleepTargetBean(
                            name,
                            startHour,
                            startMinute,
                            endHour,
                            endMinute,
                            targetHour,
                            targetMinute,
                            hybridSleepTarget,
                            open,
                            status
                        )
                    )
                }
            }

        }
    }

}
