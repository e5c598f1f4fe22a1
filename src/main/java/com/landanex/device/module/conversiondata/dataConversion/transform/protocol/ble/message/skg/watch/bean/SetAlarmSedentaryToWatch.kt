/*
 * Encodes a sedentary reminder setting as a fixed 13-byte payload and passes it to buildMessage
 * from BasicMessage. The three overrides set the set-parameter command, the sedentary alarm key
 * and mNeedAck to true in inherited fields. Fields are identified only by their position, which
 * follows the order of the put calls.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils

import java.nio.ByteBuffer

/**
 * watch sedentary
 */
class SetAlarmSedentaryToWatch(
        var mSwitch: UByte, // 开关
        var mRepeat: UByte, // 休息日生效 周生效
        var mInterval: UByte, // 间隔（即循环周期）
        var mStartHour: UByte, // 开始时间小时，取值0-23
        var mStartMinute: UByte, // 起始时间分钟，取值0-59
        var mEndHour: UByte, // 结束时间小时，取值0-23
        var mEndMinute: UByte, // 结束时间分钟，取值0-59
        var mNoonBreakNotDisturbSwitch: UByte, // 开关打开则在中午休息不久打扰控制之间不进行久坐提醒
        var mNoonBreakStartHour: UByte, // 中午休息不久打扰开始时间
        var mNoonBreakStartMinute: UByte, // 中午休息不久打扰开始时间分钟
        var mNoonBreakEndHour: UByte, // 中午休息不久打扰结束时间
        var mNoonBreakEndMinute: UByte // 中午休息不久打扰结束时间分钟
) : BasicMessage() {

    override fun build(): ByteArray? {
        // 13 = switch and repeat (2) + interval (2) + active window (4) + noon break (5). An extra
        // byte throws BufferOverflowException, and a missing one leaves a trailing zero in
        // array(). mInterval is a UByte widened to Short, so it never exceeds 255 and one of its
        // two bytes is always zero; for example, 30 gives 30 and 0.
        val mByteBuffer = ByteBuffer.allocate(13)
        // toByte keeps the bit pattern, so a UByte of 200 is stored as 0xC8 even though the signed
        // byte reads -56; the same holds for every field below.
        mByteBuffer.put(mSwitch.toByte())//1byte
        mByteBuffer.put(mRepeat.toByte())//1byte
        // 间隔
        mByteBuffer.put(HexUtils.shortToByteLittle(mInterval.toShort()))//2byte

        // The reminder window follows the two interval bytes, with the start hour and minute
        // before the end hour and minute.
        mByteBuffer.put(mStartHour.toByte())//1byte
        mByteBuffer.put(mStartMinute.toByte())//1byte
        mByteBuffer.put(mEndHour.toByte())//1byte
        mByteBuffer.put(mEndMinute.toByte())//1byte

        // The noon-break block closes the payload, with its switch before its own start and end
        // times.
        mByteBuffer.put(mNoonBreakNotDisturbSwitch.toByte())//1byte
        mByteBuffer.put(mNoonBreakStartHour.toByte())//1byte
        mByteBuffer.put(mNoonBreakStartMinute.toByte())//1byte
        mByteBuffer.put(mNoonBreakEndHour.toByte())//1byte
        mByteBuffer.put(mNoonBreakEndMinute.toByte())//1byte

        // array() returns the whole 13-byte backing array whatever the buffer position is.
        return buildMessage(mByteBuffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_ALARM_SEDENTARY_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
