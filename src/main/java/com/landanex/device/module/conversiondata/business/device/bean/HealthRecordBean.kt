/*
 * Groups daily activities, record previews, names, two URLs and an update time; only the list can
 * be reassigned.
 */
package com.landanex.device.module.conversiondata.business.device.bean

data class HealthRecordBean(
    val dailyActivities: DailyActivities,
    var list: MutableList<HealthRecordsPreviewBean>,
    val moreName: String,
    val moreUrl: String,
    val name: String,
    val url: String,
    val updateTime: String
)
