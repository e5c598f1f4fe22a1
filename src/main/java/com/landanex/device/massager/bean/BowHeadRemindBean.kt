/*
 * Reminder settings that are not Parcelable; every field has a default, so an empty constructor
 * gives fixed reminder off, smart reminder on and total null.
 */
package com.landanex.device.massager.bean

data class BowHeadRemindBean(
    var switchState: Boolean = false, // 固定提醒开关
    var time: Int = 1,                //固定提醒时间
    var isSmart: Boolean = true,       //智能提醒开关
    var smartTime: Int = 1,           //智能提醒功率
    var angle: Int = 42,              //默认角度
    var total: Int?=null              //总时长
)
