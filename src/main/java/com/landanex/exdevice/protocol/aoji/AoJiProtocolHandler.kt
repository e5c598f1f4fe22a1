package com.landanex.exdevice.protocol.aoji

import aojidata.AoJiMeasureResult
import com.landanex.exdevice.protocol.ExFrame
import com.selvobex.skg.exdevice.protocol.ExProtocol
import java.util.Calendar

/**
 * 奥极血压计 (SKG_AOJ-30B) 的协议: 帧头 0xA5; 测量结果帧 0x90 由设备主动上报.
 */
class AoJiProtocolHandler(private val listener: AoJiProtocolListener?) : ExProtocol<ByteArray, ExFrame>() {

    override fun serviceUuid() = SERVICE_UUID

    override fun writeUuid() = WRITE_UUID

    override fun notifyUuid() = NOTIFY_UUID

    override fun parse(data: ByteArray): ExFrame? = ExFrame.decode(AoJiCommander.HEAD, data)

    override fun encode(command: ByteArray): ByteArray = command

    override fun onReport(frame: ExFrame) {
        if (frame.cmd == AoJiCommander.CMD_MEASURE_RESULT) {
            listener?.onMeasureResult(parseMeasureResult(frame))
        }
    }

    companion object {
        const val SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"
        const val WRITE_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"
        const val NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"

        /** payload: id(2) type status sbp(2) dbp(2) heartRate year-2000 month day hour minute */
        fun parseMeasureResult(frame: ExFrame): AoJiMeasureResult? {
            if (frame.payload.size < 14) return null
            val date = Calendar.getInstance().apply {
                clear()
                set(2000 + frame.u8(9), frame.u8(10) - 1, frame.u8(11), frame.u8(12), frame.u8(13))
            }.time
            return AoJiMeasureResult(
                frame.u16(0), frame.payload[2], frame.payload[3],
                frame.u16(4), frame.u16(6), frame.u8(8), date
            )
        }
    }
}
