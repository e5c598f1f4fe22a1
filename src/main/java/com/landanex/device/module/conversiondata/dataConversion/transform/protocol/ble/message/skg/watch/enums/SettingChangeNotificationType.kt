/*
 * Maps integer setting change codes 0 to 3 to named setting kinds: alarm, screen brightness,
 * screen-on time and dial changes.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 设置改变类型枚举
 * </pre>
 */
enum class SettingChangeNotificationType(val code: Int, val des: String) {
    ALARM_CLOCK_CHANGE_TYPE(0, "闹钟设置变化"),
    SCREEN_BRIGHTNESS_CHANGE_TYPE(1, "屏幕亮度变化"),
    SCREEN_BRIGHT_TIME_CHANGE_TYPE(2 ,"亮屏时间变化"),
    DIAL_CHANGE_TYPE(3, "表盘变化"),
    ;

    companion object {
        fun getEnum(code: Int): SettingChangeNotificationType {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // With no unknown entry, an unmatched code like 4 returns ALARM_CLOCK_CHANGE_TYPE, the
            // same result as code 0.
            return ALARM_CLOCK_CHANGE_TYPE
        }
    }
}
