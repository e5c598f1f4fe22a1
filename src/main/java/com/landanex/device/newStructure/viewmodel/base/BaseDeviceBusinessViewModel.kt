/*
 * Base ViewModel that runs two device network requests and reports each outcome through LiveData.
 * The firmware lookup reads model and deviceType from the shared userDeviceBean and writes the
 * remote version result back into it. After that it signals liveDataNetFirmwareVersion. The unbind
 * request ends by posting a DeviceUnbindBean to liveDataUnbindDeviceResult whether the reply
 * succeeds, fails or errors. Subclasses or callers set userDeviceBean before asking for version
 * info.
 */
package com.landanex.device.newStructure.viewmodel.base

import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.constants.Constants
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.ext.request
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.DeviceUnbindBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.network.apiService
import com.landanex.device.network.firmwareSearchNewVersionNewArchitecture
import com.landanex.device.network.unbindDevice

/**
 * description :抽象的设备业务viewmodel 基类
 */
abstract class BaseDeviceBusinessViewModel : BaseViewModel() {

    //设备解绑结果
    val liveDataUnbindDeviceResult: MutableLiveData<DeviceUnbindBean> by lazy { MutableLiveData<DeviceUnbindBean>() }
    //网络上最新固件信息已获取并写入 userDeviceBean
    val liveDataNetFirmwareVersion: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }


    /**
     * While null, the lookup still runs with null model and deviceType, its result is not stored,
     * and true is still posted.
     */
    var userDeviceBean: UserPolymorphicDeviceBean? = null

    /**
     * 获取设备远程的最新版本信息
     */
    fun getRemoteVersionInfo(bean: VersionInfoBean?) {
        // A null bean sends no request and posts nothing to either LiveData.
        if (bean != null) {
            val map: HashMap<String, Any?> = HashMap()
            map["model"] = userDeviceBean?.bluetoothName
            map["hardwareVersion"] = bean.hardVersion
            map["firmwareVersion"] = bean.firmwareVersionInfo
            map["deviceType"] = userDeviceBean?.deviceType
            // The flag and version info are written before the LiveData is set, so observers
            // reading userDeviceBean on notification see both.
            request({ apiService.firmwareSearchNewVersionNewArchitecture(map) }, {
                userDeviceBean?.isCheckNetVersionInfo = true
                userDeviceBean?.deviceRemoteVersionInfo = it
                liveDataNetFirmwareVersion.value = true
            })
        }
    }
    
    /**
     * 删除绑定关系
     *
     * @param checkNetwork
     */
    fun unBindDevice(userDevice: UserDeviceBean, checkNetwork: Boolean = true) {
        // Passed with checkNetwork to requestNoCheck, which hands every reply, failed or not, to
        // the next block.
        val loadMessage = ResourceUtils.getString(R.string.d_bind_13)
        requestNoCheck({
            apiService.unbindDevice(userDevice.pkId)
        }, {
            if (it.isSucces()) {
                // Only a successful unbind clears the current device model, posts the
                // help-feedback refresh event and marks DeviceHelper to refresh from the network.
                DeviceHelper.nowDeviceModel = ""
                //通知帮助反馈刷新
                LiveEventBus.get<Boolean>(Constants.REFRESH_HELPFEEDBACK_PAGE).post(true)
                DeviceHelper.isRefToNet = true
                // Only the success result carries userDevice.jumpPage; both failure results pass 0
                // and a message instead.
                liveDataUnbindDeviceResult.value = DeviceUnbindBean(true, userDevice.deviceMac, userDevice.deviceId.toString(), userDevice.jumpPage)
            } else {
                // A reply that arrives but is not successful reports its desc text.
                liveDataUnbindDeviceResult.value =
                    DeviceUnbindBean(
                        false,
                        userDevice.deviceMac,
                        userDevice.deviceId.toString(),
                        0,
                        it.desc
                    )
            }
        }, {
            // A request error reports errorMsg, with the same failure shape as a rejected reply.
            liveDataUnbindDeviceResult.value = DeviceUnbindBean(
                false,
                userDevice.deviceMac,
                userDevice.deviceId.toString(),
                0,
                it.errorMsg
            )
        }, checkNetwork, loadMessage)
    }
}
