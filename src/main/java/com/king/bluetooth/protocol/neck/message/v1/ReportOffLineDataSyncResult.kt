/*
 * Reports the offline sync outcome to the device: build sends one result byte and the operation
 * source in longData mode, and any reply of this type matches without being parsed.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

/**
 * 离线数据同步结果上报 0x22
 */
class ReportOffLineDataSyncResult : ShortMessage1<ReportOffLineDataSyncResult>() {

    /**
     * Defaults to false, so a report built without setting it goes out as 0x01.
     */
    var result: Boolean = false

    override fun getReqCmd(): Byte {
        return CmdUtils.CMD_REPORT_OFFLINE_DATA_SYNC_RESULT_REQUEST_CODE
    }

    override fun getRspCmd(): Byte {
        return CmdUtils.CMD_REPORT_OFFLINE_DATA_SYNC_RESULT_RESPONSE_CODE
    }

    override fun getCmdMode(): Constant1.CmdMode {
        return Constant1.CmdMode.longData
    }

    override fun build(): ByteArray? {
        // The byte is the inverse of the flag: true is sent as 0x00 and false as 0x01.
        val data = byteArrayOf(
            if(result) 0x00.toByte() else 0x01.toByte(),
            getOperationSource()
        )
        return buildMessage(data)
    }

    override fun match(message: BasicMessage<*>?): Boolean {
        return message != null && message is ReportOffLineDataSyncResult
    }

    override fun parse(buffer: ByteBuffer): ReportOffLineDataSyncResult {
        return this
    }
}
