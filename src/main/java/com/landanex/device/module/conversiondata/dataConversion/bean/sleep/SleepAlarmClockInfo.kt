/*
 * Holds one sleep alarm's settings as a mutable data class, so equality, copy and toString use
 * every constructor field. Volume alone defaults to 255, and otherAction may be null.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep

data class SleepAlarmClockInfo (var alarmClockId: String,
                                var isOpen: Int,
                                var alarmClockMusicId: Int,
                                var volume: Int = 255,
                                var hour: Int ,
                                var minute: Int ,
                                var smartWakeSwitch2: Int ,
                                var repeate: String ,
                                var smartWakeSwitch: Int ,
                                var smartWakeTime:Int,
                                var otherAction: OtherAction?)
