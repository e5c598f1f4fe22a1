/*
 * Heartbeat exchange over LengthMessage1 with a fixed request length of 5 and a response length of
 * 10; any Heartbeat2 matches, and parse consumes no bytes and returns the message unchanged.
 */
package com.king.bluetooth.protocol.neck.message.v1

import com.king.bluetooth.protocol.neck.message.BasicMessage
import com.king.bluetooth.protocol.neck.message.bean.HeartbeatRespInfo2
import com.king.bluetooth.protocol.neck.util.CmdUtils
import java.nio.ByteBuffer

class Heartbeat2 : LengthMessage1<Heartbeat2>() {

    /**
     * Because this is lateinit, reading heartbeatRespInfo2 before heartbeatRspInfo has been
     * assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var heartbeatRspInfo : HeartbeatRespInfo2

    val heartbeatRespInfo2: HeartbeatRespInfo2
        get() = heartbeatRspInfo

    override fun getReqCmd(): Byte {
       return CmdUtils.CMD_G7_PRO_HEART_BEAT_REQUEST_CODE
    }

    override fun getReqLength(): Byte {
        return 5
    }

    override fun getRspCmd(): Byte {
        return CmdUtils.CMD_G7_PRO_HEART_BEAT_RESPONSE_CODE
    }

    override fun getRspLength(): Byte {
        return 10
    }

    override fun match(data: BasicMessage<*>): Boolean {
        return data is Heartbeat2
    }

    override fun parse(buffer: ByteBuffer): Heartbeat2 {
        return this
    }
}
