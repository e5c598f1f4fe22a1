package com.landanex.business.bean

/**
 * 功能说明：设备使用页面提醒本地数据库存储Bean
 */
data class LocalDeviceUseRemindBean(
    val localEventId: String = "",// 本地Id
    val cloudEventId: String,
    val content: String,
    val frequency: String,
    val frequencyName: String,
    val remindTime: String = ""
)
