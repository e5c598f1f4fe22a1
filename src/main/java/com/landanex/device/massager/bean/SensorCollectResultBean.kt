/*
 * Pairs a collection mode number with its AngleValue result; neither field has a default.
 */
package com.landanex.device.massager.bean

data class SensorCollectResultBean(
    var collectMode: Int,
    var resultData: AngleValue
)
