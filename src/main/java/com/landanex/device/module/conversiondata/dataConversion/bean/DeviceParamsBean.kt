package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * 设备信息
 */
 data class DeviceParamsBean(
    var deviceType: String,
    var sn: String,
    var bleMac: String,
    var imei: String,
    var iccid: String,
)
