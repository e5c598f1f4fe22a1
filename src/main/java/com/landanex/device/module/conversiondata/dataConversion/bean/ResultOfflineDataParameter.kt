/*
 * Pairs a data type, default 0, with a state, default 1, and both are mutable.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class ResultOfflineDataParameter(
    var dataType: Int = 0,
    var state: Int = 1
)
