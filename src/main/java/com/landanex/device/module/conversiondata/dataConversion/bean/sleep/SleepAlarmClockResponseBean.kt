/*
 * Pairs a count with alarm entries; num is stored separately, not computed from list.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep

import java.util.ArrayList

data class SleepAlarmClockResponseBean (var num: Int = 0,
                                        var list: ArrayList<SleepAlarmClockInfo> = arrayListOf())
