package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * @Description: 连接状态与断开状态 包括原因
 */
data class ConnectionStatusBean(
    var deviceId: String, //设备id
    var moduleId: String, //模组id 如iot module
    var status: Int, //连接状态 0连接 1断开
    var failCode: Int, //失败code
    var msg: String?//失败原因 code对应的内容
)
