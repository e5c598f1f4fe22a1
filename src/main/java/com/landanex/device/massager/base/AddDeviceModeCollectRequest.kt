/*
 * Suspend call that sends a DeviceModeFavorites body to apiService.addDeviceModeCollect and
 * returns its Int response unchanged.
 */
package com.landanex.device.massager.base

import com.landanex.device.massager.bean.DeviceModeFavorites
import com.landanex.device.network.apiService
import com.landanex.device.network.addDeviceModeCollect
import com.landanex.device.network.request.ApiResponse

internal suspend fun addDeviceModeCollectRequest(params: DeviceModeFavorites): ApiResponse<Int>  = apiService.addDeviceModeCollect(params)
