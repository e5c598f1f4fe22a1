package com.landanex.device.module.conversiondata.business.device.event.base

/**
 * 基础设备业务事件
 */
open class BaseDeviceBusinessEvent(
    open var isSuccess: Boolean = false,
    open var errorCode: Int? = null,
    open var message: String = "",
    open var deviceId: String = "",
    open var moduleId: String = "",
    open var functionCode: String = "",
    open var mac: String = ""
)
