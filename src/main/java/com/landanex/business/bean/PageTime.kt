/*
 * One visible span of a component; endTime stays null until it closes.
 */
package com.landanex.business.bean

data class PageTime(
    var component: String,
    var startTime: Long,
    var endTime: Long?
)
