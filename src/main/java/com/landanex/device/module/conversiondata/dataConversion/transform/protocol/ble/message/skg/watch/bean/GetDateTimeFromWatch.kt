package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * 获取手表上全部时间
 *
 */
class GetDateTimeFromWatch : BasicMessage(){

    /**
     * This is a request with no payload. Only command type 0x02 and key 0x01 are set before
     * buildMessage.
     */
    override fun buildDataCommandCmd() {

        mDataCommandCmd = 0x02.toByte()
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 0x01.toByte()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }


}
