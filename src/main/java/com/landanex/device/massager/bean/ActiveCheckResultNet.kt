/*
 * Mutable integer status and mac string, both defaulted, so it can be built with no arguments.
 */
package com.landanex.device.massager.bean

data class ActiveCheckResultNet(
    var status: Int = 0,
    var mac: String = ""
)
