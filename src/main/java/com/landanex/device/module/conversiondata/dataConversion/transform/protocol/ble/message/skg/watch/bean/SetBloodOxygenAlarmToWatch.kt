/*
 * Packs a blood oxygen alarm setting into a two-byte payload, switch first and low threshold
 * second, and passes it to buildMessage. The overrides set the set-parameter command, the blood
 * oxygen alarm key and mNeedAck to true.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import java.nio.ByteBuffer

/**
 * watch blood oxygen alarm
 */
class SetBloodOxygenAlarmToWatch(var mSwitch: UByte, // 开关
        var mLowValue: UByte // 低值提醒
) : BasicMessage() {

    override fun build(): ByteArray? {
        val mByteBuffer = ByteBuffer.allocate(2)
        mByteBuffer.put(mSwitch.toByte())//1byte
        // A threshold above 127 is kept bit for bit; for example, 150 is written as 0x96.
        mByteBuffer.put(mLowValue.toByte())//1byte

        return buildMessage(mByteBuffer.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SET_PARAM_BLOOD_OXYGEN_ALARM_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
