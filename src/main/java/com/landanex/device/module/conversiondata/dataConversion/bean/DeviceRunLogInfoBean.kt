/*
 * Holds total system run time and power-on count, both defaulting to zero.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class DeviceRunLogInfoBean(
    var sysRunTotalTime: Int = 0,
    var powerOnCount: Int = 0
)
