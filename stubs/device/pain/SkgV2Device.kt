// Stand-in for a BLE device (the SKG protocol v2 "A5" pain/sleep products); it plays the GATT peer in runs and tests.
package device.pain

import java.io.ByteArrayOutputStream

/**
 * A pain massager or sleep product speaking the A5 frame protocol (system queries cmd 0 answer the
 * version and SN):
 * `A5 cfg (len<<4|seq) cmd func params… sum` (short) or `A5 cfg lenHi lenLo seq cmd func params… sum`,
 * len = 1 + params, sum = low byte of the byte sum, cfg = D0 | short 04 | sync 02 | reply 01.
 * App requests are answered with a reply frame of the same seq; replies from the app (the echo
 * that acknowledges a device report) are taken as acks. State is kept between requests: control
 * settings (cmd 1) are stored and echoed, heartbeats (cmd 1 func 2) report them (the pulse and vibration modes it runs, pause from the
 * massage status, key lock, tone, shutdown voice too), an OTA image (cmd 6) is collected and checked
 * against the announced size and 32-bit sum and, when it carries a version where the maker's images
 * do (bytes 0x500-0x503, as FirmwareUtil reads them), the version query answers it after; techniques
 * (cmd 7) are installed the same way (request, start per file, transfer, complete, end), listed
 * (func 6, id + 8-byte name each) and deleted (func 7). Offline sleep records (cmd 8) are summarised
 * (func 1: length, frames, 16-bit sum), served a frame at a time (func 2) and the app's verdict kept (func 3).
 */
class SkgV2Device(val mac: String, val name: String) {

    /** Where the device's frames go (the notify characteristic). */
    var send: (ByteArray) -> Unit = {}

    /** Last parameters set per control function (cmd 1). */
    val settings = HashMap<Int, ByteArray>()

    var battery = 80
    var runStatus = 1
    var runSecond = 0
    val acks = ArrayList<ByteArray>()
    val requests = ArrayList<Frame>()

    /** Received OTA image and its state: null until a request, then "transfer", "ok" or "bad". */
    val otaImage = ByteArrayOutputStream()
    var otaState: String? = null
    private var otaSize = 0
    private var otaSum = 0
    private var reportSeq = 0

    /** Installed techniques: id to 8-byte name. */
    val techniques = LinkedHashMap<Int, ByteArray>()
    private val techniqueFile = ByteArrayOutputStream()
    private var techniqueId = 0
    private var techniqueSize = 0

    class Frame(val reply: Boolean, val seq: Int, val cmd: Int, val func: Int, val params: ByteArray)

    fun onWrite(bytes: ByteArray) {
        val frame = decode(bytes) ?: return
        if (frame.reply) {
            acks.add(bytes)
            return
        }
        requests.add(frame)
        val answer = answer(frame) ?: return
        send(encode(true, frame.seq, frame.cmd, frame.func, answer))
    }

    /** A report the device sends on its own (e.g. a key press changing a setting). */
    fun report(cmd: Int, func: Int, params: ByteArray) {
        if (cmd == 1) settings[func] = params
        send(encode(false, reportSeq++ and 0x0F, cmd, func, params))
    }

    var sn = "SKG20240001"
    /** Firmware version (major, minor); an OTA image that carries one replaces it. */
    var firmware = byteArrayOf(2, 3)

    private fun answer(f: Frame): ByteArray? = when (f.cmd) {
        0 -> when (f.func) {
            // version: protocol 2.0, 8-byte model, hardware 1.0, firmware 2.3
            0x0A -> byteArrayOf(0x20) + name.toByteArray().copyOf(8) + byteArrayOf(1, 0) + firmware
            // SN: length, ASCII SN, factory date and time (year-2000 … second)
            0x09 -> byteArrayOf(sn.length.toByte()) + sn.toByteArray() + byteArrayOf(24, 5, 6, 7, 8, 9)
            else -> byteArrayOf(0xEF.toByte())
        }
        1 -> if (f.func == 0x02) heartbeat() else {
            settings[f.func] = f.params
            f.params
        }
        6 -> ota(f)
        7 -> technique(f)
        8 -> offline(f)
        else -> byteArrayOf(0xEF.toByte())
    }

