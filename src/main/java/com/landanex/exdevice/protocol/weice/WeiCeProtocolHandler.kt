package com.landanex.exdevice.protocol.weice

import com.landanex.exdevice.protocol.ExFrame
import com.selvobex.skg.exdevice.protocol.ExProtocol
import weicedata.HistoryRecord
import weicedata.RealTimeMeasure
import java.util.Calendar

/**
 * 微策血糖仪 (SKG_BK3805) 的协议: 帧头 0x7B; 实时状态帧 0xB0 与记录帧 0xA0 由设备主动上报.
 */
class WeiCeProtocolHandler(private val listener: WeiCeProtocolListener?) : ExProtocol<ByteArray, ExFrame>() {

    override fun serviceUuid() = SERVICE_UUID

    override fun writeUuid() = WRITE_UUID

    override fun notifyUuid() = NOTIFY_UUID

    override fun parse(data: ByteArray): ExFrame? = ExFrame.decode(WeiCeProtocolManager.HEAD, data)

    override fun encode(command: ByteArray): ByteArray = command

    override fun onReport(frame: ExFrame) {
        when (frame.cmd) {
            WeiCeProtocolManager.CMD_REAL_TIME -> if (frame.payload.isNotEmpty()) listener?.onRealTimeMeasure(RealTimeMeasure(frame.payload[0]))
            WeiCeProtocolManager.CMD_RECORD -> listener?.onRecvHistoryRecord(parseRecord(frame))
        }
    }

    override fun release() {
        listener?.onBleClose()
    }

    companion object {
        const val SERVICE_UUID = "0000ffb0-0000-1000-8000-00805f9b34fb"
        const val WRITE_UUID = "0000ffb1-0000-1000-8000-00805f9b34fb"
        const val NOTIFY_UUID = "0000ffb2-0000-1000-8000-00805f9b34fb"

        /** payload: value*10 (2) year-2000 month day hour minute */
        fun parseRecord(frame: ExFrame): HistoryRecord? {
            if (frame.payload.size < 7) return null
            val date = Calendar.getInstance().apply {
                clear()
                set(2000 + frame.u8(2), frame.u8(3) - 1, frame.u8(4), frame.u8(5), frame.u8(6))
            }.time
            return HistoryRecord(date, frame.u16(0) / 10.0)
        }
    }
}
