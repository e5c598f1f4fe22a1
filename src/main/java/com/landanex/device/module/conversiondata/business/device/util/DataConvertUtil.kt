package com.landanex.device.module.conversiondata.business.device.util

/**
 * Devices count time in seconds; the backend takes milliseconds.
 */
object DataConvertUtil {

    fun secondToMillisecond(second: Long): Long = second * 1000

    fun secondToMillisecond(second: UInt): Long = second.toLong() * 1000
}
