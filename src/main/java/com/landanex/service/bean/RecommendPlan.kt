package com.landanex.service.bean

/**
 * 方案说明
 */
data class RecommendPlan(
    val detailList: List<Detail>,
    val subtitle: String,
    val title: String,
    val url: String
)
