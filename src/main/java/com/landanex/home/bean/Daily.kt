/*
 * Immutable daily entry whose target and current values are strings, not numbers.
 */
package com.landanex.home.bean

data class Daily(
    val targetValue: String,
    val title: String,
    val unit: String,
    val value: String
)
