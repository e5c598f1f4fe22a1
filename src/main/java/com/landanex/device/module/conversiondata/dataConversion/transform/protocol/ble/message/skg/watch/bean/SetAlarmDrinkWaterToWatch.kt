/*
 * Encodes the drink-water reminder settings as a set-parameter message that asks for an
 * acknowledgement. The settings include an optional noon-break do-not-disturb window. build writes
 * every field in a fixed order into a 13-byte buffer and passes the whole backing array to
 * buildMessage as the payload.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import java.nio.ByteBuffer

/**
 * 设置喝水提醒数据
 */
class SetAlarmDrinkWaterToWatch(
    var mSwitch: UByte,
    var mRepeat: UByte,
    var mInterval: UByte,
    var mStartHour: UByte,
    var mStartMinute: UByte,
    var mEndHour: UByte,
    var mEndMinute: UByte,
    //==============午休时不打扰 开始
    var mNoonBreakNotDisturbSwitch: UByte,
    var mNoonBreakStartHour: UByte,
    var mNoonBreakStartMinute: UByte,
    var mNoonBreakEndHour: UByte,
    var mNoonBreakEndMinute: UByte
    //==============午休时不打扰 结束
) : BasicMessage() {
    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_ALARM_DRINK_WATER_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        // Eleven single-byte fields are written besides the interval, so the 13 bytes leave two
        // for it. The put order is the byte layout, so reordering or resizing changes what each
        // position means.
        val buffer = ByteBuffer.allocate(13)
        // UByte.toByte keeps the bit pattern, so values from 128 to 255 go out as the same
        // unsigned byte.
        buffer.put(mSwitch.toByte())
        buffer.put(mRepeat.toByte())
        // The interval is widened to a short and written little-endian through
        // HexUtils.shortToByteLittle. The 0xFF mask keeps it within 0 to 255, so 30 stays 30 with
        // a zero high part.
        buffer.put(HexUtils.shortToByteLittle((mInterval.toInt() and 0xFF).toShort()))
        buffer.put(mStartHour.toByte())
        buffer.put(mStartMinute.toByte())
        buffer.put(mEndHour.toByte())
        buffer.put(mEndMinute.toByte())
        //==============午休时不打扰 开始
        buffer.put(mNoonBreakNotDisturbSwitch.toByte())
        // The noon-break times follow its switch byte as start hour, start minute, end hour and
        // end minute, the same order as the daily reminder window above.
        buffer.put(mNoonBreakStartHour.toByte())
        buffer.put(mNoonBreakStartMinute.toByte())
        buffer.put(mNoonBreakEndHour.toByte())
        buffer.put(mNoonBreakEndMinute.toByte())
        //==============午休时不打扰 结束
        return this.buildMessage(buffer.array())
    }

}
