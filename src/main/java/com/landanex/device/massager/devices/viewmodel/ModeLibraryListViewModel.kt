/*
 * Asks the server for the bound device's mode library, built from its name, model, id, firmware
 * and recipe versions, and posts either the result or the error message to
 * liveDataRemoteRecipeInfo. With no bound device, nothing is sent.
 */
package com.landanex.device.massager.devices.viewmodel

import com.landanex.common.ext.request
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.massager.bean.RemoteRecipeInfoResultBean
import com.landanex.device.network.getApiService
import com.landanex.device.network.getDeviceModeLibraryV2

class ModeLibraryListViewModel : BaseControllerViewModel() {

    fun requestDeviceModeLibraryV2(specialFlag:Int=-1){
        userDeviceBean?.let { dev->
            val params = HashMap<String, Any>()

            params["model"]=dev.bluetoothName
            params["modelId"]=dev.deviceModel
            params["userDeviceId"]=dev.pkId//use pkId
            // let returns Unit here, so the "-1" fallback applies only when the version info or
            // its software version is null.
            dev.deviceVersionInfo?.softwareVersion?.let {
                params["firmwareVersion"]=it
            }?:params.put("firmwareVersion","-1")
            params["recipeVersionInfoList"]=dev.deviceRecipeInfoList
            params["specialFlag"]=specialFlag//默认填-1
            request({ getApiService().getDeviceModeLibraryV2(params) }, {
                liveDataRemoteRecipeInfo.value = RemoteRecipeInfoResultBean(true, it)
            }, {
                liveDataRemoteRecipeInfo.value = RemoteRecipeInfoResultBean(false, null, it.errorMsg)
            })
        }
    }

}
