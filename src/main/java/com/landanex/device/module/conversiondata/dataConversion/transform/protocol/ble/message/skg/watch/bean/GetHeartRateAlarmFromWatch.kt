/*
 * Requests the watch's heart-rate alarm settings and decodes the reply. build returns the
 * inherited buildMessage result after the overrides set the get-parameter command, the heart-rate
 * alarm key and the acknowledgement flag on fields inherited from BasicMessage. parse fills the
 * four alarm fields only from a 4-byte payload; any other payload leaves them unchanged, and
 * toString then reports the old values.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class GetHeartRateAlarmFromWatch : BasicMessage() {
    /**
     * 心率高报警开关：0x00:关闭0x01:开启
     */
    var highSwitch = false

    /**
     * 心率高报警阈值单位次/分
     */
    var highValue = 0.toUByte()

    /**
     * 心率低报警开关：0x00:关闭0x01:开启
     */
    var lowSwitch = false

    /**
     * 心率低报警阈值
     */
    var lowValue = 0.toUByte()
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_HEART_RATE_ALARM_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * Byte layout: 0 is the high switch, 1 the high threshold, 2 the low switch and 3 the low
     * threshold. Any non-zero switch byte counts as on. A null or wrongly sized array is only
     * logged.
     */
    fun parse(data: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
        if (data != null && data.size == dataBytesSize) {
            highSwitch = data[0].toInt() != 0
            // toUByte keeps thresholds above 127 positive, so 0xB4 gives 180 rather than -76.
            highValue =  data[1].toUByte()
            lowSwitch = data[2].toInt() != 0
            lowValue =  data[3].toUByte()
        }
    }

    override fun toString(): String {
        return "HeartRateAlarmInfo(" + "highSwitch=" + highSwitch + ", " + "highValue=" + highValue + ", " + "lowSwitch=" + lowSwitch + ", " + "lowValue=" + lowValue + ")"
    }

    companion object {
        const val dataBytesSize: Int = 4
    }
}
