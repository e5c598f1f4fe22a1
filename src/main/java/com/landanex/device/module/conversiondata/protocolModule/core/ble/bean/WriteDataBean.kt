package com.landanex.device.module.conversiondata.protocolModule.core.ble.bean

/**
 * 描述：需要写入的队列
 */
class WriteDataBean(
    // 发送的数据
    var data: ByteArray?,
    // 发送的数据类型
    var cmdCode: String,
    // 延迟发送的时间
    var delayMillis: Long,
    // 是否为超时类型，true：需要有超时回调
    var needTimeout: Boolean = true,
    var id: String
)
