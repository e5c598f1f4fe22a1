/*
 * Serializes a list of medication reminders into a payload that starts with a count and continues
 * with six-byte records. build reads alarmClockList when it is called, so changes made to the same
 * list after construction are included. Each record is assembled in its own buffer and then
 * appended to the outer one.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.AlarmClockBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import java.nio.ByteBuffer

/**
 * 设置吃药提醒
 */
class SetMedicationAlarmToWatch : BasicMessage {

    constructor(
        alarmClockList: ArrayList<AlarmClockBean>
    ) : super() {
        this.alarmClockList = alarmClockList
    }

    var alarmClockList:ArrayList<AlarmClockBean>

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_MEDICATION_ALARM_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }


    override fun build(): ByteArray? {
        // The size is one count byte plus six bytes per reminder. Three reminders give 19 bytes,
        // and an empty list gives a single zero byte.
        var byteBuffer = ByteBuffer.allocate(alarmClockList.size * 6 + 1)

        // toByte keeps only the low eight bits, so a list of 256 entries would write a count of 0.
        byteBuffer.put(alarmClockList.size.toByte())
        for (alarmClock in alarmClockList) {
            var remind = ByteBuffer.allocate(6)
            // The id is converted to Int and then cut down to its low eight bits. The six-byte
            // record leaves exactly one byte for the week value written below.
            remind.put(alarmClock.id.toInt().toByte())
            remind.put(alarmClock.isOpen.toByte())
            remind.put(alarmClock.hour.toByte())
            remind.put(alarmClock.minute.toByte())
            remind.put(ByteUtils.stringWeekToBytes(alarmClock.repeate)) //重复间隔星期 0-7 0是一次
            remind.put(alarmClock.snooze.toByte())

            byteBuffer.put(remind.array())
        }

        return buildMessage(byteBuffer.array())
    }
}
