/*
 * Suspends while the API service unbinds the device identified by the bean's pkId, returning the
 * server's ApiResponse with a Boolean result.
 */
package com.landanex.device.massager.base

import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.network.getApiService
import com.landanex.device.network.unbindDevice
import com.landanex.device.network.request.ApiResponse

internal suspend fun unBindDevice(userDevice: UserDeviceBean): ApiResponse<Boolean> =
    getApiService().unbindDevice(userDevice.pkId)
