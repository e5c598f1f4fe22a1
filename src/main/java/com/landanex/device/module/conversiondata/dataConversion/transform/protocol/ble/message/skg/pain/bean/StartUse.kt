/*
 * Builds and parses the parameter block of a synchronous device-function-control message that
 * starts a session with pulse, vibration, airbag, temperature, cold compress, light, voice,
 * vibration feedback and work-time settings. The BasicMessage overrides set the call mode, the
 * command code and the function code. buildParamData packs the current fields into paramsData as a
 * run of records, each a length byte, a type code and then its values. parseParamsData walks the
 * same records the other way and writes the values back into this instance. Temperature and cold
 * compress records are written only when their list is non-empty, and their length grows with the
 * list.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.StartUseFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * The three mode arguments stay Int, while the gear, level and time arguments are Int but are
 * stored in the Byte properties declared below, so each is cut to its low 8 bits; for example 300
 * (0x12C) is stored as 44 (0x2C).
 */
class StartUse(
    var pulseMode: Int = 0,
    pulseGears: Int = 0,
    var vibrateMode: Int = 0,
    vibrateGears: Int = 0,
    var airBagMode: Int = 0,
    airBagGears: Int = 0,
    var temperatureList: ArrayList<TemperatureFunction> = arrayListOf(),
    var coldCompressList: ArrayList<ColdCompressFunction> = arrayListOf(),
    ambientLightGears: Int = 0,
    infraredPolarizedLightGears: Int = 0,
    voiceModem: VoiceType = VoiceType.SOUND_MODE,
    volumeLevel: Int = 0,
    var vibrationFeedbackStatus: Boolean = false,
    vibrationFeedbackGears: Int = 0,
    workTime: Int = 0
) : BasicMessage<StartUse>() {

    var pulseGears: Byte = pulseGears.toByte()

    var vibrateGears: Byte = vibrateGears.toByte()

    var airBagGears: Byte = airBagGears.toByte()

    var ambientLightGears: Byte = ambientLightGears.toByte()

    var infraredPolarizedLightGears: Byte = infraredPolarizedLightGears.toByte()

    /**
     * Holds the VoiceType code byte rather than the enum, so parsing can store whatever byte
     * arrives.
     */
    var voiceModem: Byte = voiceModem.code

    var volumeLevel: Byte = volumeLevel.toByte()

    var vibrationFeedbackGears: Byte = vibrationFeedbackGears.toByte()

    var workTime: Byte = workTime.toByte()

    override fun buildCallMode() {
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        functionData = ControlFunctionType.FUNCTION_START_USE.code
    }

    override fun buildParamData() {
        // A variable record's length byte counts itself and the type byte as well as one byte per
        // item, so three temperature items give a length of 5 and take 5 bytes. An empty list adds
        // no record at all.
        val temperatureLen = temperatureList.size
        val coldCompressLen = coldCompressList.size
        val temperatureTypeLen = if (temperatureLen > 0) {
            temperatureLen + 2
        } else {
            0
        }
        val coldCompressTypeLen = if (coldCompressLen > 0) {
            coldCompressLen + 2
        } else {
            0
        }
        // The buffer is sized exactly from the fixed StartUseFunctionType.len values plus the two
        // variable records. Each len must match the bytes put below, or put throws
        // BufferOverflowException or array() ends in unfilled zero bytes.
        val paramLen =
            StartUseFunctionType.PULSE_TYPE.len + StartUseFunctionType.VIBRATE_TYPE.len + StartUseFunctionType.AIRBAG_TYPE.len + temperatureTypeLen + coldCompressTypeLen + StartUseFunctionType.AMBIENT_LIGHT_TYPE.len + StartUseFunctionType.INFRARED_POLARIZED_LIGHT_TYPE.len + StartUseFunctionType.VOICE_TYPE.len + StartUseFunctionType.VIBRATION_FEEDBACK_TYPE.len + StartUseFunctionType.WORK_TIME_TYPE.len
        val byteBuffer = ByteBuffer.allocate(paramLen)
        // Records go out in this fixed order: pulse, vibrate, airbag, optional temperature,
        // optional cold compress, ambient light, infrared polarized light, voice, vibration
        // feedback, then work time.
        byteBuffer.put(StartUseFunctionType.PULSE_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.PULSE_TYPE.code)
        // The mode bytes come from HexUtils.intToByteLittle, and PULSE_TYPE.len has to cover them
        // plus the length, type and gear bytes; the vibrate and airbag records follow the same
        // layout.
        byteBuffer.put(HexUtils.intToByteLittle(pulseMode))
        byteBuffer.put(pulseGears)
        byteBuffer.put(StartUseFunctionType.VIBRATE_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.VIBRATE_TYPE.code)
        byteBuffer.put(HexUtils.intToByteLittle(vibrateMode))
        byteBuffer.put(vibrateGears)
        byteBuffer.put(StartUseFunctionType.AIRBAG_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.AIRBAG_TYPE.code)
        byteBuffer.put(HexUtils.intToByteLittle(airBagMode))
        byteBuffer.put(airBagGears)
        if (temperatureLen > 0) {
            byteBuffer.put((temperatureLen + 2).toByte())
            byteBuffer.put(StartUseFunctionType.TEMPERATURE_TYPE.code)
            for (item in temperatureList) {
                // Each item adds one byte, its temperatureGears cut to 8 bits.
                byteBuffer.put(item.temperatureGears.toByte())
            }
        }
        if (coldCompressLen > 0) {
            byteBuffer.put((coldCompressLen + 2).toByte())
            byteBuffer.put(StartUseFunctionType.COLD_COMPRESS_TYPE.code)

            for (item in coldCompressList) {
                byteBuffer.put(item.coldCompressGears.toByte())
            }
        }
        byteBuffer.put(StartUseFunctionType.AMBIENT_LIGHT_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.AMBIENT_LIGHT_TYPE.code)
        byteBuffer.put(ambientLightGears)
        byteBuffer.put(StartUseFunctionType.INFRARED_POLARIZED_LIGHT_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.INFRARED_POLARIZED_LIGHT_TYPE.code)
        byteBuffer.put(infraredPolarizedLightGears)
        byteBuffer.put(StartUseFunctionType.VOICE_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.VOICE_TYPE.code)
        // The voice record carries two values, the voice mode code and then the volume level.
        byteBuffer.put(voiceModem)
        byteBuffer.put(volumeLevel)
        byteBuffer.put(StartUseFunctionType.VIBRATION_FEEDBACK_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.VIBRATION_FEEDBACK_TYPE.code)
        // On the wire, 0 means feedback is on
        byteBuffer.put((if (!vibrationFeedbackStatus) 0x1 else 0x0).toByte())
        byteBuffer.put(vibrationFeedbackGears)
        byteBuffer.put(StartUseFunctionType.WORK_TIME_TYPE.len.toByte())
        byteBuffer.put(StartUseFunctionType.WORK_TIME_TYPE.code)
        byteBuffer.put(workTime)
        // allocate gives a heap buffer, so array() returns the whole backing array.
        paramsData = byteBuffer.array()
    }

    /**
     * Reads records until the buffer's limit and dispatches on the type byte, so records may come
     * in any order. It returns this same instance with its fields overwritten, and it appends list
     * items to whatever the lists already hold.
     */
    override fun parseParamsData(buffer: ByteBuffer?): StartUse {
        if (buffer != null) {
            while (buffer.limit() > buffer.position()) {
                // len comes from a signed byte, so a value above 127 turns negative, and the
                // temperature and cold compress branches then read no items.
                val len = buffer.get().toInt()
                val type = buffer.get()
                if (type == StartUseFunctionType.PULSE_TYPE.code) {
                    // ByteBuffer.int reads four bytes in the buffer's current byte order.
                    pulseMode = buffer.int
                    pulseGears = buffer.get()
                } else if (type == StartUseFunctionType.VIBRATE_TYPE.code) {
                    vibrateMode = buffer.int
                    vibrateGears = buffer.get()
                } else if (type == StartUseFunctionType.AIRBAG_TYPE.code) {
                    airBagMode = buffer.int
                    airBagGears = buffer.get()
                } else if (type == StartUseFunctionType.TEMPERATURE_TYPE.code) {
                    // realLen strips the length and type bytes: a len of 5 reads three gear bytes,
                    // and a len of 2 or less reads none.
                    val realLen = len - 2
                    if (realLen >= 1) {
                        for (index in 1..realLen) {
                            // Each gear byte is widened with toInt, so values above 127 become
                            // negative.
                            val item = TemperatureFunction(1, buffer.get().toInt())
                            temperatureList.add(item)
                        }
                    }
                } else if (type == StartUseFunctionType.COLD_COMPRESS_TYPE.code) {
                    val realLen = len - 2
                    if (realLen >= 1) {
                        for (index in 1..realLen) {
                            val item = ColdCompressFunction(1, buffer.get().toInt())
                            coldCompressList.add(item)
                        }
                    }
                } else if (type == StartUseFunctionType.AMBIENT_LIGHT_TYPE.code) {
                    ambientLightGears = buffer.get()
                } else if (type == StartUseFunctionType.INFRARED_POLARIZED_LIGHT_TYPE.code) {
                    infraredPolarizedLightGears = buffer.get()
                } else if (type == StartUseFunctionType.VOICE_TYPE.code) {
                    voiceModem = buffer.get()
                    volumeLevel = buffer.get()
                } else if (type == StartUseFunctionType.VIBRATION_FEEDBACK_TYPE.code) {
                    vibrationFeedbackStatus = buffer.get().toInt() == 0x0.toByte().toInt()
                    vibrationFeedbackGears = buffer.get()
                } else if (type == StartUseFunctionType.WORK_TIME_TYPE.code) {
                    workTime = buffer.get()
                }
            }
        }
        // A null buffer leaves every field unchanged, and a buffer that ends inside a record makes
        // get throw BufferUnderflowException.
        return this
    }

    override fun toString(): String {
        return "StartUse(pulseMode=$pulseMode, pulseGears=$pulseGears, vibrateMode=$vibrateMode, vibrateGears=$vibrateGears, airBagMode=$airBagMode, airBagGears=$airBagGears, temperatureList=$temperatureList, coldCompressList=$coldCompressList, ambientLightGears=$ambientLightGears, infraredPolarizedLightGears=$infraredPolarizedLightGears, voiceModem=$voiceModem, volumeLevel=$volumeLevel, vibrationFeedbackStatus=$vibrationFeedbackStatus, vibrationFeedbackGears=$vibrationFeedbackGears, workTime=$workTime)"
    }
}
