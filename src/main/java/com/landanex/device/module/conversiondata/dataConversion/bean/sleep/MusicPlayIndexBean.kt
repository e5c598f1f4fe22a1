/*
 * Holds one mutable play index, which defaults to 1 rather than 0.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep

data class MusicPlayIndexBean(
    var playIndex:Int = 1
)
