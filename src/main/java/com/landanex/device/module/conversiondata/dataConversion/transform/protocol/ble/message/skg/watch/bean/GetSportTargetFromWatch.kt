/*
 * Requests the watch's sport targets and decodes the 15-byte reply. build returns the inherited
 * buildMessage result after the overrides set the get-parameter command, the sport target key and
 * the acknowledgement flag. parse copies each multi-byte field into its own fresh array and
 * decodes it with HexUtils. A null or wrongly sized payload is only logged and leaves every field
 * as it was.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.base.BasicMessage
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.constant.MsgConstant
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

class GetSportTargetFromWatch : BasicMessage() {
    /**
     * 目标步数 Byte0~3
     */
    var step = 0

    /**
     * 目标运动能量（单位：千卡） Byte4~7
     */
    var calorie = 0

    /**
     * 目标运动距离（单位：米） Byte8~11
     */
    var sportDistance = 0

    /**
     * 目标运动记时（单位：分钟） Byte13~14
     */
    var sportTime: Short = 0

    /**
     * 目标站立次数 Byte12
     */
    var standCount: Byte = 0
    override fun build(): ByteArray? {
        return buildMessage()
    }

    override fun buildDataCommandCmd() {
        mDataCommandCmd = MsgConstant.MSG_GET_PARAM_CMD
    }

    override fun buildDataCommandKey() {
        mDataCommandKey = MsgConstant.MSG_GET_PARAM_SPORT_TARGET_KEY
    }

    override fun buildNeedAck() {
        mNeedAck = true
    }

    /**
     * Layout: bytes 0-3 are step, 4-7 calorie, 8-11 distance, 12 stand count and 13-14 sport time.
     * These offsets add up to dataBytesSize, so changing a field width means changing that
     * constant too.
     */
    fun parse(data: ByteArray?) {
        DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
        if (data != null && data.size == dataBytesSize) {
            var temp = ByteArray(4)
            System.arraycopy(data, 0, temp, 0, 4)
            step = HexUtils.bytes2IntLittle(temp)
            temp = ByteArray(4)
            System.arraycopy(data, 4, temp, 0, 4)
            calorie = HexUtils.bytes2IntLittle(temp)
            temp = ByteArray(4)
            System.arraycopy(data, 8, temp, 0, 4)
            sportDistance = HexUtils.bytes2IntLittle(temp)
            // Kept as a signed Byte, so a stand count of 0xC8 reads as -56.
            standCount = data[12]
            temp = ByteArray(2)
            System.arraycopy(data, 13, temp, 0, 2)
            sportTime = HexUtils.byteToShortLittle(temp)
        }
    }

    override fun toString(): String {
        return "GetSportTargetFromWatch(" + "step=" + step + ", " + "calorie=" + calorie + ", " + "sportDistance=" + sportDistance + ", " + "standCount=" + standCount + ", " + "sportTime=" + sportTime + ")"
    }

    companion object {
        const val dataBytesSize: Int = 15
    }
}
