/*
 * Bundles Daily readings with a type code, selection flag, update time and url.
 */
package com.landanex.device.module.conversiondata.business.device.bean

data class DailyActivities(

    val dailyList: List<Daily>,

    val selected: Boolean,

    val type: Int,

    val updateTime: String,

    val url: String
) {

}
