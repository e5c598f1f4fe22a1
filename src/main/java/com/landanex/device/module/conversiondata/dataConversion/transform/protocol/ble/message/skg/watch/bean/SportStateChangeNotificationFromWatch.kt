/*
 * Decodes the watch's one-byte notice that its sport state has changed into a
 * SportStateChangeNotificationType. The type stays UNKNOWN_TYPE until a valid payload has been
 * parsed.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.SportStateChangeNotificationType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class SportStateChangeNotificationFromWatch(var type: SportStateChangeNotificationType = SportStateChangeNotificationType.UNKNOWN_TYPE) {
    companion object {
        const val dataBytesSize = 1
    }

    fun parse(bs: ByteArray?) {
        DataConversionLog.i("data-->${HexUtils.formatHexString(bs)}")
        // Any payload that is not exactly 1 byte leaves type as it was. The byte is sign-extended
        // by toInt, so values 0x80 to 0xFF reach getEnum as -128 to -1.
        if (bs != null && bs.size == dataBytesSize) {
            this.type = SportStateChangeNotificationType.getEnum(bs[0].toInt())
        }
    }

    override fun toString(): String {
        return "SportStateChangeNotificationFromWatch(type=$type)"
    }
}
