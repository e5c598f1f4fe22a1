/*
 * Holds one mutable isToday flag with no default, so every caller must supply it.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class RequestHealthRecordsParamBean(
    var isToday: Boolean
)
