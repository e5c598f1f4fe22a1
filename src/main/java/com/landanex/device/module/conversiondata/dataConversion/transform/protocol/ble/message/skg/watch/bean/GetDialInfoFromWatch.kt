/*
 * Builds a request for the current dial information using the get-parameter command, the dial-info
 * key and the ack flag. build hands back the inherited buildMessage result, and this class has no
 * reply fields or parse method.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 *
 *获取当前表盘ID, 可获取当前表盘 ID 及张数，未实现
 *
 */
class GetDialInfoFromWatch : BasicMessage(){
    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_DIAL_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }

}
