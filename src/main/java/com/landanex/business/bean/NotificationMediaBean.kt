/*
 * Mutable media snapshot: nullable artist and song name, duration, current position and an integer
 * state.
 */
package com.landanex.business.bean

data class NotificationMediaBean(
    var artist: String? = "",
    var songName: String? = "",
    var duration: Long = 0,
    var currentPos: Long = 0,
    var state: Int = 0
)
