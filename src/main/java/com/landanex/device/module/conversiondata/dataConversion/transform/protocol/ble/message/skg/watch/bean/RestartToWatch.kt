package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage

/**
 * 重启到手表
 */
class RestartToWatch : BasicMessage() {
    override fun buildDataCommandCmd() {
        mDataCommandCmd = 7
    }

    /**
     * Command 7 is shared with RestoreFactoryToWatch, which uses key 3, so only this key tells the
     * two apart.
     */
    override fun buildDataCommandKey() {
        mDataCommandKey = 2
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }
}
