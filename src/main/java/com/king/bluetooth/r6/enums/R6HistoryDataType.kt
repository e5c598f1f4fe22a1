/*
 * Maps numeric history data keys to labels. Key 0x05 is absent and several labels are empty, so
 * getValue returns "" for both of these cases.
 */
package com.king.bluetooth.r6.enums

enum class R6HistoryDataType(val key:Int,val desc:String) {
    HEALTH_DATA(0x00,"健康记录"),
    GNSS_DATA(0x01,""),
    ECG_DATA(0x02,"心电记录"),
    PPG_DATA(0x03,""),
    RRI_DATA(0x04,""),
    SPO2_DATA(0x06,""),
    SWIM_DATA(0x07,""),
    ;

    companion object {
        // 按 key 查找描述，找不到时返回空串
        fun getValue(key: Int): String {
            for (item in values()) {
                if (item.key == key) return item.desc
            }
            return ""
        }
    }
}
