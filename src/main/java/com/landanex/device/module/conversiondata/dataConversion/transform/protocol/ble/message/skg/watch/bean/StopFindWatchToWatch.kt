/*
 * Builds the payload-free control command that stops the find-watch action. It uses the control
 * command and the stop-find-watch key, and it asks the watch to acknowledge.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

class StopFindWatchToWatch : BasicMessage() {
    /**
     * buildMessage is called without data, so the packet holds only the command fields set by the
     * overrides below.
     */
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_STOP_FIND_WATCH_KEY
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_CONTROL_CMD
    }
}
