package com.landanex.device.massager.bean

/**
 *    desc:角度值
 */
data class AngleValue(var x: Double = 0.0, var y: Double = 0.0, var z: Double = 0.0)
