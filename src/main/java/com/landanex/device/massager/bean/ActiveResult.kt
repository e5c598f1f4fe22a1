/*
 * Holds one mutable integer status, which defaults to zero.
 */
package com.landanex.device.massager.bean

data class ActiveResult(
    var status: Int=0
)
