/*
 * Holds the watch's ECG monitoring settings: switch, start time, interval and repeat. It requests
 * them with the get-parameter command and the ECG-detect key, with ack enabled, framed by the
 * inherited buildMessage. parse decodes a five-byte reply into unsigned fields.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 设置心电监测响应
 *
 */
class GetEcgDetectFromWatch : BasicMessage(){


    //信令key: 0x15
    //数据包数据类型：0x02

    //   是否打开
    var switch: UByte = 0u

    //起始小时 0~23
    var startHour: UByte = 0u

    //   起始分钟 0~59
    var startMinute: UByte = 0u

    //    间隔
    var interval: UByte = 0u

    //    重复
    var repeat: UByte = 0u

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_ECG_DETECT_KEY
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
            // Data of any length other than five bytes, or null, is only logged and leaves the
            // fields untouched.
            if (data.size == dataBytesSize){
                // switch keeps the raw byte rather than becoming a boolean.
                switch = data[0].toUByte()
                startHour = data[1].toUByte()
                startMinute = data[2].toUByte()
                // Repeat comes before interval on the wire, so payload 01 07 1E 00 3C reads as
                // switch 1, start 07:30, repeat 0, interval 60.
                repeat = data[3].toUByte()
                interval = data[4].toUByte()
            }
        }
    }

    override fun toString(): String {
        return "GetEcgDetectFromWatch(" +
                "switch=$switch, " +
                "interval=$interval, " +
                "startHour=$startHour, " +
                "startMinute=$startMinute, " +
                "repeat=$repeat" +
                ")"
    }


    companion object{
        // 需要解析的数据长度
        const val dataBytesSize = 5
    }


}
