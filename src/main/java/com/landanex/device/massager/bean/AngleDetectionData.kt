package com.landanex.device.massager.bean

/**
 *    desc:自然头部角度,标准站立躯干角度
 */
data class AngleDetectionData(
    //自然头部角度
    val naturalAngle: AngleValue? = null,
    //标准站立躯干角度
    var benchmarkAngle: AngleValue? = null
)
