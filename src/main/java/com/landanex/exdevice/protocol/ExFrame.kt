package com.landanex.exdevice.protocol

/**
 * 外部计量设备的一帧: [head, cmd, len, payload..., sum], sum 为前面所有字节之和的低 8 位.
 */
class ExFrame(val cmd: Int, val payload: ByteArray) {

    fun u8(index: Int): Int = payload[index].toInt() and 0xFF

    fun u16(index: Int): Int = (u8(index) shl 8) or u8(index + 1)

    companion object {
        fun encode(head: Int, cmd: Int, payload: ByteArray = ByteArray(0)): ByteArray {
            val out = ByteArray(payload.size + 4)
            out[0] = head.toByte()
            out[1] = cmd.toByte()
            out[2] = payload.size.toByte()
            System.arraycopy(payload, 0, out, 3, payload.size)
            var sum = 0
            for (i in 0 until out.size - 1) sum += out[i].toInt() and 0xFF
            out[out.size - 1] = sum.toByte()
            return out
        }

        /** 头、长度或校验不对时返回 null */
        fun decode(head: Int, data: ByteArray): ExFrame? {
            if (data.size < 4 || (data[0].toInt() and 0xFF) != head) return null
            val len = data[2].toInt() and 0xFF
            if (data.size != len + 4) return null
            var sum = 0
            for (i in 0 until data.size - 1) sum += data[i].toInt() and 0xFF
            if ((sum and 0xFF) != (data[data.size - 1].toInt() and 0xFF)) return null
            return ExFrame(data[1].toInt() and 0xFF, data.copyOfRange(3, 3 + len))
        }
    }
}
