/*
 * A mutable record of an offset time and three integer angles, all zero by default.
 */
package com.king.bluetooth.protocol.neck.bean

data class SensorAngleData(
    var offTime: Int = 0,
    var xAngle: Int = 0,
    var yAngle: Int = 0,
    var zAngle: Int = 0
)
