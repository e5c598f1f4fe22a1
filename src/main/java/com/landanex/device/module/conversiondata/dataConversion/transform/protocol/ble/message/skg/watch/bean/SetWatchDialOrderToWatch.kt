/*
 * Serializes an ordered list of watch dial names into a count byte followed by one fixed-width
 * slot per name.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

class SetWatchDialOrderToWatch(dataList: ArrayList<String>) : BasicMessage() {

    var mDataList: ArrayList<String> = dataList

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_WATCH_DIAL_ORDER_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }


    override fun build(): ByteArray? {
        val size = mDataList.size

        // Three names, for example, give 1 + 19 × 3 = 58 bytes.
        val byteBuffer = ByteBuffer.allocate(19 * size + 1)
        // toByte cuts the count down to its low eight bits.
        byteBuffer.put(size.toByte())
        for (data in mDataList) {
            // Each dial name occupies a fixed 19-byte slot, zero-padded
            val dialNameBuffer = ByteBuffer.allocate(19)
            // An empty string leaves its slot all zeros. A name whose UTF-8 form is longer than 19
            // bytes makes put throw BufferOverflowException.
            val dialNameBytes = if (StringUtils.isNotEmpty(data)) data.toByteArray() else null
            if (dialNameBytes != null) {
                dialNameBuffer.put(dialNameBytes)
            }
            byteBuffer.put(dialNameBuffer.array())
        }
        return buildMessage(byteBuffer.array())
    }
}
