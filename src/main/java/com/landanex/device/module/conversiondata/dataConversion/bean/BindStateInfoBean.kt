/*
 * Holds a single nullable bindState value, which stays null until set.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class BindStateInfoBean(
    var bindState: Int? = null,
)
