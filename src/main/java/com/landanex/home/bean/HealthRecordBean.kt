/*
 * Carries one health-record section: daily activities, preview entries, names, URLs and update
 * time; only the entry list is reassignable.
 */
package com.landanex.home.bean

data class HealthRecordBean(
    val dailyActivities: DailyActivities,
    var list: MutableList<HealthRecordsPreviewBean>,
    val moreName: String,
    val moreUrl: String,
    val name: String,
    val url: String,
    val updateTime: String
)
