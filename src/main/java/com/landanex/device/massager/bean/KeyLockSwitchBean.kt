/*
 * Mutable pair of flags, success and switch state, both false by default.
 */
package com.landanex.device.massager.bean

data class KeyLockSwitchBean(
    var isSuccess: Boolean = false,
    var switchState: Boolean = false
)
