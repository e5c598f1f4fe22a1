package com.landanex.device.module.conversiondata.dataConversion.bean.report

/**
 * 运动概括
 */
class ActionSummaryBusinessDataBean(
    var deviceMac: String,
    var deviceSn: String,
    var deviceType: String?,
    var startTime: String?,
    var step: String?,
    var stand: String?,
    var duration: String?,
    var consume: String?,
    var distance: String
)
