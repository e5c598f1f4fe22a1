/*
 * Pairs a type with a limit state; both default to 1.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep

data class MusicPlayLimitStateBean(
        var type:Int = 1,
        var limitState:Int = 1
)
