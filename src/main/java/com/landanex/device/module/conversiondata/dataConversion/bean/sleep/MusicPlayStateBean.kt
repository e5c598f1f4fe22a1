/*
 * Pairs a play mode with a play control; both default to 0.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep

data class MusicPlayStateBean(
    var playMode:Int = 0,
    var playControl:Int = 0
)
