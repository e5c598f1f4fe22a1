/*
 * Sends a parameter map to apiService.deviceActive and returns the ActiveResult response
 * unchanged; callers handle codes and failures.
 */
package com.landanex.device.massager.base

import com.landanex.device.massager.bean.ActiveResult
import com.landanex.device.network.apiService
import com.landanex.device.network.deviceActive
import com.landanex.device.network.request.ApiResponse

internal suspend fun deviceActiveRequest(params: HashMap<String, Any>): ApiResponse<ActiveResult>  = apiService.deviceActive(params)
