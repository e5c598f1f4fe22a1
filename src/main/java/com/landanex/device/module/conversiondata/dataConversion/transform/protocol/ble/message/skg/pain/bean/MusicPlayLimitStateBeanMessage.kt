/*
 * Carries a music play limit setting for the device function control command. It sends two bytes,
 * type then limitState, and reads the same two-byte layout back from a reply into the same fields.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

/**
 * Both values default to 1, and parseParamsData updates them in place.
 */
class MusicPlayLimitStateBeanMessage(
    var type: Int = 1,
    var limitState: Int = 1) : BasicMessage<MusicPlayLimitStateBeanMessage>() {


    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        this.functionData = ControlFunctionType.FUNCTION_MUSIC_PLAY_LIMIT_STATE.code
    }

    /**
     * toByte keeps only the low eight bits, so 257 is sent as 1 and 255 as -1.
     */
    override fun buildParamData() {
        val paramsLength = 2
        val buffer = ByteBuffer.allocate(paramsLength)
        buffer.put(type.toByte())
        buffer.put(limitState.toByte())
        paramsData = buffer.array()
    }

    /**
     * A null buffer returns this unchanged; otherwise exactly two bytes are read as signed values,
     * so a 0xFF byte becomes -1.
     */
    override fun parseParamsData(byteBuffer: ByteBuffer?): MusicPlayLimitStateBeanMessage {
        if (byteBuffer !== null) {
            this.type = byteBuffer.get().toInt()
            this.limitState = byteBuffer.get().toInt()
        }
        return this
    }
}
