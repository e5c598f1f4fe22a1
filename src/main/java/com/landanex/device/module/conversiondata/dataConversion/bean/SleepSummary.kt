/*
 * Decodes the fixed 21-byte sleep summary: three 4-byte times, four 2-byte durations and a 1-byte
 * node count, read in that order with a running index. SleepDataBean and SleepRecordDataBean both
 * pass exactly 21 bytes and then rely on count to know how many SleepNode entries follow.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils.HexUtils
import com.landanex.device.module.conversiondata.dataConversion.utils.DataConversionLog

/**
 * 睡眠节点摘要信息
 */
class SleepSummary(
    /**Unix Time*/
    var utc: UInt = 0u,
    /**入睡Unix Time*/
    var sleepIn: UInt = 0u,
    /**起床Unix Time*/
    var wakeUp: UInt = 0u,
    /**浅睡时长*/
    var lightTime: UShort = 0u,
    /**深睡时长*/
    var deepTime: UShort = 0u,
    /**REM时长*/
    var remTime: UShort = 0u,
    /**唤醒时长*/
    var wakeTime: UShort = 0u,
    /**节点数量*/
    var count: UByte = 0u

) {
    fun build(byteArray: ByteArray?) {
        DataConversionLog.i("SleepSummary data-->${HexUtils.formatHexString(byteArray)}")
        byteArray?.let {
            // Other sizes return without touching any field, so a fresh summary keeps count 0 and
            // callers read no nodes.
            if (it.size != dataBytesSize) return
            // Offsets: utc 0–3, sleepIn 4–7, wakeUp 8–11, lightTime 12–13, deepTime 14–15, remTime
            // 16–17, wakeTime 18–19, count 20.
            var index = 0
            //获取utc
            val utc = ByteArray(4)
            System.arraycopy(it, index, utc, 0, 4)
            // toUInt keeps all 32 bits, so a value with the top bit set becomes a large unsigned
            // time rather than a negative one.
            this.utc = HexUtils.bytes2IntLittle(utc).toUInt()
            index += 4
            //获取入睡utc
            val sleepIn = ByteArray(4)
            System.arraycopy(it, index, sleepIn, 0, 4)
            this.sleepIn = HexUtils.bytes2IntLittle(sleepIn).toUInt()
            index += 4
            //获取起床utc
            val wakeUp = ByteArray(4)
            System.arraycopy(it, index, wakeUp, 0, 4)
            this.wakeUp = HexUtils.bytes2IntLittle(wakeUp).toUInt()
            index += 4
            //获取浅睡时长
            val lightTime = ByteArray(2)
            System.arraycopy(it, index, lightTime, 0, 2)
            // toUShort likewise keeps all 16 bits, so each duration ranges 0–65535.
            this.lightTime = HexUtils.byteToShortLittle(lightTime).toUShort()
            index += 2
            //获取深睡时长
            val deepTime = ByteArray(2)
            System.arraycopy(it, index, deepTime, 0, 2)
            this.deepTime = HexUtils.byteToShortLittle(deepTime).toUShort()
            index += 2
            //获取REM时长
            val remTime = ByteArray(2)
            System.arraycopy(it, index, remTime, 0, 2)
            this.remTime = HexUtils.byteToShortLittle(remTime).toUShort()
            index += 2
            //获取唤醒时长
            val wakeTime = ByteArray(2)
            System.arraycopy(it, index, wakeTime, 0, 2)
            this.wakeTime = HexUtils.byteToShortLittle(wakeTime).toUShort()
            index += 2
            //获取count
            val count = it[index]
            // toUByte keeps the raw byte, so 0xFF gives a count of 255, which the callers' 0..255
            // node loops fully cover.
            this.count = count.toUByte()
        }
    }

    override fun toString(): String {
        return "SleepSummary(utc=$utc, sleepIn=$sleepIn, wakeUp=$wakeUp, lightTime=$lightTime, " +
                "deepTime=$deepTime, remTime=$remTime, wakeTime=$wakeTime, count=$count)"
    }

    /**
     * 21 is 3 × 4 + 4 × 2 + 1.
     */
    companion object{
        //摘要信息定义的大小
        const val dataBytesSize: Int = 21
    }
}
