/*
 * Encodes a blood oxygen detection schedule as a seven-byte payload: the switch, a one-byte
 * interval, a time-control switch, then the start and end of the window as hour and minute bytes.
 * The payload goes to buildMessage. The overrides set the set-parameter command, the blood oxygen
 * detect key and mNeedAck to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * watch set oxygen detect
 */
class SetBloodOxygenDetectToWatch(
        var mSwitch: UByte, // 开关
        var mInterval: UByte, // 周期 整型 1byte
        var mTimeControlSwitch: UByte, // 打扰控制开关
        var mStartHour: UByte, // 起始时间小时，取值0-23
        var mStartMinute: UByte, // 起始时间分钟，取值0-59
        var mEndHour: UByte, // 结束时间小时，取值0-23
        var mEndMinute: UByte // 结束时间分钟，取值0-59
) : BasicMessage() {

    override fun build(): ByteArray? {
        // Seven bytes, one per constructor field in the order written below; unlike the sedentary
        // message, the interval here takes a single byte.
        val mByteBuffer = ByteBuffer.allocate(7)
        mByteBuffer.put(mSwitch.toByte())//1byte
        mByteBuffer.put(mInterval.toByte())//1byte

        mByteBuffer.put(mTimeControlSwitch.toByte())//1byte
        mByteBuffer.put(mStartHour.toByte())//1byte
        mByteBuffer.put(mStartMinute.toByte())//1byte
        mByteBuffer.put(mEndHour.toByte())//1byte
        mByteBuffer.put(mEndMinute.toByte())//1byte

        return buildMessage(mByteBuffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_BLOOD_OXYGEN_DETECT_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
