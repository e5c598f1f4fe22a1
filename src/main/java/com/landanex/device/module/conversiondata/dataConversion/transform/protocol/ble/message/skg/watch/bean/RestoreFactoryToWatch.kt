package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * 手表恢复出厂
 */
class RestoreFactoryToWatch : BasicMessage() {
    override fun buildDataCommandCmd() {
        mDataCommandCmd = 7
    }

    /**
     * Command 7 is shared with RestartToWatch, which uses key 2, so only this key tells the two
     * apart.
     */
    override fun buildDataCommandKey() {
        mDataCommandKey = 3
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }
}
