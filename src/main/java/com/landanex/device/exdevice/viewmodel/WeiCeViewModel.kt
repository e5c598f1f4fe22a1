/*
 * Exposes two network actions, saving a blood sugar record and unbinding a device by id, each
 * handing its API call and its own LiveData to request.
 */
package com.landanex.device.exdevice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.exdevice.bean.BloodSugarBean
import com.landanex.exdevice.network.apiService

class WeiCeViewModel : BaseViewModel() {

    //保存血糖数据
    var saveBloodSugarResult = MutableLiveData<ResultState<Any>>()

    //解绑设备
    var unbindDeviceResult = MutableLiveData<ResultState<Any>>()

    //保存血糖数据
    fun saveBloodSugar(bloodSugarBean: BloodSugarBean) {
        request({ apiService.saveBloodSugar(bloodSugarBean) }, saveBloodSugarResult)
    }

    /**
     * Unbinds the device identified by pkId; the outcome is routed through request into
     * unbindDeviceResult.
     */
    fun unbindDevice(pkId: Long) {
        request({ apiService.unbindDevice(pkId) }, unbindDeviceResult)
    }
}
