/*
 * Immutable pairing of a reminder event id with its remind-time text.
 */
package com.landanex.business.bean

data class MineRemindEvent(val eventId: String, val remindTime: String)
