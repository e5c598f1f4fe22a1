package com.landanex.business.enums

/**
 * 外接设备（第三方蓝牙协议），bleName 为设备广播的蓝牙名
 */
enum class ExDeviceEnum(val bleName: String, val desc: String) {
    BLOOD_PRESSURE_AOJ_30B("SKG_AOJ-30B", "SKG血压计"),
    BLOOD_SUGAR_BK3805("SKG_BK3805", "SKG血糖仪")
}
