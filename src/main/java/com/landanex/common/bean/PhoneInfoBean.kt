package com.landanex.common.bean

/**
 * Every field defaults to an empty string, so none is ever null.
 */
data class PhoneInfoBean(
    val model: String = "",     //设备型号
    val brand: String = "",     //设备品牌
    val resolution: String = "",//设备分辨率
    val androidVer: String = "",//Android版本
    val devVersion: String = ""//程序版本
)
