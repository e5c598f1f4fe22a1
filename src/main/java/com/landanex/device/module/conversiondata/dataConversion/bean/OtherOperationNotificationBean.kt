/*
 * Carries the OtherOperationType that one notification reports.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

import com.landanex.device.module.conversiondata.dataConversion.enums.OtherOperationType

data class OtherOperationNotificationBean(
    var type: OtherOperationType
)
