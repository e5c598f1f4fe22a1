/*
 * Groups daily activities, health records, a named "more" link, and an update time.
 */
package com.landanex.service.bean

data class BaseObjBean(
    val dailyActivities: DailyActivities,
    val list: MutableList<NewHealthRecord>,
    val moreName: String,
    val moreUrl:Int,
    val name:String,
    val updateTime:String)
