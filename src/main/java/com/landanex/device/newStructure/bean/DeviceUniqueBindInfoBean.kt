package com.landanex.device.newStructure.bean

/**
 * device 设备唯一绑定信息
 *
 *@param phoneNumber String 用户当前绑定的手机号
 *@param userId String 蓝牙绑定时用户信息的userId
 */
data class DeviceUniqueBindInfoBean(
    val phoneNumber: String,
    val userId: String
)
