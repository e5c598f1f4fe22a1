/*
 * Loads device lists from two endpoints, each call passing its apiService result through request
 * into its own ResultState LiveData, so the two results are kept apart.
 */
package com.landanex.business.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.network.apiService
import com.landanex.business.network.getAllDeviceList
import com.landanex.business.network.getUserAndAllDeviceList
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState

open class ManualSearchViewModel : BaseViewModel() {


    // 用于页面请求获取所有的设备列表
    var allDeviceListResult = MutableLiveData<ResultState<MutableList<AllDeviceInfoBean>>>()

    /**
     * An empty name is the default and reaches getAllDeviceList as it stands, with no trimming or
     * check.
     */
    fun getAllDeviceList(name: String = "") {
        request(
            { apiService.getAllDeviceList(name) },
            allDeviceListResult
        )
    }

    var userAndAllDeviceListResult = MutableLiveData<ResultState<MutableList<AllDeviceInfoBean>>>()

    fun getUserAndAllDeviceList() {
        request(
            { apiService.getUserAndAllDeviceList() },
            userAndAllDeviceListResult
        )
    }
}
