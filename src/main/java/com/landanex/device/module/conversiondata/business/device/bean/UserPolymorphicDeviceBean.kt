/*
 * Holds one device's display and capability data as a mutable data class that extends
 * BaseDevicePolymorphicBean. Each list defaults to a new empty ArrayList per instance. The device
 * technique mode defaults to the UNKNOWN_TYPE key. The one derived value, isBatteryLow, reads
 * deviceRunParams, so replacing that object changes the result.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.gather.enums.DeviceTechniqueModeType

/**
 * Data class copy is shallow, so a copy shares the same list and run-params objects as the
 * original.
 */
data class UserPolymorphicDeviceBean(

    /**
     * 代表修饰资源的图片url
     */
    var mainPic: String = "",

    /**
     * 是否支持添加工作模式
     */
    var supportAddMode: Boolean = false,

    /**
     * 控制页面的跳转方式
     */
    var jumpPage: Int = 0,

    /**
     * 设备品牌
     */
    var brandCategoryName: String = "",

    /**
     * 设备版本
     */
    var productGeneraVersionName: String = "",

    /**
     * 设备控制模式列表
     */
    var controlModeList: MutableList<DeviceControlMode> = arrayListOf(),

    /**
     * 设备支持的功能列表
     */
    var functionList: MutableList<DeviceFunctionBean> = arrayListOf(),

    /**
     * 收藏的功能列表
     */
    var starFunctionList: MutableList<DeviceFunctionBean> = arrayListOf(),

    /**
     * 设备电量配置
     */
    var batteryConfigList: MutableList<DeviceBatteryBean> = arrayListOf(),

    /**
     * 工厂通信协议列表
     */
    var factoryProtocolManagerList: MutableList<FactoryProtocolBean> = arrayListOf(),

    /**
     * 设备工作状态信息，用于首页设备卡片展示
     */
    var deviceRunParams: PolymorphicDeviceRunParamsBean = PolymorphicDeviceRunParamsBean(),

    /**
     * 设备属于手持 还是脉冲,默认为未知类型
     */
    var deviceTechniqueModeType: String = DeviceTechniqueModeType.UNKNOWN_TYPE.key

) : BaseDevicePolymorphicBean() {
    /**
     * 设备是否电量低电量
     */
    val isBatteryLow: Boolean
        get() {
            // Computed on every read with an inclusive threshold: an electricity of 25 reports
            // low, 26 does not.
            return deviceRunParams.electricity <= 25
        }
}
