/*
 * Serialises one SleepAlarmClockInfo into the 8-byte parameter block of the synchronous set-alarm
 * control message, and reads a single status byte from the reply into result.
 * SleepAlarmClockInfoMessage splits this same layout back into fields, byte by byte. When
 * clockInfo is null, buildParamData writes nothing and paramsData keeps whatever it held before.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.sleep.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.SleepAlarmClockInfo
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CallModeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.CmdCodeType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.pain.enum_.ControlFunctionType
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils

import java.nio.ByteBuffer

//通用设置闹钟备忘录
class SetSleepAlarmClockInfoMessage(var clockInfo:SleepAlarmClockInfo?):BasicMessage<SetSleepAlarmClockInfoMessage>() {
    /**
     * Stays null until parseParamsData is given a non-null buffer.
     */
    var result:Int?=null

    override fun buildCallMode() {//通信方式
        callMode = CallModeType.SYNCHRONOUS_CALL_MODE
    }

    override fun buildCmdCode() {//命令号码
        cmdCode = CmdCodeType.DEVICE_FUNCTION_CONTROL
    }

    override fun buildFunctionData() {//功能码
        functionData = ControlFunctionType.FUNCTION_SET_ALARM_CLOCK.code
    }
    override fun buildParamData() {
        clockInfo?.let {
            val paramsBuffer = ByteBuffer.allocate(8)
            // alarmClockId is held as a String, so it must parse as an integer or toInt throws
            // NumberFormatException; the value is then cut to its low 8 bits.
            paramsBuffer.put(it.alarmClockId.toInt().toByte())
            paramsBuffer.put(
                ByteUtils.lowIntAndBooleanToByte(
                    it.alarmClockMusicId,
                    it.isOpen == 1
                )
            )
            paramsBuffer.put(it.hour.toByte())
            paramsBuffer.put(it.minute.toByte())
            paramsBuffer.put(it.volume.toByte())
            // Byte 5 carries the repeat-day bits from stringWeekToBytes, with 128 ORed in when
            // smartWakeSwitch is 1, so the top bit doubles as the smart-wake flag; for example,
            // day bits 5 with smart wake on give 133.
            paramsBuffer.put((ByteUtils.stringWeekToBytes(it.repeate).toInt() or (if (it.smartWakeSwitch == 1) 128 else 0)).toByte())
            paramsBuffer.put(
                ByteUtils.lowIntAndBooleanToByte(
                    it.smartWakeTime,
                    it.smartWakeSwitch == 1
                )
            )
            paramsBuffer.put( (it.otherAction?.lampSwitch?.toByte() ?: 0) )//默认值是0
            paramsData = paramsBuffer.array()
        }
    }

    override fun parseParamsData(paramsData: ByteBuffer?): SetSleepAlarmClockInfoMessage {
        if(paramsData != null){
            // array() returns the whole backing array, so this reads index 0 whatever the buffer's
            // position is.
            result = paramsData.array()[0].toInt()
        }
        return this
    }
}
