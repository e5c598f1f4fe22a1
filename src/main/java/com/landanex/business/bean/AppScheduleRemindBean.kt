package com.landanex.business.bean

import com.landanex.common.bean.AllHealthPlanRemindTimeBean

/**
 * App建议计划提醒时间
 * App健康打卡提醒时间
 * @param planRemindVOList 建议计划提醒信息
 * @param remindEventVO 健康计划提醒信息
 */
data class AppScheduleRemindBean(
    var planRemindVOList: MutableList<AllHealthPlanRemindTimeBean>? = null,
    var remindEventVO: DeviceRemindEventBean? = null
)
