/*
 * Describes one shortcut entry; only selected is mutable, so adapters can toggle it in place.
 */
package com.landanex.main.bean

data class QuickMenuBean(
    val badge: String,
    val pic: String,
    var selected: Boolean,
    val title: String,
    val type: Int,
    val url: String,
    val urlType: Int,
    val goTodayTask: Boolean=false
)
