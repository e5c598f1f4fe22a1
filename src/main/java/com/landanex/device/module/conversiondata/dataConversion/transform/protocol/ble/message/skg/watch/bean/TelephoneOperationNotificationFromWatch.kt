/*
 * Holds a phone-operation notification reported by the watch. parse logs the raw bytes and then
 * sets type from the single payload byte. Input that is null, or not exactly one byte long, leaves
 * type unchanged, and type starts as ANSWER_PHONE_TYPE.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.TelephoneOperationNotificationType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

data class TelephoneOperationNotificationFromWatch(var type: TelephoneOperationNotificationType = TelephoneOperationNotificationType.ANSWER_PHONE_TYPE) {

    companion object {
        const val dataBytesSize = 1
    }

    fun parse(bs: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(bs))
        // Logging happens before this guard, so rejected input still appears in the log.
        if (bs == null || bs.size != dataBytesSize) {
            return
        }
        // toInt sign-extends the byte, so a byte of 0x80 reaches getEnum as -128.
        type = TelephoneOperationNotificationType.getEnum(bs[0].toInt())
    }

}
