/*
 * Carries a mutable string payload, empty by default and set through the secondary constructor.
 */
package com.king.bluetooth.r6.event

class Parse09DataEvent() {
    var data:String = ""

    constructor(data: String) : this() {
        this.data = data
    }

    companion object {
        const val KEY_R6_PARSE_09_DATA = "KEY_R6_PARSE_09_DATA"
    }
}
