/*
 * Holds the watch's blood-pressure monitoring settings and requests them with the get-parameter
 * command and the blood-pressure-detect key, with ack enabled, framed by the inherited
 * buildMessage. parse maps a seven-byte reply onto the fields, keeping each byte as an unsigned
 * value so nothing is sign-extended.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 设置血压监测响应
 *
 */
class GetBloodPressureDetectFromWatch : BasicMessage(){

    //信令key: 0x14
    //数据包数据类型：0x02

    //   是否打开,0 1
    var switch: UByte = 0u

    //    5 10 30 60 120
    var interval: UByte = 0u

    //    起始时 0~23
    var startHour: UByte = 0u

    //   起始分 0~60
    var startMinute: UByte = 0u

    //    结束时 0~23
    var endHour: UByte = 0u

    //   结束分 0~60
    var endMinute: UByte = 0u

    // 重复，暂时不看
    var repeat: UByte = 0u

    override fun buildDataCommandCmd() {

        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_BLOOD_PRESSURE_DETECT_KEY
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
            // Any payload not exactly seven bytes long, including null, is skipped after logging,
            // and the previous values remain.
            if (data.size == dataBytesSize){

                // Here switch stays a raw byte instead of a boolean, so values other than 0 and 1
                // pass through unchanged.
                switch = data[0].toUByte()
                startHour = data[1].toUByte()
                startMinute = data[2].toUByte()

                // The wire order differs from the declaration order: repeat comes at index 5 and
                // interval last at index 6. For example, 01 08 00 14 00 00 1E decodes to on, 08:00
                // to 20:00, repeat 0, interval 30.
                endHour = data[3].toUByte()
                endMinute = data[4].toUByte()
                repeat = data[5].toUByte()
                interval = data[6].toUByte()
            }
        }
    }

    override fun toString(): String {
        return "GetBloodPressureDetectFromWatch(" +
                "switch=$switch, " +
                "interval=$interval, " +
                "startHour=$startHour, " +
                "startMinute=$startMinute, " +
                "endHour=$endHour, " +
                "endMinute=$endMinute, " +
                "repeat=$repeat" +
                ")"
    }


    companion object{
        // 需要解析的数据长度
        const val dataBytesSize = 7
    }


}
