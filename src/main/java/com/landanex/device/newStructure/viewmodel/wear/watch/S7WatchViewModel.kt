/*
 * Talks to the server for an S7 watch: binding it, reporting that it was connected, and looking up
 * its bind info before binding. bindDeviceV2 builds a parameter map and sends it through
 * requestNoCheck. Its handler updates the device control's id, tempDeviceId and DeviceHelper's
 * connected and bound lists, then posts a BleBindData to liveDataDeviceBind.
 * getDeviceUniqueBindInfo hands deviceUniqueBindInfoRelease to request. deviceUseTimeReport leaves
 * its success handler empty.
 */
package com.landanex.device.newStructure.viewmodel.wear.watch

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.landanex.common.ext.request
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.state.ResultState
import com.landanex.common.utils.DateUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.BleBindData
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.useDuration.DeviceUseParamBean
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.network.apiService
import com.landanex.device.network.bindDeviceV2
import com.landanex.device.network.deviceUseConnectReport
import com.landanex.device.network.getDeviceBeforeBind
import com.landanex.device.network.request.ApiResponse
import com.landanex.device.newStructure.bean.DeviceUniqueBindInfoBean
import java.util.Locale

/**
 * @Description:S7watch
 */

class S7WatchViewModel : BaseWearWatchDeviceControlViewModel<S7WearDeviceControl>() {
    /**
     * Holds the result state of the pre-bind lookup started by getDeviceUniqueBindInfo.
     */
    val deviceUniqueBindInfoRelease = MutableLiveData<ResultState<DeviceUniqueBindInfoBean>>()

    /**
     * Set to true only when the server marks the bound device as fake; nothing in this class sets
     * it back to false.
     */
    val liveDataIsFakeDialog: MutableLiveData<Boolean> by lazy { MutableLiveData()  }

    //设备绑定信息
    val liveDataDeviceBind: MutableLiveData<BleBindData> by lazy { MutableLiveData<BleBindData>() }

    //绑定的设备id
    var tempDeviceId: String = ""


    /**
     * usn and iccid default to empty strings, so the map always carries all five keys.
     */
    fun bindDeviceV2(
        mac: String,
        bluetoothName: String,
        deviceType: String?,
        usn: String = "",
        iccid: String = ""
    ) {
        val map = HashMap<String, Any>()
        map["mac"] = mac
        map["bluetoothName"] = bluetoothName
        // deviceType is sent as given when StringUtils.isNotEmpty accepts it; otherwise it is sent
        // as an empty string.
        map["deviceType"] = if (StringUtils.isNotEmpty(deviceType)) {
            deviceType!!
        } else {
            ""
        }
        map["usn"] = usn
        map["iccid"] = iccid
        requestNoCheck({
            apiService.bindDeviceV2(
                map
            )
        },
            { deviceBean: ApiResponse<UserDeviceBean> ->
                val bleBindData = BleBindData(true, "")
                // Codes 0 and 21001 both count as success; for a device that is not fake, 21001
                // sets isRepeatBound.
                if (deviceBean.code == 0 || deviceBean.code == 21001) {
                    DeviceHelper.isRefToNet = true
                    // Null data under a success code becomes a failure with the d_search_12
                    // message.
                    deviceBean.data?.run {
                        connectState = WearConstants.ConnectState.CONNECTED
                        mDeviceControl?.setDeviceID(deviceId.toString())
                        tempDeviceId = deviceId.toString()
                        // The trimmed mac is the key for both the connected and the bound
                        // registries.
                        deviceMac = deviceMac.trim()
                        DeviceHelper.addConnectedDevice(deviceMac, this)
                        DeviceHelper.addBoundDevice(deviceMac, this)
                        // For fake devices isRepeatBound is left untouched and the dialog live
                        // data is raised instead.
                        if (isFake){
                            liveDataIsFakeDialog.value = true
                        }else{
                            isRepeatBound = deviceBean.code == 21001
                        }
                    } ?: kotlin.run {
                        bleBindData.result = false
                        bleBindData.message = ResourceUtils.getString(R.string.d_search_12)
                    }
                } else {
                    // On an error code, the server's desc, the requested mac and the Bluetooth
                    // name are copied into the result.
                    bleBindData.result = false
                    bleBindData.message = deviceBean.desc
                    bleBindData.mac = mac
                    bleBindData.bluetoothName = bluetoothName
                }
                // Posted on every response, whether it succeeded or failed; result starts as true
                // and is only ever cleared.
                liveDataDeviceBind.value = bleBindData
            }, showDialog = true
        )
    }

    fun deviceUseTimeReport(
        mac: String = "",
        deviceId: String = "",
        deviceType: String = "",
        bluetoothName: String = "",
        deviceModel: String = ""
    ) {
        // A seconds timestamp is used both as startTime and in the signature.
        val beforTimestamp = DateUtils.getSecondTimestampTwo(System.currentTimeMillis())
        val timestamp = beforTimestamp.toString()
        // The signature is the MD5 of timestamp, a literal "0", deviceId and the phone number,
        // lowercased. For example, timestamp 1000 and deviceId "5" hash "100005" followed by the
        // phone number.
        val sign = EncryptUtils.encryptMD5ToString("$beforTimestamp" + "0" + "$deviceId" + UserInfoUtils.get().getPhonenNmber())
        val deviceUseParamBean = DeviceUseParamBean(
            mac = mac,
            startTime = timestamp,
            deviceId = deviceId,
            deviceType = deviceType,
            signature = sign.lowercase(Locale.getDefault()),
            bluetoothName = bluetoothName,
            deviceModel = deviceModel
        )
        // The success handler is empty, so the report's response is not used.
        request({
            apiService.deviceUseConnectReport(
                deviceUseParamBean
            )
        }, {
            //do nothing
        })
    }

    fun getDeviceUniqueBindInfo(bluetoothName: String, deviceType: String, iccid: String, mac: String,usn: String){
        val map = HashMap<String,Any>()
        map["bluetoothName"] = bluetoothName
        map["deviceType"] = deviceType
        map["iccid"] = iccid
        map["mac"] = mac
        map["usn"] = usn
        // The lookup's state is posted to deviceUniqueBindInfoRelease instead of being handled by
        // a callback.
        request({ apiService.getDeviceBeforeBind(map) },deviceUniqueBindInfoRelease)

    }
}
