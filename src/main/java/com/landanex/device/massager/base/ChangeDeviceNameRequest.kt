/*
 * Suspend call that passes a loose key-value map to apiService.changeDeviceName and returns its
 * Boolean response unchanged.
 */
package com.landanex.device.massager.base

import com.landanex.device.network.apiService
import com.landanex.device.network.changeDeviceName
import com.landanex.device.network.request.ApiResponse

internal suspend fun changeDeviceNameRequest(params: HashMap<String, Any>): ApiResponse<Boolean>  = apiService.changeDeviceName(params)
