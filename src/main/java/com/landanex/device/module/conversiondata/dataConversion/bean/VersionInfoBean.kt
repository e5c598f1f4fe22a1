package com.landanex.device.module.conversiondata.dataConversion.bean

/**
 *   desc:       固件版本协议 bean
 */
data class VersionInfoBean(
    var firmwareVersionLen: Int = 0,
    var firmwareVersionInfo: String? = null,
    var basebandVersionLen: Int = 0,
    var basebandVersionInfo: String? = null,
    var bootloaderVersionLen: Int = 0,
    var bootloaderVersionInfo: String? = null,
    val hardVersion: String? = null,
    var resFlag: Int = 0,
    var protocolVersion: String? = null,
    var deviceModel: String? = null
)
