package com.landanex.common.bean

//健康计划
data class HealthPlanRemindBean(
    var remindId: String = "",//提醒id
    var remindType: Int = -1,//提醒类型
    var remindDateList: List<Long> = arrayListOf(),//提醒周期

    var eventIdList: List<Long> = arrayListOf(),//参与的事件ID
    var keyList: MutableList<String> = arrayListOf(),//参与的事件SKEY
)
