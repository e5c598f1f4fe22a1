/*
 * Holds one push setting; only isOpen is var, so it is the only field that can be toggled.
 */
package com.landanex.user.bean

data class MessageBoxPushSetting(
    val content: String,
    var isOpen: Boolean,
    val setupId: Int,
    val title: String
)
