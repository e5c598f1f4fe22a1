/*
 * Serializes a heart-rate detection setting into a fixed seven-byte payload for the watch. The
 * constructor stores seven unsigned bytes, and the three small overrides fill the inherited
 * command, key and acknowledgement fields. build writes the values in declaration order and hands
 * the array to buildMessage, returning whatever that produces.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * 设置心率检测
 */
class SetHeartRateDetectToWatch : BasicMessage {
    var mSwitch: UByte // 是否开启
    var mInterval: UByte // 间隔
    var mTimeControlSwitch: UByte // 是否时间段
    var mStartHour: UByte // 时间段开始 - 时
    var mStartMinute: UByte // 时间段开始 - 分
    var mEndHour: UByte // 时间段结束 - 时
    var mEndMinute: UByte // 时间段结束 - 分

    constructor(
        mSwitch: UByte,
        mInterval: UByte,
        mTimeControlSwitch: UByte,
        mStartHour: UByte,
        mStartMinute: UByte,
        mEndHour: UByte,
        mEndMinute: UByte
    ) : super() {
        this.mSwitch = mSwitch
        this.mInterval = mInterval
        this.mTimeControlSwitch = mTimeControlSwitch
        this.mStartHour = mStartHour
        this.mStartMinute = mStartMinute
        this.mEndHour = mEndHour
        this.mEndMinute = mEndMinute
    }

    /**
     * This uses the shared parameter-setting command. Only the key below tells this message apart
     * from the pressure message, which has an identical byte layout.
     */
    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_HEART_RATE_DETECT_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        // There are seven slots, one per field, so the buffer is filled exactly. UByte.toByte
        // keeps the bit pattern, so an interval of 200u goes out as 0xC8.
        var byteBuffer = ByteBuffer.allocate(7)
        byteBuffer.put(mSwitch.toByte())
        byteBuffer.put(mInterval.toByte())
        byteBuffer.put(mTimeControlSwitch.toByte())
        byteBuffer.put(mStartHour.toByte())
        byteBuffer.put(mStartMinute.toByte())
        byteBuffer.put(mEndHour.toByte())
        byteBuffer.put(mEndMinute.toByte())
        return buildMessage(byteBuffer.array())
    }
}
