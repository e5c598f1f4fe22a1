/*
 * Requests the watch's date and time. The overrides set the get-parameter command, the date-time
 * key and the ack flag, and build returns the frame from the inherited buildMessage; this class
 * does no reply parsing.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant

/**
 * 获取手表上全部时间
 *
 */
class GetDateTimeFromWatch : BasicMessage(){

    override fun buildDataCommandCmd() {

        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_DATE_TIME_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }


}
