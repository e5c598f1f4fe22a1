package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 业务数据解析类型 数据解析内部
 */
data class CommBusinessDataParse<T>(
    var functionCode: String, //功能码
    var data: T//对应的数据样式
)
