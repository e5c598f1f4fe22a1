package com.landanex.device.massager.base

import android.bluetooth.BluetoothDevice
import androidx.lifecycle.MutableLiveData
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.bean.AngleData
import com.orhanobut.logger.Logger
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.callback.livedata.event.EventLiveData
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.device.massager.bean.ActiveCheckResult
import com.landanex.device.massager.bean.ActivityAmountInfoBean
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.BowHeadRemindBean
import com.landanex.device.massager.bean.ChangePainToleranceResultBean
import com.landanex.device.massager.bean.DeviceSNInfo
import com.landanex.device.massager.bean.DeviceSetActiveResult
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.KeyLockSwitchBean
import com.landanex.device.massager.bean.QueryOfflineInfoBean
import com.landanex.device.massager.bean.RemoteRecipeInfoResultBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.SensorAngleDataBean
import com.landanex.device.massager.bean.SensorCollectControlBean
import com.landanex.device.massager.bean.SensorCollectResultBean
import com.landanex.device.massager.bean.SmartMassageSwitchBean
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.bean.BleConnectFailException
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager

// This file shows part of the class BaseBluetoothViewModel. This part holds the Bluetooth
// command helpers, the connect and disconnect logic, and the LiveData getters the view model exposes.
// It uses these members declared in other parts:
//   private val liveDataChargeDelegate: Lazy<MutableLiveData<String>>
//   private val liveDataChangeWorkTimeGareDelegate: Lazy<MutableLiveData<Int>>
//   private val liveDataDeviceVolumeInfoDelegate: Lazy<MutableLiveData<DeviceVolumeInfoBean>>
//   private val liveDataDeviceAngleDataListDelegate: Lazy<MutableLiveData<ArrayList<AngleData>>>
//   private fun getDeviceConfigData(bean: UserDeviceBean): DeviceConfigData
//   open fun connect(deviceConfigData: DeviceConfigData)
//   private val liveDataInfraredInfoDelegate: Lazy<MutableLiveData<Int>>
//   private val liveDataLocalFirmwareVersionDelegate: Lazy<MutableLiveData<Boolean>>
//   private val liveDataLocalRecipeInfoDelegate: Lazy<MutableLiveData<Boolean>>
//   private val liveDataNetFirmwareVersionDelegate: Lazy<MutableLiveData<Boolean>>
//   private val liveDataQueryActivityAmountInfoDelegate: Lazy<MutableLiveData<ActivityAmountInfoBean>>
//   private val liveDataQueryBowHeadRemindInfoDelegate: Lazy<MutableLiveData<BowHeadRemindBean>>
//   private val liveDataQueryOfflineDataInfoDelegate: Lazy<MutableLiveData<QueryOfflineInfoBean>>
//   private val liveDataReadSNResultDelegate: Lazy<MutableLiveData<DeviceSNInfo>>
//   private val liveDataRemoteControlListDelegate: Lazy<MutableLiveData<ArrayList<String>>>
//   private val liveDataRemoteRecipeInfoDelegate: Lazy<MutableLiveData<RemoteRecipeInfoResultBean>>
//   private val liveDataReportOfflineDataSyncResultDelegate: Lazy<MutableLiveData<Boolean>>
//   private val liveDataResetStatusDelegate: Lazy<MutableLiveData<Boolean>>
//   private val liveDataSensorAngleReportDataDelegate: Lazy<MutableLiveData<SensorAngleDataBean>>
//   private val liveDataSensorCollectCalcDataFinishedDelegate: Lazy<MutableLiveData<SensorCollectResultBean>>
//   private val liveDataSensorCollectControlInfoDelegate: Lazy<MutableLiveData<SensorCollectControlBean>>
//   private val liveDataSetActiveResultDelegate: Lazy<MutableLiveData<DeviceSetActiveResult>>
//   private val liveDataStartModeInfoDelegate: Lazy<MutableLiveData<Int>>
//   private val liveDataStartUseDelegate: Lazy<MutableLiveData<Boolean>>
@Suppress("HasPlatformType")
open class BaseBluetoothViewModel : BaseViewModel() {

    /**
     * Taken from BleNeckService.get() once when the view model is built. Only this class can
     * replace it.
     */
    var bleNeckService: BleNeckService = BleNeckService.get()
        private set

    var connectDeviceStartTime = 0L
        private set

    var connectDeviceEndTime = 0L
        private set

