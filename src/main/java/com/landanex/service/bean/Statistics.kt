package com.landanex.service.bean

/**
 * 功能统计
 */
data class Statistics(
    val day: String,
    val score: Int
)
