/*
 * Carries one mutable Long heartbeat interval; equality compares only this value.
 */
package com.landanex.device.module.conversiondata.dataConversion.bean.pain

data class HeartBeatConfig(var interval: Long)
