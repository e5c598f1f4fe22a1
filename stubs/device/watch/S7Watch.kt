// Stand-in for a BLE device (the S7 watch, "BB" frame protocol); it plays the GATT peer in runs and tests.
package device.watch

import java.io.ByteArrayOutputStream

/**
 * The S7 watch: frames `BB status lenLE crcLE indexLE` + payload `cmd key paramLenLE params…`,
 * CRC-16/CCITT-FALSE over the payload; status bit0 error, bit1 ack, bit2 multi-frame, bit3 last
 * frame. A frame whose CRC does not match is dropped. Set commands (cmd 3) are stored and
 * acknowledged with status 0; get commands (cmd 2) answer from the kept state (battery key 0x24,
 * sedentary reminder key 7 echoes what was set); multi-frame bodies are joined before they are
 * answered. Files (cmd 15: request key 4, start key 1, content key 2 per slice, complete key 3 with
 * the MD5) are received and kept when their MD5 matches. Health records (cmd 6 key 3) are served
 * from [heartRateRecords].
 */
class S7Watch(val mac: String, val name: String) {

    var send: (ByteArray) -> Unit = {}

    var batteryLevel = 76
    var charging = 0
    val settings = HashMap<Int, ByteArray>()
    val received = ArrayList<Pair<Int, Int>>()
    var badCrc = 0

    private val multi = ByteArrayOutputStream()

    /** Files received whole (MD5 checked). */
    val files = ArrayList<ByteArray>()
    private val file = ByteArrayOutputStream()

    fun onWrite(bytes: ByteArray) {
        if (bytes.size < 8 || bytes[0] != 0xBB.toByte()) return
        val status = bytes[1].toInt() and 0xFF
        val len = le16(bytes, 2)
        val crc = le16(bytes, 4)
        if (bytes.size != 8 + len) return
        val payload = bytes.copyOfRange(8, bytes.size)
        if (crc16(payload) != crc) {
            badCrc++
            return
        }
        val body = if (status and 0x04 != 0) {
            if (le16(bytes, 6) == 0) multi.reset()
            multi.write(payload)
            if (status and 0x08 == 0) return
            multi.toByteArray()
        } else payload
        if (body.size < 4) return
        val cmd = body[0].toInt() and 0xFF
        val key = body[1].toInt() and 0xFF
        val params = body.copyOfRange(4, minOf(body.size, 4 + le16(body, 2)))
        received.add(cmd to key)
        val answer = answer(cmd, key, params) ?: return
        send(frame(cmd, key, answer))
    }

    private fun answer(cmd: Int, key: Int, params: ByteArray): ByteArray? = when (cmd) {
        2 -> when (key) {
            0x24 -> byteArrayOf(0xE8.toByte(), 0x03, 0x10, 0x0F, batteryLevel.toByte(), charging.toByte(), 0, 0, 0, 0)
            else -> settings[key]
        }
        3 -> {
            settings[key] = params
            byteArrayOf(0)
        }
        6 -> if (key == 3) health(params) else null
        7 -> byteArrayOf(0)
        15 -> transfer(key, params)
        else -> null
    }

    /** Heart-rate records kept for the next sync: (summary UTC, node values one minute apart). */
    val heartRateRecords = ArrayList<Pair<Long, IntArray>>()
    /** Health requests seen: (type, start 0 / stop 1, today 0 / history 1). */
    val healthRequests = ArrayList<Triple<Int, Int, Int>>()

    /**
     * cmd 6 key 3: type byte, then for heart rate (type 0, today's data) count and per record a
     * 2-byte LE length, summary (UTC LE4, node count LE2, silent value, reserved) and 5-byte nodes
     * (UTC LE4, value); the history request and other types are answered with no records.
     */
    private fun health(params: ByteArray): ByteArray {
        val type = params.getOrElse(0) { 0 }.toInt() and 0xFF
        healthRequests.add(Triple(type, params.getOrElse(1) { 0 }.toInt(), params.getOrElse(2) { 0 }.toInt()))
        val out = ByteArrayOutputStream()
        out.write(type)
        val records = if (type == 0 && params.getOrElse(2) { 0 }.toInt() == 0) heartRateRecords else emptyList()
        out.write(records.size)
        for ((utc, values) in records) {
            val length = 8 + values.size * 5
            out.write(byteArrayOf(length.toByte(), (length shr 8).toByte()))
            out.write(le32(utc) + byteArrayOf(values.size.toByte(), (values.size shr 8).toByte(), 0, 0))
            values.forEachIndexed { i, v -> out.write(le32(utc + i * 60L) + byteArrayOf(v.toByte())) }
        }
        return out.toByteArray()
    }

    private fun le32(v: Long) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())

    private fun transfer(key: Int, params: ByteArray): ByteArray? = when (key) {
        // allowed, type, file count, file index, block size 4096, offset 0 (both LE)
        4 -> byteArrayOf(0, params[0], params[2], 0, 0, 0x10, 0, 0, 0, 0, 0, 0)
        1 -> {
            file.reset()
            byteArrayOf(0)
        }
        2 -> {
            file.write(params)
            val size = file.size()
            val sum = file.toByteArray().sumOf { it.toInt() and 0xFF }
            byteArrayOf(size.toByte(), (size shr 8).toByte(), (size shr 16).toByte(), (size shr 24).toByte(),
                sum.toByte(), (sum shr 8).toByte(), (sum shr 16).toByte(), (sum shr 24).toByte(), 0)
        }
        3 -> {
            val md5 = java.security.MessageDigest.getInstance("MD5").digest(file.toByteArray())
            if (md5.contentEquals(params)) {
                files.add(file.toByteArray())
                byteArrayOf(0)
            } else byteArrayOf(1)
        }
        else -> null
    }

    companion object {
        fun le16(b: ByteArray, at: Int) = (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8)

        fun crc16(data: ByteArray): Int {
            var crc = 0xFFFF
            for (b in data) {
                crc = crc xor ((b.toInt() and 0xFF) shl 8)
                repeat(8) { crc = if (crc and 0x8000 != 0) (crc shl 1) xor 0x1021 else crc shl 1 }
            }
            return crc and 0xFFFF
        }

        /** One single frame carrying cmd, key and params. */
        fun frame(cmd: Int, key: Int, params: ByteArray): ByteArray {
            val payload = byteArrayOf(cmd.toByte(), key.toByte(), params.size.toByte(), (params.size shr 8).toByte()) + params
            val crc = crc16(payload)
            return byteArrayOf(0xBB.toByte(), 0, payload.size.toByte(), (payload.size shr 8).toByte(),
                crc.toByte(), (crc shr 8).toByte(), 0, 0) + payload
        }
    }
}
