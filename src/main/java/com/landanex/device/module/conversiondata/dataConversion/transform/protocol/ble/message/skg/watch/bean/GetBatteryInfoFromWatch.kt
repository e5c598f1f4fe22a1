/*
 * Builds a battery-information request with MSG_GET_PARAM_CMD and the battery key, with no
 * payload, and asks the watch for a reply. Decoding the reply is not done in this class.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 * 获取手表电池信息
 */
class GetBatteryInfoFromWatch : BasicMessage() {

    override fun build(): ByteArray? {
        // The request carries only the command and key, with no parameter bytes.
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_BATTERY_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

}
