/*
 * Holds one reminder event; every field is required except remindTime, which defaults empty.
 */
package com.landanex.business.bean

data class RemindEvent(
    val content: String, // 提醒内容
    val eventId: String, // 提醒ID
    val frequency: String, // 提醒频率
    val frequencyName: String,
    val remindTime: String = "" // 提醒时间
)
