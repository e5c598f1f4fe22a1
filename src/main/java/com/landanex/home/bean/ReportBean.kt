/*
 * Immutable report card data in which every field defaults to an empty string.
 */
package com.landanex.home.bean

data class ReportBean(
    val title: String = "",
    val timePeriod: String = "",
    val btnTitle: String = "",
    val btnUrl: String = "",
    val bgUrl: String = ""
)
