package com.landanex.common.bean

/**
 * 日历事件bean
 * @property startTime Long 开始时间
 * @property endTime Long 结束时间
 * @property title String 标题
 * @property description String 描述
 * @property location String 位置
 * @property advanceTime Int 提前时间
 * @property rRule String 重复规则
 */
data class CalendarEventBean(
    var startTime: Long = System.currentTimeMillis(),//开始时间
    var endTime: Long = System.currentTimeMillis(),//结束时间
    var title: String = "",//标题
    var description: String = "",//描述
    var location: String = "",//位置
    var advanceTime: Int = 0,//提前时间
    var rRule: String = "",//重复规则
)
