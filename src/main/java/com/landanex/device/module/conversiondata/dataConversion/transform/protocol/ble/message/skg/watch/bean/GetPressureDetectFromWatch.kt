/*
 * Requests the watch's pressure detection settings and decodes the reply into seven fields. build
 * returns the inherited buildMessage result after the overrides set the get-parameter command, the
 * pressure detection key and the acknowledgement flag on BasicMessage fields. parse accepts only a
 * 7-byte payload. On any other length, or on null, it only logs, and the previous field values
 * stay in place for toString and callers.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class GetPressureDetectFromWatch : BasicMessage() {
    /**
     * 压力检测开关 0x00:关闭 0x01:开启
     */
    var switch = false

    /**
     * 压力检测间隔（单位分钟）
     */
    var interval = 0.toUByte()

    /**
     * 是否使用时段 0x00:不使用 0x01:使用
     */
    var timeControlSwitch = false

    /**
     * 压力检测 开始时段
     */
    var startHour = 0.toUByte()
    /**
     * Byte 4 of the reply; together with startHour it gives the start of the detection period.
     */
    var startMinute = 0.toUByte()

    /**
     * 压力检测 结束时段
     */
    var endHour = 0.toUByte()
    /**
     * Byte 6 of the reply; together with endHour it gives the end of the detection period.
     */
    var endMinute = 0.toUByte()
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_PRESSURE_DETECT_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * Layout: 0 is the switch, 1 the interval, 2 the period switch, 3-4 the start hour and minute,
     * and 5-6 the end hour and minute. Switch bytes are true for any non-zero value. The other
     * bytes are read unsigned, so 0xFF gives 255.
     */
    fun parse(data: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
        if (data != null && data.size == dataBytesSize) {
            switch = data[0].toInt() != 0
            interval =  data[1].toUByte()
            timeControlSwitch = data[2].toInt() != 0
            startHour = data[3].toUByte()
            startMinute = data[4].toUByte()
            endHour = data[5].toUByte()
            endMinute = data[6].toUByte()
        }
    }

    override fun toString(): String {
        return "GetPressureDetectFromWatch(" +
                "switch=" + switch + ", " +
                "interval=" + interval + ", " +
                "timeControlSwitch=" + timeControlSwitch + ", " +
                "startHour=" + startHour + ", " +
                "startMinute=" + startMinute + ", " +
                "endHour=" + endHour + ", " +
                "endMinute=" + endMinute + ")"
    }

    companion object {
        const val dataBytesSize: Int = 7
    }
}
