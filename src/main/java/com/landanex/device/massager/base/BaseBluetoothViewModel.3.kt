package com.landanex.device.massager.base

import android.bluetooth.BluetoothGatt
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.king.bluetooth.fastble.data.BleDevice
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.orhanobut.logger.Logger
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.utils.NewArchitectureUtil
import com.landanex.device.massager.bean.ActivityAmountInfoBean
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.BowHeadRemindBean
import com.landanex.device.massager.bean.ChangePainToleranceResultBean
import com.landanex.device.massager.bean.DeviceFirmwareVersion
import com.landanex.device.massager.bean.DeviceUnbindBean
import com.landanex.device.massager.bean.DeviceVersionInfoBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.KeyLockSwitchBean
import com.landanex.device.massager.bean.OperateRemoteControlBean
import com.landanex.device.massager.bean.RspHeartBeatInfo
import com.landanex.device.massager.bean.RspHeartBeatInfo2
import com.landanex.device.massager.bean.SmartMassageSwitchBean
import com.landanex.device.massager.bean.SyncOfflineDataBean
import com.landanex.device.massager.bean.TemperatureResultBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.massager.devices.cooperation.bean.BleConnectFailException
import com.landanex.device.massager.devices.cooperation.event.ChargeEvent
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

open class BaseBluetoothViewModel : BaseViewModel() {
    //传感器文件路径记录
    var sensorFilePath: String? = null

    //当前设备蓝牙连接成功的时间，以毫秒为单位
    var connectDeviceEndTime: Long = 0

    //当前绑定的设备
    var userDeviceBean: UserDeviceBean? = null

    var bleNeckService: BleNeckService = BleNeckService.get()


    var updateRegisterTime = 0L


    /**
     * The heartbeat starts only once notifications succeed for the bound device; state is not
     * consulted.
     */
    open fun onBleNotifySuccess(mac: String, state: Int) {
        //蓝牙连接成功后才开始进行心跳任务
        if (userDeviceBean?.deviceMac == mac) {
            heartBeatStart()
        }
    }

    val liveDataSyncOfflineData: MutableLiveData<SyncOfflineDataBean> by lazy {
        MutableLiveData<SyncOfflineDataBean>()
    }


