/*
 * Maps integer sleep state codes 1 to 6 to named sleep stages, and because numbering starts at 1,
 * no entry uses code 0.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * <pre>
 *     @desc    : 睡眠状态类型枚举
 * </pre>
 */
enum class SleepStateType(val code: Int, val des: String) {
    WAKE_STATE(1, "清醒"),

    LIGHT_SLEEP_STATE(2, "浅睡"),

    DEEP_SLEEP_STATE(3, "深睡"),

    REM_SLEEP_STATE(4, "眼动"),

    ENTER_SLEEP_STATE(5, "入睡"),

    EXIT_SLEEP_STATE(6, "出睡"),

    ;
    companion object {
        fun getEnum(code: Int): SleepStateType? {
            for (value in values()) {
                if(code == value.code) {
                    return value
                }
            }

            // An unmatched code, including 0 or 7, returns null, which callers must handle.
            return null
        }
    }
}
