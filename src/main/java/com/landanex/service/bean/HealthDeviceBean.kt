/*
 * Immutable record grouping NoBindDevice, a Progress list, tips, title, and the Int counts onceUse
 * and todayTotalUse.
 */
package com.landanex.service.bean

data class HealthDeviceBean(
    val noBindDevice: NoBindDevice,
    val onceUse: Int,
    val progressList: List<Progress>,
    val tips: String,
    val title: String,
    val todayTotalUse: Int
)
