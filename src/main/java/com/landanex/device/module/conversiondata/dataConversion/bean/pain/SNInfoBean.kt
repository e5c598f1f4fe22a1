/*
 * Holds a serial-number string, its length value and factory date-time parts, each kept as
 * nullable text.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class SNInfoBean(
    var snVersionLen: Int = 0,
    var snInfo: String? = null,
    var factoryYear: String? = null,
    var factoryMonth: String? = null,
    var factoryDay: String? = null,
    var factoryHour: String? = null,
    val factoryMinute: String? = null,
    var factorySecond: String? = null
)
