/*
 * Pairs an integer level with a String wayId as one list item.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class HotCompressLevelsItemBean(var level:Int,var wayId:String)
