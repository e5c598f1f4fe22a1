/*
 * Carries a minute count and a function type that defaults to -1 when omitted.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class SetTimeCommonBean(
    var min:Int,
    var  functionType :Int=-1
):BaseCommonParamBean()
