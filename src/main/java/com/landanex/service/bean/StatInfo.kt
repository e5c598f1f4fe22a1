package com.landanex.service.bean

/**
 * 疼痛断续状态，推荐方案状态信息
 */
data class StatInfo(
    val keepDay: String,
    val ndiDesc: String,
    val ndiScore: Int,
    val vasDesc: String,
    val vasScore: Int,
    val url: String
)
