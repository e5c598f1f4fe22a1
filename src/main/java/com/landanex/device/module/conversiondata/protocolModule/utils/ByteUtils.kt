/*
 * Cuts a byte array into ordered chunks of at most maxLength bytes, with the last chunk holding
 * the remainder.
 */
package com.landanex.device.module.conversiondata.protocolModule.utils

object ByteUtils {
    /**
     * 根据byte数组，生成小数组，顺序不打乱
     */
    fun splitBytes(rawBytes: ByteArray, maxLength: Int): Array<ByteArray?> {
        val s = "" + maxLength
        // Rounds up: 10 bytes with maxLength 4 give 3 chunks of 4, 4 and 2, and empty input gives
        // an empty array.
        val count = Math.ceil((rawBytes.size / s.toDouble())).toInt()
        //数据块
        val subPackageList =
            arrayOfNulls<ByteArray>(count)
        var index = 0
        while (index < count) {
            val start = index * maxLength
            var end = start + maxLength
            if (end > rawBytes.size) { //数据末尾不足一个完整数据块，需要特殊处理
                end = rawBytes.size
            }
            subPackageList[index] = rawBytes.copyOfRange(start, end)
            index++
        }
        return subPackageList
    }


}
