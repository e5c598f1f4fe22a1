/*
 * Holds mutable strings that all default to empty, so it can be built without arguments and filled
 * later.
 */
package com.landanex.device.gather.bean

/**
 * Only tz and tz_dst accept null.
 */
data class CommonRelation(
    var ar : String = "",
    var av : String = "",
    var ba : String = "",
    var md : String = "",
    var os : String = "",
    var uid : String = "",
    var source : String = "",
    var package_name : String = "",
    var tz : String? = "",
    var tz_dst : String? = "",
)
