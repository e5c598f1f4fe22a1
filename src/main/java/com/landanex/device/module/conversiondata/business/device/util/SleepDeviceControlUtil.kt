/*
 * Finds the sleep device that was connected most recently and sends it commands.
 * getLastSleepControl matches the MAC cached in MMKV against the manager's device list. The
 * nullable extension functions can take its result directly: they do nothing on null and send only
 * when AntiShakeUtils.isFastClick() returns true.
 */
package com.landanex.device.module.conversiondata.business.device.util

import com.landanex.common.utils.AntiShakeUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.MmkvUtil
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode

object SleepDeviceControlUtil {

    /**
     * 获取最新连接的蓝牙mac地址
     */
    fun getCacheNewConnectedBluetoothMac(): String? {
        // Reads the stored MAC with "" as the default and casts the result to String.
        return MmkvUtil.getParam(
            "key_new_connected_bluetooth_mac", ""
        ) as String
    }


    /**
     * 获取上次连接的蓝牙设备
     */
    fun getLastSleepControl(): IBaseSleepDeviceControl? {
        val list: MutableList<IBaseDeviceControl> = DeviceBusinessManager.getDeviceList().toMutableList()
        list.forEachIndexed { _, iDeviceControlBase ->
            if (iDeviceControlBase.getDeviceInfo()?.deviceMac == getCacheNewConnectedBluetoothMac()) {
                // Returns the first device that matches the cached MAC, implements
                // IBaseSleepDeviceControl and reports the connected state, or null if none does.
                if (iDeviceControlBase is IBaseSleepDeviceControl && iDeviceControlBase.getConnectionStatus() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                    return iDeviceControlBase
                }
            }
        }
        return null
    }

    /**
     * 设置工作时间
     * @param seconds 工作时间
     */
    fun IBaseSleepDeviceControl?.setWorkTime(
        seconds:Int
    ) {
        // Integer division gives whole minutes, so 150 seconds sends 2 and anything under 60 sends
        // 0.
        val time = seconds/60

        this?.let {
            if (AntiShakeUtils.isFastClick()){
                val request = SetTimeCommonBean(time)
                // The minutes go to the device as the JSON of a SetTimeCommonBean.
                it.setChiropracticTime(GsonUtils.toJson(request))
            }
        }
    }

    /**
     * 开始循环音乐限制状态
     */
    fun IBaseSleepDeviceControl?.startLoopMusicLimitStatus(
    ) {
        this?.let {
            if (AntiShakeUtils.isFastClick()){
                // Start is given an empty string argument, while stop takes no argument.
                it.startLoopMusicLimitStatus("")
            }
        }
    }

    /**
     * 停止循环音乐限制状态
     */
    fun IBaseSleepDeviceControl?.stopLoopMusicLimitStatus(
    ) {
        this?.let {
            if (AntiShakeUtils.isFastClick()){
                it.stopLoopMusicLimitStatus()
            }
        }
    }
}
