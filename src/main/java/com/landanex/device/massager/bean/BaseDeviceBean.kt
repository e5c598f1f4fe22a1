/*
 * Holds the state of one Bluetooth massager device: its identity, feature flags, version and
 * recipe data, cached lookup flags, and its current connection and run state. Read-only properties
 * flatten the nullable run-parameter and volume sub-objects into plain values. When the sub-object
 * is absent they fall back to 0, false, a closed voice model or a placeholder string resource.
 * Feature support is read from serviceFlag, a string of '0'/'1' characters with one position per
 * feature. runState and connectState are mutable fields outside the constructor, so callers must
 * update them as device events arrive for isCharging and isConned to be correct.
 */
package com.landanex.device.massager.bean

import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.ConnectState
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.RunState
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants.VoiceModel

/**
 * 基类设备参数（蓝牙，连接，服务类）
 */
open class BaseDeviceBean constructor(
        open var pkId: Long = 0,
        open var pic: String = "",
        open var deviceType: String? = "",
        open var productCode: String? = "",
        open var bluetoothName: String = "",//蓝牙名字
        open var fullBleName: String = "",
        open var deviceId: Long = 0,
        open var deviceModel: String = "",//蓝牙 算法唯一标识
        open var deviceName: String = "",//当前修改之后设备名称
        open var deviceMac: String = "",//蓝牙mac地址
        open var deviceStatus: Int = 0,//蓝牙类型，1 真 99 假（考虑到测试会模拟对码，假蓝牙貌似没啥用？？？？）
        open var deviceClass: String = "",
        open var mDeviceVolumeInfoBean: DeviceVolumeInfoBean? = null,//音量 振动相关
        open var serviceFlag: String = "",//服务标识 第一位OTA 第二位为新协议，第三位为语音播报 第四位为振动器 第五位为模式库 第六位 为配方升级，第7位表示支持心跳，默认都为0
        open var deviceRecipeInfoList: MutableList<DeviceRecipeInfoBean> = ArrayList(),//根据服务标识，是否近支持配方，如果是的话，可以从数据库获取配方
        open var deviceVersionInfo: DeviceVersionInfoBean? = null,//设备版本，根据服务标识，是否支持OTA，如果支持的话，可以从固件获取相应的管理版本，蓝牙版本，语言版本，配方版本
        open var deviceRemoteVersionInfo: DeviceFirmwareVersion? = null,//远程的设备固件版本信息

        open var deviceRunParamsInDTO: DeviceRunParamsInDTO? = null,//00A 模式 劲度 会话标识 时长等级 启停 电量 开机主动请求之后固件 会通过 这个协议，请求以后定时推送
        open var isReadLocalRecipe: Boolean = false,//是否读取过本地配方
        open var isCheckNetRecipe: Boolean = false,//是否已经检查过最新配方
        open var isReadLocalVersionInfo: Boolean = false,//是否读取过本地版本信息
        open var isCheckNetVersionInfo: Boolean = false,//是否检查过最新OTA信息
        open var isReadActiveStatus: Boolean = false,//是否读取过设备的激活状态，用来判断设备是否被激活
        open var isReadSN: Boolean = false,//是否读取过SN，用来判断SN 是否不存在，
        open var deviceActiveState: Int = 0,//设备的激活状态
        open var isManualInputSn: Boolean = false,//是否是手动输入SN
        open var deviceSn: String = "",//设备返回的SN ，或者是读取数据库的SN，或者是手动输入的SN

        open var isReadBowHeadRemindInfo: Boolean = false,//是否读取过BowHeadRemindBean
        open var mBowHeadRemindInfo: BowHeadRemindBean? = null,//补件使用说明结构体
        //麦摩头升级标识
        open var isUpgraded: Boolean = false,//true 升起过了

        //活动金额相关，防串用标识，防串户提醒标识
        open var isReadActivityAmountInfo: Boolean = false,//是否读取过 ActivityAmountInfo
        open var isCheckAntiFake: Boolean = false,
        open var mActivityAmountInfo: ActivityAmountInfoBean? = null,//ActivityAmount相关KV
        //时间相关 和信号相关
        open var connectTime: Long = 0L,//连接时间
        open var firstDisConnectTime: Long = 0L,
        open var rssi: Int = 0,
        open var rssiList: MutableList<Int> = arrayListOf(),
        open var isShutdown: Boolean = false //是否关机
) {
    // Starts idle; isCharging reads this value, so it only reflects charging after a caller sets
    // it.
    var runState: RunState = RunState.IDLE_RUN_STATUS//运行状态
    // isConned is true only while this holds CONNECTED, and it starts disconnected.
    var connectState: ConnectState = ConnectState.DISCONNECT//设备连接状态

    // Only the exact character '1' counts as supported. Any other character, or a position past
    // the end of the string, gives false, so an empty serviceFlag supports nothing. Example: with
    // "1010000", position 0 gives true, position 1 gives false, position 2 gives true, and
    // position 9 gives false.
    private fun isSupport(position: Int): Boolean {
        if (position < serviceFlag.length) {
            return serviceFlag[position] == '1'
        }
        return false;

    }

    // The feature getters below map serviceFlag positions 0 through 6 in order, so changing a
    // position here changes which flag character a feature reads.
    val isSupportOTA: Boolean get() {
        return isSupport(0)
    }

    val isSupportNewAgreement: Boolean get() {
        return isSupport(1)
    }

    val isSupportVoice: Boolean get() {
        return isSupport(2)
    }

    val isSupportVibrate: Boolean get() {
        return isSupport(3)
    }

    val isSupportModeLibrary: Boolean get() {
        return isSupport(4)
    }

    val isSupportRecipeUpgrade: Boolean get() {
        return isSupport(5)
    }

    // Reads index 6, the seventh character, which the serviceFlag field comment describes as the
    // heartbeat flag.
    val isSupportHeartBeat2: Boolean get() {
        return isSupport(6)
    }

    // Returns false regardless of serviceFlag, since no flag position is consulted.
    val isSupportChargeUse: Boolean get() {
        return false;
    }

    // Each getter below uses the same pattern: the value is read through the sub-object, and the
    // default after ?: is used when that sub-object is null.
    val isSmartMassage: Boolean get() {
        return deviceRunParamsInDTO?.run {
            isSmartMassageSwitch
        } ?: false
    }

    val runSecond: Int get() {
        return deviceRunParamsInDTO?.run {
            runSecond
        } ?: 0
    }

    val workTime: Int get() {
        return deviceRunParamsInDTO?.run {
            timeLevel
        } ?: 0
    }

    val isVibrate: Boolean get() {
        return mDeviceVolumeInfoBean?.run {
            isVibrate
        } ?: false
    }

    val isVoice: Boolean get() {
        return mDeviceVolumeInfoBean?.run {
            isVoice
        } ?: false
    }

    val isVoiceMultiGear: Boolean get() {
        return mDeviceVolumeInfoBean?.run {
            isVoiceMultiGear
        } ?: false
    }

    // Falls back to the closed voice model when there is no volume info.
    fun voiceModel(): VoiceModel {
        return mDeviceVolumeInfoBean?.run {
            voiceModel
        } ?: VoiceModel.VOICE_MODEL_CLOSE
    }

    val pulseGears: Int get() {
        return deviceRunParamsInDTO?.run {
            pulseGear
        } ?: 0
    }

    val vibrationGear: Int get() {
        return deviceRunParamsInDTO?.run {
            vibrationGear
        } ?: 0
    }

    // Returns the mode name only when it is non-empty. Otherwise, and also when run parameters are
    // missing, it returns the d_upgrade_39 string resource.
    val pulseModeName: String get() {
        return deviceRunParamsInDTO?.run {
            if (StringUtils.isNotEmpty(pulseModeName)) {
                pulseModeName
            } else ResourceUtils.getString(R.string.d_upgrade_39)
        } ?: ResourceUtils.getString(R.string.d_upgrade_39)
    }

    val vibrationModeName: String get() {
        return deviceRunParamsInDTO?.run {
            if (StringUtils.isNotEmpty(vibrationModeName)) {
                vibrationModeName
            } else ResourceUtils.getString(R.string.d_upgrade_39)
        } ?: ResourceUtils.getString(R.string.d_upgrade_39)
    }

    val batteryLevel: Int get() {
        return deviceRunParamsInDTO?.run {
            batteryValue
        } ?: 0
    }

    val infraredGear: Int get() {
        return deviceRunParamsInDTO?.run {
            infraredGear
        } ?: 0
    }

    val temperature: Int get() {
        return deviceRunParamsInDTO?.run {
            temperaturePattern
        } ?: 0
    }

    // Chooses the vibration name when vibrationMode is above 0, otherwise the pulse name. For
    // example, vibrationMode 0 picks the pulse name. The this@BaseDeviceBean qualifiers call the
    // bean's getters, which apply the empty-name fallback, rather than the DTO's same-named fields
    // inside run.
    val modeName: String get() = deviceRunParamsInDTO?.run {
        if (vibrationMode > 0) this@BaseDeviceBean.vibrationModeName else this@BaseDeviceBean.pulseModeName
    } ?: ResourceUtils.getString(R.string.d_upgrade_39)

    val coldCompressLevel: Int get() {
        return deviceRunParamsInDTO?.run {
            coldCompressLevel
        } ?: 0
    }
    val starUiModel: Int get() {
        return deviceRunParamsInDTO?.run {
            starUiModel
        } ?: 0
    }

    val temperaturePartition01: Int get() {
        return deviceRunParamsInDTO?.run {
            temperaturePartition01
        } ?: 0
    }

    val temperaturePartition02: Int get() {
        return deviceRunParamsInDTO?.run {
            temperaturePartition02
        } ?: 0
    }

    val bootTime: Int get() {
        return deviceRunParamsInDTO?.run {
            bootTime
        } ?: 0
    }

    val painToleranceMin: Int get() {
        return deviceRunParamsInDTO?.run {
            painToleranceMin
        } ?: 0
    }

    val painToleranceMax: Int get() {
        return deviceRunParamsInDTO?.run {
            painToleranceMax
        } ?: 0
    }

    val painToleranceCurrValue: Int get() {
        return deviceRunParamsInDTO?.run {
            painToleranceCurrValue
        } ?: 0
    }

    val wearStatus: Int get() {
        return deviceRunParamsInDTO?.run {
            wearStatus
        } ?: 0
    }

    // Treats both actively charging and charge-complete as charging.
    val isCharging: Boolean get() {
        return runState == RunState.CHARGING_RUN_STATUS || runState == RunState.CHARGE_COMPLETE_RUN_STATUS
    }

    val pulseMode: Int get() {
        return deviceRunParamsInDTO?.run {
            pulseMode
        } ?: 0
    }

    val vibrationMode: Int get() {
        return deviceRunParamsInDTO?.run {
            vibrationMode
        } ?: 0
    }

    val isPause: Boolean get() {
        return deviceRunParamsInDTO?.run {
            isPause
        } ?: false
    }

    // True only when wearStatus is exactly 1; any other value, or missing run parameters, counts
    // as not worn.
    val isWearing: Boolean get() {
        return deviceRunParamsInDTO?.run {
            wearStatus == 1
        } ?: false
    }

    // Unlike the other getters, missing run parameters give true here. Example: battery 25 is low
    // and 26 is not.
    val isBatteryLow: Boolean get() {
        //电量不高于25%判定为电量不足。
        return deviceRunParamsInDTO?.run {
            batteryValue <= 25
        } ?: true
    }

    val isPainToleranceState: Boolean get() {
        return deviceRunParamsInDTO?.run {
            isPainToleranceState
        } ?: false
    }

    // Returns the list size, or 0 when the list is empty.
    val recipeCount: Int get() {
        return if (CollectionUtils.isNotEmpty(deviceRecipeInfoList)) {
            deviceRecipeInfoList.size
        } else 0
    }

    // Only the status value 99 marks the device as fake.
    val isFake: Boolean get() = deviceStatus == 99

    // Adds the four gear values and treats any non-zero sum as running. For example, pulse gear 2
    // with the others at 0 gives true. With no run parameters the result is false.
    val isRunning: Boolean get() {
        return  deviceRunParamsInDTO?.run {
            (pulseGear + temperaturePattern + infraredGear + vibrationGear) != 0
        }?: false

    }

    val isConned: Boolean get() = connectState == ConnectState.CONNECTED

    // True for status 1 and for the default 0, so an unset status still needs checking. A status
    // of 99 or any other value gives false.
    val isNeedCheck: Boolean get() = deviceStatus == 1 || deviceStatus == 0



}
