/*
 * Groups a title with a read-only list of RecommendDeviceInfo entries.
 */
package com.landanex.common.bean

data class HealthRecommendDeviceBean(
    val list: List<RecommendDeviceInfo>,
    val title: String
)