    /**
     * Each LiveData sits behind a lazy holder, so it is created on first read of its public
     * property and not before.
     */
    private val liveDataBleDisconnectSuccessDelegate = lazy { MutableLiveData<BleDevice>() }

    val liveDataBleDisconnectSuccess by liveDataBleDisconnectSuccessDelegate

    /**
     * Connect success, connect failure and the second heartbeat use EventLiveData, while the
     * others use plain MutableLiveData.
     */
    private val liveDataBleConnectSuccessDelegate = lazy { EventLiveData<BleDevice>() }

    val liveDataBleConnectSuccess by liveDataBleConnectSuccessDelegate

    private val liveDataBtNeckHeartBeatDelegate = lazy { MutableLiveData<RspHeartBeatInfo>() }

    val liveDataBtNeckHeartBeat by liveDataBtNeckHeartBeatDelegate

    private val liveDataBtNeckHeartBeat2Delegate = lazy { EventLiveData<RspHeartBeatInfo2>() }

    val liveDataBtNeckHeartBeat2 by liveDataBtNeckHeartBeat2Delegate

    private val liveDataBtNeckChangePulseGareDelegate = lazy { MutableLiveData<Int>() }

    val liveDataBtNeckChangePulseGare by liveDataBtNeckChangePulseGareDelegate

    private val liveDataAuxiliaryHeatingGearDelegate = lazy { MutableLiveData<Int>() }

    val liveDataAuxiliaryHeatingGear by liveDataAuxiliaryHeatingGearDelegate

    private val liveDataChangePauseDelegate = lazy { MutableLiveData<Boolean>() }

    val liveDataChangePause by liveDataChangePauseDelegate

    private val liveDataBtNeckChangeTemperatureDelegate = lazy { MutableLiveData<TemperatureResultBean>() }

    val liveDataBtNeckChangeTemperature by liveDataBtNeckChangeTemperatureDelegate

    private val liveDataBtNeckChangePulseModeDelegate = lazy { MutableLiveData<Int>() }

    val liveDataBtNeckChangePulseMode by liveDataBtNeckChangePulseModeDelegate

    private val liveDataBtNeckShutDownDelegate = lazy { MutableLiveData<String>() }

    val liveDataBtNeckShutDown by liveDataBtNeckShutDownDelegate

    private val liveDataChangeVibrationModeDelegate = lazy { MutableLiveData<Int>() }
    val liveDataChangeVibrationMode by liveDataChangeVibrationModeDelegate

    private val liveDataChangeVibrationGearDelegate = lazy { MutableLiveData<Int>() }
    val liveDataChangeVibrationGear by liveDataChangeVibrationGearDelegate

    // 低头提醒开关
    private val liveDataChangeBowHeadRemindStatusDelegate = lazy { MutableLiveData<BowHeadRemindBean>() }
    val liveDataChangeBowHeadRemindStatus by liveDataChangeBowHeadRemindStatusDelegate

    // 智能按摩开关
    private val liveDataChangeSmartMassageSwitchDelegate = lazy { MutableLiveData<SmartMassageSwitchBean>() }
    val liveDataChangeSmartMassageSwitch by liveDataChangeSmartMassageSwitchDelegate

    // 按键锁开关
    private val liveDataChangeKeyLockSwitchDelegate = lazy { MutableLiveData<KeyLockSwitchBean>() }
    val liveDataChangeKeyLockSwitch by liveDataChangeKeyLockSwitchDelegate

    // 活动量变更
    private val liveDataChangeActivityAmountInfoDelegate = lazy { MutableLiveData<ActivityAmountInfoBean>() }
    val liveDataChangeActivityAmountInfo by liveDataChangeActivityAmountInfoDelegate

    private val liveDataActiveResultDelegate = lazy { MutableLiveData<ActiveCheckResult>() }

    val liveDataActiveResult by liveDataActiveResultDelegate

    private val liveDataBleConnectFailExceptionDelegate = lazy { EventLiveData<BleConnectFailException>() }

    val liveDataBleConnectFailException by liveDataBleConnectFailExceptionDelegate

    // 蓝牙写入的数据
    private val liveDataBtNeckWriteDataDelegate = lazy { MutableLiveData<String>() }

    val liveDataBtNeckWriteData by liveDataBtNeckWriteDataDelegate

    // 蓝牙读取的数据
    private val liveDataBtNeckNotifyDataDelegate = lazy { MutableLiveData<String>() }

    val liveDataBtNeckNotifyData by liveDataBtNeckNotifyDataDelegate

