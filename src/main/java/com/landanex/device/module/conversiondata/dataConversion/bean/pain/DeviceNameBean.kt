/*
 * Pairs an integer type with a nullable name; the inherited cmdSourceType starts null.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class DeviceNameBean(var type:Int,var name:String?):BaseCommonParamBean()
