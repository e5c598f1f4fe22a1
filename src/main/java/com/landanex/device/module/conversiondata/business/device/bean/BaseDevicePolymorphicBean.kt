/*
 * Holds a wearable device's identity, connection timing, signal, firmware and version-check
 * fields, with every constructor property open so subclasses can override them. All feature checks
 * read single character positions of serviceFlag through one bounds-checked helper. The connection
 * and charging checks read runState and connectState, which are declared in the class body rather
 * than the constructor.
 */
package com.landanex.device.module.conversiondata.business.device.bean

import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceFirmwareVersion
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean

open class BaseDevicePolymorphicBean(
    open var pkId: String = "",
    open var pic: String = "",
    open var deviceType: String? = "",
    open var productCode: String? = "",
    open var bluetoothName: String = "",
    open var deviceId: String = "",
    open var deviceModel: String = "",
    open var deviceName: String = "",
    open var deviceMac: String = "",
    open var deviceClass: String = "",
    open var serviceFlag: String = "",// 0 无法ota  1 可以ota
    open var connectTime: Long = 0,
    open var disConnectTime: Long = 0,
    open var rssi: Int = 0,
    open var rssiList: MutableList<Int> = mutableListOf(),
    open var firmwareVersionInfo: String = "",
    open var basebandVersionInfo: String = "",
    open var deviceSn: String = "",
    open var imei: String = "",
    open var ICCID: String = "",
    open var isReadLocalVersionInfo:Boolean = false,//是否已经读取了本地版本号
    open var isCheckNetVersionInfo:Boolean = false,//是否已经完成了网络版本号检查
    open var deviceVersionInfo:VersionInfoBean? = null,//本地版本号
    open var deviceRemoteVersionInfo:DeviceFirmwareVersion? = null,//网络版本号
    open var connectDeviceStartTime:Long = 0L,
    open var connectDeviceEndTime:Long = 0L,
) {

    fun isConned(): Boolean {
        return connectState === WearConstants.ConnectState.CONNECTED
    }

    /**
     * The feature checks map to serviceFlag positions as follows: 0 OTA, 1 new protocol, 2 voice,
     * 3 vibration, 4 ModeLibrary, 5 RecipeUpgrade, 6 HeartBeat2. The methods are not ordered by
     * position.
     */
    fun isSupportOTA(): Boolean {
       return isSupport(0)
    }

    fun isSupportModeLibrary(): Boolean {
        return isSupport(4)
    }

    fun isSupportHeartBeat2(): Boolean {
        return isSupport(6)
    }

    fun isSupportRecipeUpgrade(): Boolean {
        return isSupport(5)
    }

    fun isSupportVoice(): Boolean {
        //语音播报
        return isSupport(2)
    }

    fun isSupportVibrate(): Boolean {
        //振动
        return isSupport(3)
    }

    fun isSupportNewAgreement():Boolean{
        //是否支持新协议
        return isSupport(1)
    }

    // serviceFlag 中第 index 位为 '1' 表示支持该功能
    private fun isSupport(index:Int):Boolean{
        // The length check makes a too-short flag string mean unsupported instead of throwing. For
        // example, with "1010", index 0 is true, index 1 is false, and index 6 is false because 6
        // is not less than 4. An empty string reports no features.
        return index < this.serviceFlag.length && serviceFlag[index] == '1'
    }

    fun isCharging(): Boolean {
        // Returns true both while charging and once charging is complete.
        return runState === WearConstants.RunState.CHARGING_RUN_STATUS || runState === WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS
    }

    /**
     * Defaults to idle and is not a constructor parameter, so copies made through the constructor
     * start idle.
     */
    var runState: WearConstants.RunState = WearConstants.RunState.IDLE_RUN_STATUS

    var connectState: WearConstants.ConnectState = WearConstants.ConnectState.DISCONNECT
}
