/*
 * Carries a string payload that stays empty unless the secondary constructor supplies one.
 */
package com.king.bluetooth.r6.event

class Parse08DataEvent() {
    var data:String = ""

    constructor(data: String) : this() {
        this.data = data
    }

    companion object {
        const val KEY_R6_PARSE_08_DATA = "KEY_R6_PARSE_08_DATA"
    }
}