    // 采集数据计算完成
    private val liveDataCalcCollectDataFinishedDelegate = lazy { MutableLiveData<Boolean>() }
    val liveDataCalcCollectDataFinished by liveDataCalcCollectDataFinishedDelegate

    private val liveDataBtNeckChangeColdCompressDelegate = lazy { MutableLiveData<Int>() }
    val liveDataBtNeckChangeColdCompress by liveDataBtNeckChangeColdCompressDelegate

    // 修改耐受度结果
    private val liveDataChangePainToleranceResultDelegate = lazy { MutableLiveData<ChangePainToleranceResultBean>() }
    val liveDataChangePainToleranceResult by liveDataChangePainToleranceResultDelegate

    // Getters for LiveData whose lazy holders are declared in the other parts of this class
    val liveDataCharge: MutableLiveData<String> by liveDataChargeDelegate

    val liveDataChangeWorkTimeGare: MutableLiveData<Int> by liveDataChangeWorkTimeGareDelegate

    val liveDataDeviceVolumeInfo: MutableLiveData<DeviceVolumeInfoBean> by liveDataDeviceVolumeInfoDelegate

    val liveDataDeviceAngleDataList: MutableLiveData<ArrayList<AngleData>> by liveDataDeviceAngleDataListDelegate

    val liveDataInfraredInfo: MutableLiveData<Int> by liveDataInfraredInfoDelegate

    val liveDataLocalFirmwareVersion: MutableLiveData<Boolean> by liveDataLocalFirmwareVersionDelegate

    val liveDataLocalRecipeInfo: MutableLiveData<Boolean> by liveDataLocalRecipeInfoDelegate

    val liveDataNetFirmwareVersion: MutableLiveData<Boolean> by liveDataNetFirmwareVersionDelegate

    val liveDataQueryActivityAmountInfo: MutableLiveData<ActivityAmountInfoBean> by liveDataQueryActivityAmountInfoDelegate

    val liveDataQueryBowHeadRemindInfo: MutableLiveData<BowHeadRemindBean> by liveDataQueryBowHeadRemindInfoDelegate

    val liveDataQueryOfflineDataInfo: MutableLiveData<QueryOfflineInfoBean> by liveDataQueryOfflineDataInfoDelegate

    val liveDataReadSNResult: MutableLiveData<DeviceSNInfo> by liveDataReadSNResultDelegate

    val liveDataRemoteControlList: MutableLiveData<ArrayList<String>> by liveDataRemoteControlListDelegate

    val liveDataRemoteRecipeInfo: MutableLiveData<RemoteRecipeInfoResultBean> by liveDataRemoteRecipeInfoDelegate

    val liveDataReportOfflineDataSyncResult: MutableLiveData<Boolean> by liveDataReportOfflineDataSyncResultDelegate

    val liveDataResetStatus: MutableLiveData<Boolean> by liveDataResetStatusDelegate

    val liveDataSensorAngleReportData: MutableLiveData<SensorAngleDataBean> by liveDataSensorAngleReportDataDelegate

    val liveDataSensorCollectCalcDataFinished: MutableLiveData<SensorCollectResultBean> by liveDataSensorCollectCalcDataFinishedDelegate

    val liveDataSensorCollectControlInfo: MutableLiveData<SensorCollectControlBean> by liveDataSensorCollectControlInfoDelegate

    val liveDataSetActiveResult: MutableLiveData<DeviceSetActiveResult> by liveDataSetActiveResultDelegate

    val liveDataStartModeInfo: MutableLiveData<Int> by liveDataStartModeInfoDelegate

    val liveDataStartUse: MutableLiveData<Boolean> by liveDataStartUseDelegate

    open fun enableBluetooth() {
        bleNeckService.bleManager.enableBluetooth()
    }

    /**
     * Nullable and writable from outside; nothing in this part reads or sets it.
     */
    var baseSensorAngle: AngleValue? = null

    /**
     * 所有连接上的设备
     */
    val connectedBleDeviceList: List<BluetoothDevice>
        get() = bleNeckService.allConnectedDevice

    fun disconnectAllDevice() {
        // Acts on every connected device known to the BLE manager, not just userDeviceBean.
        bleNeckService.bleManager.disconnectAllDevice()
    }


    fun changeVibrationModel(model: Int) {
        // All the command helpers follow the same rule: the command goes to the MAC of
        // userDeviceBean. When no device has been set, nothing is sent and an error is logged
        // instead.
        userDeviceBean?.let {
            bleNeckService.changeVibrationMode(model, it.deviceMac)
        } ?: Logger.e("changeVibrationModel --> userDeviceBean is null")
    }


