package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * Query with no payload fields of its own: command 0x02, key 0x06, and an acknowledgement.
 */
class GetUnitFromWatch : BasicMessage() {
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = 0x02
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 0x06
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
