/*
 * Bundles one user's device configuration (control modes, shown and starred functions, battery
 * settings, factory protocols) with per-device tracker objects for usage time and signal-strength
 * polling. It extends BaseDeviceBean, and its one derived property uses the pulseMode value to
 * select a control mode.
 */
package com.landanex.device.massager.bean

import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.device.gather.enums.DeviceTechniqueModeType
import com.landanex.device.massager.devices.useDuration.AccumulateSecond
import com.landanex.device.massager.devices.useDuration.BowHeadChallengeAccumulateSecond
import com.landanex.device.massager.devices.useDuration.BuriedPointAccumulateSecond
import com.landanex.device.massager.devices.useDuration.GetBleDeviceRssiLoopTask
import com.landanex.device.module.conversiondata.business.device.bean.DeviceBatteryBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean

/**
 * As a data class, equals, hashCode and copy cover only these constructor properties. Copy is
 * shallow, so copies share the same lists and tracker objects.
 */
data class UserDeviceBean(
    var userId: Long = 0L,//当前用户ID
    var controlModeList: MutableList<DeviceControlMode> = mutableListOf(), //控制模式列表
    var supportStarMode: String = "", //支持的收藏模式
    var mainPic: String = "",
    var jumpPage: Int = 0,
    var supportSuspend:Boolean = false,  //是否支持悬停
    var isRepeatBound:Boolean= false,
    var functionList: MutableList<DeviceFunctionBean> = mutableListOf(),//显示的功能
    var starFunctionList: MutableList<DeviceFunctionBean> = mutableListOf(),//收藏模式的功能信息集合
    var supportAddMode:Boolean = false,  //是否支持添加模式
    var batteryConfigList: MutableList<DeviceBatteryBean> = mutableListOf(), //电池配置列表
    val activity: ActivitiesBean? = null,
    //设备使用时长
    var accumulateSecond:AccumulateSecond? = null,
    //设备埋点使用时长
    var buriedPointAccumulateSecond:BuriedPointAccumulateSecond? = null,
    //低头挑战设备使用时长
    var bowHeadChallengeAccumulateSecond:BowHeadChallengeAccumulateSecond? = null,
    //循环读取信号强度
    var mGetBleDeviceRssiLoopTask: GetBleDeviceRssiLoopTask? =null,
    //设备主类名称(设备类别)
    val brandCategoryName:String = "",
    val productGeneraVersionName:String = "",  //产品代际名称
    var factoryProtocolManagerList: MutableList<FactoryProtocolBean> = mutableListOf(), //工厂协议列表
    //SIM卡ICCID
    val iccid:String = "",
    //设备工作模式
    var deviceTechniqueModeType: String = DeviceTechniqueModeType.PULSE_MODE.key,
): BaseDeviceBean() {
    // 计算属性：与当前脉冲模式匹配的最后一个控制模式
    val currDeviceControlMode: DeviceControlMode? get() {
        // Recomputed on every read, and the last match wins. For example, with cmdIndex values 1,
        // 2, 2 and pulseMode 2, it returns the third entry. With an empty list or no match, it
        // returns null.
        return controlModeList.lastOrNull { it.cmdIndex == pulseMode }
    }
}
