package com.landanex.service.bean

/**
 * 腰痛功能障碍问卷 ，颈肩诊断功能评估 option选中项目
 */
data class Option(
    val name: String,
    val pic: String,
    val pkId: Int,
    val selected: Boolean,
    val type: Int,
    val url: String
)
