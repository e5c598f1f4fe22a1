/*
 * Carries isPair as an Int with no default, so callers must supply it.
 */
package com.landanex.device.module.conversiondata.business.device.bean

data class PairStartBean(

    var isPair:Int
)
