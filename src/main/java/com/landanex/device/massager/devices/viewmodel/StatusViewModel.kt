/*
 * Republishes device version details for the bound device to observers through
 * liveDataBtVersionInfo, after the base class handles the version read.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.DeviceVersionInfoBean

class StatusViewModel : BaseControllerViewModel() {

    val liveDataBtVersionInfo by lazy { MutableLiveData<DeviceVersionInfoBean>() }


    override fun onReadVersionSuccess(
        protocolVer: String,
        deviceModel: String,
        hardWareVer: String,
        softWareVer: String,
        mac: String
    ) {
        super.onReadVersionSuccess(protocolVer, deviceModel, hardWareVer, softWareVer, mac)
        // Reports are dropped when no device is bound or the reporting MAC differs from the bound
        // device's MAC.
        if (userDeviceBean == null || userDeviceBean?.deviceMac != mac) return
        // A null deviceType sets the LiveData to null instead of leaving the old value.
        liveDataBtVersionInfo.value =
            userDeviceBean?.deviceType?.let {
                DeviceVersionInfoBean(
                    protocolVer, deviceModel, hardWareVer, softWareVer,
                    it
                )
            }
    }

}
