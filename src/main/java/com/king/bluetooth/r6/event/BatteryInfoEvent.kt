package com.king.bluetooth.r6.event

/**
 * 查询电池信息
 */
class BatteryInfoEvent(
    var level: Int = 0, // 电量
    var charging: Boolean = false // 充电状态  0:没在充电   1: 正在充电
) {

    companion object {
        /**
         * This key string differs from every other event key in this package.
         */
        const val KEY_R6_BATTERY_INFO = "key_r6_battery_info"
    }
}
