// Stand-in for the BES chip's firmware update over SPP (pain/sleep products); it plays the RFCOMM peer in runs and tests.
package device.pain

import java.io.ByteArrayOutputStream
import java.util.zip.CRC32

/**
 * The BES OTA exchange as the app drives it over an SPP stream. Messages have no length field, so
 * a chunk is split by command: `90 01` (enter OTA), `8C "BEST" 36 bytes crc32` break-point query,
 * `80 "BEST" size(LE4) crc32(LE4)` start, `86` + 92-byte configuration, `85` + data (the rest of
 * the chunk), `82 "BEST" crc32` confirm of the data since the last confirm, `88` whole-image check,
 * `92 "BEST"` done. Replies: `8D`, `81 "BEST" sw(2) hw(2) mtu(LE2)`, `87 01`, `83 01|00` (segment CRC
 * matches), `84 01|00` (image CRC matches the one announced at start). [state] is null, then
 * "transfer", "checked" (image CRC good), "done" (92 received) or "bad".
 */
class BesSppOta {

    var send: (ByteArray) -> Unit = {}

    val image = ByteArrayOutputStream()
    var state: String? = null
    var announcedSize = 0
    private var announcedCrc = 0L
    private var confirmedTo = 0
    val commands = ArrayList<Int>()

    fun onWrite(chunk: ByteArray) {
        var i = 0
        while (i < chunk.size) {
            val cmd = chunk[i].toInt() and 0xFF
            commands.add(cmd)
            val len = when (cmd) {
                0x90 -> 2
                0x8C -> 45
                0x80 -> 13
                0x86 -> 93
                0x82 -> 9
                0x88 -> 1
                0x92 -> 5
                0x85 -> chunk.size - i
                else -> chunk.size - i
            }
            val end = minOf(chunk.size, i + len)
            handle(cmd, chunk.copyOfRange(i, end))
            i = end
        }
    }

    private fun handle(cmd: Int, m: ByteArray) {
        when (cmd) {
            0x8C -> send(byteArrayOf(0x8D.toByte()) + MAGIC + ByteArray(8))
            0x80 -> {
                announcedSize = le32(m, 5).toInt()
                announcedCrc = le32(m, 9)
                image.reset()
                confirmedTo = 0
                state = "transfer"
                // software 1.2, hardware 1.0, MTU 672
                send(byteArrayOf(0x81.toByte()) + MAGIC + byteArrayOf(1, 2, 1, 0, 0xA0.toByte(), 0x02, 0, 0))
            }
            0x86 -> send(byteArrayOf(0x87.toByte(), 1))
            0x85 -> image.write(m, 1, m.size - 1)
            0x82 -> {
                val all = image.toByteArray()
                val ok = crc(all.copyOfRange(confirmedTo, all.size)) == le32(m, 5)
                if (ok) confirmedTo = all.size
                send(byteArrayOf(0x83.toByte(), if (ok) 1 else 0))
            }
            0x88 -> {
                val all = image.toByteArray()
                val ok = all.size == announcedSize && crc(all) == announcedCrc
                state = if (ok) "checked" else "bad"
                send(byteArrayOf(0x84.toByte(), if (ok) 1 else 0))
            }
            0x92 -> if (state == "checked") state = "done"
        }
    }

    companion object {
        val MAGIC = byteArrayOf(0x42, 0x45, 0x53, 0x54)

        fun le32(b: ByteArray, at: Int): Long =
            (0 until 4).fold(0L) { acc, k -> acc or ((b.getOrElse(at + k) { 0 }.toLong() and 0xFF) shl (8 * k)) }

        fun crc(data: ByteArray): Long = CRC32().apply { update(data) }.value
    }
}
