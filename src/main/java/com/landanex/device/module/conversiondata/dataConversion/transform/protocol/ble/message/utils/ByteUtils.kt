package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.utils

object ByteUtils {
    // 校验和 求和
    // sum of data
    fun calcSum(data: ByteArray): Byte {
        var sum: Byte = 0
        for (b in data) {
            // The sum wraps modulo 256, so 0xFF + 0x02 gives 0x01.
            sum = (sum + b).toByte()
        }
        return sum
    }

    // 最后一个字节为前面所有字节之和
    // the last byte is the sum of all preceding bytes
    fun verifySum(data: ByteArray): Boolean {
        // An empty array throws here, since it has no last byte to read.
        val checkSum = data[data.size - 1]
        var sum: Byte = 0
        for (i in 0 until data.size - 1) {
            sum = (sum + data[i]).toByte()
        }
        return sum == checkSum
    }

    fun calcSum32(data: ByteArray): Int {
        // Bytes are read as unsigned, so 0xFF adds 255 rather than -1.
        var sum = 0
        for (b in data) {
            // Convert bytes to unsigned int values
            val dataValue = b.toInt() and 0xFF

            // Add the value to the total sum
            sum += dataValue
        }
        return sum
    }

    // sum of data as unsigned bytes
    fun checksum32(data: ByteArray): Int {
        var sum = 0
        for (b in data) {
            sum += b.toInt() and 0xFF
        }
        return sum
    }

    // 最后一个字节为前面所有字节的异或值
    // the last byte is the XOR of all preceding bytes
    fun verifyBCC(data: ByteArray): Boolean {
        val checkSum = data[data.size - 1]
        var xor: Byte = 0
        for (i in 0 until data.size - 1) {
            xor = (data[i].toInt() xor xor.toInt()).toByte()
        }
        return xor == checkSum
    }


    // 低位取value，最高位取status
    // low bits from value, highest bit from status
    fun lowIntAndBooleanToByte(value: Int, status: Boolean): Byte {
        //生成值及校验位
        //generate value and check digit
        var value = value
        // Only the low 8 bits survive. When status is false, an existing bit 7 is kept, so 0x85
        // stays 0x85.
        value = value.toByte().toInt()
        //生成校验位
        //Generate check digit
        value = if (status) {
            // status为原始byte的最高位（校验位）
            //status is the highest bit of the original byte (check bit)
            (0x80 or value).toByte().toInt()
        } else {
            value.toByte().toInt()
        }
        return value.toByte()
    }

    // 第i位为1时返回1，否则返回0
    // returns 1 if bit i of data is set, otherwise 0
    fun bytesToZeroOrOne(data: UByte, i: Int): Int {
        val bit = 0x01 shl i
        return if ((data.toInt() and bit) == bit) 1 else 0
    }

    // 取低7位
    // lower 7 bits of data
    fun bytesToSmartWakeTime(data: UByte): Int {
        return data.toInt() and 0x7F
    }


    /**
     * 周几byte转换
     *
     * @param data
     * @return
     */
    /**
     * Week byte conversion
     *
     * @param data
     * @return
     */
    fun stringWeekToBytes(data: String): Byte {
        // 1-6 is monday to saturday (bit1-bit6), 7 is sunday (bit0)
        var week: Byte = 0x00
        val num = data.split(",")
        for (s in num) {
            // A blank or non-numeric entry throws NumberFormatException. Numbers outside 1..7 are
            // skipped, so "1,7" gives 0x03.
            val i = s.toInt()
            if (i in 1..7) {
                week =
                    if (i == 7) (week.toInt() or 0x01).toByte() else (week.toInt() or (0x01 shl i)).toByte()
            }
        }
        return week
    }

    /**
     * 周几字节转化为逗号分隔的字符串
     * Convert week byte to comma separated string
     */
    fun bytesWeekToString(bytes: UByte): String {
        val week = StringBuffer()
        for (i in 1..7) {
            // 周1-6为bit1-bit6,周日为bit0
            if (i == 7) {
                if (((bytes.toInt() and 1) == 1)) {
                    week.append(i).append(",")
                }
            } else if ((((bytes.toInt()) and (1 shl i)) == (1 shl i))) {
                week.append(i).append(",")
            }
        }
        if (week.isEmpty()) {
            week.append("0")
        }
        // Drops the trailing comma, so 0x03 gives "1,7". Bit 7 is never read.
        return week.toString().substringBeforeLast(",")
    }

    /**
     * mac byte to format string
     */
    fun bytesFormatMacString(data: ByteArray): String {
        val sb = StringBuilder()
        for (b in data) {
            if (sb.isNotEmpty()) sb.append(':')
            sb.append(HexUtils.toHexString(b))
        }
        return sb.toString().uppercase()
    }

    // 拆分byte数组为子数组
    // Split byte array into child arrays
    fun splitBytes(bytes: ByteArray, length: Int): Array<ByteArray?> {
        // Division is done in floating point so a partial last chunk rounds up. For example, 10
        // bytes with length 4 gives 3 chunks; an empty array gives 0.
        val count =
            Math.ceil(bytes.size / length.toString().toDouble()).toInt()
        val result = arrayOfNulls<ByteArray>(count)

        for (i in 0 until count) {
            val begin = ((i * length).toDouble()).toInt()
            val end = (begin + length).toInt()
            // The last chunk is clipped to the array end, so it can be shorter than length.
            result[i] = bytes.copyOfRange(begin, if (end > bytes.size) bytes.size else end)
        }
        return result
    }
}
