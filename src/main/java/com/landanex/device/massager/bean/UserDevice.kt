/*
 * Holds one device bound to a user as a Parcelable record. Constructor fields carry the
 * bound-device data, while body properties track local connection, battery, version and recipe
 * state. The feature checks read single characters of serviceFlag by position. Identity for equals
 * and hashCode is narrowed to the MAC address and pkId, so records with different state but the
 * same device compare equal.
 */
package com.landanex.device.massager.bean

import android.os.Parcelable
import com.landanex.device.module.conversiondata.business.device.bean.DeviceBatteryBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode
import com.landanex.device.module.conversiondata.business.device.bean.DeviceFunctionBean
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize writes only primary-constructor properties, so body state such as connectState,
 * runState and the version flags goes back to its defaults after unparcelling, and data-class copy
 * does not carry it either.
 */
@Parcelize
data class UserDevice(
    //设备类型
    var deviceType: String = "",
    //绑定时间
    var bindTime: Date? = null,
    //设备id
    var deviceId: Long? = 0,
    //设备型号
    var deviceModel: String = "",
    //设备名称
    var deviceName: String = "",
    //蓝牙名称
    var bluetoothName: String = "",
    //设备图片
    var pic: String = "",
    var pkId: Long = 0,
    //功能支持标记，每一位 '1' 表示支持对应功能
    var serviceFlag: String? = "",
    //设备状态
    var deviceStatus: Int = 0,
    //设备绑定的用户id
    var userId: Long? = 0,
    //设备的唯一地址
    var deviceMac: String,
    //设备模式列表
    var controlModeList: MutableList<DeviceControlMode>? = null,
    //是否支持并列模式
    var supportStarMode: String? = "",
    //设备主图片
    var mainPic: String? = "",
    //展示页面
    var jumpPage: Int = 0,
    //该设备是否支持暂停功能
    var supportSuspend: Boolean,
    //该设备正常模式对应的功能列表
    var functionList: MutableList<DeviceFunctionBean>? = null,
    //并列模式的功能列表
    var starFunctionList: MutableList<DeviceFunctionBean>? = null,
    //该设备是否支持添加更多的按摩模式
    var supportAddMode: Boolean,
    //设备电池配置表
    var batteryConfigList: MutableList<DeviceBatteryBean>? = null,
    //设备分类
    val deviceClass: String
) : Parcelable {
    //-----------连接本地数据-----------//
    //连接状态
    var connectState: WearConstants.ConnectState = WearConstants.ConnectState.DISCONNECT

    //运行状态
    var runState: WearConstants.RunState = WearConstants.RunState.IDLE_RUN_STATUS

    //电量
    var lectricity: Byte = 0

    //是否已经获取版本信息
    var isReadLocalVersionInfo: Boolean = false

    //是否已经获取远程版本信息
    var isCheckNetVersionInfo: Boolean = false

    //是否已经获取本地配方
    var isReadLocalRecipe: Boolean = false

    //是否已经获取远程配方
    var isCheckNetRecipe: Boolean = false

    //当前连接设备的配方本地版本
    var localDeviceVersionInfo: DeviceVersionInfoBean? = null

    //设备配方数据
    var localdeviceRecipe: MutableList<DeviceRecipeBean>? = null

    //远程版本信息
    var deviceRemoteVersionInfo: DeviceFirmwareVersion? = null

    //声音震动模式
    var btVoiceMode: BtVoiceVibrateInfo? = null

    //------------功能支持--------//
    //是否支持OTA 更新
    fun isSupportOTA(): Boolean {
        // Each feature wrapper passes a fixed position into serviceFlag. For example, with
        // serviceFlag "101", OTA is supported, the new protocol is not, voice is supported, and
        // vibrate is false because index 3 is past the end.
        return isSupport(0)
    }

    //是否支持新协议
    fun isSupportNewAgreement(): Boolean {
        return isSupport(1)
    }

    //是否支持声音设置
    fun isSupportVoice(): Boolean {
        return isSupport(2)
    }

    //是否支持震动设置
    fun isSupportVibrate(): Boolean {
        return isSupport(3)
    }

    //是否支持模式库
    fun isSupportModeLibrary(): Boolean {
        return isSupport(4)
    }

    //是否支持远程配方更新
    fun isSupportRecipeUpgrade(): Boolean {
        return isSupport(5)
    }

    /**
     * 设备状态为 0 或 1 时需要检查
     */
    fun isNeedCheck(): Boolean {
        return deviceStatus == 1 || deviceStatus == 0
    }

    /**
     * 是否正在充电中
     */
    fun isCharging(): Boolean {
        return runState == WearConstants.RunState.CHARGING_RUN_STATUS || runState == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS
    }

    //设备状态 99 表示虚拟设备
    fun isFake(): Boolean {
        return deviceStatus == 99
    }

    /**
     * A null flag yields length 0 through the elvis operator, so every non-negative index returns
     * false before the non-null assertion is reached. Any character other than '1', including '0',
     * means unsupported.
     */
    private fun isSupport(index: Int): Boolean {
        //index 超出标记长度
        if (index >= serviceFlag?.length ?: 0) {
            return false
        }
        //当前设备是支持
        return serviceFlag!![index] == '1'
    }

    /**
     * Only deviceMac and pkId are compared, so runtime state and all other fields are ignored when
     * matching devices, for example in collection lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UserDevice

        if (deviceMac != other.deviceMac) return false
        if (pkId != other.pkId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing deviceMac alone stays consistent with equals, because any two equal records must
        // share the same deviceMac.
        return deviceMac.hashCode()
    }
}
