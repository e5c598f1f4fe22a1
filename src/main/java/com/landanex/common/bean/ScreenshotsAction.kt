/*
 * Maps screenshot actions to numeric codes and string values.
 */
package com.landanex.common.bean

enum class ScreenshotsAction(var code: Int, var value: String) {

    UNKNOWN(-1, "unknown"),


    /***分享*/
    SCREENSHOTS_ACTION_SHARE(1, "share");

    companion object {
        /**
         * Scans the entries for an exact, case-sensitive match on value, so any unmatched string
         * returns UNKNOWN.
         */
        fun getEnum(value: String): ScreenshotsAction {
            ScreenshotsAction.values().forEach {
                if (value == it.value) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
