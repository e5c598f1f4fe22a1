package com.landanex.home.bean

/**
 * 描述: 健康推荐头部信息
 */

data class HealthRecommendBean(
    val list: MutableList<Information>,
    val mode: Int,
    val moreName: String = "",
    val name: String
)
