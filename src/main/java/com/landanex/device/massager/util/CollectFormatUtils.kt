package com.landanex.device.massager.util

import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R

/**
 * Texts of a saved favourite's settings: its intensity level and its working time.
 */
object CollectFormatUtils {

    /** "Level n"; 0 means the intensity is off. */
    fun formatPowerLevel(level: Int): String = ResourceUtils.getString(R.string.d_collect_21, level.toString())

    /** "n min"; the device's working time is kept in minutes. */
    fun formatWorkTime(minutes: Int): String = ResourceUtils.getString(R.string.d_collect_22, minutes.toString())
}
