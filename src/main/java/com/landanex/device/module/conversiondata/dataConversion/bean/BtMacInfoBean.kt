package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * @Description: 发送蓝牙Mac地址需携带的信息
 */
data class BtMacInfoBean(
    var macAddress: String? = null
)
