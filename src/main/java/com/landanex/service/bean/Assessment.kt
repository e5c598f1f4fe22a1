/*
 * Holds one assessment entry's badge, picture, title, link and develop text.
 */
package com.landanex.service.bean

data class Assessment(
    val badge: String,
    val develop: String,
    val pic: String,
    val title: String,
    val url: String
)
