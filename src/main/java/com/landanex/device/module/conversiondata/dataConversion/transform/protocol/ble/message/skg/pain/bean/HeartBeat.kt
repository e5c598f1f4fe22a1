/*
 * Models the heartbeat exchange of the device function control command. buildParamData sends the
 * phone's current local time as six bytes. parseParamsData walks the device's reply as a run of
 * records, each led by a length byte and a type byte, and copies each known record's bytes into
 * the matching fields. Nullable fields stay null until a reply holding their record is parsed,
 * while the others start from fixed defaults. Unknown record types, and the three known types
 * CLOD_COMPRESS, SMART_MASSAGE_STATUS and SMART_MASSAGE_SETTING, are passed over with skipPayload
 * so the loop stays aligned on the next record header.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.HeartBeatType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.RunStatusType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ShutDownVoiceType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ToneColourType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.VoiceType

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Calendar

/**
 * Parsed values are set in place on this instance, and parseParamsData returns the same object, so
 * each reply only updates the fields whose records it carries.
 */
class HeartBeat : BasicMessage<HeartBeat>() {

    /**
     * 模式运行状态
     */
    var runStatus: RunStatusType = RunStatusType.RUN_STATUS_IDLE

    /**
     * 单一模式运行秒数
     */
    var runSecond: Short = 0

    /**
     * 开机工作时长(转义为分钟)
     */
    var workTimeMinute: Byte = 0

    /**
     * 开机启动时长(转义为分钟)
     */
    var bootTimeMinute: Byte = 0

    /**
     * 脉冲模式ID
     */
    var pulseModeId: Int = 1

    /**
     * 是否暂停，1：暂停
     */
    var isPauseStatus: Boolean = false

    /**
     * 脉冲模式档位
     */
    var pulseGears: Byte = 0

    /**
     * 温热功能列表
     */
    var temperatureList: ArrayList<TemperatureFunction> = ArrayList()

    /**
     * 当前电池电量
     */
    var electricity: Byte = 0

    /**
     * vibrateFeedbackState
     */
    var vibrateFeedbackState: Int? = null

    /**
     * vibrateFeedbackLevel
     */
    var vibrateFeedbackLevel: Int? = null

    /**
     * 佩戴状态
     */
    var deviceWearStatus: Byte = 0

    /**
     * 按键是否禁用. 0：不禁用，1：禁用
     */
    var isKeyDisable: Boolean = false

    /**
     * 设备音色选择
     */
    var toneColour: ToneColourType = ToneColourType.DEFAULT_TONE

    /**
     * 关机语音
     */
    var shutDownVoice: ShutDownVoiceType = ShutDownVoiceType.DEFAULT_VOICE

    /**
     * 氛围灯档位
     */
    var ambientLightGears: Byte? = null

    /**
     * 红外偏振灯档位
     */
    var infraredPolarizedLightGears: Byte? = null

    /**
     * 语音模式
     */
    var voiceModem: VoiceType = VoiceType.SOUND_MODE

    /**
     * 音量档位
     */
    var volumeLevel: Byte? = null

    /**
     * 振动模式ID
     */
    var vibrationModeId: Int? = null

    /**
     * 振动档位
     */
    var vibrationGears: Byte? = null

    /**
     * 气囊模式ID
     */
    var airBagModeId: Int? = null

    /**
     * 气囊档位
     */
    var airBagGears: Byte? = null

    /**
     * 贴合状态
     */
    var wearState: Byte? = null

    /**
     * 电极片涂抹状态
     */
    var gelState: Byte? = null

    /**
     * 阻抗检测语音开关
     */
    var impedanceDetectionVoiceSwitch: Byte? = null

    /**
     * Set from the first of the health record's three bytes, followed by breatheRate and
     * sleepState; all three stay null until that record is parsed.
     */
    var heartRate: Byte? = null

    var breatheRate: Byte? = null

    var sleepState: Byte? = null

    /**
     * 体动事件状态
     */
    var moveEventState: Byte? = null

    /**
     * 体位状态
     */
    var sleepPosture: Byte? = null

    /**
     * 音乐播放索引
     */
    var localMusicIndex: Byte? = null
    /**
     * Second byte of the music record, read after localMusicIndex.
     */
    var musicPlayMode: Byte? = null
    /**
     * Third music byte, kept unsigned so a raw 0xFF reads as 255 rather than -1.
     */
    var musicPlayLastMin: UByte? = null
    /**
     * This and the next three fields come from bits 0x01, 0x02, 0x04 and 0x08 of the media
     * record's first byte; the first three hold 1 or 0, and musicLimitStatus holds true or false.
     */
    var btConnectStatus: Int? = null
    var streamMediaStatus: Int? = null
    var localMediaStatus: Int? = null
    var musicLimitStatus: Boolean? = null
    /**
     * Second media record byte, held as a signed value from -128 to 127.
     */
    var mediaVolume: Int? = null


