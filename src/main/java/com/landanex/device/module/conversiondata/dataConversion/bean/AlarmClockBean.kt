/*
 * Holds one alarm's settings as plain values. The companion's size constant is the width of one
 * alarm record, which AlarmClockParamBean uses to slice medication alarm data.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * @ClassName:AlarmClockBean <br>
 * @Description:闹钟实体<br>
 */
data class AlarmClockBean(var id: String,
                          var hour: Int,
                          var minute: Int,
                          var repeate: String,    //星期几
                          var snooze: Int,
                          var type: Int,           //闹钟类型
                          var isOpen: Int,          //开关
                          var remark: String = ""  //备注
) {
    companion object {
        const val medicationDataBytesSize = 6
    }
}
