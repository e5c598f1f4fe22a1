/*
 * One event report: an identifier, its creation time and optional variables.
 */
package com.landanex.business.bean

data class BuriedPointBean(
    val addTime: Long = System.currentTimeMillis(),//数据生成时间
    val identifier: String,//点埋事件标识符
    val variables: List<Variable>? = null
)
