/*
 * Maps online upgrade state codes to their display text.
 */
package com.landanex.business.enums

// 在线升级状态
enum class UpgradeStateType(val code: Int, val desc: String){
    // 下载中
    STATE_TYPE_DOWNLOAD(5, "下载中"),
    // 升级中
    STATE_TYPE_UPGRADING(2, "升级中"),
    // 升级成功
    STATE_TYPE_UPGRADING_SUCCESS(3, "升级成功"),
    // 升级失败
    STATE_TYPE_UPGRADING_FAIL(4, "升级失败");

    companion object{
        /**
         * Codes do not follow declaration order (downloading is 5). An unlisted code, such as 1,
         * returns an empty string.
         */
        fun getValue(code: Int): String {
            UpgradeStateType.values().forEach {
                if (it.code == code) {
                    return it.desc
                }
            }
            return ""
        }
    }
}
