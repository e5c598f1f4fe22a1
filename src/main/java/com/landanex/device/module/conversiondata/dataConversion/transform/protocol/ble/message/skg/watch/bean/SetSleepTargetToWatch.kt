/*
 * Serializes a list of sleep targets, each holding sleep-in and get-up settings, into a payload
 * that starts with a count and continues with ten-byte records. The outer buffer is sized from the
 * list length before the loop. Each record is then built in its own buffer from the bean's fields
 * and appended to the outer buffer.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.bean.SleepTargetBean
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.ByteUtils
import java.nio.ByteBuffer

/**
 * 设置睡眠目标
 */
class SetSleepTargetToWatch : BasicMessage {


    constructor(
        sleepTargetList: ArrayList<SleepTargetBean>
    ) : super() {
        this.sleepTargetList = sleepTargetList
    }

    var sleepTargetList:ArrayList<SleepTargetBean>

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_SLEEP_TARGET_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {

        // The size is one count byte plus ten bytes per target. Two targets give 21 bytes, and an
        // empty list gives a lone zero count.
        var byteBuffer = ByteBuffer.allocate(sleepTargetList.size * 10 + 1)

        byteBuffer.put(sleepTargetList.size.toByte())
        for (sleepTarget in sleepTargetList) {
            // Each record holds id, sleepInSwitch, sleepInBeforeRemind, the sleep-in hour and
            // minute, getUpSwitch, the get-up hour and minute, the week value and snooze. The week
            // value must fit in one byte for the ten-byte record to hold everything.
            var remind = ByteBuffer.allocate(10)
            remind.put(sleepTarget.id.toInt().toByte())
            remind.put(sleepTarget.sleepInSwitch.toByte())
            remind.put(sleepTarget.sleepInBeforeRemind.toByte())
            remind.put(sleepTarget.sleepInHour.toByte())
            remind.put(sleepTarget.sleepInMinute.toByte())
            remind.put(sleepTarget.getUpSwitch.toByte())
            remind.put(sleepTarget.getUpHour.toByte())
            remind.put(sleepTarget.getUpMinute.toByte())
            remind.put(ByteUtils.stringWeekToBytes(sleepTarget.repeate))//重复间隔星期 0-7 0是一次
            remind.put(sleepTarget.snooze.toByte())

            byteBuffer.put(remind.array())
        }

        return buildMessage(byteBuffer.array())
    }
}
