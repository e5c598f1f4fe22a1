/*
 * Builds the request that reads personal information from the watch. The overrides set the
 * get-parameter command, the personal info key and the acknowledgement flag, and build returns the
 * inherited buildMessage result. This class keeps no reply fields.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

class GetPersonInfoFromWatch : BasicMessage() {
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_PERSONAL_INFO_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
