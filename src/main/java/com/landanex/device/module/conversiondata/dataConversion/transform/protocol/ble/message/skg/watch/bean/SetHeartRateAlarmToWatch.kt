/*
 * Encodes heart rate alarm limits as four bytes, a switch and a value for the high limit and then
 * the same pair for the low limit, and passes them to buildMessage. The overrides set the
 * set-parameter command, the heart rate alarm key and mNeedAck to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * watch heart rate alarm
 */
class SetHeartRateAlarmToWatch(
        var mHighSwitch: UByte, // 高值开关
        var mHighValue: UByte, // 高值
        var mLowSwitch: UByte, // 低值开关
        var mLowValue: UByte // 低值
) : BasicMessage() {

    override fun build(): ByteArray? {
        val mByteBuffer = ByteBuffer.allocate(4)
        mByteBuffer.put(mHighSwitch.toByte())//1byte
        // A high value such as 180 exceeds Byte.MAX_VALUE, but toByte keeps its bits, so 0xB4 is
        // sent.
        mByteBuffer.put(mHighValue.toByte())//1byte
        mByteBuffer.put(mLowSwitch.toByte())//1byte
        mByteBuffer.put(mLowValue.toByte())//1byte

        return buildMessage(mByteBuffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_HEART_RATE_ALARM_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
