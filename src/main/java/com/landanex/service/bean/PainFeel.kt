package com.landanex.service.bean

/**
 * 感受播报
 */
data class PainFeel(
    val pic: String,
    val title: String,
    val url: String
)
