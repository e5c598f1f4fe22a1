/*
 * Builds the unbind request, which carries no payload. It reuses the bind command code, sets the
 * unbind key so the watch can tell the two requests apart, and requires an ack.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 * 解绑设备，发送
 */
class UnBindDevice : BasicMessage() {

    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_BAND_COMMAND_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_UNBIND_DEVICE_COMMAND_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

}
