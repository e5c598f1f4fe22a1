/*
 * Builds a cold/hot compress gear request whose payload is the gear byte followed by the operation
 * source; any ChangeColdCompress reply matches, and parse reads nothing from the buffer.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

/**
 * 改变开关冷热敷档位 0x3e
 */
class ChangeColdCompress : ShortMessage1<ChangeColdCompress>() {
    var gear : Int = 0
    override fun getReqCmd(): Byte = CmdUtils.CMD_CHANGE_COLD_COMPRESS_REQUEST_CODE

    override fun getRspCmd(): Byte = CmdUtils.CMD_CHANGE_COLD_COMPRESS_RESPONSE_CODE

    override fun build(): ByteArray? {
        // toByte keeps only the low eight bits of gear, so 256 is sent as 0 and 257 as 1.
        return buildMessage(byteArrayOf(gear.toByte(),getOperationSource()))
    }

    override fun match(message: BasicMessage<*>?): Boolean {
         return message != null && message is ChangeColdCompress
    }

    override fun parse(buffer: ByteBuffer): ChangeColdCompress {
        return this
    }
}
