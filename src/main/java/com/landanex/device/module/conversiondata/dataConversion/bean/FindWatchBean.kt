/*
 * Wraps the single isFind integer in a mutable data class.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class FindWatchBean(
        var isFind:Int
)
