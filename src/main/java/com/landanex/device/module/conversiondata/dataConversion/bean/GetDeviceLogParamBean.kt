/*
 * Groups device log parameters; the defaults are module 0, level 3 and no log text.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class GetDeviceLogParamBean(
        var module: Int=0,
        var level:Int=3,
        var log:String?=null
)
