/*
 * Holds one reading's title, unit, value and target, all kept as strings.
 */
package com.landanex.device.module.conversiondata.business.device.bean

data class Daily(

    val targetValue: String,

    val title: String,

    val unit: String,

    val value: String
) {

}
