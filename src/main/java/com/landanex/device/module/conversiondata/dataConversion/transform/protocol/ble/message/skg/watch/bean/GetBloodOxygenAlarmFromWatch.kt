/*
 * Describes the watch's blood-oxygen alarm settings. The request side sets the get-parameter
 * command, the blood-oxygen-alarm key and the ack flag on the inherited fields, and build returns
 * the frame from the base buildMessage. parse fills switch and lowValue from a two-byte reply
 * payload.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 设置血氧报警响应(需要回复)
 *
 */
class GetBloodOxygenAlarmFromWatch : BasicMessage(){
    //信令key: 0x0f
    //数据包数据类型：0x02

    //   是否打开,0 1
    var switch = false

    // 提醒值
    var lowValue: UByte = 0u

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_BLOOD_OXYGEN_ALARM_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    override fun build(): ByteArray? {
        return buildMessage()
    }

    fun parse(data: ByteArray?){
        DataConversionLog.i("data-->${HexUtils.formatHexString(data)}")
        data?.let {
            // Payloads of any length other than dataBytesSize (2) are ignored after logging, so
            // the fields keep their earlier values.
            if (data.size == dataBytesSize){
                // Any non-zero first byte counts as on, and toUByte keeps the second byte in
                // 0..255, so 0xFF reads as 255 rather than -1.
                switch = data[0] != 0.toByte()
                lowValue = data[1].toUByte()
            }
        }
    }

    override fun toString(): String {
        return "GetBloodOxygenAlarmFromWatch(" +
                "switch=$switch, " +
                "lowValue=$lowValue" +
                ")"
    }


    companion object{
        // 需要解析的数据长度
        const val dataBytesSize = 2
    }
}
