/*
 * Immutable report entry pairing a title and picture with a type and link.
 */
package com.landanex.user.bean

data class ReportBean(
    val pic: String,
    val title: String,
    val type: Int,
    val url: String)
