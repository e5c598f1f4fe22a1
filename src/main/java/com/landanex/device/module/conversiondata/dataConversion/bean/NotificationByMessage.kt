package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.common.enums.ApplicationNotificationType

/**
 * An app notification (SMS, chat, other) pushed to the watch; msgTime in milliseconds.
 */
data class NotificationByMessage(
    var appName: String,
    var msgTime: Long,
    var type: ApplicationNotificationType,
    var title: String,
    var subTitle: String,
    var content: String
)
