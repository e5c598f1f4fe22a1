/*
 * Data class where playState and musicId must be supplied; playDuration defaults to zero.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.sleep

data class AuditionMusicPlayStateBean(
    var playState:Int,
    var musicId:Int,
    var playDuration:Long = 0
)
