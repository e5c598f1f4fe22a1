/*
 * Factory-reset command for the watch. The hooks set the control command, the restore-factory key
 * and the acknowledgement flag in the inherited fields, and build returns
 * BasicMessage.buildMessage called without a payload.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 * 手表恢复出厂
 */
class RestoreFactoryToWatch : BasicMessage() {
    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_CONTROL_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_RESTORE_FACTORY_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * No payload array is passed here, so the message carries only what buildMessage adds from the
     * fields set above.
     */
    override fun build(): ByteArray? {
        return buildMessage()
    }
}
