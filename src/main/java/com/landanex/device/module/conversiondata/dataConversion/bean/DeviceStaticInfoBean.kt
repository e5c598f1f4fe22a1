package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 * Holds device identity fields as plain strings; nothing here parses or checks them.
 */
data class DeviceStaticInfoBean(
    var EID:String,
    var ICCID:String,
    var IMEI:String,
    var SEID:String,
    /**SN*/
    var SN:String,
    /**flah 容量*/
    var capacitySize:String,
    /**固定ble mac 地址 */
    var deviceMac:String,
    /**设备名称*/
    var deviceName:String,
    /**设备类型*/
    var deviceTypeName:String,
    /**设备固件版本*/
    var firmwareVersion:String
)
