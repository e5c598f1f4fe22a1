/*
 * Builds and parses the one-byte synchronous device-control message that selects a music track by
 * index. The build methods set fixed call mode, command and function codes, buildParamData packs
 * musicIndex into a single byte, and parseParamsData reads one byte back into musicIndex and
 * returns the same instance.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType

import java.nio.ByteBuffer

class SetMusicPlayIndexMessage(var musicIndex: Int = 0):BasicMessage<SetMusicPlayIndexMessage>(){
    override fun buildCallMode() {//通信方式
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {//命令号码
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        //功能码
        functionData = ControlFunctionType.FUNCTION_CHANGE_MUSIC_INDEX.code
    }

    override fun parseParamsData(paramsData: ByteBuffer?): SetMusicPlayIndexMessage {
        if(paramsData != null){
            // get() reads one signed byte and advances the buffer, so a byte of 200 comes back as
            // -56, and an empty buffer throws BufferUnderflowException.
            musicIndex = paramsData.get().toInt()
        }
        return this
    }


    override fun buildParamData() {
        val paramsBuffer = ByteBuffer.allocate(1)
        // toByte keeps only the low 8 bits, so an index of 300 is sent as 44.
        paramsBuffer.put(musicIndex.toByte())
        paramsData = paramsBuffer.array()
    }
}
