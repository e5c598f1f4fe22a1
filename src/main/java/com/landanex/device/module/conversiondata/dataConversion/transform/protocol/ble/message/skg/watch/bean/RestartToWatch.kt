/*
 * Restart command for the watch. The hooks set the control command, the restart key and the
 * acknowledgement flag in the inherited fields, and build returns BasicMessage.buildMessage called
 * without a payload.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 * 重启到手表
 */
class RestartToWatch : BasicMessage() {
    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_CONTROL_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_RESTART_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * No payload array is passed here, unlike the drink-water message, which hands its encoded
     * settings to buildMessage.
     */
    override fun build(): ByteArray? {
        return buildMessage()
    }
}
