/*
 * Encodes a blood pressure detection schedule as seven single bytes and hands them to
 * buildMessage. The overrides set the set-parameter command, the blood pressure detect key and
 * mNeedAck to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * watch blood pressure detect
 */
class SetBloodPressureDetectToWatch(var mSwitch: UByte, // 开关
        var mStartHour: UByte, // 起始小时
        var mStartMinute: UByte, // 起始分钟
        var mEndHour: UByte, // 结束小时
        var mEndMinute: UByte, // 结束分钟
        var mRepeat: UByte, // 周期
        var mInterval: UByte // 间隔
) : BasicMessage() {

    override fun build(): ByteArray? {
        // Field order differs from the oxygen detect message: the window times come right after
        // the switch, and repeat and interval close the payload. Reordering the puts changes what
        // each position holds.
        val mByteBuffer = ByteBuffer.allocate(7)
        mByteBuffer.put(mSwitch.toByte())//1byte
        mByteBuffer.put(mStartHour.toByte())//1byte
        mByteBuffer.put(mStartMinute.toByte())//1byte
        mByteBuffer.put(mEndHour.toByte())//1byte
        mByteBuffer.put(mEndMinute.toByte())//1byte
        // Repeat and interval sit at payload indexes 5 and 6, after the four time bytes at 1 to 4.
        mByteBuffer.put(mRepeat.toByte())//1byte
        mByteBuffer.put(mInterval.toByte())//1byte

        return buildMessage(mByteBuffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_BLOOD_PRESSURE_DETECT_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
