/*
 * Sends a parameter map to apiService.deviceActiveCheck and returns its ActiveCheckResultNet
 * response as is, adding no mapping or error handling.
 */
package com.landanex.device.massager.base

import com.landanex.device.massager.bean.ActiveCheckResultNet
import com.landanex.device.network.apiService
import com.landanex.device.network.deviceActiveCheck
import com.landanex.device.network.request.ApiResponse

internal suspend fun deviceActiveCheckRequest(params: HashMap<String, Any>): ApiResponse<ActiveCheckResultNet>  = apiService.deviceActiveCheck(params)
