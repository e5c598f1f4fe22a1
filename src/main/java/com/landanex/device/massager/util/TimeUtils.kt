package com.landanex.device.massager.util

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The time and number formats of the device screens.
 */
object TimeUtils {

    /** A number in the given DecimalFormat pattern, e.g. 1.5f with "#.#" gives "1.5". */
    fun format(value: Float, pattern: String): String = DecimalFormat(pattern).format(value.toDouble())

    /** Epoch milliseconds as a date text in the given pattern, in the device's time zone. */
    fun formatDate(millis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
}
