/*
 * Builds the bind-state request with MSG_GET_PARAM_CMD and the bind-state key, and reads the
 * one-byte reply into bindState. bindState stays null until a reply of exactly one byte is parsed.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 *  获取绑定手表状态
 *  应答包
 */
class GetBindStateMessage : BasicMessage() {

    /**
     * 1byte	0x00未绑定、0x01已绑定、0x02已经绑定，反馈绑定信息
     */
    var bindState: Int? = null

    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_DEVICE_BIND_STATE_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * Null data, an empty array and replies longer than one byte all leave bindState as it was.
     */
    fun parse(data: ByteArray?) {

        data?.let {
            if (it.size == 1) {
                // Going through toUByte keeps the value non-negative: 0x02 gives 2, and 0x80 gives
                // 128 rather than -128.
                bindState = it[0].toUByte().toInt()
            }
        }
    }
}
