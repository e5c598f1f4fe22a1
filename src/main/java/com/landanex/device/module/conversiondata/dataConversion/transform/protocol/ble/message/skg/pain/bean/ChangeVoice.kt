/*
 * Builds and parses the device-function-control message that sets the sound mode and volume. The
 * constructor turns the VoiceType into its byte code and the volume into a byte. buildParamData
 * writes them as two bytes, mode then volume, and parseParamsData reads them back in that same
 * order. Both sides must keep this two-byte layout.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType

import java.nio.ByteBuffer

/**
 * change voice
 * Introduction:The first byte of the parameter data is the sound mode
 * and the second byte is the volume level,
 * and the valid range is [0x00, 0xff].
 *
 * @param voiceModem music mode
 * @param voiceVolume music volume
 */

class ChangeVoice(
    voiceModem: VoiceType=VoiceType.SOUND_MODE,
    voiceVolume: Int=0,
) : BasicMessage<ChangeVoice>() {
    /**
     * Holds the raw byte rather than the VoiceType, so a parsed code that matches no enum constant
     * is still kept as it arrived.
     */
    var voiceModem: Byte = voiceModem.code
    /**
     * Only the low eight bits survive: a volume of 255 is stored as -1, and toString prints it as
     * -1.
     */
    var volumeLevel: Byte = voiceVolume.toByte()

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }
    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }
    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_CHANGE_VOICE.code
    }

    override fun buildParamData() {
        val buffer = ByteBuffer.allocate(2)
        buffer.put(voiceModem)
        buffer.put(volumeLevel)
        paramsData = buffer.array()
    }
    override fun parseParamsData(buffer: ByteBuffer?): ChangeVoice {
        if(null!=buffer){
            // The mode byte must be read before the volume byte to match the order buildParamData
            // writes them in.
            voiceModem=buffer.get()
            volumeLevel=buffer.get()
        }
        return this
    }

    override fun toString(): String {
        return "ChangeVoice(voiceModem=$voiceModem, volumeLevel=$volumeLevel)"
    }

}
