package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 当前表盘样式的id
 */
data class CurrentWatchDialBean(
    var id: String
)
