/*
 * Fetches all device categories from the server and posts the outcome to live data for the screen
 * to observe.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.network.apiService
import com.landanex.device.network.getDeviceClassificationList
import com.landanex.device.network.request.DeviceClassificationRequest

class DeviceTypeListViewModel : BaseViewModel() {
    //设备分类
    var deviceClassificationListResult: MutableLiveData<ResultState<DeviceClassificationRequest>> =
        MutableLiveData()

    /**
     * 查询全部设备分类
     */
    fun getDeviceClassificationList() {
        // The API call's result, wrapped as a `ResultState` of `DeviceClassificationRequest`,
        // lands in `deviceClassificationListResult`.
        request(
            { apiService.getDeviceClassificationList() },
            deviceClassificationListResult
        )
    }

}
