package com.landanex.exdevice.protocol.weice

import callback.ResultCallback
import com.landanex.exdevice.protocol.ExFrame
import com.selvobex.skg.exdevice.BleExDeviceController
import com.selvobex.skg.exdevice.BleTask
import weicedata.HistoryRecord

/**
 * 微策血糖仪的命令. 每条命令的应答帧为 cmd | 0x80; 命令依次排队发送 (inQueue 不改变发送方式).
 */
class WeiCeProtocolManager private constructor() {

    private fun <T> send(cmd: Int, callback: ResultCallback<T>?, inQueue: Boolean, mac: String?, answer: (ExFrame) -> T?) {
        mac ?: return
        val data = ExFrame.encode(HEAD, cmd)
        BleExDeviceController.getInstance().submitTask(mac, BleTask(data, callback) { frame ->
            (frame as ExFrame).takeIf { it.cmd == (cmd or 0x80) }?.let(answer)
        })
    }

    fun startSession(callback: ResultCallback<Boolean?>?, inQueue: Boolean, mac: String?) =
        send(CMD_SESSION, callback, inQueue, mac) { it.payload.isNotEmpty() && it.u8(0) == 0 }

    fun requestSn(callback: ResultCallback<String?>?, inQueue: Boolean, mac: String?) =
        send(CMD_SN, callback, inQueue, mac) { String(it.payload) }

    /** 最新一条记录 (同时经记录帧上报) */
    fun requestLatestRecord(callback: ResultCallback<HistoryRecord?>?, inQueue: Boolean, mac: String?) =
        send(CMD_LATEST_RECORD, callback, inQueue, mac) { WeiCeProtocolHandler.parseRecord(it) ?: NO_RECORD }

    /** 历史数据同步: 应答 true 表示设备的记录已全部上报, 可以删除设备上的记录 */
    fun syncHistoryData(callback: ResultCallback<Boolean?>?, inQueue: Boolean, mac: String?) =
        send(CMD_SYNC_HISTORY, callback, inQueue, mac) { it.payload.isNotEmpty() && it.u8(0) == 1 }

    companion object {
        const val HEAD = 0x7B
        const val CMD_SESSION = 0x11
        const val CMD_SN = 0x12
        const val CMD_LATEST_RECORD = 0x13
        const val CMD_SYNC_HISTORY = 0x14
        const val CMD_RECORD = 0xA0
        const val CMD_REAL_TIME = 0xB0

        private val NO_RECORD = HistoryRecord(java.util.Date(0), 0.0)

        private val sInstance by lazy { WeiCeProtocolManager() }

        @JvmStatic
        fun getInstance(): WeiCeProtocolManager = sInstance
    }
}
