/*
 * Maps a legacy UserDeviceBean onto the UserPolymorphicDeviceBean used by the device business
 * layer. The target is the deviceInfo of the device already registered under the same id, so that
 * existing object is updated in place. A fresh bean is created only when no registered device is
 * found.
 */
package com.landanex.device.massager.util

import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

object NewArchitectureDataUtil {


    /**
     * 拷贝老版本的设备信息到新版本的
     */
    fun copyUserDeviceToArchitecture(userDevice: UserDeviceBean): UserPolymorphicDeviceBean {
        // The ids are converted with toString, so a deviceId of 123 becomes the lookup key "123".
        // Fields that are not assigned below keep whatever the registered device already held, or
        // the defaults of a new bean.
        val device = DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString())?.deviceInfo ?: UserPolymorphicDeviceBean()
        device.pkId = userDevice.pkId.toString()
        device.deviceId = userDevice.deviceId.toString()
        device.deviceMac = userDevice.deviceMac
        device.deviceName = userDevice.deviceName
        device.deviceType = userDevice.deviceType
        device.productCode = userDevice.productCode
        device.mainPic = userDevice.mainPic
        device.jumpPage = userDevice.jumpPage
        device.controlModeList = userDevice.controlModeList
        device.supportAddMode = userDevice.supportAddMode
        device.functionList = userDevice.functionList
        device.deviceModel = userDevice.deviceModel
        device.deviceClass = userDevice.deviceClass
        device.brandCategoryName = userDevice.brandCategoryName
        device.productGeneraVersionName = userDevice.productGeneraVersionName
        device.ICCID = userDevice.iccid
        device.batteryConfigList = userDevice.batteryConfigList
        device.factoryProtocolManagerList = userDevice.factoryProtocolManagerList
        device.serviceFlag = userDevice.serviceFlag
        device.bluetoothName = userDevice.bluetoothName
        return device
    }
}
