package com.landanex.business.enum_

/**
 * 健康任务完成类型，type 与完成接口返回的 type 对应
 */
enum class HealthTaskType(val type: Int, val desc: String) {
    TYPE_TODAY_ALL(1, "今日任务全部完成")
}
