package com.landanex.exdevice.protocol.aoji

import aojidata.DeviceInfo
import callback.ResultCallback
import com.landanex.exdevice.protocol.ExFrame
import com.selvobex.skg.exdevice.BleExDeviceController
import com.selvobex.skg.exdevice.BleTask
import java.util.Calendar

/**
 * 奥极血压计的命令. 每条命令的应答帧为 cmd | 0x80; inQueue 为 false 时不等待应答直接写入.
 */
class AoJiCommander private constructor() {

    private fun <T> send(cmd: Int, payload: ByteArray, callback: ResultCallback<T>?, inQueue: Boolean, mac: String?, answer: (ExFrame) -> T?) {
        mac ?: return
        val data = ExFrame.encode(HEAD, cmd, payload)
        if (inQueue) {
            BleExDeviceController.getInstance().submitTask(mac, BleTask(data, callback) { frame ->
                (frame as ExFrame).takeIf { it.cmd == (cmd or 0x80) }?.let(answer)
            })
        } else {
            BleExDeviceController.getInstance().sendData(mac, data)
        }
    }

    /** 结果字节本身作为应答 (0 成功, 其余为错误码) */
    private fun sendForResult(cmd: Int, payload: ByteArray, callback: ResultCallback<ByteArray?>?, inQueue: Boolean, mac: String?) =
        send(cmd, payload, callback, inQueue, mac) { it.payload }

    fun shakeHands(callback: ResultCallback<ByteArray?>?, inQueue: Boolean, mac: String?) =
        sendForResult(CMD_SHAKE_HANDS, ByteArray(0), callback, inQueue, mac)

    fun setTime(callback: ResultCallback<ByteArray?>?, inQueue: Boolean, mac: String?) {
        val c = Calendar.getInstance()
        val payload = byteArrayOf(
            (c.get(Calendar.YEAR) - 2000).toByte(), (c.get(Calendar.MONTH) + 1).toByte(), c.get(Calendar.DAY_OF_MONTH).toByte(),
            c.get(Calendar.HOUR_OF_DAY).toByte(), c.get(Calendar.MINUTE).toByte(), c.get(Calendar.SECOND).toByte()
        )
        sendForResult(CMD_SET_TIME, payload, callback, inQueue, mac)
    }

    fun getSn(callback: ResultCallback<String?>?, inQueue: Boolean, mac: String?) =
        send(CMD_GET_SN, ByteArray(0), callback, inQueue, mac) { String(it.payload) }

    fun startMeasure(callback: ResultCallback<ByteArray?>?, inQueue: Boolean, mac: String?) =
        sendForResult(CMD_START_MEASURE, ByteArray(0), callback, inQueue, mac)

    fun stopMeasure(callback: ResultCallback<ByteArray?>?, inQueue: Boolean, mac: String?) =
        sendForResult(CMD_STOP_MEASURE, ByteArray(0), callback, inQueue, mac)

    fun getDeviceInfo(callback: ResultCallback<DeviceInfo?>?, inQueue: Boolean, mac: String?) =
        send(CMD_DEVICE_INFO, ByteArray(0), callback, inQueue, mac) { parseDeviceInfo(it) }

    fun fetchDeviceInfo(callback: ResultCallback<DeviceInfo>?, inQueue: Boolean, mac: String?) =
        send(CMD_DEVICE_INFO, ByteArray(0), callback, inQueue, mac) { parseDeviceInfo(it) }

    /** 读取某个用户 (role) 的全部记录: 记录经 0x90 帧上报, 应答 true 表示读取完成 */
    fun getAllRecord(role: Int, callback: ResultCallback<Boolean?>?, inQueue: Boolean, mac: String?) =
        send(CMD_GET_ALL_RECORD, byteArrayOf(role.toByte()), callback, inQueue, mac) { it.u8(0) == 0 }

    fun fetchHistoryRecords(role: Byte, callback: ResultCallback<Boolean?>?, inQueue: Boolean, mac: String?) =
        getAllRecord(role.toInt(), callback, inQueue, mac)

    /** role = -1 删除全部用户的记录 */
    fun deleteAllRecord(role: Int, callback: ResultCallback<Boolean?>?, inQueue: Boolean, mac: String?) =
        send(CMD_DELETE_ALL_RECORD, byteArrayOf(role.toByte()), callback, inQueue, mac) { it.u8(0) == 0 }

    /** 同步记录: 应答 true 表示设备上有 (已上报的) 历史记录待上传 */
    fun syncRecords(role: Byte, callback: ResultCallback<Boolean?>?, inQueue: Boolean, mac: String?) =
        send(CMD_SYNC_RECORDS, byteArrayOf(role), callback, inQueue, mac) { it.u8(0) > 0 }

    private fun parseDeviceInfo(frame: ExFrame): DeviceInfo? =
        if (frame.payload.size >= 3) DeviceInfo(frame.u8(0), "${frame.u8(1)}.${frame.u8(2)}") else null

    companion object {
        const val HEAD = 0xA5
        const val CMD_SHAKE_HANDS = 0x01
        const val CMD_SET_TIME = 0x02
        const val CMD_GET_SN = 0x03
        const val CMD_START_MEASURE = 0x04
        const val CMD_STOP_MEASURE = 0x05
        const val CMD_DEVICE_INFO = 0x06
        const val CMD_GET_ALL_RECORD = 0x07
        const val CMD_DELETE_ALL_RECORD = 0x08
        const val CMD_SYNC_RECORDS = 0x09
        const val CMD_MEASURE_RESULT = 0x90

        private val ERRORS = mapOf(1 to "busy", 2 to "invalid parameter", 3 to "low battery", 4 to "cuff error")

        private val sInstance by lazy { AoJiCommander() }

        @JvmStatic
        fun getInstance(): AoJiCommander = sInstance

        /** 结果字节为 0 时成功 */
        @JvmStatic
        fun getResult(result: ByteArray?): Boolean = result != null && result.isNotEmpty() && result[0].toInt() == 0

        @JvmStatic
        fun parseBooleanResult(result: ByteArray?): Boolean = getResult(result)

        @JvmStatic
        fun getErrorMessage(result: ByteArray?): String {
            val code = if (result == null || result.isEmpty()) -1 else result[0].toInt() and 0xFF
            return ERRORS[code] ?: "error $code"
        }

        @JvmStatic
        fun parseError(result: ByteArray?): String = getErrorMessage(result)
    }
}
