package com.landanex.home.bean

/**
 * 描述:首页 健康档案 预览数据
 */
data class HealthRecordsPreviewBean(
    val type: Int,
    var date: String="",
    var selected:Boolean=false,
    var status: String="",
    var statusColor:String="",
    var statusBgColor:String="",
    val tag: String="",
    /* 标题 */
    val title: String="",
    val unit: String="",
    val url: String="",
    var value: String=""
)
