/*
 * Maps each numeric health-plan reminder type to its display text, and getValue scans all
 * constants for a matching key.
 */
package com.landanex.common.enum_

enum class HealthPlanRemindType(var key: Int, var des: String) {

    REMIND_TYPE_1(1, "肩颈按摩放松提醒"),
    REMIND_TYPE_2(2, "腰椎按摩放松提醒"),
    REMIND_TYPE_3(3, "练习提醒，肩部放松，缓解疲劳"),
    REMIND_TYPE_4(4, "练习提醒，腰部放松，缓解疲劳"),
    REMIND_TYPE_5(5, "练习提醒，背部放松，缓解疲劳"),
    REMIND_TYPE_6(6, "练习提醒，全身放松，缓解疲劳");


    companion object {
        fun getValue(key: Int): String {
            for (typeEnum in values()) {
                if (typeEnum.key == key) {
                    return typeEnum.des
                }
            }
            // Unmatched keys, such as 0 or 7, return an empty string instead of throwing.
            return ""
        }
    }
}
