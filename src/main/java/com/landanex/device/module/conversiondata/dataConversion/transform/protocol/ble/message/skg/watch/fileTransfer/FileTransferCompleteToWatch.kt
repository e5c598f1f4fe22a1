/*
 * Builds the outgoing message that ends a file transfer to the watch. build copies the MD5 bytes
 * into a payload and hands it to buildMessage, while the overrides fill in the inherited command,
 * key and acknowledgement fields.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.fileTransfer

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * 主动向手表发出结束文件传输
 */
class FileTransferCompleteToWatch(md5: ByteArray) : BasicMessage() {

    var mMD5 = md5

    override fun build(): ByteArray? {
        // The buffer is sized exactly to the digest, so the payload carries the MD5 bytes and
        // nothing else.
        val buffer = ByteBuffer.allocate(mMD5.size)
        buffer.put(mMD5)
        return buildMessage(buffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_FILE_TRANSFER_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_FILE_TRANSFER_COMPLETE_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
