package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import java.nio.ByteBuffer

/**
 * 离线数据同步结果上报 0x22
 */
class ReportOffLineDataSyncResult : ShortMessage1<ReportOffLineDataSyncResult>() {

    var result: Boolean = false

    override fun getReqCmd(): Byte {
        return 0x22.toByte()
    }

    override fun getRspCmd(): Byte {
        return 0xA2.toByte()
    }

    override fun getCmdMode(): Constant1.CmdMode {
        return Constant1.CmdMode.longData
    }

    /**
     * The flag is inverted on the wire: a successful sync (true) is sent as 0x00 and a failure as
     * 0x01.
     */
    override fun build(): ByteArray? {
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
