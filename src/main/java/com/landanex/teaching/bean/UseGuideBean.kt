/*
 * Describes one guide entry: name, summary, picture, url, sort index, type codes.
 */
package com.landanex.teaching.bean

data class UseGuideBean(
    val pkId: Int,
    val sortIndex: Int,
    val name: String,
    val summary: String,
    val type: Int,
    val pic: String,
    val url: String,
    val teachType: Int
)
