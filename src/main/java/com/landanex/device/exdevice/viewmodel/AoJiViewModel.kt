/*
 * Exposes two server calls: saving a blood-pressure reading and unbinding a device. Each call runs
 * through request and publishes its ResultState on its own MutableLiveData for a screen to
 * observe.
 */
package com.landanex.device.exdevice.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.exdevice.bean.BloodPressureBean
import com.landanex.exdevice.network.getApiService

class AoJiViewModel : BaseViewModel() {

    var saveBloodPressureResult = MutableLiveData<ResultState<Any>>()
    fun saveBloodPressure(bloodPressureBean: BloodPressureBean){
        request(
            {
                getApiService().saveBloodPressure(bloodPressureBean)
            },saveBloodPressureResult
        )
    }

    var unbindDeviceResult = MutableLiveData<ResultState<Any>>()
    /**
     * Takes the pkId of the user's device record, not its MAC.
     */
    fun unbindDevice(pkId:Long){
        request({
            getApiService().unbindDevice(pkId)
        },unbindDeviceResult)
    }

}