    /**
     * Together with the two build methods below, this gives the message a synchronous call mode,
     * the device function control command and the heartbeat function code.
     */
    override fun buildCallMode() {
        this.callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {
        this.cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {
        this.functionData = ControlFunctionType.FUNCTION_HEART_BEAT.code
    }

    /**
     * Sends the local clock as six single bytes in this order: year minus 2000, month, day, hour
     * (0 to 23), minute and second.
     */
    override fun buildParamData() {
        val byteBuffer = ByteBuffer.allocate(6)
        val calendar = Calendar.getInstance()
        // Subtracting 2000 lets the year fit in one byte, so a year of 2000 + n is sent as n.
        val year = calendar[Calendar.YEAR] - 2000
        byteBuffer.put(year.toByte())
        // Calendar.MONTH counts from 0, so adding 1 sends the first month as 1 and the last as 12.
        val month = calendar[Calendar.MONTH] + 1
        byteBuffer.put(month.toByte())
        byteBuffer.put(calendar[Calendar.DAY_OF_MONTH].toByte())
        byteBuffer.put(calendar[Calendar.HOUR_OF_DAY].toByte())
        byteBuffer.put(calendar[Calendar.MINUTE].toByte())
        byteBuffer.put(calendar[Calendar.SECOND].toByte())
        this.paramsData = byteBuffer.array()
    }

    /**
     * Reads records until the buffer's position reaches its limit. A null buffer leaves every
     * field as it was and still returns this. Multi-byte values such as runSecond and the mode ids
     * are read in the buffer's own byte order.
     */
    override fun parseParamsData(byteBuffer: ByteBuffer?): HeartBeat {
        var tempLvLength: Int
        var itemLength: Byte

        if (byteBuffer != null) {
            val limit = byteBuffer.limit()
            while (limit > byteBuffer.position()) {
                // The length is read as a signed Int and counts itself and the type byte, so a
                // record with n payload bytes carries n + 2.
                tempLvLength = byteBuffer.get().toInt() // 第一个字节是长度
                itemLength = byteBuffer.get() // 第二个字节是类型
                // Known types read a fixed number of payload bytes and do not consult the length;
                // only the temperature branch and skipped records use it. A record cut short by
                // the limit makes get throw BufferUnderflowException.
                when (itemLength) {
                    // Ten payload bytes: status, two-byte runSecond, two minute counters, battery,
                    // pause flag, key flag, tone and shutdown voice.
                    HeartBeatType.NORMAL_CODE.type -> {
                        this.runStatus = RunStatusType.getEnum(byteBuffer.get())
                        this.runSecond = byteBuffer.short  // 运行的秒数
                        this.workTimeMinute = byteBuffer.get()  // 开机工作时常 分钟
                        this.bootTimeMinute = byteBuffer.get()  // 开机启动时长 分钟

                        this.electricity = byteBuffer.get()
                        // Only a byte equal to 1 sets these flags true; 0 or any other value gives
                        // false.
                        this.isPauseStatus = byteBuffer.get().toInt() == 1
                        this.isKeyDisable = byteBuffer.get().toInt() == 1
                        this.toneColour = ToneColourType.getEnum(byteBuffer.get())
                        this.shutDownVoice = ShutDownVoiceType.getEnum(byteBuffer.get())
                    }
                    HeartBeatType.VOICE_CODE.type -> {
                        this.voiceModem = VoiceType.getEnum(byteBuffer.get())
                        this.volumeLevel = byteBuffer.get()
                        this.vibrateFeedbackState = byteBuffer.get().toInt()
                        this.vibrateFeedbackLevel = byteBuffer.get().toInt()
                    }
                    // Five payload bytes: a four-byte mode id, then the gear. The airbag and
                    // vibration records below use the same layout.
                    HeartBeatType.PULSE_STATUS_CODE.type -> {
                        this.pulseModeId = byteBuffer.int
                        this.pulseGears = byteBuffer.get()
                    }
                    HeartBeatType.TEMPERATURE_STATUS_CODE.type -> {
                        // The rest of the record holds one byte per warming level, so a length of
                        // 5 gives 5 - 2 = 3 TemperatureFunction entries, each built with 1 and the
                        // level byte. A length of 2 or less makes the range empty, and nothing is
                        // added.
                        tempLvLength = tempLvLength - 2
                        for (index in 1..tempLvLength) {
                            val bean = TemperatureFunction(1, byteBuffer.get().toInt())
                            this.temperatureList.add(bean)
                        }
                    }
                    HeartBeatType.CLOD_COMPRESS_STATUS_CODE.type -> {
                        skipPayload(byteBuffer, tempLvLength)

                    }
                    HeartBeatType.ATMOSPHERE_STATUS_CODE.type -> {
                        this.ambientLightGears = byteBuffer.get()
                    }
                    HeartBeatType.AIRBAG_STATUS_CODE.type -> {
                        this.airBagModeId = byteBuffer.int
                        this.airBagGears = byteBuffer.get()
                    }
                    HeartBeatType.INFRARED_STATUS_CODE.type -> {
                        this.infraredPolarizedLightGears = byteBuffer.get()
                    }
                    HeartBeatType.SMART_MASSAGE_STATUS_CODE.type -> {
                        skipPayload(byteBuffer, tempLvLength)

                    }
                    // Two bytes fill wearState and gelState; no record here sets deviceWearStatus.
                    HeartBeatType.WEARING_STATUS_CODE.type -> {
                        this.wearState = byteBuffer.get()
                        this.gelState = byteBuffer.get()
                    }
                    HeartBeatType.SMART_MASSAGE_SETTING_CODE.type -> {
                        skipPayload(byteBuffer, tempLvLength)

                    }
                    HeartBeatType.VIBRATION_STATUS_CODE.type -> {
                        this.vibrationModeId = byteBuffer.int
                        this.vibrationGears = byteBuffer.get()
                    }
                    HeartBeatType.HEALTH_STATUS_CODE.type -> {
                        this.heartRate = byteBuffer.get()
                        this.breatheRate = byteBuffer.get()
                        this.sleepState = byteBuffer.get()
                    }
                    HeartBeatType.MOVEMENT_STATUS_CODE.type -> {
                        this.moveEventState = byteBuffer.get()
                        this.sleepPosture = byteBuffer.get()
                    }

                    HeartBeatType.MUSIC_STATUS_CODE.type -> {
                        this.localMusicIndex = byteBuffer.get()
                        this.musicPlayMode = byteBuffer.get()
                        this.musicPlayLastMin = byteBuffer.get().toUByte()
                    }
                    HeartBeatType.MEDIA_STATUS_CODE.type -> {
                        // The first byte holds bit flags: for example, 0x0B gives btConnectStatus
                        // 1, streamMediaStatus 1, localMediaStatus 0 and musicLimitStatus true.
                        val batteryStatus = byteBuffer.get().toInt()
                        this.btConnectStatus = if ((batteryStatus and 0x01) == 0x01) 1 else 0
                        this.streamMediaStatus =  if ((batteryStatus and 0x02) == 0x02) 1 else 0
                        this.localMediaStatus = if ((batteryStatus and 0x04) == 0x04) 1 else 0
                        this.musicLimitStatus = (batteryStatus and 0x08) == 0x08
                        this.mediaVolume = byteBuffer.get().toInt()
                    }
                    HeartBeatType.IMPEDANCE_DETECTION_VOICE_SWITCH_CODE.type -> {
                        this.impedanceDetectionVoiceSwitch = byteBuffer.get()
                        // The second payload byte is read and dropped, so the position lands on
                        // the next record.
                        byteBuffer.get()
                    }
                    else -> {
                        // Unrecognised types are skipped by their length, so the records after
                        // them still line up.
                        skipPayload(byteBuffer, tempLvLength)

                    }
                }
            }
        }
        return this
    }

    /**
     * Moves past a record's payload. The length counts the length and type bytes too.
     */
    private fun skipPayload(byteBuffer: ByteBuffer, recordLength: Int) {
        // A negative length, or one below 2, skips nothing, so the position never moves backward;
        // for example, 0x80 reads as -128 and skips 0, while a length of 6 skips 4 bytes.
        byteBuffer.position(byteBuffer.position() + (recordLength - 2).coerceAtLeast(0))
    }

    /**
     * Prints the core state only, leaving out the vibrate feedback, wear, gel, impedance, health,
     * movement, music and media fields.
     */
    override fun toString(): String {
        return "HeartBeat(runStatus=$runStatus, runSecond=$runSecond, workTimeMinute=$workTimeMinute, bootTimeMinute=$bootTimeMinute, pulseModeId=$pulseModeId, isPauseStatus=$isPauseStatus, pulseGears=$pulseGears, temperatureList=$temperatureList, electricity=$electricity, deviceWearStatus=$deviceWearStatus, isKeyDisable=$isKeyDisable, toneColour=$toneColour, shutDownVoice=$shutDownVoice, ambientLightGears=$ambientLightGears, infraredPolarizedLightGears=$infraredPolarizedLightGears, voiceModem=$voiceModem, volumeLevel=$volumeLevel, vibrationModeId=$vibrationModeId, vibrationGears=$vibrationGears, airBagModeId=$airBagModeId, airBagGears=$airBagGears)"
    }

}