    //心跳数据返回
    open fun onHeartBeatSuccess(data: RspHeartBeatInfo, mac: String) {
        //如果在已连接设备列表里面且是充电中或充电完成
        if (DeviceHelper.connectDevices.keys.contains(mac)) {
            if (data.runStatus == WearConstants.RunState.CHARGING_RUN_STATUS
                || data.runStatus == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS
            ) {
                // The charge event is posted only when both the incoming heartbeat and the stored
                // connected-device record report charging or charge complete. A heartbeat
                // reporting charging while the stored state is something else posts nothing.
                if (DeviceHelper.getConnectDevice(mac)?.runState == WearConstants.RunState.CHARGING_RUN_STATUS
                    || DeviceHelper.getConnectDevice(mac)?.runState == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS
                ) {
                    LiveEventBus.get<ChargeEvent>("device_charge")
                        .post(ChargeEvent(mac))
                }
            }

        }

        // Heartbeats from any connected device reach the charge check above, but only those from
        // the bound device are published to the UI.
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                // Assigning value is the main-thread setter of LiveData, so these callbacks must
                // arrive on the main thread.
                liveDataBtNeckHeartBeat.value = data
            }
        }
    }

    /**
     * 心跳2返回的数据
     */
    open fun onHeartBeat2Success(data: RspHeartBeatInfo2, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckHeartBeat2.value = data
            }
        }
    }


    open fun onBtConnectSuccess(bleDevice: BleDevice, gatt: BluetoothGatt?, state: Int) {
        //记录蓝牙连接成功的时间
        connectDeviceEndTime = System.currentTimeMillis()
        liveDataBleConnectSuccess.value = bleDevice
    }


    open fun onBtConnectFail(bleDevice: BleDevice?, exception: BleException?) {
        // Wraps the device and exception together; either may be null.
        liveDataBleConnectFailException.value = BleConnectFailException(bleDevice, exception)
    }

    open fun onBtDisConnected(
        isActiveDisConnected: Boolean, device: BleDevice?,
        gatt: BluetoothGatt?, status: Int
    ) {
        // Observers receive the device that disconnected. Whether the disconnect was requested by
        // the app is not forwarded.
        liveDataBleDisconnectSuccess.value = device
    }


    /**
     *开始心跳
     */
    fun heartBeatStart(mac: String) {
        // Heartbeat starts only in the idle, closed, error or gear-operation states. Any other
        // state, or a mac with no connected device (null runState), leaves the heartbeat off.
        when (DeviceHelper.getConnectDevice(mac)?.runState) {
            //只有在真正同步数据完成或者同步数据失败，才会存在心跳响应，因为需要待界面上操作才有同步数据操作
            WearConstants.RunState.IDLE_RUN_STATUS,
            WearConstants.RunState.CLOSED_RUN_STATUS,
            WearConstants.RunState.ERROR_RUN_STATUS,
            WearConstants.RunState.GEAR_OPERATION_RUN_STATUS -> {
                //新架构命令来源已经存在定时发送心跳，就移除心跳指令
                val isGoToNewArchitecture = DeviceHelper.getConnectDevice(mac) != null &&
                    NewArchitectureUtil.isGoToNewArchitecture(DeviceHelper.getConnectDevice(mac)!!.factoryProtocolManagerList)
                // Devices on the new architecture already send heartbeats on their own timer, so a
                // second periodic heartbeat is not started for them.
                if (isGoToNewArchitecture) return

                //心跳间隔5秒
                bleNeckService.startHeartBeat(5L, TimeUnit.SECONDS, mac)
            }
            else -> {

            }
        }
    }

    /**
     *停止心跳
     */
    fun heartBeatStop() {
        // Stops the heartbeat for the bound device's mac only. With no bound device it just logs,
        // and any heartbeat started for another mac keeps running.
        userDeviceBean?.let {
            bleNeckService.stopHeartBeat(it.deviceMac)
        } ?: Logger.e("heartBeatStop --> userDeviceBean is null")
    }


    open fun onChangeWorkTimeSuccess(workTime: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeWorkTimeGare.value = workTime
            }
        }
    }

    open fun onChangePulseModeSuccess(pulseMode: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangePulseMode.value = pulseMode
            }
        }
    }

    open fun onChangePulseGearsSuccess(mode: Int, pulseGears: Int, gearsStatus: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangePulseGare.value = mode
            }
        }
    }

    open fun onChangeVibrationModeSuccess(mode: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeVibrationMode.value = mode
            }
        }
    }

    open fun onChangeVibrationGearsSuccess(
        mode: Int,
        infraredGears: Int,
        gearsStatus: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeVibrationGear.value = mode
            }
        }
    }

    open fun onChangeInfraredGearsSuccess(
        gears: Int,
        mode: Int,
        gearsStatus: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataInfraredInfo.value = gears
            }
        }
    }

    open fun onChangeTemperatureSuccess(
        leftStatus: Int,
        rightStatus: Int,
        leftSetting: Int,
        rightSetting: Int,
        workTime: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangeTemperature.value =
                    TemperatureResultBean(
                        leftStatus,
                        rightStatus,
                        leftSetting
                    )
            }
        }
    }

    open fun onChangeColdCompressSuccess(intensity: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataBtNeckChangeColdCompress.value = intensity
            }
        }
    }

    open fun onChangeStarModeSuccess(workMode: Int, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataStartModeInfo.value = workMode
            }
        }
    }

    open fun onChangeKeyLockSwitchSuccess(isLock: Boolean, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeKeyLockSwitch.value = KeyLockSwitchBean(true, isLock)
            }
        }
    }

    open fun onChangeSmartMassageSwitchSuccess(isOpen: Boolean, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangeSmartMassageSwitch.value = SmartMassageSwitchBean(true, isOpen)
            }
        }
    }

    open fun onChangeVoiceVibrateSuccess(info: DeviceVolumeInfoBean, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataDeviceVolumeInfo.value = info
            }
        }
    }

    open fun onChargeSuccess(mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataCharge.value = mac
            }
        }
    }

    /**
     * 自动模式传感器检测：自然角度检测与定制角度检测
     */
    var sensorCollectMode = 0
    var sensorCollectResultList: MutableList<AngleValue> = mutableListOf()
    var sensorCollectTempList: MutableList<AngleValue> = mutableListOf()
    /**
     * Set when the ViewModel is created, so elapsed-time checks measure from construction until
     * this is reassigned.
     */
    var sensorBaseCollectBeginTime: Long = System.currentTimeMillis()
    var natureSensorAngle: AngleValue? = null

    //自然角度检测
    fun natureAngleDetection(mode: Int) {
        // Earlier results are cleared so a nature-angle run starts from an empty result list.
        sensorCollectResultList.clear()
        sensorCollectControl(2, mode)
    }

    /**
     * 获取传感器离线数据
     */
    fun getSensorOfflineData() {
        userDeviceBean?.let {
            bleNeckService.syncDeviceOffLineData(it.deviceMac)
        } ?: Logger.e("getSensorOfflineData --> userDeviceBean is null")
    }

    /**
     * 蓝牙权限
     * 蓝牙连接与扫描权限判断
     */
    open fun isBleConnectPermission(): Boolean {
        return bleNeckService.bleManager.isBleConnectPermission()
    }

    open fun isBleScanPermission(): Boolean {
        return bleNeckService.bleManager.isBleScanPermission()
    }

    /**
     * 检查蓝牙是否打开
     */
    open fun isBlueEnable(): Boolean {
        return bleNeckService.bleManager.isBlueEnable()
    }

    /**
     * 检查定位是否有打开
     */
    open fun isLocationEnable(): Boolean {
        return bleNeckService.bleManager.isLocationEnable()
    }

    /**
     * 检查必要的权限是否有效
     */
    open fun isLocationPermission(): Boolean {
        return bleNeckService.bleManager.isLocationPermission()
    }

    /**
     * 获取基础的权限
     */
    open fun isScanDevicePermission(): Boolean {
        //蓝牙打开
        //定位打开
        //定位权限打开
        return (bleNeckService.bleManager.isBlueEnable()
                && bleNeckService.bleManager.isLocationEnable()
                && bleNeckService.bleManager.isLocationPermission())
    }

    /**
     * Unlike isScanDevicePermission, this does not check the location permission, only that
     * Bluetooth and location are switched on.
     */
    open fun isConnectPermission(): Boolean {
        //蓝牙打开
        //定位打开
        return (bleNeckService.bleManager.isBlueEnable() && bleNeckService.bleManager.isLocationEnable())
    }

    fun launch(block: suspend () -> Unit): Job {
        // Passes an empty trailing lambda to the two-argument launch, so callers supply only the
        // block.
        return launch(block) { }
    }

    val liveDataUnbindDeviceResult: MutableLiveData<DeviceUnbindBean> by lazy {
        MutableLiveData<DeviceUnbindBean>()
    }



    open fun onChangeBowHeadRemindStatusSuccess(
        isChecked: Boolean,
        isStartChange: Boolean,
        degree: Int,
        time: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                // Arguments follow BowHeadRemindBean's order (isChecked, degree, isStartChange),
                // not the callback's order. The two fields the callback does not carry are filled
                // with 0 and null.
                liveDataChangeBowHeadRemindStatus.value =
                    BowHeadRemindBean(
                        isChecked,
                        degree,
                        isStartChange,
                        0,
                        time,
                        null
                    )
            }
        }
    }

    open fun onChangePainToleranceSuccess(
        handAction: Int,
        painTolerance: Int,
        startReduce: Int,
        remindTime: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                liveDataChangePainToleranceResult.value =
                    ChangePainToleranceResultBean(
                        handAction,
                        painTolerance,
                        startReduce,
                        remindTime
                    )
            }
        }
    }


    //副加热温度更新完毕
    open fun onChangeAuxiliaryHeatingGearsSuccess(
        temperature: Int,
        mac: String?,
    ) {
        userDeviceBean?.apply {
            if (this.deviceMac == mac) {
                liveDataAuxiliaryHeatingGear.value = temperature
            }
        }
    }



    open fun onChangeActivityAmountInfoSuccess(
        isChecked: Boolean,
        activityAmount: Int,
        weekNumber: Int,
        mac: String
    ) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                // weekNumber is passed through unchanged, and the last field the callback does not
                // carry is filled with null.
                liveDataChangeActivityAmountInfo.value =
                    ActivityAmountInfoBean(
                        isChecked,
                        activityAmount,
                        weekNumber,
                        null
                    )
            }
        }
    }

    /**
     * 检查并获取远端设备固件版本信息
     */
    fun getRemoteVersionInfo(deviceVersionInfo: DeviceVersionInfoBean?) {
        // A null deviceVersionInfo sends no request and posts nothing.
        deviceVersionInfo?.run {
            val paramsMap = HashMap<String, Any?>()
            // The model is the bound device's Bluetooth name, or null when no device is bound.
            paramsMap["model"] = userDeviceBean?.bluetoothName
            paramsMap["hardwareVersion"] = hardwareVersion
            paramsMap["firmwareVersion"] = softwareVersion
            paramsMap["deviceType"] = deviceType
            // On a result, the bound device is marked as checked and the returned version is
            // stored, even when it is null. The LiveData then signals that the lookup finished.
            request({ BaseBluetoothRepository().getRemoteVersionInfo(paramsMap) }, { version: DeviceFirmwareVersion? ->
                userDeviceBean?.let { it.checkNetVersionInfo = true }
                userDeviceBean?.let { it.deviceRemoteVersionInfo = version }
                liveDataNetFirmwareVersion.value = true
            })
        }

    }

    /**
     * 固件升级——升级已开启
     */
    open fun onFirmwareUpgradeStarted(success: Boolean, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                // While upgrading, the runState is outside the heartbeat-eligible set, so
                // heartBeatStart does nothing for this device.
                userDeviceBean?.runState = WearConstants.RunState.UPGRADING_RUN_STATUS
            }
        }
    }

    /**
     * 固件升级——升级失败
     */
    open fun onFirmwareUpgradeFail(code: CmdUtils.FailCode?, status: String, mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                // A failed upgrade puts the bound device back to the running state.
                userDeviceBean?.runState = WearConstants.RunState.RUNNING_RUN_STATUS
            }
        }
    }

    /**
     * 固件升级——升级完成
     */
    open fun onFirmwareUpgradeFinish(mac: String) {
        userDeviceBean?.apply {
            if (deviceMac == mac) {
                userDeviceBean?.apply {
                    // Clearing the cached local and remote version info after an upgrade means
                    // both are fetched again. The device goes back to idle, which lets
                    // heartBeatStart run again.
                    userDeviceBean?.readLocalVersionInfo = false
                    userDeviceBean?.deviceVersionInfo = null
                    userDeviceBean?.checkNetVersionInfo = false
                    userDeviceBean?.deviceRemoteVersionInfo = null
                    userDeviceBean?.runState = WearConstants.RunState.IDLE_RUN_STATUS
                }
            }
        }
    }

    val liveDataUnbindRemoteControl: MutableLiveData<OperateRemoteControlBean> by lazy {
        MutableLiveData<OperateRemoteControlBean>()
    }

}
