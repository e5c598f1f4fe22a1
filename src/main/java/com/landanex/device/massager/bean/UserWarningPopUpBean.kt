/*
 * Immutable settings value whose fields all have defaults, so it can be built with no arguments;
 * both times stay plain strings.
 */
package com.landanex.device.massager.bean

/**
 * 	计时弹窗设置
 */
data class UserWarningPopUpBean(
    val addTime: String = "",
    val popUpState: Int = 0,
    val setupTime: String = ""
) {
    override fun toString(): String {
        return "UserWarningPopUpBean(addTime=$addTime, popUpState=$popUpState, setupTime=$setupTime)"
    }
}
