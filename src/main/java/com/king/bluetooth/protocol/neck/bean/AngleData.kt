/*
 * An immutable indexed x, y, z triple whose toString prints the values separated by tabs.
 */
package com.king.bluetooth.protocol.neck.bean

data class AngleData(val index:Int,val x:Double, val y:Double, val z:Double) {
    override fun toString(): String {
        return "index:$index\t$x\t$y\t$z"
    }
}
