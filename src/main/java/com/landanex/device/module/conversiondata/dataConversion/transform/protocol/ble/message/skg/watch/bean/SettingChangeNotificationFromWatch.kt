/*
 * Decodes the watch's 4-byte setting-change notice into the list of settings that changed. The
 * payload is read as a big-endian 32-bit mask, and each set bit adds one
 * SettingChangeNotificationType to changeList. Payloads of any other size are ignored. Each parse
 * appends to the existing list, so reusing an instance keeps earlier results.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.SettingChangeNotificationType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**手表设备上送的手表设置更改通知
 * */
data class SettingChangeNotificationFromWatch(var changeList: ArrayList<SettingChangeNotificationType> = ArrayList()) {
    companion object {
        const val dataBytesSize = 4
    }

    fun parse(bs: ByteArray?) {
        DataConversionLog.i("data-->${HexUtils.formatHexString(bs)}")
        if (bs != null && bs.size == dataBytesSize) {
            val realData = ByteArray(4)
            System.arraycopy(bs, 0, realData, 0, 4)
            // Big-endian reading puts the first received byte in the top 8 bits, so its highest
            // bit is setting 0.
            val valueNumber = HexUtils.bytes2IntBig(realData)
            var i = 0
            while (i < 32) {
                // Bit i is counted from the most significant end: i = 0 tests 0x80000000 and i =
                // 31 tests 0x00000001. For example, bytes 80 00 00 01 add setting 0 and setting
                // 31, in that order.
                val value: Int =
                    (0x80000000 shr i).toInt() //每位都是一个设置是否更改，i0=First 位 -> setting 0, i1=second 位 -> setting 1,
                if (value and valueNumber == value) {
                    val settingType = SettingChangeNotificationType.getEnum(i)
                    changeList.add(settingType)
                }
                i++
            }
        }

    }

    override fun toString(): String {
        return "DevicePushSettingEvent(changeList=$changeList)"
    }
}
