/*
 * Starts sensor collection with a chosen mode and frequency, using the request code 0x40 and the
 * response code 0xC0 directly; replies match by type only.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import java.nio.ByteBuffer

/**
 * 传感器采集控制 0x40
 */
class SensorCollectControl : ShortMessage1<SensorCollectControl>() {

    /**
     * 0 -加速度
     * 1-陀螺
     * 2-姿态
     */
    var mode = 0

    var frequency = 50

    override fun getReqCmd(): Byte {
        return 0x40
    }

    override fun getRspCmd(): Byte {
        return 0xC0.toByte()
    }

    override fun build(): ByteArray? {
        // frequency is split big-endian, so the default 50 is sent as 0x00 0x32; mode keeps only
        // its low byte.
        val data = byteArrayOf(
            mode.toByte(),
            ((frequency shr 8) and 0xff).toByte(),
            (frequency and 0xff).toByte(),
            getOperationSource()
        )
        return buildMessage(data)
    }

    override fun match(message: BasicMessage<*>?): Boolean {
        return message != null && message is SensorCollectControl
    }

    override fun parse(buffer: ByteBuffer): SensorCollectControl {
        return this
    }
}
