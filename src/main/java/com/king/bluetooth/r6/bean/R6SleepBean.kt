package com.king.bluetooth.r6.bean

/**
 * 功能描述: 睡眠的数据bean
 **/
data class R6SleepBean(
    val completeFlag: Int,
    val datastatus: Int,
    val inSleepTime: TimeInfo,
    val outSleepTime: TimeInfo,
    val sleepdata: MutableList<Sleepdata>,
    val total: Int,
    var yesDatePath: String,// 拿来存储 前一天睡眠曲线图
    var toDatePath: String// 拿来存储 当前天睡眠曲线图
)
