/*
 * Carries an integer keyCode. The no-argument constructor leaves it at 0, and the secondary
 * constructor sets it.
 */
package com.king.bluetooth.r6.event

class Parse02DataEvent() {
    var keyCode = 0

    constructor(keyCode: Int) : this() {
        this.keyCode = keyCode
    }

    companion object {
        const val KEY_R6_PARSE_02_DATA = "KEY_R6_PARSE_02_DATA"
    }
}
