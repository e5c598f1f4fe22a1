/*
 * Requests device lists from apiService, pairing each endpoint with its own LiveData so observers
 * of allDeviceListResult and userAndAllDeviceListResult get separate ResultState updates, both
 * typed as lists of AllDeviceInfoBean.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.AllDeviceInfoBean
import com.landanex.business.network.apiService
import com.landanex.business.network.getAllDeviceList
import com.landanex.business.network.getUserAndAllDeviceList
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState

class ManualSearchViewModel:BaseViewModel() {

    var allDeviceListResult = MutableLiveData<ResultState<MutableList<AllDeviceInfoBean>>>()
    var userAndAllDeviceListResult = MutableLiveData<ResultState<MutableList<AllDeviceInfoBean>>>()


    /**
     * The name defaults to an empty string and is passed unchanged to apiService.getAllDeviceList.
     */
    fun getAllDeviceList(name:String = "") {
       request({apiService.getAllDeviceList(name)},allDeviceListResult)
    }

    /**
     * Takes no name filter, unlike getAllDeviceList, and reports only through
     * userAndAllDeviceListResult.
     */
    fun getUserAndAllDeviceList() {
        request({apiService.getUserAndAllDeviceList()},userAndAllDeviceListResult)
    }

}
