/*
 * Holds a miscellaneous operation reported by the watch, and parse maps the one-byte payload to an
 * OtherOperationType through getEnum.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.enums.OtherOperationType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 其他消息通知
 */
data class OtherOperationNotificationFromWatch(var type: OtherOperationType = OtherOperationType.UNKNOWN) {

    fun parse(data: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
        // Null input or a payload not exactly one byte long leaves type unchanged, which is
        // UNKNOWN on a fresh instance.
        if (data != null && data.size == dataBytesSize) {
            type = OtherOperationType.getEnum(data[0])
        }
    }

    companion object {
        const val dataBytesSize = 1
    }

}
