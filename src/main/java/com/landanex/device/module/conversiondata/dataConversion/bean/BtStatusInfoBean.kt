package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * @Description: 蓝牙状态信息
 */
data class BtStatusInfoBean(
    var btConnectStatus: Int = 0,//蓝牙连接状态 0未连接 1已连接
    var streamMediaStatus: Int = 0,//音乐音量变化状态 值：0-最大音量
    var localMediaStatus: Int = 0 //铃声音量变化状态
)
