// Stand-in for a BLE device (the OTA side of the Bluetrum-based T5 blindfold); it plays the GATT peer in runs and tests.
package device.sleep

import java.io.ByteArrayOutputStream
import java.security.MessageDigest

/**
 * The blindfold's firmware-update service: frames `seq cmd type frag len payload…` (type 1 request,
 * 2 response, 3 notify). 0x27 reports the largest packet, 0xA0 accepts an image (size, first 4
 * bytes of its MD5) and names the block size, 0xA1 opens a block at an address, 0xA2 carries data;
 * when a block is full the device notifies 0xA3 with state 0 (next block), 255 (image complete and
 * its hash right) or 1 (hash wrong).
 */
class BluetrumOta(private val blockSize: Int = 1024, private val maxPacket: Int = 200) {

    var send: (ByteArray) -> Unit = {}

    val image = ByteArrayOutputStream()
    var state: Int? = null
    private var size = 0
    private var hash = ByteArray(4)
    private var blockEnd = 0
    private var seq = 0

    fun onWrite(b: ByteArray) {
        if (b.size < 5) return
        val cmd = b[1].toInt() and 0xFF
        val payload = b.copyOfRange(5, minOf(b.size, 5 + (b[4].toInt() and 0xFF)))
        when (cmd) {
            0x27 -> reply(cmd, 2, byteArrayOf(maxPacket.toByte()))
            0xA0 -> {
                hash = payload.copyOfRange(4, 8)
                size = le32(payload, 8)
                image.reset()
                reply(cmd, 2, le(0) + le(blockSize) + byteArrayOf(1))
            }
            0xA1 -> {
                val address = le32(payload, 0)
                blockEnd = address + le32(payload, 4)
                write(payload.copyOfRange(8, payload.size))
            }
            0xA2 -> write(payload)
        }
    }

    private fun write(data: ByteArray) {
        image.write(data)
        if (image.size() < blockEnd) return
        val done = image.size() >= size
        state = when {
            !done -> 0
            MessageDigest.getInstance("MD5").digest(image.toByteArray()).copyOf(4).contentEquals(hash) -> 255
            else -> 1
        }
        reply(0xA3, 3, byteArrayOf(state!!.toByte()))
    }

    private fun reply(cmd: Int, type: Int, payload: ByteArray) {
        send(byteArrayOf((seq++ and 0x0F).toByte(), cmd.toByte(), type.toByte(), 0, payload.size.toByte()) + payload)
    }

    private fun le(v: Int) = byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte())

    private fun le32(b: ByteArray, at: Int) =
        (b[at].toInt() and 0xFF) or ((b[at + 1].toInt() and 0xFF) shl 8) or
            ((b[at + 2].toInt() and 0xFF) shl 16) or ((b[at + 3].toInt() and 0xFF) shl 24)
}
