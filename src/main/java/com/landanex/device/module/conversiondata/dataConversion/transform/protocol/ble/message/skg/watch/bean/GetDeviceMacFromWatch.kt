package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * 手表mac
 *
 */
class GetDeviceMacFromWatch :BasicMessage(){

    /**
     * This is a request with no payload. Only command type 0x02 and key 0x23 are set before
     * buildMessage.
     */
    override fun buildDataCommandCmd() {
        mDataCommandCmd = 0x02.toByte()
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 0x23.toByte()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }


}
