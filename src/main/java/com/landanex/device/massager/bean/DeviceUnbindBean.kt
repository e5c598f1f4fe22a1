package com.landanex.device.massager.bean

/**
 * Defaults describe a failure: isSuccess false, no MAC, ID or message.
 */
data class DeviceUnbindBean(
    val isSuccess: Boolean = false,//是否成功
    val deviceMac: String? = null, //mac地址
    val deviceID: String? = null, //ble id
    val jumpPage: Int = 0,
    val msg: String? = null,//错误提示
)