    fun changeVibrationGears(gear: Int) {
        userDeviceBean?.let {
            bleNeckService.changeVibrationGears(gear, it.deviceMac)
        } ?: Logger.e("changeVibrationGears --> userDeviceBean is null")
    }


    fun changePulseGears(gear: Int) {

        userDeviceBean?.let {
            bleNeckService.changePulseGears(gear, it.deviceMac)
        } ?: Logger.e("userDeviceBean --> userDeviceBean is null")
    }

    fun changeInfrared(status: Int) {
        userDeviceBean?.let {
            bleNeckService.changeInfrared(status, it.deviceMac)
        } ?: Logger.e("changeInfrared --> userDeviceBean is null")
    }


    fun changePulseModel(model: Int) {

        userDeviceBean?.let {
            bleNeckService.changePulseMode(model, it.deviceMac)
        } ?: Logger.e("changePulseModel --> userDeviceBean is null")
    }

    fun changeTemperature(temperature: Int) {
        userDeviceBean?.let {
            bleNeckService.changeTemperature(temperature, it.deviceMac)
        } ?: Logger.e("changeTemperature --> userDeviceBean is null")
    }

    fun changeSmartMassageSwitchStatus(status: Boolean) {
        // Unlike most helpers, this one does nothing at all when userDeviceBean is null; no error
        // is logged.
        userDeviceBean?.let {
            bleNeckService.changeSmartMassageSwitch(status, it.deviceMac)
        }
    }

    fun changeKeyLockSwitchState(status: Boolean) {
        // Silently skipped when userDeviceBean is null, the same as the smart massage switch.
        userDeviceBean?.let {
            bleNeckService.changeKeyLockStatus(status, it.deviceMac)
        }
    }

    fun changeColdCompress(value: Int) {
        userDeviceBean?.let {
            bleNeckService.changeColdCompress(value, it.deviceMac)
        } ?: Logger.e("changeColdCompress --> userDeviceBean is null")
    }

    // 切换界面
    fun changeUI(service: Int) {
        userDeviceBean?.let {
            // Sends through a fresh BleNeckService.get() call instead of the bleNeckService field;
            // the target MAC still comes from userDeviceBean.
            BleNeckService.get().changeUI(service, it.deviceMac)
        } ?: Logger.e("changeUI --> userDeviceBean is null")
    }

    /**
     * 修改耐受度
     */
    fun changePainTolerance(value: Int) {
        userDeviceBean?.let {
            bleNeckService.changePainTolerance(value, it.deviceMac)
        } ?: Logger.e("changePainTolerance --> userDeviceBean is null")
    }

    /**
     * Disconnects only the current device's MAC.
     */
    fun disconnectDevice() {
        userDeviceBean?.let {
            bleNeckService.disconnect(it.deviceMac)
        } ?: Logger.e("disconnectDevice --> userDeviceBean is null")
    }

    /**
     * Only connect() assigns this within this part. disconnectDevice() leaves it set, so after a
     * disconnect the command helpers still address the last device's MAC.
     */
    var userDeviceBean: UserDeviceBean? = null
        private set

    var count: Int = 0
        private set

    /**
     * Entry point for connecting a saved device. The steps run in this order so that the start
     * time covers the whole setup, and so that the helper methods above already target this
     * device's MAC before any connection callback arrives. A repeated call overwrites the start
     * time and the current device.
     */
    open fun connect(userDevice: UserDeviceBean) {
        // Wall-clock milliseconds from System.currentTimeMillis.
        connectDeviceStartTime = System.currentTimeMillis()
        // The shared DeviceHelper copy is updated before this view model's own field, so both
        // refer to the same device when the connection starts.
        DeviceHelper.setNewUserDeviceBean(userDevice)
        userDeviceBean = userDevice
        Logger.d("Antier connecting userDevice = ${userDevice.deviceMac} = ${userDevice.deviceName} ")
        // Protocol-list check picks the path. Devices on the new architecture are looked up by
        // their id as a string, and connDevice is called with null. If no device is registered
        // under that id, the safe call does nothing and nothing is logged. All other devices go
        // through the DeviceConfigData overload.
        if (NewArchitectureUtil.isGoToNewArchitecture(userDevice.factoryProtocolManagerList)) {
            DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString())?.connDevice(null)
        } else {
            connect(getDeviceConfigData(userDevice))
        }
    }

}
