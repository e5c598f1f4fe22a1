/*
 * Builds the 3-byte payload that asks the watch to start or stop syncing one kind of health data,
 * either regular or historical, and passes it to the inherited buildMessage. The command, the key
 * and the ack flag that go with it are set by the three build hooks below.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.HealthDataType
import java.nio.ByteBuffer

/**
 * 同步健康数据
 */
class SyncHealthDataFromWatch(var mIsStart: Boolean, var mIsHistory: Boolean, var mHealthDataType: HealthDataType) :
    BasicMessage() {

    override fun build(): ByteArray? {
        val data = ByteBuffer.allocate(3)
        // toByte keeps only the low 8 bits of the type code, so this byte holds codes 0 to 255 as
        // written.
        data.put(mHealthDataType.code.toByte()) // 1个字节	健康数据类型
        // The start flag is inverted compared with the history flag. Start writes 0 and stop
        // writes 1, while history writes 1 and regular writes 0. For example, starting a history
        // sync for type code 5 gives the bytes 05 00 01.
        if (mIsStart) {
            data.put(0.toByte()) // 1个字节	开启指令：0 => 开启；1 => 结束；
        } else {
            data.put(1.toByte())
        }
        if (mIsHistory) {
            data.put(1.toByte()) // 1个字节	常规指令：0 => 常规数据；1 => 历史数据；
        } else {
            data.put(0.toByte())
        }
        // The three puts fill the 3-byte buffer exactly, so array() returns a payload with no
        // unused bytes.
        return buildMessage(data.array())
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_SYNC_HEALTH_DATA_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SYNC_HEALTH_DATA_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

}
