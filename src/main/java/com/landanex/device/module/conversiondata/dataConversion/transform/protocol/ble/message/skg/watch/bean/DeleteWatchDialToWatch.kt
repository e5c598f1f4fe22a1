/*
 * Encodes a list of dial identifiers into one dial-deletion packet that asks for a reply. build
 * writes a count byte followed by one zero-padded 19-byte slot per identifier. It passes that
 * payload to buildMessage, with MSG_SET_PARAM_CMD and MSG_DELETE_WATCH_DIAL_KEY as the command and
 * key.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * 删除表盘
 * 应答包
 */
class DeleteWatchDialToWatch(dataList: ArrayList<String>) : BasicMessage() {

    /**
     * The order of this list sets the order of the slots in the payload.
     */
    var mDataList = dataList

    override fun build(): ByteArray? {
        /**
         * 表盘数量
         * 序号数组，每个序号19字节，ASCII码，不够的后面补零
         */
        val mutableListOf = mutableListOf<Byte>()

        // For three identifiers, the payload is 1 + 3×19 = 58 bytes.
        mutableListOf.add(mDataList.size.toByte())
        mDataList.forEachIndexed { _, str ->
            val bytes = ByteBuffer.allocate(19)
            // An empty identifier leaves an all-zero slot. More than 19 UTF-8 bytes throws
            // BufferOverflowException.
            if (StringUtils.isNotEmpty(str)) {
                bytes.put(str.toByteArray())
            }

            mutableListOf.addAll(bytes.array().toList())
        }
        // The count-and-slots bytes become the payload of one packet.
        return buildMessage(mutableListOf.toByteArray())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_DELETE_WATCH_DIAL_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
