/*
 * Mutable holder for three temperature readings, each starting at zero so it can be filled in
 * later.
 */
package com.landanex.device.massager.bean

data class TemperatureResultBean(
    var all: Int = 0,
    var partition01: Int = 0,
    var partition02: Int = 0
) {
    override fun toString(): String {
        return "TemperatureResultBean(all=$all, partition01=$partition01, partition02=$partition02)"
    }
}
