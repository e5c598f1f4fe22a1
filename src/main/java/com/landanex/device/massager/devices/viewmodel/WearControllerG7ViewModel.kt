/*
 * Fetches the user's data from the network service and delivers the result state to
 * liveDataUserDataNet.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.NetUserDataBean
import com.landanex.device.network.apiService
import com.landanex.device.network.getUserData

class WearControllerG7ViewModel : BaseControllerViewModel() {

    /**
     * Declared var, so replacing the instance leaves earlier observers attached to the old
     * LiveData.
     */
    var liveDataUserDataNet: MutableLiveData<ResultState<NetUserDataBean>> = MutableLiveData()

    fun getUserData() {
        request({ apiService.getUserData() }, liveDataUserDataNet)
    }

}
