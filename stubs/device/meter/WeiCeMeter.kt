// Stand-in for the WeiCe glucometer (SKG_BK3805): answers the app's framed commands from the readings it holds and reports new ones.
package device.meter

import java.util.Calendar

/**
 * Frames are [0x7B, cmd, len, payload, sum]; each command is answered with cmd | 0x80: session 0x11
 * (0 = open), SN 0x12, latest record 0x13, history sync 0x14 (1 = every record reported). A record is
 * mmol/L*10 (2) year-2000 month day hour minute, reported with frame 0xA0: the latest one when asked,
 * the ones not yet reported in a sync. A finished measurement is told with real-time frame 0xB0 [0x44].
 */
class WeiCeMeter(val mac: String, val name: String = "SKG_BK3805") {
    class Record(val mmol: Double, val time: Calendar) {
        var reported = false
    }

    var send: (ByteArray) -> Unit = {}
    var sn = "BK38050001"
    val records = ArrayList<Record>()
    val received = ArrayList<Int>()

    fun onWrite(data: ByteArray) {
        if (data.size < 4 || (data[0].toInt() and 0xFF) != HEAD) return
        val len = data[2].toInt() and 0xFF
        if (data.size != len + 4 || AoJiMeter.sum(data, data.size - 1) != (data[data.size - 1].toInt() and 0xFF)) return
        val cmd = data[1].toInt() and 0xFF
        received.add(cmd)
        when (cmd) {
            0x11 -> reply(cmd, byteArrayOf(0))
            0x12 -> reply(cmd, sn.toByteArray())
            0x13 -> {
                val latest = records.lastOrNull()
                latest?.let { report(it) }
                reply(cmd, latest?.let { payload(it) } ?: ByteArray(0))
            }
            0x14 -> { records.filter { !it.reported }.forEach { report(it) }; reply(cmd, byteArrayOf(1)) }
        }
    }

    /** A measurement taken on the meter: stored, then its result told to the app. */
    fun measure(mmol: Double): Record {
        val record = Record(mmol, Calendar.getInstance().apply { set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) })
        records.add(record)
        send(frame(0xB0, byteArrayOf(0x44)))
        return record
    }

    private fun report(r: Record) {
        r.reported = true
        send(frame(0xA0, payload(r)))
    }

    private fun payload(r: Record): ByteArray {
        val v = Math.round(r.mmol * 10).toInt()
        val t = r.time
        return byteArrayOf(
            (v shr 8).toByte(), v.toByte(), (t.get(Calendar.YEAR) - 2000).toByte(), (t.get(Calendar.MONTH) + 1).toByte(),
            t.get(Calendar.DAY_OF_MONTH).toByte(), t.get(Calendar.HOUR_OF_DAY).toByte(), t.get(Calendar.MINUTE).toByte()
        )
    }

    private fun reply(cmd: Int, payload: ByteArray) = send(frame(cmd or 0x80, payload))

    companion object {
        const val HEAD = 0x7B

        fun frame(cmd: Int, payload: ByteArray) = AoJiMeter.frame(cmd, payload, HEAD)
    }
}
