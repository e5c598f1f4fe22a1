/*
 * Loads the hydrogel purchase link list from a configured JSON string when the view model is
 * created, and fetches the device's use time on demand into a ResultState LiveData. The T5S entry
 * is used instead of the T5 entry for T5S device types.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.ParamsUtils
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.DeviceUseTimeBean
import com.landanex.device.massager.bean.LinkData
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.network.getApiService
import com.landanex.device.network.getDeviceUseTime

class WearControllerT5ViewModel : BaseControllerViewModel(){

    val liveDataHydrogelBuyDataList by lazy { MutableLiveData<List<LinkData>>() }

    var deviceUseTimeResult = MutableLiveData<ResultState<DeviceUseTimeBean>>()

    override fun onCreate() {
        super.onCreate()
        var url = ParamsUtils.get().t5HydrogelBuyAddressUrl
        getUserDeviceBean()?.let {
            // The T5 entry stays in use when no device bean is bound or when its type is not in
            // the T5S set.
            if (it.deviceType in WearConstants.SKG_DEVICETYPE_T5_S) {
                url = ParamsUtils.get().t5sHydrogelBuyAddressUrl
            }
        }

        // A blank setting leaves the list LiveData without a value, so its observers receive
        // nothing.
        if (url.isNotBlank()) {
            liveDataHydrogelBuyDataList.value =
                GsonUtils.fromJson(url, GsonUtils.getListType(LinkData::class.java))
        }

    }

    /**
     * The request helper delivers the outcome of the call through deviceUseTimeResult.
     */
    fun getDeviceUseTime(deviceModel: String) {
        request({
            getApiService().getDeviceUseTime(deviceModel)
        }, deviceUseTimeResult)
    }
}
