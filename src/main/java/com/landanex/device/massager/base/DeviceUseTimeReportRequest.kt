/*
 * Reports device use by passing a DeviceUseParamBean to apiService.deviceUseConnectReport as a
 * suspend call.
 */
package com.landanex.device.massager.base

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.DeviceUseTimeBean
import com.landanex.device.massager.devices.useDuration.DeviceUseParamBean
import com.landanex.device.network.apiService
import com.landanex.device.network.deviceUseConnectReport

/**
 * Unlike the sibling request helpers, this returns the common BaseResponse rather than
 * ApiResponse, so callers get that wrapper type.
 */
internal suspend fun deviceUseTimeReportRequest(params: DeviceUseParamBean): BaseResponse<DeviceUseTimeBean> {
    return apiService.deviceUseConnectReport(params)
}
