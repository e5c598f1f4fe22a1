package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * 找手表 包
 * 应答包
 */
class FindDeviceToWatch : BasicMessage() {

    override fun build(): ByteArray? {
        // There is no payload; command 7 with key 4 is the whole request.
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = 7.toByte()
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 4.toByte()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

}
