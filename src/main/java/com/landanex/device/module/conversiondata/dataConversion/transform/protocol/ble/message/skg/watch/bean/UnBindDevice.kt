package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * 解绑设备，发送
 */
class UnBindDevice : BasicMessage() {

    /**
     * Sends no payload bytes. The message is identified only by cmd 0x01 and key 0x03 below.
     */
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = 0x01.toByte()
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 0x03.toByte()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

}
