/*
 * Wraps one nullable result code, which is null unless a value is given.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep

data class SetSleepAlarmClockResponseBean(
        var result: Int? = null
)
