/*
 * Builds a find-watch control packet with no payload, using MSG_CONTROL_CMD and
 * MSG_FIND_WATCH_KEY, and asks for a reply.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 * 找手表 包
 * 应答包
 */
class FindDeviceToWatch : BasicMessage() {

    override fun build(): ByteArray? {
        // No parameter bytes are sent, so the packet carries only the command, key and framing.
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_CONTROL_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_FIND_WATCH_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

}
