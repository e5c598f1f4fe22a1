/*
 * Immutable banner record of id, picture, title, integer type and url.
 */
package com.landanex.home.bean

data class AssessmentBanner(
    val pkId: String,
    val pic: String,
    val title: String,
    val type: Int,
    val url: String
)
