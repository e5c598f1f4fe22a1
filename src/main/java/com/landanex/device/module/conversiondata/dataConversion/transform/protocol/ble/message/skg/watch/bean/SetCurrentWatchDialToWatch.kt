/*
 * Sends the identifier of the dial to show as its UTF-8 bytes, with no length prefix or
 * terminator. It sets the set-parameter command, the current dial key and mNeedAck to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * watch dial
 */
class SetCurrentWatchDialToWatch(currentId: String) : BasicMessage() {

    /**
     * Mutable and read only when build runs, so a change after construction appears in the next
     * built message.
     */
    var mCurrentDialId: String = currentId

    override fun build(): ByteArray? {
        val content = if (StringUtils.isNotEmpty(mCurrentDialId)) mCurrentDialId?.toByteArray(Charsets.UTF_8) else null
        // Sized by encoded bytes rather than characters; an empty id yields a zero-length payload.
        val mByteBuffer = ByteBuffer.allocate(if (content == null) 0 else content.size)
        if (content != null) {
            mByteBuffer.put(content)
        }

        return buildMessage(mByteBuffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_CURRENT_WATCH_DIAL_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
