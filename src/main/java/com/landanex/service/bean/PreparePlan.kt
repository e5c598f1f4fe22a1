package com.landanex.service.bean

/**
 * 准备提示，桃花九缪GIF运动视频
 */
data class PreparePlan(
    val btnName: String,
    val pic: String,
    val subtitle: String,
    val title: String,
    val type: Int,
    val url: String
)
