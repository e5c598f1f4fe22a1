package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 删除表盘列表
 */
 data class DeleteWatchDialBean(
    var dials: MutableList<DialInfo>
)
