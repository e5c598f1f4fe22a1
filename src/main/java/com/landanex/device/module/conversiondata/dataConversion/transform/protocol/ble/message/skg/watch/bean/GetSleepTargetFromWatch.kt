/*
 * Builds the request that reads the sleep target from the watch. The overrides set the
 * get-parameter command, the sleep target key and the acknowledgement flag, and build returns the
 * inherited buildMessage result. This class keeps no reply fields.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

class GetSleepTargetFromWatch : BasicMessage() {
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_SLEEP_TARGET_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }
}
