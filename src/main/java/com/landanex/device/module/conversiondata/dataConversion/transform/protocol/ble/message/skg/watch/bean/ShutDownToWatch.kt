package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * Shutdown: key 0x01, cmd 0x07, no payload, ack requested.
 */
class ShutDownToWatch : BasicMessage() {
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 0x01.toByte()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = 0x07.toByte()
    }
}
