/*
 * Ties each course-training button event key to its description, and getValue finds the
 * description by an exact, case-sensitive key match.
 */
package com.landanex.common.enums

/**
 *desc   : 课程训练页面操作按钮事件
 */
enum class CourseTrainOperationActionBtnType(val key: String, val desc: String) {

    COURSE_OPERATION_ACTION_TYPE_1("rewindClick", "点击后退按钮"),
    COURSE_OPERATION_ACTION_TYPE_2("forwardClick", "点击前进按钮"),
    COURSE_OPERATION_ACTION_TYPE_3("stopClick", "点击暂停按钮"),
    COURSE_OPERATION_ACTION_TYPE_4("playClick", "点击继续播放按钮"),
    COURSE_OPERATION_ACTION_TYPE_5("quitClick", "暂停后点击退出按钮");

    companion object {
        fun getValue(key: String): String {
            for (typeEnum in values()) {
                if (typeEnum.key == key) {
                    return typeEnum.desc
                }
            }
            // Unknown keys, such as "pauseClick", return an empty string.
            return ""
        }
    }
}
