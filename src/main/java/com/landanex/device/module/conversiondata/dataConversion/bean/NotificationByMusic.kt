package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.MusicStatusType

/**
 * volCurrent only has meaning relative to volMax, and currentTime relative to totalTime, so both
 * halves of each pair are sent together.
 */
data class NotificationByMusic(var status: MusicStatusType, var volMax: Int, var volCurrent: Int, var totalTime: Long, var currentTime: Long, var name: String, var singer: String)
