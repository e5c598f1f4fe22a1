package com.landanex.service.bean

/**
 * description ：课程列表
 */
data class Course(
    val name: String,
    val optionList: List<Option>,
)
