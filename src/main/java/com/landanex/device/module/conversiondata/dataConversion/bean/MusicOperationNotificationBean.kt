package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.enums.MusicOperationType

/**
 * A music key pressed on the watch (play, pause, previous, next, volume).
 */
data class MusicOperationNotificationBean(
    var type: MusicOperationType
)
