/*
 * Suspending call that passes a DeviceUseParamBean to apiService.deviceUseConnectReport and
 * returns its BaseResponse of DeviceUseTimeBean; callers need a coroutine or another suspend
 * function.
 */
package com.landanex.device.newStructure.viewmodel.pain

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.DeviceUseTimeBean
import com.landanex.device.massager.devices.useDuration.DeviceUseParamBean
import com.landanex.device.network.apiService
import com.landanex.device.network.deviceUseConnectReport

suspend fun requestDeviceUseTimeReport(params: DeviceUseParamBean): BaseResponse<DeviceUseTimeBean> {
    return apiService.deviceUseConnectReport(params)
}
