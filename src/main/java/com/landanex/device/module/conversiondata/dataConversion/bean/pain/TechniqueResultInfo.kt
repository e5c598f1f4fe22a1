package com.landanex.device.module.conversiondata.dataConversion.bean.pain

/**
 * 下载治疗模式结果信息
 */
data class TechniqueResultInfo(
   var stateCode : Int = -1,//下载状态码 -1：初始状态，-2：下载异常， 0:下载中， 1:下载成功
   var stateMsg : String = ""
)
