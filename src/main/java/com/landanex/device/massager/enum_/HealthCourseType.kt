/*
 * Maps numeric health course type codes to their text descriptions; getValue scans every entry and
 * returns "" for an unknown code.
 */
package com.landanex.device.massager.enum_

enum class HealthCourseType(val type: Int, val desc: String) {
    IMAGE_TEXT(0,"text"),//图文
    VIDEO(1,"video"),//视频
    PREHEAT(2,"productPreheating");

    companion object {
        fun getValue(type:Int): String {
            for (value in values()) {
                if (value.type == type) {
                    return value.desc
                }
            }
            return ""
        }
    }
}
