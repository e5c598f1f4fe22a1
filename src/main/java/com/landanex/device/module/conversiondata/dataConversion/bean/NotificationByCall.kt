package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.common.enums.CallType

/**
 * An incoming or ended call pushed to the watch.
 */
data class NotificationByCall(
    var state: CallType,
    var contactsName: String,
    var contactsNumber: String,
    var operatorName: String
)
