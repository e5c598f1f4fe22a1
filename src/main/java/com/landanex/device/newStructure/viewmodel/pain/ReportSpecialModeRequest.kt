/*
 * Sends the given parameter map to the server through apiService.setDeviceModeLibrary and returns
 * its ApiResponse of DeviceControlMode list.
 */
package com.landanex.device.newStructure.viewmodel.pain

import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.network.apiService
import com.landanex.device.network.setDeviceModeLibrary
import com.landanex.device.network.request.ApiResponse

/**
 * desc   :上报特殊模式服务器
 */
suspend fun reportSpecialModeRequest(params: HashMap<String, Any>): ApiResponse<List<DeviceControlMode>> {
    // A suspend call, so it must run inside a coroutine; no keys are added or checked here.
    return apiService.setDeviceModeLibrary(params)
}
