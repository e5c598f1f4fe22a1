package com.landanex.home.bean

/**
 * 健康资讯
 * */
data class Information(

    var index: Int, val addTime: String, val author: Author, val category: Category,
    val lastUpdateTime: String, var stats: InformationStats, val mode: Int,
    val pic: String, val pkId: Int, val summary: String, val title: String, val type: Int,
    val userId: Int, val video: String,val url: String, val readTotal: Int = 0, val readDescribe: String = "0"
)
