package com.landanex.device.module.conversiondata.dataConversion.bean.pain

/**
 * 下载治疗模式当前进度
 */
data class TechniqueProgressInfo(
    var total: Long = 0L,
    var current: Long = 0L,
    var totalFileCount: Int = 0,
    var curFileIndex: Int = 0,
    var singleTotalProgress: Long = 0L,
    var singleCurProgress: Long = 0L,



)
