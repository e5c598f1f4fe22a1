package com.landanex.device.module.conversiondata.dataConversion.bean.pain

/**
 * 治疗模式idList参数
 */
data class TechniqueIdListBean(
    var modeList: ArrayList<Int>
)
