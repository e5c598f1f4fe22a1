package com.landanex.device.module.conversiondata.business.device.event.base

import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse

/**
 * 通用业务数据事件
 */
class CommonDataEvent<T>(
    var data: CommBusinessDataParse<T>? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var errorCode: Int? = null,
    override var deviceId: String,
    override var moduleId: String,
    override var functionCode: String
) : BaseDeviceBusinessEvent()
