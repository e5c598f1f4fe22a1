/*
 * Holds one power-on and power-off time pair as unsigned UTC seconds and prints both as dates.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.blankj.utilcode.util.TimeUtils
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Both default to 0u, which toString renders as the Unix epoch.
 */
data class OfflineDataOnOffUTCItemInfo(var powerOnUTC: UInt = 0u,
                                   var powerOffUTC: UInt = 0u) {
    /**
     * Each UInt is widened to Long before scaling, so seconds above Int.MAX_VALUE stay positive as
     * milliseconds.
     */
    override fun toString(): String {
        // Times are UTC seconds
        return "powerOnUTC:${TimeUtils.date2String(Date(TimeUnit.SECONDS.toMillis(powerOnUTC.toLong())))}" +
                ",powerOffUTC:${TimeUtils.date2String(Date(TimeUnit.SECONDS.toMillis(powerOffUTC.toLong())))}"
    }
}
