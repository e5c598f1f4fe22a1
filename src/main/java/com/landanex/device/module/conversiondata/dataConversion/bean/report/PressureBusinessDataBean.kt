/*
 * Holds one device's pressure report: MAC and serial, a list of Pressure entries, statistic date
 * and time, and tooltip and x-axis text.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

/**
 * deviceType is the only var and is nullable, so it can be set after construction.
 */
data class PressureBusinessDataBean(
    val deviceMac: String,
    val deviceSn: String,
    val pressureList: List<Pressure>,
    val statDate: String,
    val statTime: String,
    val tooltip: String,
    val xaxis: String,
    var deviceType: String?
)
