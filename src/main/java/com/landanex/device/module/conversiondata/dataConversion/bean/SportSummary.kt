/*
 * Holds one sport-session summary decoded from a fixed 46-byte record. build walks the array once
 * with a running offset. It copies each 2- or 4-byte field into a scratch array for the HexUtils
 * little-endian helpers and reads single-byte fields directly. The companion constant
 * dataBytesSize is the sum of every field width and is the only length build accepts. Fields
 * default to zero and keep their previous values when a record is rejected, so one instance can be
 * rebuilt from later records, and toString prints every field.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

// 定义SportSummary类
class SportSummary(
    // 属性声明
    var utc: UInt = 0u,
    var sportTime: UShort = 0u,
    var sportType: UByte = 0u,
    var dataFormat: UByte = 0u,
    var count: UShort = 0u,
    var averageHeartRate: UByte = 0u,
    var maxHeartRate: UByte = 0u,
    var minHeartRate: UByte = 0u,
    var reserved: UByte = 0u,
    var warmUp: UShort = 0u,
    var burning: UShort = 0u,
    var aerobic: UShort = 0u,
    var anaerobic: UShort = 0u,
    var extreme: UShort = 0u,
    var step: UInt = 0u,
    var distance: UInt = 0u,
    var calorie: UInt = 0u,
    var avgPace: UShort = 0u,
    var avgStrideFreq: UByte = 0u,
    var avgStrideLen: UByte = 0u,
    var avgSpeed: UShort = 0u,
    var maxSpeed: UShort = 0u,
    var minSpeed: UShort = 0u
) {
    companion object {
        /**
         * Sums to 46, with the widths listed in build's reading order, so adding or resizing a
         * field must change both.
         */
        const val dataBytesSize: Int =
            4 + 2 + 1 + 1 + 2 + 1 + 1 + 1 + 1 + 2 + 2 + 2 + 2 + 2 + 4 + 4 + 4 + 2 + 1 + 1 + 2 + 2 + 2
    }

    // 按小端字节序解析固定长度的运动汇总数据
    fun build(data: ByteArray?) {
        // Logs before validation, so null or wrongly sized input still appears in the log.
        DataConversionLog.i("data-->" + HexUtils.formatHexString(data))
        // The length must match exactly, because shorter input would overrun in the copies below.
        // A rejected array returns without touching any field or telling the caller.
        if (null == data || data.size != dataBytesSize){
            return
        }
        // Running offset that points at the next field after each read, e.g. 6 for sportType after
        // utc (0-3) and sportTime (4-5).
        var position = 0
        val utcBytes = ByteArray(4)
        System.arraycopy(data, position, utcBytes, 0, utcBytes.size)
        position += utcBytes.size
        utc = HexUtils.bytes2IntLittle(utcBytes).toUInt()
        val sportTimeBytes = ByteArray(2)
        System.arraycopy(data, position, sportTimeBytes, 0, sportTimeBytes.size)
        position += sportTimeBytes.size
        // The signed Short becomes a UShort by bit pattern, so bytes 0xFF 0xFF give 65535 rather
        // than -1.
        sportTime = HexUtils.byteToShortLittle(sportTimeBytes).toUShort()

        // Reads the byte, then advances, and toUByte maps a byte of -1 to 255.
        sportType = data[position++].toUByte()
        dataFormat = data[position++].toUByte()

        val countTypeBytes = ByteArray(2)
        System.arraycopy(data, position, countTypeBytes, 0, countTypeBytes.size)
        position += countTypeBytes.size
        count = HexUtils.byteToShortLittle(countTypeBytes).toUShort()

        averageHeartRate = data[position++].toUByte()
        maxHeartRate = data[position++].toUByte()
        minHeartRate = data[position++].toUByte()
        // Offset 13 is consumed here so the zone durations that follow start at 14.
        reserved = data[position++].toUByte()

        val warmUpBytes = ByteArray(2)
        System.arraycopy(data, position, warmUpBytes, 0, warmUpBytes.size)
        position += warmUpBytes.size
        warmUp = HexUtils.byteToShortLittle(warmUpBytes).toUShort()


        val burningBytes = ByteArray(2)
        System.arraycopy(data, position, burningBytes, 0, burningBytes.size)
        position += burningBytes.size
        burning = HexUtils.byteToShortLittle(burningBytes).toUShort()

        val aerobicBytes = ByteArray(2)
        System.arraycopy(data, position, aerobicBytes, 0, aerobicBytes.size)
        position += aerobicBytes.size
        aerobic = HexUtils.byteToShortLittle(aerobicBytes).toUShort()

        val anaerobicBytes = ByteArray(2)
        System.arraycopy(data, position, anaerobicBytes, 0, anaerobicBytes.size)
        position += anaerobicBytes.size
        anaerobic = HexUtils.byteToShortLittle(anaerobicBytes).toUShort()

        val extremeBytes = ByteArray(2)
        System.arraycopy(data, position, extremeBytes, 0, extremeBytes.size)
        position += extremeBytes.size
        extreme = HexUtils.byteToShortLittle(extremeBytes).toUShort()


        // step, distance and calorie are 4-byte fields at offsets 24, 28 and 32, and a value with
        // the top bit set turns from a negative Int into a large UInt.
        val stepBytes = ByteArray(4)
        System.arraycopy(data, position, stepBytes, 0, stepBytes.size)
        position += stepBytes.size
        step = HexUtils.bytes2IntLittle(stepBytes).toUInt()





        val distanceBytes = ByteArray(4)
        System.arraycopy(data, position, distanceBytes, 0, distanceBytes.size)
        position += distanceBytes.size
        distance = HexUtils.bytes2IntLittle(distanceBytes).toUInt()

        val calorieBytes = ByteArray(4)
        System.arraycopy(data, position, calorieBytes, 0, calorieBytes.size)
        position += calorieBytes.size
        calorie = HexUtils.bytes2IntLittle(calorieBytes).toUInt()


        val avgPaceBytes = ByteArray(2)
        System.arraycopy(data, position, avgPaceBytes, 0, avgPaceBytes.size)
        position += avgPaceBytes.size
        avgPace = HexUtils.byteToShortLittle(avgPaceBytes).toUShort()


        avgStrideFreq = data[position++].toUByte()
        avgStrideLen = data[position++].toUByte()

        val avgSpeedBytes = ByteArray(2)
        System.arraycopy(data, position, avgSpeedBytes, 0, avgSpeedBytes.size)
        position += avgSpeedBytes.size
        avgSpeed = HexUtils.byteToShortLittle(avgSpeedBytes).toUShort()


        val maxSpeedBytes = ByteArray(2)
        System.arraycopy(data, position, maxSpeedBytes, 0, maxSpeedBytes.size)
        position += maxSpeedBytes.size
        maxSpeed = HexUtils.byteToShortLittle(maxSpeedBytes).toUShort()


        // This is the last field, at offsets 44-45, so position is not advanced and the read ends
        // exactly at dataBytesSize.
        val minSpeedBytes = ByteArray(2)
        System.arraycopy(data, position, minSpeedBytes, 0, minSpeedBytes.size)
        minSpeed = HexUtils.byteToShortLittle(minSpeedBytes).toUShort()


    }

    /**
     * Unsigned fields print as unsigned decimals, e.g. a maxHeartRate byte of 0xB4 shows as 180.
     */
    override fun toString(): String {
        return "SportSummary(utc=$utc, sportTime=$sportTime, sportType=$sportType, dataFormat=$dataFormat, count=$count, averageHeartRate=$averageHeartRate, maxHeartRate=$maxHeartRate, minHeartRate=$minHeartRate, reserved=$reserved, warmUp=$warmUp, burning=$burning, aerobic=$aerobic, anaerobic=$anaerobic, extreme=$extreme, step=$step, distance=$distance, calorie=$calorie, avgPace=$avgPace, avgStrideFreq=$avgStrideFreq, avgStrideLen=$avgStrideLen, avgSpeed=$avgSpeed, maxSpeed=$maxSpeed, minSpeed=$minSpeed)"
    }


}
