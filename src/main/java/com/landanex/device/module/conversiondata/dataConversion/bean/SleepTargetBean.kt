package com.landanex.device.module.conversiondata.dataConversion.bean

data class SleepTargetBean(
    var id:String,//目标id
    var getUpSwitch:Int,//起床开关状态
    var getUpHour: Int,//起床时间的时 0-23
    var getUpMinute: Int,//起床时间的分 0-59
    var sleepInSwitch:Int,//入睡开关状态
    var sleepInHour: Int,//入睡时间的时 0-23
    var sleepInMinute: Int,//入睡时间的分 0-59
    var sleepInBeforeRemind:Int,//入睡前多久提醒
    var repeate:String,//重复时间字符串
    var snooze:Int//snooze设置
) {
    companion object{
        /**
         * This class does not use it, and it does not enforce the hour and minute ranges noted
         * above.
         */
        const val dataBytesSize: Int = 10
    }
}
