package com.landanex.device.module.conversiondata.dataConversion.bean

import java.io.Serializable

/**
 * Newest firmware the backend offers for a device (center/device/firmware/searchNewVersion).
 */
data class DeviceFirmwareVersion(
    var hardwareVersion: String? = null,
    var firmwareVersion: String? = null,
    var rawFilePath: String? = null,
    var changeContent: String? = null,
    var forceUpgrade: Int? = null,
    var deviceType: String? = null
) : Serializable
