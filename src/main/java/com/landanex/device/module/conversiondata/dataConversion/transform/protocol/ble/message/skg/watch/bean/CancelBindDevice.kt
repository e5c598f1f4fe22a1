package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

//解绑指令
class CancelBindDevice : BasicMessage() {

    /**
     * Unbinding sends no payload bytes. Only the command and key set below tell it apart.
     */
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = 0x01
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = 0x04
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
