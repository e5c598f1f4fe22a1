/*
 * Describes one daily metric: its title, current value against its target value, and unit.
 */
package com.landanex.service.bean

data class Daily(
    val targetValue: String,
    val title: String,
    val unit: String,
    val value: String
)
