/*
 * Asks for one offline frame by index in longData mode with a fixed length of 0x08; the payload is
 * the index plus a trailing 0x03, and any SyncOfflineData reply matches without parsing.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

class SyncOfflineData : BasicMessage1<SyncOfflineData>() {

    /**
     * 请求位置(0-65535)
     */
    var frameIndex = 0

    private val LONG_MSG_LEN: Byte = 0x08

    override fun getCmdMode(): Constant1.CmdMode {
        return Constant1.CmdMode.longData
    }

    override fun getReqCmd(): Byte {
        return CmdUtils.CMD_SYNC_OFFLINE_DATA_REQUEST_CODE
    }

    override fun getRspCmd(): Byte {
        return CmdUtils.CMD_SYNC_OFFLINE_DATA_RESPONSE_CODE
    }

    override fun build(): ByteArray? {
        // The index goes out high byte first, so 258 becomes 0x01 0x02; only 0..65535 fit, and
        // larger values lose their upper bits.
        val data = byteArrayOf(
            ((frameIndex shr 8) and 0xff).toByte(),
            (frameIndex and 0xff).toByte(),
            0x03.toByte()
        )
       return buildMessage(data)
    }

    override fun getLength(): Byte {
       return LONG_MSG_LEN
    }
    override fun match(message: BasicMessage<*>?): Boolean {
        return message != null && message is SyncOfflineData
    }

    override fun parse(buffer: ByteBuffer): SyncOfflineData {
        return this
    }
}
