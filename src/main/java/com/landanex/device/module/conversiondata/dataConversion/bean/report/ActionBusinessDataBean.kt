/*
 * Mutable record of one device action; only the MAC, serial and dataType are non-nullable.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

class ActionBusinessDataBean(
    var deviceMac: String,
    var deviceSn: String,
    var deviceType: String?,
    var startTime: String?,
    var motionType: Int?,
    var motion: String?,
    var dataType: Int
)
