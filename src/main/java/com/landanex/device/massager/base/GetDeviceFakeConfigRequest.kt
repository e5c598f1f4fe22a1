/*
 * Sends a parameter map to apiService.getFakeConfig and returns its FakeConfig response unchanged,
 * leaving code checks to the caller.
 */
package com.landanex.device.massager.base

import com.landanex.device.massager.bean.FakeConfig
import com.landanex.device.network.apiService
import com.landanex.device.network.getFakeConfig
import com.landanex.device.network.request.ApiResponse

internal suspend fun getDeviceFakeConfigRequest(params: HashMap<String, Any>): ApiResponse<FakeConfig>  = apiService.getFakeConfig(params)
