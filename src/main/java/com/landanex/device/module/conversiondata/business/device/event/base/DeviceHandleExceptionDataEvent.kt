package com.landanex.device.module.conversiondata.business.device.event.base

/**
 * 设备数据处理异常事件
 */
class DeviceHandleExceptionDataEvent(
    var data: Any? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var errorCode: Int? = null,
    override var deviceId: String,
    override var moduleId: String,
    override var functionCode: String
) : BaseDeviceBusinessEvent()
