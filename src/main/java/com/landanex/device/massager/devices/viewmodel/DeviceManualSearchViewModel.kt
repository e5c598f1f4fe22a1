/*
 * Looks up devices whose names match typed text on the server. The result, with its loading,
 * success or error state, is posted to `conditionDeviceListResult` for the screen to observe.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseBluetoothViewModel
import com.landanex.device.massager.bean.DeviceManualSearchBean
import com.landanex.device.network.apiService
import com.landanex.device.network.getConditionDeviceList

/**
 *手动输入搜索
 */
class DeviceManualSearchViewModel : BaseBluetoothViewModel() {
    //模糊匹配设备名称
    var conditionDeviceListResult: MutableLiveData<ResultState<List<DeviceManualSearchBean>>> =
        MutableLiveData()


    /**
     * 查询模糊匹配设备名称
     */
    fun getConditionDeviceList(name: String = "") {
        // `request` runs the API call and posts its result state into the live data; the name is
        // passed on unchanged.
        request(
            { apiService.getConditionDeviceList(name) },
            conditionDeviceListResult
        )
    }
}
