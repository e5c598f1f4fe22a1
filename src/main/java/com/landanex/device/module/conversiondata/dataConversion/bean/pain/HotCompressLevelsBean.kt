/*
 * Wraps a mutable list of level items; inherited cmdSourceType isn't compared.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class HotCompressLevelsBean(var levelList:MutableList<HotCompressLevelsItemBean>):BaseCommonParamBean()
