package com.landanex.common.bean

/**
 * Immutable and non-null throughout, unlike HealthPlanRemindBean, so every field must be supplied.
 */
data class HealthPlanRemindTimeBean(
    val type: Int,//身体信息类型
    val remindType: Int,//提醒类型
    val remindId: String,//提醒id
    val remindDateList: List<Long>,//提醒周期
    val context: String,//身体信息类容
    val remindTime: String,//提醒时间
)
