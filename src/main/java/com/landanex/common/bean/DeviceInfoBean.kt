package com.landanex.common.bean

/**
 * des: 设备信息 Bean
 * deviceClass: 设备分类名称。如[血压、血氧...]
 */
data class DeviceInfoBean(
    var bluetoothName:String="",
    val deviceMac:String="",
    val deviceStatus:Int =0,//设备状态
    val jumpPage:String="",//跳转到绑定页面的路径
    val deviceClass:String="",//设备分类名称。如[血压、血氧...]
    val deviceSn:String="",
    val deviceType:String="",
    val brandCategoryName:String="",
    val productGeneraVersionName:String="",
)
