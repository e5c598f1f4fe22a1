/*
 * Requests offline info in longData mode with a fixed length of 0x09 and a four-byte payload that
 * carries frameLength; any QueryOfflineInfo reply matches, and parse reads nothing.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

class QueryOfflineInfo : BasicMessage1<QueryOfflineInfo>() {

    /**
     * 请求数据帧长度(乐步+气囊数据帧长度)
     */
    var frameLength = 0

    private val LONG_MSG_LEN: Byte = 0x09

    override fun getCmdMode(): Constant1.CmdMode {
        return Constant1.CmdMode.longData
    }

    override fun getReqCmd(): Byte {
        return CmdUtils.CMD_QUERY_OFFLINE_INFO_REQUEST_CODE
    }

    override fun getRspCmd(): Byte {
        return CmdUtils.CMD_QUERY_OFFLINE_INFO_RESPONSE_CODE
    }

    override fun getLength(): Byte {
        return LONG_MSG_LEN
    }

    override fun build(): ByteArray? {
        // frameLength is sent big-endian in two bytes between the constants 0x01 and 0x03; for
        // example, 300 gives 0x01 0x2C, and bits above 16 are dropped, so 65536 goes out as 0.
        val data = byteArrayOf(
            0x01.toByte(),
            ((frameLength shr 8) and 0xff).toByte(),
            (frameLength and 0xff).toByte(),
            0x03.toByte()
        )
        return buildMessage(data)
    }


    override fun match(message: BasicMessage<*>?): Boolean {
        return message != null && message is QueryOfflineInfo
    }

    override fun parse(buffer: ByteBuffer): QueryOfflineInfo {
        return this
    }
}
