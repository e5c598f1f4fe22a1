// Stand-in for the neck massager hardware (no radio here): the device side of the neck protocol, driven through BluetoothGatt by a test host.
package device.neck

import java.nio.ByteBuffer
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * A neck massager as the app sees it over GATT: it advertises, takes the app's frames
 * (`AB BC len cmd body xor` and `A5 Cx len cmd body xor`, the sysSetting ones AES-encrypted with
 * the key of the last heartbeat's time), keeps its state and answers with reply frames
 * (cmd | 0x80) or its own reports, each computed from that state; a command it does not know
 * gets the exception report (0xEF, reason 1: not supported). Replies leave through [send] in
 * notify-sized chunks.
 */
class NeckMassager(
    val mac: String,
    val name: String = "SKG K5 Neck",
    var sn: String = "K5A24000123",
    /** capability flags as the backend reports them: 0 OTA, 1 new agreement, 2 voice, 3 vibrate, 5 recipes, 6 heartbeat 2 */
    val serviceFlag: String = "1111110",
    /** the 5-byte device type of its advertisement (series, product, model, generation, firmware, pattern bit fields) */
    val deviceType: String = "0820530440"
) {
    var send: (ByteArray) -> Unit = {}
    /** false: the device takes frames but never answers (busy or out of range) */
    var answering = true
    var notifySize = 20

    // ---- state
    var mode = 1
    var pulseGear = 3
    var maxPulseGear = 9
    var temperature = 0          // raw byte: zone 1 in the low nibble, zone 2 in the high nibble
    var voiceVibrate = 0x15      // vibrate + voice on, level 1
    var battery = 80
    var running = false
    var paused = false
    var runSecond = 0
    var workMinute = 15
    var protocolVersion = 23
    var model = "K5PRO001"
    var hardwareVersion = byteArrayOf(1, 0)
    var softwareVersion = intArrayOf(1, 2)
    /** one of its model's modes from the start (the catalogue lists cmdIndex 1 and 2 for each model, the app sends one of those; 0 reads as none) */
    var vibrationMode = 1
    var vibrationGear = 0
    var infrared = 0
    var uiMode = 0
    var auxiliaryHeat = 0        // the auxiliary heat switch as the app sends it: 1 on, 2 off
    var coldCompress = 0
    var keyLock = 0
    var smartMassage = 0
    /** the activation record the app wrote (0x01, year - 2000, month, day, hour, minute, second); empty until then */
    var activation = ByteArray(0)
    val activated get() = activation.isNotEmpty()
    val recipes = linkedMapOf(101 to 1L, 102 to 3L)
    private val factoryRecipes = recipes.keys.toSet()
    val remoteControls = mutableListOf("A1:B2:C3:D4:E5:F6")
    var bowHeadRemind = byteArrayOf(0, 0, 30, 0, 45)   // on/off, smart, minutes, angle (u16)
    var activityReminder = byteArrayOf(0, 60, 0, 100)  // on/off, minutes, activity value (u16)
    /** pain tolerance (TENS limit): the saved value, the one being set, its range (the app's scale has 9 or 15 steps), and whether setting is under way */
    val painDefault = 5
    var painTolerance = painDefault
    var painSetting = 0
    var painMin = 1
    var painMax = 9
    var painSettingActive = false
    /** angle samples (x, y, z) recorded while worn and not yet synced to the app */
    val offlineAngles = mutableListOf(intArrayOf(12, -30, 980), intArrayOf(15, -28, 975), intArrayOf(40, -60, 920))
    private var offlineFrame = 248
    private var bootSecond = 0
    private var sensorCollect = byteArrayOf(0, 0, 50)
    private var collectRun = 0
    /** the angles (x, y, z) its sensor reads where the wearer holds it now, as the collect reports carry them */
    var posture = intArrayOf(0, 0, 90)
    /** the host's clock: runs the action after that many ms (the collect reports are timed by it) */
    var after: (Long, () -> Unit) -> Unit = { _, _ -> }
    val received = mutableListOf<ByteArray>()

    private var lastHeartbeat: IntArray? = null   // h, m, s of the last heartbeat the app sent
    private val encryptedParts = mutableMapOf<Int, MutableList<ByteArray>>()
    private var recipeCfg = ByteArray(0)
    private var recipeData = ByteArray(0)
    private var firmware = ByteArray(0)

    // ---------------------------------------------------------------- advertisement

    /**
     * Scan record: flags, complete name, the manufacturer record with the device type (flags 0x10: visible,
     * ad type 0, then the 5 type bytes and the CRC-8 of flags and type) and the one carrying the AES-encrypted SN.
     */
    fun advertisement(seed: ByteArray = byteArrayOf(1, 2, 3, 4)): ByteArray {
        val nameBytes = name.toByteArray()
        val snBytes = sn.toByteArray()
        val key = ByteBuffer.allocate(16).put("AAA".toByteArray()).put(seed[0]).put("BBB".toByteArray()).put(seed[1])
            .put("CCC".toByteArray()).put(seed[2]).put("DDD".toByteArray()).put(seed[3]).array()
        val snEnc = aes(Cipher.ENCRYPT_MODE, key, snBytes.copyOf(16))
        val typeRecord = byteArrayOf(0x10) + deviceType.chunked(2).map { it.toInt(16).toByte() }
        val buf = ByteBuffer.allocate(3 + 2 + nameBytes.size + 3 + typeRecord.size + 2 + 1 + 4 + 1 + 16)
        buf.put(2).put(0x01).put(0x06)
        buf.put((nameBytes.size + 1).toByte()).put(0x09).put(nameBytes)
        buf.put((typeRecord.size + 2).toByte()).put(0xFF.toByte()).put(typeRecord).put(crc8(typeRecord))
        // flags 0x20: ad type 1 (SN record), SN location 0
        buf.put(23).put(0xFF.toByte()).put(0x20).put(seed).put(snBytes.size.toByte()).put(snEnc)
        return buf.array()
    }

    // ---------------------------------------------------------------- from the app

    fun onWrite(frame: ByteArray) {
        received.add(frame)
        if (!answering || frame.size < 5 || frame[2].toInt() and 0xFF != frame.size || xor(frame, frame.size - 1) != frame.last()) return
        val head = frame[1].toInt() and 0xFF
        val cmd = frame[3].toInt() and 0xFF
        val body = frame.copyOfRange(4, frame.size - 1)
        when {
            frame[0] == 0xAB.toByte() -> onLegacy(cmd, body)
            head == 0xC0 -> onControl(cmd, body)
            head == 0xC2 -> onSysSetting(cmd, body)
            head == 0xC4 -> onLongData(cmd, body)
        }
    }

    private fun onLegacy(cmd: Int, body: ByteArray) {
        when (cmd) {
            0x02 -> legacyReply(cmd, byteArrayOf(status(), (runSecond shr 8).toByte(), runSecond.toByte(), workMinute.toByte(),
                mode.toByte(), pulseGear.toByte(), temperature.toByte(), voiceVibrate.toByte(), battery.toByte(), 1, 0, 0, 0x4B, 0x35))
            else -> {
                applyChange(cmd, body)
                legacyReply(cmd, body)
            }
        }
    }

    private fun onControl(cmd: Int, body: ByteArray) {
        when (cmd) {
            0x11 -> {
                lastHeartbeat = intArrayOf(body[3].toInt(), body[4].toInt(), body[5].toInt())
                bootSecond += 5
                if (running && !paused) runSecond += 5
                reply(0xC0, cmd, byteArrayOf(status(), (runSecond shr 8).toByte(), runSecond.toByte(), workMinute.toByte(),
                    mode.toByte(), pulseGear.toByte(), temperature.toByte(), voiceVibrate.toByte(), battery.toByte(), 1, 0))
            }
            // heartbeat 2: vibration mode and gear, infrared, pause (2: paused, or nothing running: pulse, heat and red light at
            // 0, the app's reading of a stopped massager in heartbeat 1), UI, auxiliary heat, bow-head switch and state, smart massage,
            // key lock, cold compress, minutes since power-on, pain tolerance (setting flag | value, max | min)
            0x22 -> reply(0xC0, cmd, byteArrayOf(vibrationMode.toByte(), vibrationGear.toByte(), infrared.toByte(),
                (if (paused || pulseGear + temperature + infrared == 0) 2 else 1).toByte(), uiMode.toByte(), auxiliaryHeat.toByte(), bowHeadRemind[0], 0,
                smartMassage.toByte(), keyLock.toByte(), coldCompress.toByte(), (bootSecond / 60).toByte(),
                ((if (painSettingActive) 0x80 else 0) or (if (painSettingActive) painSetting else painTolerance)).toByte(),
                (painMax shl 4 or painMin).toByte()))
            0x12 -> {
                mode = body[0].toInt(); pulseGear = body[1].toInt(); temperature = body[2].toInt()
                voiceVibrate = body[3].toInt(); workMinute = body[4].toInt(); running = true; paused = false; runSecond = 0
                reply(0xC0, cmd, byteArrayOf(1, mode.toByte(), temperature.toByte(), voiceVibrate.toByte(), battery.toByte()))
            }
            0x01 -> { running = false; reply(0xC0, cmd, byteArrayOf(0)) }
            // EndUse1: the massage stops and its parameters go back to the start values
            0x39 -> {
                running = false; paused = false; pulseGear = 0; temperature = 0; runSecond = 0; workMinute = 15
                reply(0xC0, cmd, byteArrayOf(0, body[1]))
            }
            0x3C -> { paused = body[0].toInt() == 2; reply(0xC0, cmd, byteArrayOf(body[0])) }
            0x3A -> { workMinute = body[0].toInt(); reply(0xC0, cmd, byteArrayOf(workMinute.toByte())) }
            0x42 -> { bowHeadRemind = body.copyOf(5); reply(0xC0, cmd, bowHeadRemind) }
            // reminder: on/off, smart, minutes, angle (u16), then a u16 count (0: no reminder under way)
            0x43 -> reply(0xC0, cmd, bowHeadRemind + byteArrayOf(0, 0))
            0x45 -> { activityReminder = body.copyOf(4); reply(0xC0, cmd, activityReminder) }
            // activity reminder and the minutes massaged in all (u32)
            0x46 -> reply(0xC0, cmd, activityReminder + ByteBuffer.allocate(4).putInt(runSecond / 60).array())
            // sensor collect: mode (0 stops), interval in ms (u16, 0: the app's default of 50); while on, angle reports follow at that interval
            0x40 -> { sensorCollect = body.copyOf(3); reply(0xC0, cmd, sensorCollect); collectReport(++collectRun) }
            0x47 -> painTolerance(body[0].toInt())
            0x53 -> reply(0xC0, cmd, byteArrayOf(remoteControls.size.toByte()) + remoteControls.flatMap { macBytes(it).toList() })
            0x54 -> {
                val target = body.copyOf(6).joinToString(":") { "%02X".format(it) }
                val removed = remoteControls.remove(target)
                reply(0xC0, cmd, byteArrayOf(if (removed) 0 else 1) + body.copyOf(6))
            }
            // out of this device's range: exception report (0xEF) naming the command, reason 2
            0x32 -> if ((body[0].toInt() and 0xFF) > maxPulseGear) exception(cmd, 2) else setting(cmd, body)
            in SETTINGS -> setting(cmd, body)
            else -> exception(cmd, 1)
        }
    }

    /** One angle report (0x41: x, y, z s16) of the posture held now, then the next one, until collect stops or starts anew. */
    private fun collectReport(run: Int) {
        if (run != collectRun || sensorCollect[0].toInt() == 0) return
        emit(0xA5.toByte(), 0xC0.toByte(), 0x41, ByteBuffer.allocate(6).apply { posture.forEach { putShort(it.toShort()) } }.array())
        val interval = (sensorCollect[1].toInt() and 0xFF) shl 8 or (sensorCollect[2].toInt() and 0xFF)
        after(if (interval > 0) interval.toLong() else 50L) { collectReport(run) }
    }

    private fun exception(cmd: Int, reason: Int) = emit(0xA5.toByte(), 0xC0.toByte(), 0xEF.toByte(), byteArrayOf(cmd.toByte(), reason.toByte()))

    /** A one-byte setting: taken, then answered with the value the device now holds. */
    private fun setting(cmd: Int, body: ByteArray) = reply(0xC0, cmd, byteArrayOf(applyChange(cmd, body).toByte()))

    private fun applyChange(cmd: Int, body: ByteArray): Int {
        val v = body.firstOrNull()?.toInt()?.and(0xFF)
        return when (cmd) {
            0x31 -> { mode = v ?: mode; mode }
            0x32 -> { pulseGear = v ?: pulseGear; pulseGear }
            0x33 -> { temperature = v ?: temperature; temperature }
            0x34 -> { voiceVibrate = v ?: voiceVibrate; voiceVibrate }
            0x35 -> { vibrationMode = v ?: vibrationMode; vibrationMode }
            0x36 -> { vibrationGear = v ?: vibrationGear; vibrationGear }
            0x37 -> { auxiliaryHeat = v ?: auxiliaryHeat; auxiliaryHeat }
            0x3B -> { infrared = v ?: infrared; infrared }
            0x3D -> { uiMode = v ?: uiMode; uiMode }
            0x3E -> { coldCompress = v ?: coldCompress; coldCompress }
            0x3F -> { keyLock = v ?: keyLock; keyLock }
            0x44 -> { smartMassage = v ?: smartMassage; smartMassage }
            else -> v ?: 0
        }
    }

    /** Its pain-tolerance key: setting starts, reported like the app's start but as the un-flagged command. */
    fun pressPainToleranceKey() = painTolerance(1, 0x47)

    /** Pain tolerance: start (1) answers the range, +/- (2, 3) and complete (5) the value, quit (4) and restore (6) nothing more. */
    private fun painTolerance(control: Int, cmd: Int = 0xC7) {
        val answer = when (control) {
            1 -> { painSettingActive = true; painSetting = painTolerance; byteArrayOf(painMin.toByte(), painMax.toByte()) }
            2 -> { painSetting = minOf(painSetting + 1, painMax); byteArrayOf(painSetting.toByte()) }
            3 -> { painSetting = maxOf(painSetting - 1, painMin); byteArrayOf(painSetting.toByte()) }
            4 -> { painSettingActive = false; ByteArray(0) }
            5 -> { painSettingActive = false; painTolerance = painSetting; byteArrayOf(painTolerance.toByte()) }
            6 -> { painSettingActive = false; painTolerance = painDefault; ByteArray(0) }
            else -> return exception(0x47, 2)
        }
        emit(0xA5.toByte(), 0xC0.toByte(), cmd.toByte(), byteArrayOf(control.toByte()) + answer)
    }

    /** sysSetting: the encrypted reads (chunks gathered until the last one) and the plaintext ones. */
    private fun onSysSetting(cmd: Int, body: ByteArray) {
        when (cmd) {
            0x1C -> reply(0xC2, cmd, byteArrayOf(0) + snPlain())
            0x1D -> reply(0xC2, cmd, byteArrayOf(0) + versionPlain())
            0x13, 0x16, 0x17, 0x19 -> {
                val total = (body[0].toInt() and 0xF0) shr 4
                val current = body[0].toInt() and 0x0F
                val parts = encryptedParts.getOrPut(cmd) { mutableListOf() }
                parts.add(body.copyOfRange(1, body.size))
                if (current < total) return
                encryptedParts.remove(cmd)
                val key = sessionKey() ?: return
                val request = aes(Cipher.DECRYPT_MODE, key, parts.reduce { a, b -> a + b })
                val plain = when (cmd) {
                    0x13 -> versionPlain()
                    0x19 -> snPlain()
                    // the record is kept as written; its first byte (1) is the state
                    0x17 -> { activation = request.copyOf(7); byteArrayOf(1) }
                    // read back as 8 bytes: state, yy, mm, dd, hh, a byte the reader skips (0), mi, ss
                    else -> if (activated) activation.copyOf(5) + byteArrayOf(0) + activation.copyOfRange(5, 7) else byteArrayOf(0)
                }
                val cipher = aes(Cipher.ENCRYPT_MODE, key, plain.copyOf((plain.size + 15) / 16 * 16))
                val chunks = cipher.toList().chunked(14).map { it.toByteArray() }
                chunks.forEachIndexed { i, c -> reply(0xC2, cmd, byteArrayOf((chunks.size shl 4 or (i + 1)).toByte()) + c) }
            }
        }
    }

    private fun macBytes(mac: String) = mac.split(":").map { it.toInt(16).toByte() }.toByteArray()

    private fun snPlain(): ByteArray = byteArrayOf(sn.length.toByte()) + sn.toByteArray()

    private fun versionPlain(): ByteArray {
        val b = ByteBuffer.allocate(1 + 8 + 2 + 4 + 1)
        b.put(protocolVersion.toByte()).put(model.toByteArray().copyOf(8)).put(hardwareVersion)
        b.putShort(softwareVersion[0].toShort()).putShort(softwareVersion[1].toShort()).put(0)
        return b.array()
    }

    /** AES key of the encrypted reads: MAC high nibbles (last byte first), low nibbles, '-', h, m, s. */
    fun sessionKey(): ByteArray? {
        val t = lastHeartbeat ?: return null
        val m = mac.split(":").map { it.toInt(16) }
        return ByteArray(16).also { k ->
            for (i in 0..5) {
                k[i] = (m[5 - i] shr 4).toByte()
                k[6 + i] = (m[5 - i] and 0x0F).toByte()
            }
            k[12] = 0x2D
            k[13] = t[0].toByte(); k[14] = t[1].toByte(); k[15] = t[2].toByte()
        }
    }

    /** Long data: offline angle data, recipe list, recipe upgrade (config, recipe, base wave) and firmware upgrade. */
    private fun longReply(cmd: Int, body: ByteArray) = emit(0xA5.toByte(), 0xC4.toByte(), LONG_REPLY.getValue(cmd).toByte(), body)

    private fun onLongData(cmd: Int, body: ByteArray) {
        when (cmd) {
            // offline info for the frame size asked: flag, format (1: angle data), bytes, frames, CRC-16 (0: the app does
            // not check it, and nothing in it gives the algorithm)
            0x20 -> {
                offlineFrame = (body[1].toInt() and 0xFF) shl 8 or (body[2].toInt() and 0xFF)
                val size = offlineAngles.size * 8
                longReply(cmd, ByteBuffer.allocate(9).put((if (size > 0) 1 else 0).toByte()).putShort(1).putShort(size.toShort())
                    .putShort(((size + offlineFrame - 1) / offlineFrame).toShort()).putShort(0).array())
            }
            // one frame of the records (index u16, x, y, z s16 each)
            0x21 -> {
                val index = (body[0].toInt() and 0xFF) shl 8 or (body[1].toInt() and 0xFF)
                val data = ByteBuffer.allocate(offlineAngles.size * 8)
                offlineAngles.forEachIndexed { i, a -> data.putShort(i.toShort()); a.forEach { data.putShort(it.toShort()) } }
                val all = data.array()
                val frame = all.copyOfRange(minOf(index * offlineFrame, all.size), minOf((index + 1) * offlineFrame, all.size))
                longReply(cmd, byteArrayOf((index shr 8).toByte(), index.toByte()) + frame)
            }
            // the app's sync result: synced records are dropped
            0x22 -> { if (body[0].toInt() == 0) offlineAngles.clear(); longReply(cmd, byteArrayOf(0)) }
            0xED -> {
                val data = ByteBuffer.allocate(1 + recipes.size * 12)
                data.put(recipes.size.toByte())
                recipes.keys.forEach { data.putInt(it) }
                recipes.values.forEach { data.putLong(it) }
                val parts = data.array().toList().chunked(12).map { it.toByteArray() }
                parts.forEachIndexed { i, p ->
                    val head = if (i == 0) byteArrayOf(0, 0, parts.size.toByte()) else byteArrayOf(i.toByte())
                    longReply(cmd, head + p)
                }
            }
            0xE2 -> { recipeCfg = ByteArray(0); recipeData = ByteArray(0) }
            0xEB -> { recipeCfg += body.copyOfRange(1, body.size); longReply(cmd, byteArrayOf(body[0])) }
            0xEA -> longReply(cmd, byteArrayOf(0, if (configValid()) 0xFE.toByte() else 0x01))
            0xE8 -> { recipeData += body.copyOfRange(1, body.size); longReply(cmd, byteArrayOf(body[0])) }
            0xE1 -> longReply(cmd, byteArrayOf(0, if (sum(recipeData) == cfgInt(14)) 0xFE.toByte() else 0x01))
            0xE6 -> longReply(cmd, byteArrayOf(body[0]))
            0xE0 -> { installRecipes(); longReply(cmd, byteArrayOf(0, 0xFE.toByte())) }
            0xFE -> { firmware = ByteArray(0); longReply(cmd, byteArrayOf(0)) }
            0xFC -> firmware += body.copyOfRange(1, body.size)
            0xF9 -> {
                val b = ByteBuffer.wrap(body, 1, 8)
                val length = b.int
                val start = b.int
                longReply(cmd, byteArrayOf(0, if (firmware.size == start + length) 0xFE.toByte() else 0x01))
            }
            0xFA -> {
                val b = ByteBuffer.wrap(body, 1, 8)
                val ok = b.int == firmware.size && b.int == sum(firmware)
                if (ok && firmware.size >= 0x504) {
                    softwareVersion = intArrayOf((firmware[0x500].toInt() and 0xFF) shl 8 or (firmware[0x501].toInt() and 0xFF),
                        (firmware[0x502].toInt() and 0xFF) shl 8 or (firmware[0x503].toInt() and 0xFF))
                }
                longReply(cmd, byteArrayOf(0, if (ok) 0xFE.toByte() else 0x02))
            }
        }
    }

    private fun cfgInt(offset: Int) = if (recipeCfg.size >= offset + 4) ByteBuffer.wrap(recipeCfg, offset, 4).int else -1

    private fun configValid() = recipeCfg.size >= 30 && sum(recipeCfg.copyOfRange(22, recipeCfg.size)) == cfgInt(10)

    /** Config layout: 30-byte header (recipe count at 28), then ids (int), then versions (long); it replaces what earlier upgrades installed. */
    private fun installRecipes() {
        if (!configValid()) return
        val n = recipeCfg[28].toInt()
        val b = ByteBuffer.wrap(recipeCfg, 30, recipeCfg.size - 30)
        val ids = (0 until n).map { b.int }
        recipes.keys.retainAll(factoryRecipes)
        ids.forEach { recipes[it] = b.long }
    }

    // ---------------------------------------------------------------- to the app

    /** The device's own report that it went on charge (cmd 0x02, not a reply). */
    fun reportCharging() {
        running = false
        emit(0xA5.toByte(), 0xC0.toByte(), 0x02, byteArrayOf(2))
    }

    private fun status(): Byte = if (running) 1 else 0

    private fun reply(head: Int, reqCmd: Int, body: ByteArray) = emit(0xA5.toByte(), head.toByte(), (reqCmd or 0x80).toByte(), body)

    private fun legacyReply(reqCmd: Int, body: ByteArray) = emit(0xAB.toByte(), 0xBC.toByte(), (reqCmd or 0x80).toByte(), body)

    private fun emit(b0: Byte, b1: Byte, cmd: Byte, body: ByteArray) {
        val frame = ByteArray(body.size + 5)
        frame[0] = b0; frame[1] = b1; frame[2] = frame.size.toByte(); frame[3] = cmd
        body.copyInto(frame, 4)
        frame[frame.size - 1] = xor(frame, frame.size - 1)
        frame.toList().chunked(notifySize).forEach { send(it.toByteArray()) }
    }

    companion object {
        /** Long-data replies do not follow the cmd | 0x80 rule. */
        private val LONG_REPLY = mapOf(0x20 to 0xA0, 0x21 to 0xA1, 0x22 to 0xA2, 0xED to 0xEC, 0xEB to 0xCF, 0xEA to 0xE9, 0xE8 to 0xCE, 0xE1 to 0xE7, 0xE6 to 0xCD,
            0xE0 to 0xE5, 0xFE to 0xFD, 0xF9 to 0xF8, 0xFA to 0xFB)

        fun xor(data: ByteArray, count: Int): Byte {
            var x = 0
            for (i in 0 until count) x = x xor data[i].toInt()
            return x.toByte()
        }

        fun sum(data: ByteArray): Int = data.sumOf { it.toInt() and 0xFF }

        /** The commands that set one byte of state and are answered with it. */
        private val SETTINGS = setOf(0x31, 0x33, 0x34, 0x35, 0x36, 0x37, 0x3B, 0x3D, 0x3E, 0x3F, 0x44)

        /** CRC-8 of the advertisement records: polynomial 0x07, initial value 0, no reflection, no final XOR. */
        fun crc8(data: ByteArray): Byte {
            var crc = 0
            for (b in data) {
                crc = crc xor (b.toInt() and 0xFF)
                repeat(8) { crc = if (crc and 0x80 != 0) (crc shl 1) xor 0x07 else crc shl 1 }
                crc = crc and 0xFF
            }
            return crc.toByte()
        }

        fun aes(mode: Int, key: ByteArray, data: ByteArray): ByteArray =
            Cipher.getInstance("AES/ECB/NoPadding").run { init(mode, SecretKeySpec(key, "AES")); doFinal(data) }
    }
}
