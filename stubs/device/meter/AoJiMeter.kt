// Stand-in for the AoJi blood-pressure meter (SKG_AOJ-30B): answers the app's framed commands and reports readings.
package device.meter

import java.util.Calendar

/**
 * Frames are [0xA5, cmd, len, payload, sum]; each command is answered with cmd | 0x80. Readings are
 * kept as stored records (role = user slot) and reported with frame 0x90:
 * id(2) type status sbp(2) dbp(2) heartRate year-2000 month day hour minute.
 */
class AoJiMeter(val mac: String, val name: String = "SKG_AOJ-30B") {
    class Record(val id: Int, val sbp: Int, val dbp: Int, val heartRate: Int, val time: Calendar)

    var send: (ByteArray) -> Unit = {}
    var role = 1
    var sn = "AJ30B0001"
    var clock: IntArray? = null
    val records = ArrayList<Record>()
    val received = ArrayList<Int>()
    private var nextId = 1

    fun onWrite(data: ByteArray) {
        if (data.size < 4 || (data[0].toInt() and 0xFF) != HEAD) return
        val len = data[2].toInt() and 0xFF
        if (data.size != len + 4 || sum(data, data.size - 1) != (data[data.size - 1].toInt() and 0xFF)) return
        val cmd = data[1].toInt() and 0xFF
        val payload = data.copyOfRange(3, 3 + len)
        received.add(cmd)
        when (cmd) {
            0x01, 0x05 -> reply(cmd, byteArrayOf(0))
            0x02 -> { clock = IntArray(payload.size) { payload[it].toInt() and 0xFF }; reply(cmd, byteArrayOf(0)) }
            0x03 -> reply(cmd, sn.toByteArray())
            0x04 -> { reply(cmd, byteArrayOf(0)); measure(120, 80, 70) }
            0x06 -> reply(cmd, byteArrayOf(role.toByte(), 1, 0))
            0x07 -> { records.forEach { report(it) }; reply(cmd, byteArrayOf(0)) }
            0x08 -> { records.clear(); reply(cmd, byteArrayOf(0)) }
            0x09 -> reply(cmd, byteArrayOf(records.size.toByte()))
        }
    }

    /** A measurement taken on the meter: stored, then reported to the app. */
    fun measure(sbp: Int, dbp: Int, heartRate: Int): Record {
        val record = Record(nextId++, sbp, dbp, heartRate, Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) })
        records.add(record)
        report(record)
        return record
    }

    private fun report(r: Record) {
        val t = r.time
        send(frame(0x90, byteArrayOf(
            (r.id shr 8).toByte(), r.id.toByte(), 1, 0,
            (r.sbp shr 8).toByte(), r.sbp.toByte(), (r.dbp shr 8).toByte(), r.dbp.toByte(), r.heartRate.toByte(),
            (t.get(Calendar.YEAR) - 2000).toByte(), (t.get(Calendar.MONTH) + 1).toByte(), t.get(Calendar.DAY_OF_MONTH).toByte(),
            t.get(Calendar.HOUR_OF_DAY).toByte(), t.get(Calendar.MINUTE).toByte()
        )))
    }

    private fun reply(cmd: Int, payload: ByteArray) = send(frame(cmd or 0x80, payload))

    companion object {
        const val HEAD = 0xA5

        /** The frame check both meters use: the low byte of the sum of the bytes before it. */
        fun sum(b: ByteArray, n: Int): Int {
            var s = 0
            for (i in 0 until n) s += b[i].toInt() and 0xFF
            return s and 0xFF
        }

        /** head, command, length, payload, sum check (the glucometer's frames too, with its own head). */
        fun frame(cmd: Int, payload: ByteArray, head: Int = HEAD): ByteArray {
            val out = ByteArray(payload.size + 4)
            out[0] = head.toByte(); out[1] = cmd.toByte(); out[2] = payload.size.toByte()
            System.arraycopy(payload, 0, out, 3, payload.size)
            out[out.size - 1] = sum(out, out.size - 1).toByte()
            return out
        }
    }
}
