/*
 * Builds the payload-free control command that tells the watch to shut down. It uses the control
 * command and the shut-down key, and it asks the watch to acknowledge.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

class ShutDownToWatch : BasicMessage() {
    /**
     * buildMessage is called with no argument, so the packet carries only the command fields and
     * no data bytes.
     */
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_SHUT_DOWN_KEY
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_CONTROL_CMD
    }
}
