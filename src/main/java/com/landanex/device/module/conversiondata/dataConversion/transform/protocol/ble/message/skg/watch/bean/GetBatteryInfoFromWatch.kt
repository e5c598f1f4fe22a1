package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * 获取手表电池信息
 */
class GetBatteryInfoFromWatch : BasicMessage() {

    override fun build(): ByteArray? {
        // The request carries no payload; command 2 with key 36 selects battery info.
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = 2.toByte()
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 36.toByte()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

}
