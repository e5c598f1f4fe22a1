/*
 * Maps screenshot range strings to enum constants, each also carrying a numeric code.
 */
package com.landanex.common.bean

/**
 * 截图范围
 * @param SCREENSHOTS_RANGE_WINDOW  window
 * @param SCREENSHOTS_RANGE_PAGE  page
 * @param UNKNOWN   default
 */
enum class ScreenshotsRange(var code: Int, var value: String) {
    UNKNOWN(-1, "unknown"),
    SCREENSHOTS_RANGE_WINDOW(1, "window"),
    SCREENSHOTS_RANGE_PAGE(2, "page");

    companion object {
        /**
         * Uses an exact, case-sensitive match on value, so any unmatched string, such as "Window",
         * yields UNKNOWN.
         */
        fun getEnum(value: String): ScreenshotsRange {
            for (tp in ScreenshotsRange.values()) {
                if (value == tp.value) {
                    return tp
                }
            }
            return UNKNOWN
        }
    }
}
