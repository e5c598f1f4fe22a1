/*
 * Holds a success flag and a switch state, both false unless given.
 */
package com.landanex.device.massager.bean

data class SmartMassageSwitchBean(
    var isSuccess: Boolean = false,
    var switchState: Boolean = false
)
