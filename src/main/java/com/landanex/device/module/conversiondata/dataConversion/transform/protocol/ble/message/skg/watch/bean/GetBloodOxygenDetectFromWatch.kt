/*
 * Holds the watch's blood-oxygen monitoring settings: switch, measuring interval and a timed
 * window given by start and end hour and minute. Requests go out as the get-parameter command with
 * the blood-oxygen-detect key and the ack flag set, assembled by the inherited buildMessage. parse
 * decodes the seven-byte reply in declaration order, one byte per field.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 设置血氧监测响应(需要回复)
 *
 */
class GetBloodOxygenDetectFromWatch : BasicMessage(){

    //信令key: 0x0b
    //数据包数据类型：0x02

    //   是否打开,0 1
    var switch = false

    //    1 2 5 10 30 60
    var interval: UByte = 0u

    //    使能 0x01 0x02
    var timeControlSwitch = false

    //    起始小时 0~23
    var startHour: UByte = 0u

    //   起始分钟0~60
    var startMinute: UByte = 0u

    //    结束小时 0~23
    var endHour: UByte = 0u

    //   结束分钟0~60
    var endMinute: UByte = 0u

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_BLOOD_OXYGEN_DETECT_KEY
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
            // Only an exact seven-byte payload is decoded, which also keeps the fixed indexes 0..6
            // inside the array. Shorter or longer data, or null, leaves every field unchanged.
            if (data.size == dataBytesSize){
                switch = data[0] != 0.toByte()
                interval = data[1].toUByte()

                // Byte 2 enables the time window, and as with switch, any non-zero value counts as
                // enabled. The four time bytes follow as unsigned values, so 0x16 0x1E gives
                // 22:30.
                timeControlSwitch = data[2] != 0.toByte()
                startHour = data[3].toUByte()
                startMinute = data[4].toUByte()
                endHour = data[5].toUByte()
                endMinute = data[6].toUByte()
            }
        }
    }

    override fun toString(): String {
        return "GetBloodOxygenDetectFromWatch(" +
                "switch=$switch, " +
                "interval=$interval, " +
                "timeControlSwitch=$timeControlSwitch, " +
                "startHour=$startHour, " +
                "startMinute=$startMinute, " +
                "endHour=$endHour, " +
                "endMinute=$endMinute" +
                ")"
    }


    companion object{
        // 需要解析的数据长度
        const val dataBytesSize = 7
    }


}
