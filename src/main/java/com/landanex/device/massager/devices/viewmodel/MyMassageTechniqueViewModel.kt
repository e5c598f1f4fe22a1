/*
 * Asks the server for the mode library that matches the user's current device and publishes the
 * outcome to liveDataRemoteRecipeInfo. The request map carries the device's Bluetooth name, model,
 * pkId, firmware version, recipe info list and a special flag. A success or failure flag on the
 * published result bean tells the two outcomes apart.
 */
package com.landanex.device.massager.devices.viewmodel

import com.landanex.common.ext.request
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.RemoteRecipeInfoResultBean
import com.landanex.device.network.apiService
import com.landanex.device.network.getDeviceModeLibraryV2

class MyMassageTechniqueViewModel : BaseControllerViewModel() {


    fun requestDeviceModeLibraryV2(specialFlag: Int = -1) {
        // With no current device, nothing is sent and liveDataRemoteRecipeInfo is not updated.
        val curDeviceBean = getUserDeviceBean() ?: return
        val requestMap = hashMapOf<String, Any?>()
        //设备名称
        requestMap["model"] = curDeviceBean.bluetoothName
        //设备型号
        requestMap["modelId"] = curDeviceBean.deviceModel
        //用户自己的设备Id
        requestMap["userDeviceId"] = curDeviceBean.pkId
        //设备版本号
        val newVersionValue = curDeviceBean.deviceVersionInfo?.softwareVersion
        // The key is always present: a missing software version is sent as the string "-1".
        if (newVersionValue != null) {
            requestMap["firmwareVersion"] = newVersionValue
        } else {
            requestMap["firmwareVersion"] = "-1"
        }
        //设备方案库信息
        requestMap["recipeVersionInfoList"] = curDeviceBean.deviceRecipeInfoList
        //方案标识
        requestMap["specialFlag"] = specialFlag
        request(
            { apiService.getDeviceModeLibraryV2(requestMap) },
            {
                // Success wraps the response with true; failure wraps null and the error message
                // with false.
                liveDataRemoteRecipeInfo.value = RemoteRecipeInfoResultBean(true, it)
            },
            {
                liveDataRemoteRecipeInfo.value = RemoteRecipeInfoResultBean(false, null, it.errorMsg)
            }
        )
    }
}
