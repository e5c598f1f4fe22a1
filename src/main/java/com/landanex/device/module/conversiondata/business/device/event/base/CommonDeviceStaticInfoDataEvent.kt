/*
 * Event carrying parsed device static info, with constructor-set status and identity fields, while
 * mac keeps the base default of an empty string.
 */
package com.landanex.device.module.conversiondata.business.device.event.base

import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceStaticInfoBean

/**
 * Only data may be omitted and stay null; errorCode defaults to null.
 */
class CommonDeviceStaticInfoDataEvent(
    var data: CommBusinessDataParse<DeviceStaticInfoBean>? = null,
    override var isSuccess: Boolean,
    override var message: String,
    override var errorCode: Int? = null,
    override var deviceId: String,
    override var moduleId: String,
    override var functionCode: String
) : BaseDeviceBusinessEvent()
