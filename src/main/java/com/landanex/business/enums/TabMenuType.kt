/*
 * Maps bottom tab menu keys to a tab position and a display label by scanning the enum constants
 * in declaration order.
 */
package com.landanex.business.enums

// 底部 menu 关键字
enum class TabMenuType(val key: String, val desc: String) {
    // 设备
    TAB_MENU_TYPE_DEVICE("tabMenuDevice", "设备"),
    // 我的
    TAB_MENU_TYPE_MINE("tabMenuMine", "我的"),
    // 健康
    TAB_MENU_TYPE_HEALTHY("tabMenuHealthy", "健康"),
    // 发现
    TAB_MENU_TYPE_DISCOVER("tabMenuDiscover", "发现"),
    // 系统浏览器
    TAB_MENU_TYPE_SYSTEM_BROWSER("tabMenuSystemBrowser", "系统浏览器");

    companion object {
        /**
         * Position is the ordinal, so "tabMenuHealthy" gives 2. An unknown key falls back to 0,
         * the device tab.
         */
        fun getPosition(key: String): Int {
            TabMenuType.values().forEach {
                if (it.key == key) {
                    return it.ordinal
                }
            }
            return 0
        }

        /**
         * Any key not listed returns an empty label.
         */
        fun getValue(key: String): String {
            TabMenuType.values().forEach {
                if (it.key == key) {
                    return it.desc
                }
            }
            return "";
        }
    }
}
