/*
 * Builds and parses the two-byte synchronous device-control message that sets music play mode and
 * play control. The build methods give fixed call mode, command and function codes, buildParamData
 * writes playMode then playControl, and parseParamsData reads them back in that same order and
 * returns this instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

class SetMusicPlayStateMessage(var playMode: Int = 0, var playControl: Int = 0):BasicMessage<SetMusicPlayStateMessage>(){
    override fun buildCallMode() {//通信方式
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {//命令号码
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        //功能码
        functionData = ControlFunctionType.FUNCTION_CHANGE_CONTROL_MUSIC_STATE.code
    }

    override fun parseParamsData(paramsData: ByteBuffer?): SetMusicPlayStateMessage {
        if(paramsData != null){
            // Both reads are relative and signed: the first byte fills playMode and the second
            // fills playControl, and fewer than two remaining bytes throws
            // BufferUnderflowException.
            playMode = paramsData.get().toInt()
            playControl = paramsData.get().toInt()
        }
        return this
    }


    override fun buildParamData() {
        val paramsBuffer = ByteBuffer.allocate(2)
        // The order must match the parser, with playMode at index 0 and playControl at index 1,
        // and each value is cut to its low 8 bits, so 258 is sent as 2.
        paramsBuffer.put(playMode.toByte())
        paramsBuffer.put(playControl.toByte())
        paramsData = paramsBuffer.array()
    }
}