    /** Offline sleep records (cmd 8), 8 bytes each: HR, RR, posture<<4|state, movement<<4|wear, UTC (4, BE). */
    val offlineRecords = ArrayList<ByteArray>()
    var recordsPerFrame = 20
    /** The result the app reported after a sync (cmd 8 func 3), null until then. */
    var offlineResult: Int? = null

    fun addOfflineRecord(heartRate: Int, breathRate: Int, posture: Int, state: Int, movement: Int, wear: Int, utc: Long) {
        offlineRecords.add(byteArrayOf(heartRate.toByte(), breathRate.toByte(), ((posture shl 4) or state).toByte(),
            ((movement shl 4) or wear).toByte(), (utc shr 24).toByte(), (utc shr 16).toByte(), (utc shr 8).toByte(), utc.toByte()))
    }

    private fun offline(f: Frame): ByteArray {
        val p = f.params
        val type = p.getOrElse(0) { 2 }
        val frames = (offlineRecords.size + recordsPerFrame - 1) / recordsPerFrame
        return when (f.func) {
            // summary: type, version (2), total length (4), frames (2), 16-bit sum of all record bytes (2)
            1 -> {
                val total = offlineRecords.size * 8
                val sum = offlineRecords.sumOf { r -> r.sumOf { it.toInt() and 0xFF } } and 0xFFFF
                byteArrayOf(type, 0, 1, (total shr 24).toByte(), (total shr 16).toByte(), (total shr 8).toByte(), total.toByte(),
                    (frames shr 8).toByte(), frames.toByte(), (sum shr 8).toByte(), sum.toByte())
            }
            // one frame of records: type, index (2), records
            2 -> {
                val index = ((p[1].toInt() and 0xFF) shl 8) or (p[2].toInt() and 0xFF)
                val out = ByteArrayOutputStream()
                out.write(byteArrayOf(type, p[1], p[2]))
                offlineRecords.drop(index * recordsPerFrame).take(recordsPerFrame).forEach { out.write(it) }
                out.toByteArray()
            }
            // the app's verdict: type, state
            3 -> {
                offlineResult = p.getOrElse(1) { 0 }.toInt()
                byteArrayOf(type, p.getOrElse(1) { 0 })
            }
            else -> byteArrayOf(0xEF.toByte())
        }
    }

    private fun heartbeat(): ByteArray {
        val out = ByteArrayOutputStream()
        val voice = settings[0x07] ?: byteArrayOf(1, 3)
        val pulseMode = settings[0x04] ?: byteArrayOf(0, 0, 0, 1)
        val pulseGear = settings[0x05]?.getOrNull(0) ?: 1.toByte()
        runSecond += 5
        // type 1: run status, seconds (2, BE), work time, boot time, battery, pause, key lock, tone, shutdown voice
        fun set(func: Int) = settings[func]?.getOrNull(0) ?: 0.toByte()
        // pause is massage status (0x0E) 2; key lock 0x11, tone 0x0F, shutdown voice 0x24 as set
        out.write(byteArrayOf(12, 1, runStatus.toByte(), (runSecond shr 8).toByte(), runSecond.toByte(),
            15, 1, battery.toByte(), (if (set(0x0E) == 2.toByte()) 1 else 0).toByte(), set(0x11), set(0x0F), set(0x24)))
        // type 2: voice mode, volume, vibration feedback state and level
        out.write(byteArrayOf(6, 2, voice.getOrElse(0) { 1 }, voice.getOrElse(1) { 3 }, 0, 0))
        // type 4: pulse mode id (4, BE) and gear
        out.write(byteArrayOf(7, 4) + pulseMode.copyOf(4) + byteArrayOf(pulseGear))
        // type 5: vibration mode id (4, BE) and gear, as set (func 0x09, 0x0A)
        out.write(byteArrayOf(7, 5) + (settings[0x09] ?: byteArrayOf(0, 0, 0, 1)).copyOf(4) + byteArrayOf(set(0x0A)))
        return out.toByteArray()
    }

