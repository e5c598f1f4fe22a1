/*
 * Groups url, port, userId and three Res-suffixed strings, and none of the six fields has a
 * default.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class RequestSetBindParamBean(
    var url: String,
    var port: Int,
    var bloodPressureRes: String,
    var egcRes: String,
    var userId: String,
    var watchRes: String
)
