/*
 * Carries one optional url string, null when omitted at construction.
 */
package com.landanex.device.massager.bean

data class CalcPostureDetectionResultBean(
    val url: String? =null,
)
