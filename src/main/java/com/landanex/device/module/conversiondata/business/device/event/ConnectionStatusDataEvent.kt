package com.landanex.device.module.conversiondata.business.device.event

import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.ConnectionStatusBean

/**
 * 查询设备连接状态数据事件
 */
class ConnectionStatusDataEvent(
    var data: CommBusinessDataParse<ConnectionStatusBean>? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var errorCode: Int? = null,
    override var deviceId: String,
    override var moduleId: String,
    override var functionCode: String,
    override var mac: String
) : BaseDeviceBusinessEvent()
