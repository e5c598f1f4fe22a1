/*
 * Immutable single saturation reading; as a data class, instances compare by field values.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.report

data class BloodOxygenListBean(
    val isAutomatic: Int,
    val measureTime: String,
    val oxygenSaturation: Int,
    val remark: String
)