    private fun ota(f: Frame): ByteArray {
        val p = f.params
        return when (f.func) {
            1 -> {
                otaSize = int(p, 0)
                otaSum = int(p, 4)
                otaImage.reset()
                otaState = "transfer"
                byteArrayOf(0)
            }
            2 -> {
                otaImage.write(p, 2, p.size - 2)
                byteArrayOf(p[0], p[1], 0)
            }
            3 -> {
                val image = otaImage.toByteArray()
                val ok = image.size == otaSize && image.sumOf { it.toInt() and 0xFF } == otaSum &&
                    int(p, 0) == otaSize && int(p, 4) == otaSum
                otaState = if (ok) "ok" else "bad"
                if (ok && image.size >= 0x504) firmware = byteArrayOf(image[0x501], image[0x503])
                byteArrayOf(if (ok) 0 else 1)
            }
            else -> byteArrayOf(0xEF.toByte())
        }
    }

    private fun technique(f: Frame): ByteArray {
        val p = f.params
        return when (f.func) {
            1, 5 -> byteArrayOf(0)
            2 -> {
                techniqueId = int(p, 1)
                techniqueSize = int(p, 5)
                techniqueFile.reset()
                byteArrayOf(0)
            }
            3 -> {
                techniqueFile.write(p, 2, p.size - 2)
                byteArrayOf(p[0], p[1], 0)
            }
            4 -> {
                val file = techniqueFile.toByteArray()
                val ok = file.size == techniqueSize && int(p, 0) == techniqueSize &&
                    file.sumOf { it.toInt() and 0xFF } == int(p, 4)
                // the 8-byte short name stands at offset 18 of the configuration header
                if (ok) techniques[techniqueId] = file.copyOfRange(18, 26)
                byteArrayOf(if (ok) 0 else 1)
            }
            6 -> {
                val out = ByteArrayOutputStream()
                techniques.forEach { (id, name) -> out.write(byteArrayOf((id shr 24).toByte(), (id shr 16).toByte(), (id shr 8).toByte(), id.toByte()) + name) }
                out.toByteArray()
            }
            7 -> {
                for (at in p.indices step 4) techniques.remove(int(p, at))
                byteArrayOf(0)
            }
            else -> byteArrayOf(0xEF.toByte())
        }
    }

    companion object {
        private fun int(b: ByteArray, at: Int) =
            ((b[at].toInt() and 0xFF) shl 24) or ((b[at + 1].toInt() and 0xFF) shl 16) or
                ((b[at + 2].toInt() and 0xFF) shl 8) or (b[at + 3].toInt() and 0xFF)

        /** The frame in bytes, or null when the head, length or sum is wrong. */
        fun decode(b: ByteArray): Frame? {
            if (b.size < 6 || b[0] != 0xA5.toByte()) return null
            val cfg = b[1].toInt() and 0xFF
            if (cfg and 0xF0 != 0xD0) return null
            val short = cfg and 0x04 != 0
            val len: Int
            val seq: Int
            val at: Int
            if (short) {
                len = (b[2].toInt() and 0xFF) shr 4
                seq = b[2].toInt() and 0x0F
                at = 3
            } else {
                len = ((b[2].toInt() and 0xFF) shl 8) or (b[3].toInt() and 0xFF)
                seq = b[4].toInt() and 0xFF
                at = 5
            }
            if (len < 1 || b.size != at + 1 + len + 1) return null
            var sum = 0
            for (i in 0 until b.size - 1) sum += b[i]
            if (sum.toByte() != b[b.size - 1]) return null
            return Frame(cfg and 0x01 != 0, seq, b[at].toInt() and 0xFF, b[at + 1].toInt() and 0xFF,
                b.copyOfRange(at + 2, b.size - 1))
        }

        fun encode(reply: Boolean, seq: Int, cmd: Int, func: Int, params: ByteArray): ByteArray {
            val len = 1 + params.size
            val out = ByteArrayOutputStream()
            out.write(0xA5)
            val short = len <= 15
            out.write(0xD2 or (if (short) 0x04 else 0) or (if (reply) 0x01 else 0))
            if (short) {
                out.write((len shl 4) or (seq and 0x0F))
            } else {
                out.write(len shr 8)
                out.write(len and 0xFF)
                out.write(seq)
            }
            out.write(cmd)
            out.write(func)
            out.write(params)
            val body = out.toByteArray()
            return body + byteArrayOf(body.sum().toByte())
        }
    }
}
