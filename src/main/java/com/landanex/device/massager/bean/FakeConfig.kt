package com.landanex.device.massager.bean

/**
 * Plain data class, not Parcelable, whose isActiveValid flag is an Int, not a Boolean.
 */
data class FakeConfig(
    var isActiveValid: Int = 0, //活动是否开启
    var bluetoothName: String = "", //蓝牙设备名称
    var picUrl: String = "" //图片url
)
