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
 * from [heartRateRecords]. Binding (cmd 1): a bind request (key 1) is answered with the watch's
 * identity and whether it may pair (0 allowed, 1 refused by the wearer, 2 bound already), a bind
 * (key 2) stores the app's server and user, unbind (key 3) and cancel (key 4) clear them, and the
 * bind state (cmd 2 key 40) reports them. Dials are kept: GetDials (cmd 2 key 0x25) lists them with
 * the current one, set (cmd 3 key 37), order (key 0x26) and delete (key 0x28) change them, and a
 * dial file received whole (file types 8, 9) adds one. [notify] sends what the watch raises itself
 * (cmd 5, e.g. key 7 "find the phone").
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
    private var fileType = 0
    private var fileName = ""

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

    /** A frame the watch raises itself (cmd 5 notifications), as it would after a press on the watch. */
    fun notify(cmd: Int, key: Int, params: ByteArray) = send(frame(cmd, key, params))

    var sn = "S7SN00000001"
    var imei = "860000000000001"
    var iccid = "89860000000000000001"
    /** Whether the wearer accepts a pairing on the watch. */
    var pairingAccepted = true
    /** The account the watch is bound to (set by a bind), and the server it was given. */
    var boundUser: String? = null
    var boundServer: String? = null

    /** Dials on the watch, in their order: id to type (0 built in, 1 installed). */
    val dials = linkedMapOf("dial01" to 0, "dial02" to 0)
    var currentDial = "dial01"

    private fun bind(key: Int, params: ByteArray): ByteArray = when (key) {
        1 -> {
            val result = if (boundUser != null) 2 else if (pairingAccepted) 0 else 1
            val mac = mac.split(":").map { it.toInt(16).toByte() }.reversed().toByteArray()
            byteArrayOf(result.toByte()) + mac + imei.toByteArray().copyOf(16) + iccid.toByteArray().copyOf(20) +
                sn.toByteArray().copyOf(12) + ByteArray(16)
        }
        2 -> {
            // url length and url, port (LE4), then blood pressure, ECG, user id and watch paths, each after a length byte
            var at = 0
            fun text(): String = String(params, at + 1, params[at].toInt() and 0xFF).also { at += 1 + (params[at].toInt() and 0xFF) }
            val url = text()
            val port = le16(params, at) or (le16(params, at + 2) shl 16)
            at += 4
            text()
            text()
            boundUser = text()
            boundServer = "$url:$port"
            byteArrayOf(0)
        }
        else -> {
            boundUser = null
            boundServer = null
            byteArrayOf(0)
        }
    }

    private fun dialList(): ByteArray {
        val out = ByteArrayOutputStream()
        out.write(currentDial.toByteArray().copyOf(19))
        out.write(dials.size)
        dials.forEach { (id, type) -> out.write(id.toByteArray().copyOf(19) + byteArrayOf(type.toByte())) }
        return out.toByteArray()
    }

    /** count, then one id in a 19-byte slot each (dial order and dial delete). */
    private fun dialIds(params: ByteArray) =
        (0 until (params[0].toInt() and 0xFF)).map { String(params, 1 + it * 19, 19).trimEnd('\u0000') }

    private fun answer(cmd: Int, key: Int, params: ByteArray): ByteArray? = when (cmd) {
        1 -> bind(key, params)
        2 -> when (key) {
            0x24 -> byteArrayOf(0xE8.toByte(), 0x03, 0x10, 0x0F, batteryLevel.toByte(), charging.toByte(), 0, 0, 0, 0)
            0x25 -> dialList()
            40 -> byteArrayOf(if (boundUser != null) 1 else 0)
            else -> settings[key]
        }
        3 -> {
            settings[key] = params
            when (key) {
                37 -> currentDial = String(params)
                // the order names the dials kept, in their new order; one it leaves out is deleted
                0x26 -> dialIds(params).filter { it in dials }.associateWith { dials.getValue(it) }.let { dials.clear(); dials.putAll(it) }
                0x28 -> dialIds(params).forEach { dials.remove(it) }
            }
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

    /** Answer to a transfer request: 0 allowed, 1 disk full, 2 busy. */
    var transferStatus = 0

    private fun transfer(key: Int, params: ByteArray): ByteArray? = when (key) {
        // status, type, file count, file index, block size 4096, offset 0 (both LE)
        4 -> byteArrayOf(transferStatus.toByte(), params[0], params[2], 0, 0, 0x10, 0, 0, 0, 0, 0, 0)
        1 -> {
            file.reset()
            // size, offset, block size (LE4 each), file type, zip flag, name length (LE2), name
            fileType = params[12].toInt() and 0xFF
            fileName = String(params, 16, le16(params, 14))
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
                if (fileType == 8 || fileType == 9) dials.putIfAbsent(fileName.substringBefore('.').take(19), 1)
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
