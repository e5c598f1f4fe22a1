/*
 * Holds a recommended device's picture, summary and title, all non-null strings.
 */
package com.landanex.common.bean

data class RecommendDeviceInfo(
    val pic: String,
    val summary: String,
    val title: String
)
