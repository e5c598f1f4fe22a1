/*
 * Runs the same request and reply cycle for the vibration gear: the clamped gare and the operation
 * source go out through buildMessage, and parse reads gare, the operation source and one ignored
 * byte.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.message.MessageUtils
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

class ChangeVibrationGear1 : ShortMessage1<ChangeVibrationGear1>() {

    private var GARE_MIN = 0
    private val GARE_MAX = 255

    var gare: Int = GARE_MIN
        set(value) {
            field = when {
                value > GARE_MAX -> GARE_MAX
                value < GARE_MIN -> GARE_MIN
                else -> value
            }
        }

    override fun getReqCmd(): Byte {
        return CmdUtils.CMD_CHANGE_VIBRATION_GARE_REQUEST_CODE
    }

    override fun getRspCmd(): Byte {
        return CmdUtils.CMD_CHANGE_VIBRATION_GARE_RESPONSE_CODE
    }

    override fun build(): ByteArray? {
        return buildMessage(byteArrayOf(gare.toByte(), getOperationSource()))
    }

    override fun match(message: BasicMessage<*>?): Boolean {
        // Accepts another ChangeVibrationGear1 whose gare equals this one, or any
        // ChangeVibrationGear1 while MessageUtils.isIgnoreGareMatch is set.
        return message != null && message is ChangeVibrationGear1 && (MessageUtils.isIgnoreGareMatch || message.gare == gare)
    }

    override fun parse(buffer: ByteBuffer): ChangeVibrationGear1 {
        // Reading the byte as unsigned keeps 128..255 positive, so the clamping setter receives a
        // value already in range.
        gare = buffer.get().toInt() and 0xFF
        setOperationSource(buffer.get())
        buffer.get()
        return this
    }

}
