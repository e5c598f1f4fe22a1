/*
 * Encodes an ECG detection setting as five single bytes (switch, start hour and minute, repeat and
 * interval) and passes them to buildMessage. The overrides set the set-parameter command, the ECG
 * detect key and mNeedAck to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * watch ecg detect
 */
class SetEcgDetectToWatch(
        var mSwitch: UByte, // 开关
        var mHour: UByte, // 起始小时
        var mMinute: UByte, // 起始分钟
        var mRepeat: UByte, // 周期
        var mInterval: UByte // 间隔
) : BasicMessage() {

    override fun build(): ByteArray? {
        // Only a start time is sent, with no end time, so the payload is five bytes; each put
        // advances the position by one and fills the buffer exactly.
        val mByteBuffer = ByteBuffer.allocate(5)
        mByteBuffer.put(mSwitch.toByte())//1byte
        mByteBuffer.put(mHour.toByte())//1byte
        mByteBuffer.put(mMinute.toByte())//1byte
        mByteBuffer.put(mRepeat.toByte())//1byte
        mByteBuffer.put(mInterval.toByte())//1byte

        return buildMessage(mByteBuffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_ECG_DETECT_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
