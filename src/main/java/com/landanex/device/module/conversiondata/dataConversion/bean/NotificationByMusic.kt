package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.MusicStatusType

/**
 * currentVolume only has meaning relative to totalVolume, and currentTime relative to totalTime, so
 * both halves of each pair are sent together. The field names are the ones its callers
 * (S7WatchDeviceUtil) pass.
 */
data class NotificationByMusic(
    var musicPlayType: MusicStatusType,
    var totalVolume: Int,
    var currentVolume: Int,
    var totalTime: Long,
    var currentTime: Long,
    var songName: String,
    var artist: String
)
