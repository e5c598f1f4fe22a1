/*
 * Builds the unbind command, which has no payload, so build calls buildMessage with no arguments.
 * The overrides put it under the bind command with the cancel-bind key and ask for an
 * acknowledgement.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

//解绑指令
class CancelBindDevice : BasicMessage() {

    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_BAND_COMMAND_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_CANCEL_BIND_DEVICE_COMMAND_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
