/*
 * Course type codes with short labels, looked up from codes given as text.
 */
package com.landanex.teaching.network.enum_

enum class CourseType(private val type: Int, private val desc: String) {
    IMAGE_TEXT(0, "text"),
    VIDEO(1, "video"),
    ;

    val key = type
    val value = desc

    companion object {
        /**
         * Compares each key's string form, so "1" yields "video", while "01" or an unknown code
         * yields an empty string.
         */
        fun getValue(type: String): String {
            values().forEach {
                if (it.key.toString() == type) {
                    return it.value
                }
            }
            return ""
        }
    }
}
