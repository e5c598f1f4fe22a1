/*
 * Builds the request for the sedentary reminder settings and decodes the watch's 13-byte reply
 * into the fields. build sends an empty MSG_GET_PARAM_CMD request with the sedentary key. parse
 * uses the same byte layout as the drink-water reply. If the length is not exactly 13, or the data
 * is null, the fields keep their previous values.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 手表返回的 久坐提醒参数 包
 * 应答包
 */
class GetAlarmSedentaryFromWatch : BasicMessage() {

    /**
     * 提醒开关：0-关闭，1-开启
     */
    var switch = false

    /**
     * 重复,每一位对应星期几
     * bit0:周日
     * bit1:周一
     * bit2:周二
     * bit3:周三
     * bit4:周四
     * bit5:周五
     * bit6:周六
     */
    var repeat: UByte = 0u

    /**
     * 间隔
     */
    var interval: UShort = 0u

    /**
     * 开始时间-小时(24小时制)
     */
    var startHour: UByte = 0u

    /**
     * 开始时间-分钟
     */
    var startMinute: UByte = 0u

    /**
     * 结束时间-小时(24小时制)
     */
    var endHour: UByte = 0u

    /**
     * 结束时间-分钟
     */
    var endMinute: UByte = 0u

    /**
     * 中午休息时间是否免打扰
     * 1:使能，0:关闭
     */
    var noonBreakNotDisturbSwitch = false

    /**
     * 午休-开始时间-小时(24小时制)
     */
    var noonBreakStartHour: UByte = 0u

    /**
     * 午休-开始时间-分钟
     */
    var noonBreakStartMinute: UByte = 0u

    /**
     * 午休-结束时间-小时(24小时制)
     */
    var noonBreakEndHour: UByte = 0u

    /**
     * 午休-结束时间-分钟
     */
    var noonBreakEndMinute: UByte = 0u

    /**
     * The request itself has no payload bytes.
     */
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_ALARM_SEDENTARY_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * Byte 0 is the switch and byte 1 is the weekday mask. Bytes 2–3 are the interval, low byte
     * first. Bytes 4–7 are the start and end times, byte 8 is the noon-break switch, and bytes
     * 9–12 are the noon-break times.
     */
    fun parse(data: ByteArray?) {
        // Logs the raw bytes before the length check, so rejected replies are logged too.
        DataConversionLog.i("data-->${HexUtils.formatHexString(data)}")

        data?.let {
            // A reply of the wrong size is ignored without any error.
            if (it.size == dataBytesSize) {
                // Any nonzero byte is read as on.
                switch = it[0].toInt() != 0
                repeat = it[1].toUByte()
                // The byte order is the same as in the drink-water reply. For example, 0x1E 0x00
                // gives 30 and 0x00 0x01 gives 256.
                interval = HexUtils.byteToShortLittle(
                    byteArrayOf(it[2], it[3])
                ).toUShort()
                // toUByte keeps values above 127 positive, so 0x80 gives 128.
                startHour = it[4].toUByte()
                startMinute = it[5].toUByte()
                endHour = it[6].toUByte()
                endMinute = it[7].toUByte()
                // Any nonzero byte turns on the noon-break do-not-disturb setting.
                noonBreakNotDisturbSwitch = it[8].toInt() != 0
                noonBreakStartHour = it[9].toUByte()
                noonBreakStartMinute = it[10].toUByte()
                noonBreakEndHour = it[11].toUByte()
                noonBreakEndMinute = it[12].toUByte()
            }
        }
    }

    override fun toString(): String {
        return "GetAlarmSedentaryFromWatch(switch=$switch, repeat=$repeat, interval=$interval, startHour=$startHour, startMinute=$startMinute, endHour=$endHour, endMinute=$endMinute, noonBreakNotDisturbSwitch=$noonBreakNotDisturbSwitch, noonBreakStartHour=$noonBreakStartHour, noonBreakStartMinute=$noonBreakStartMinute, noonBreakEndHour=$noonBreakEndHour, noonBreakEndMinute=$noonBreakEndMinute)"
    }

    /**
     * parse accepts only this exact length.
     */
    companion object {
        /**
         * 数据总长度
         */
        const val dataBytesSize = 13
    }
}
