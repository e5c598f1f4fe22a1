/*
 * Decodes the watch's general one-byte reply into a StandardResultCode. resultCode starts as
 * RESULT_CODE_FAIL, and it stays there when the payload is null or not exactly one byte.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.StandardResultCode
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**手表通用回包
 * */
class StandardResponseInfo() {

    companion object {
        const val dataBytesSize = 1
    }

    var resultCode: StandardResultCode = StandardResultCode.RESULT_CODE_FAIL

    fun parse(bs: ByteArray?) {
        DataConversionLog.i("data-->${HexUtils.formatHexString(bs)}")
        if (bs != null && bs.size == dataBytesSize) {
            // The byte is used directly as the ordinal of StandardResultCode, so 0 picks the first
            // declared constant. The declaration order of that enum therefore fixes the meaning of
            // each reply value.
            this.resultCode = StandardResultCode.values()[bs[0].toInt()]
        }
    }

    override fun toString(): String {
        return "StandardResponseInfo->resultCode:${resultCode.des}"
    }
}
