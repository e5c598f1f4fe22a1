/*
 * Groups optional point actions and common data for one upload; ts defaults to the creation time
 * in epoch milliseconds.
 */
package com.landanex.device.gather.bean

data class DeviceBurialPointUploadParamBean(
    val actions: List<DevicePointAction>? = null,
    val common: CommonRelation? = null,
    val ts: Long = System.currentTimeMillis()
)
