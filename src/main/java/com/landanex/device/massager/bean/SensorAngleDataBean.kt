package com.landanex.device.massager.bean

/**
 * Every field has a default, so an instance can be built empty; mac is null when no device is set.
 */
data class SensorAngleDataBean(
    var xAngle:Double=0.0,//当前X轴
    var yAngle:Double=0.0,//当前Y轴
    var zAngle:Double=0.0,//当前Z轴
    var mac:String?=null,//当前角度所属的设备
)
