/*
 * Carries a single dial identifier as a mutable string.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean

data class DialInfo(var id:String)
