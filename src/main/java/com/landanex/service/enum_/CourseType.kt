/*
 * Maps integer course type codes to display text; getValue scans each constant and returns the
 * matching desc, or an empty string when none matches.
 */
package com.landanex.service.enum_

/**
 * 课程类型
 */
enum class CourseType(val type: Int, val desc: String) {
    IMAGE_TEXT(0, "图文"),
    VIDEO(1, "视频"),
    TITLE_IMAGE_TEXT(2, "带标题图文")
    ;

    companion object {
        fun getValue(value: Int): String {
            values().forEach {
                if (it.type == value) return it.desc
            }
            return ""
        }
    }
}
