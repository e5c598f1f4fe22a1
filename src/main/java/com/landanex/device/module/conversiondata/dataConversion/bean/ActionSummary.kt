/*
 * Holds accumulated activity totals decoded from a fixed 21-byte record: build overwrites every
 * field from the byte array, and toString formats the fields for logging.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * @ClassName ActionSummary
 * @Description 运动累计数据
 */
class ActionSummary(
    var utc: UInt = 0u,
    var count: UShort = 0u,
    var step: UInt = 0u,
    var calorie: UInt = 0u,
    var distance: UInt = 0u,
    var sportTime: UShort = 0u,
    var standCount: UByte = 0u
) {

    companion object {
        /**
         * Exact length that build accepts, equal to the sum of the field widths 4+2+4+4+4+2+1.
         */
        const val dataBytesSize = 21
    }

    /**
     * 解析运动累计数据（小端）
     */
    fun build(bytes: ByteArray?) {
        DataConversionLog.i("ActionSummary data-->" + HexUtils.formatHexString(bytes))
        // A null or wrongly sized array returns silently, so every field keeps its default or the
        // value from an earlier build.
        if (null == bytes || bytes.size != dataBytesSize) return

        // Fields are packed back to back: utc at bytes 0–3, count at 4–5, step at 6–9, calorie at
        // 10–13, distance at 14–17 and sportTime at 18–19.
        this.utc = HexUtils.bytes2IntLittle(bytes.copyOfRange(0, 4)).toUInt()
        this.count = HexUtils.byteToShortLittle(bytes.copyOfRange(4, 6)).toUShort()
        this.step = HexUtils.bytes2IntLittle(bytes.copyOfRange(6, 10)).toUInt()
        this.calorie = HexUtils.bytes2IntLittle(bytes.copyOfRange(10, 14)).toUInt()
        this.distance = HexUtils.bytes2IntLittle(bytes.copyOfRange(14, 18)).toUInt()
        this.sportTime = HexUtils.byteToShortLittle(bytes.copyOfRange(18, 20)).toUShort()
        this.standCount = bytes[20].toUByte()

    }

    override fun toString(): String {
        return "ActionSummary(utc=$utc, count=$count, step=$step, calorie=$calorie, distance=$distance, sportTime=$sportTime, standCount=$standCount)"
    }

}
