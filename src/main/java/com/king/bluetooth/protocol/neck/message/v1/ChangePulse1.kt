/*
 * Sends a pulse gear change: the gare setter clamps the value to 0..255, build sends it with the
 * operation source, and parse refills gare and the source from a reply and then skips one trailing
 * byte.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.message.MessageUtils
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

class ChangePulse1 : ShortMessage1<ChangePulse1>() {

    private var GARE_MIN = 0
    private val GARE_MAX = 255

    var gare: Int = GARE_MIN
        set(value) {
            // Out-of-range values are clamped, not rejected: 300 becomes 255 and -5 becomes 0.
            field = when {
                value > GARE_MAX -> GARE_MAX
                value < GARE_MIN -> GARE_MIN
                else -> value
            }
        }

    override fun getReqCmd(): Byte {
        return CmdUtils.CMD_CHANGE_PULSE_GARE_REQUEST_CODE
    }

    override fun getRspCmd(): Byte {
        return CmdUtils.CMD_CHANGE_PULSE_GARE_RESPONSE_CODE
    }

    override fun build(): ByteArray? {
        return buildMessage(byteArrayOf(gare.toByte(), getOperationSource()))
    }

    override fun match(message: BasicMessage<*>?): Boolean {
        return message != null && message is ChangeGare1 && (MessageUtils.isIgnoreGareMatch || message.gare == gare)
    }

    override fun parse(buffer: ByteBuffer): ChangePulse1 {
        // Masking with 0xFF undoes the signed byte read, so a gear sent as 200 (byte -56) parses
        // back as 200.
        gare = buffer.get().toInt() and 0xFF
        setOperationSource(buffer.get())
        buffer.get()
        return this
    }

}
