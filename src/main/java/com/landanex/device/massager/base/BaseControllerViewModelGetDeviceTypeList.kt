/*
 * Fetches the device type list for BaseControllerViewModel by returning the API service's
 * getDeviceTypeList response as is; call it from a coroutine.
 */
package com.landanex.device.massager.base

import com.landanex.common.network.BaseResponse
import com.landanex.device.massager.bean.DeivceTypeBean
import com.landanex.device.network.getApiService
import com.landanex.device.network.getDeviceTypeList

suspend fun BaseControllerViewModel.getDeviceTypeList(): BaseResponse<DeivceTypeBean> {
    return getApiService().getDeviceTypeList()
}
