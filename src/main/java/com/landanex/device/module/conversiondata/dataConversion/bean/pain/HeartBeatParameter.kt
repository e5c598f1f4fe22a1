/*
 * Carries one mutable Long utc value used as a heartbeat parameter.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class HeartBeatParameter(var utc: Long)
