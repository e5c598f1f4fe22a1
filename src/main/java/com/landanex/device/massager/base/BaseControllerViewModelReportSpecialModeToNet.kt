/*
 * Sends the caller's params to the API service's setDeviceModeLibrary and returns its ApiResponse
 * holding a DeviceControlMode list as is; call it from a coroutine.
 */
package com.landanex.device.massager.base

import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.network.getApiService
import com.landanex.device.network.setDeviceModeLibrary
import com.landanex.device.network.request.ApiResponse
import java.util.HashMap

suspend fun BaseControllerViewModel.reportSpecialModeToNet(params: HashMap<String, Any>): ApiResponse<List<DeviceControlMode>> {
    return getApiService().setDeviceModeLibrary(params)
}
