package com.landanex.device.massager.base

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.DeviceUseTimeBean
import com.landanex.device.massager.devices.useDuration.DeviceUseParamBean
import com.landanex.device.network.apiService
import kotlin.jvm.internal.Ref

internal suspend fun deviceUseTimeReportRequest(params: Ref.ObjectRef<DeviceUseParamBean>): BaseResponse<DeviceUseTimeBean> {
    // Reads element only when the call runs, so whatever bean the ref holds then is sent.
    return apiService.deviceUseConnectReport(params.element)
}
