/*
 * Pairs one optional remind event with an optional read-only event list.
 */
package com.landanex.business.bean

data class DeviceRemindEventBean(
    var mineRemindEvent: MineRemindEvent? = null,
    val remindEventList: List<RemindEvent>? = null
)
