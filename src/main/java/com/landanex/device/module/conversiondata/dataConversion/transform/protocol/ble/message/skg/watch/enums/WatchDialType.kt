/*
 * Maps a numeric dial code to its dial type; getEnum scans the entries in order and falls back to
 * BUILT_IN for any code that matches none.
 */
package com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums

/**
 * 表盘类型
 */
enum class WatchDialType(
    val code: Int,
    val des: String
) {

    BUILT_IN(0, "内置表盘"),
    EXTERNAL(1, "云表盘");

    companion object {
        fun getEnum(code: Int): WatchDialType {
            values().forEach {
                if (code == it.code)
                    return it
            }
            return BUILT_IN
        }
    }
}
