package com.landanex.device.massager.base

import androidx.lifecycle.viewModelScope
import com.king.bluetooth.fastble.exception.BleException
import com.king.bluetooth.protocol.neck.BleNeckService
import com.king.bluetooth.protocol.neck.bean.DeviceConfigData
import com.king.bluetooth.protocol.neck.message.bean.DeviceRecipeFileInfo
import com.king.bluetooth.protocol.neck.util.CmdUtils
import com.orhanobut.logger.Logger
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.requestNoCheck
import com.landanex.common.utils.ResourceUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.R
import com.landanex.device.massager.bean.AngleValue
import com.landanex.device.massager.bean.DeviceUnbindBean
import com.landanex.device.massager.bean.DeviceVolumeInfoBean
import com.landanex.device.massager.bean.UserDeviceBean
import com.landanex.device.massager.devices.DeviceHelper
import com.landanex.device.module.conversiondata.business.device.business.wear.watch.S7WearDeviceControl
import com.landanex.device.module.conversiondata.business.device.constants.WearConstants
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base for device view models. Every command targets userDeviceBean's deviceMac. When
 * userDeviceBean is null the command is not sent and only an error is logged. The open on...Fail
 * hooks do nothing here; subclasses override the ones they need.
 */
open class BaseBluetoothViewModel : BaseViewModel() {

    var userDeviceBean : UserDeviceBean? = null

    open fun heartBeatStart() {
        userDeviceBean?.let {
            heartBeatStart(it.deviceMac)
        } ?: Logger.e("heartBeatStart --> userDeviceBean is null")
    }

    fun startSingleHeartBeat() {
        userDeviceBean?.let {
            val connectDevice = DeviceHelper.getConnectDevice(it.deviceMac)
            // The heartbeat is sent only in these four run states. If no device is connected under
            // this MAC, every comparison is false, so nothing is sent.
            if (connectDevice?.runState == WearConstants.RunState.IDLE_RUN_STATUS ||
                    connectDevice?.runState == WearConstants.RunState.RUNNING_RUN_STATUS ||
                    connectDevice?.runState == WearConstants.RunState.CHARGING_RUN_STATUS ||
                    connectDevice?.runState == WearConstants.RunState.CHARGE_COMPLETE_RUN_STATUS) {
                bleNeckService.startSingleHeartBeat(it.deviceMac)
            }
        } ?: Logger.e("startSingleHeartBeat --> userDeviceBean is null")
    }

    fun unBindDevice(userDevice: UserDeviceBean, showLoading:Boolean = true) {
        requestNoCheck({
            deviceVM.unBindDevice(userDevice)
        }, {
            if (it.isSucces()) {
                // Clears the current device model and sets refToNet so later code reloads from the
                // network.
                DeviceHelper.nowDeviceModel = ""
                DeviceHelper.refToNet = true
                // Observers receive the success result before the business-manager entry is
                // removed.
                liveDataUnbindDeviceResult.value = DeviceUnbindBean(true, userDevice.deviceMac, userDevice.deviceId.toString())
                // A device that is an S7WearDeviceControl stays registered in
                // DeviceBusinessManager after a successful unbind. Every other device type is
                // removed.
                if (DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString()) != null) {
                    if (DeviceBusinessManager.getDeviceById(userDevice.deviceId.toString())
                            !is S7WearDeviceControl) {
                        DeviceBusinessManager.removeDeviceById(userDevice.deviceId.toString())
                    }
                }
            } else {
                // The server answered but rejected the unbind. The reason comes from the
                // response's desc.
                liveDataUnbindDeviceResult.value = DeviceUnbindBean(false, userDevice.deviceMac, userDevice.deviceId.toString(), errorMsg = it.desc)
            }
        }, {
            // The request itself failed. This also posts a failure result, so observers see a
            // result on every path.
            liveDataUnbindDeviceResult.value = DeviceUnbindBean(false, userDevice.deviceMac, userDevice.deviceId.toString(), errorMsg = it.errorMsg)
        }, showLoading, ResourceUtils.getString(R.string.d_bind_13))
    }


    /**
     * Defaults to the shared BleNeckService instance. Because it is a var, it can be replaced.
     */
    var bleNeckService = BleNeckService.get()


    open fun onShutDownFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    fun shutdown() {
        userDeviceBean?.let {
            bleNeckService.shutdown(it.deviceMac)
        } ?: Logger.e("shutdown --> userDeviceBean is null")
    }

    open fun onStartUseFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    fun startUse(
            DSPNumberInt: Int,
            modeCode: Int,
            intensity: Int,
            strengthSectionNum: Int,
            level: DeviceVolumeInfoBean
    ) {
        userDeviceBean?.let {
            bleNeckService.startUse(
                    DSPNumberInt,
                    modeCode,
                    intensity,
                    strengthSectionNum,
                    getVoiceVibrate(level),
                    it.deviceMac
            )
        } ?: Logger.e("startUse --> userDeviceBean is null")
    }

    open fun onPauseUsingFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    fun setPause(isPause: Boolean) {
        userDeviceBean?.let {
            bleNeckService.setPause(isPause, it.deviceMac)
        } ?: Logger.e("setPause --> userDeviceBean is null")
    }

    open fun onChangeTemperatureFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeStartModeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangePulseGearsFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeVibrationGearsFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeInfraredGearsFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeAuxiliaryHeatingGearsFail(code: CmdUtils.FailCode?, mac: String){}

    open fun onChangePulseModeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeVibrationModeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeVoiceVibrateFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangePainToleranceFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeWorkTimeFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeSmartMassageSwitchFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeBowHeadRemindStatusFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeColdCompressFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onChangeActivityAmountInfoFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onQueryActivityAmountInfoFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onResetParamFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    fun setWorkingTime(time: Int) {
        userDeviceBean?.let {
            bleNeckService.setWorkTime(time, it.deviceMac)
        } ?: Logger.e("setWorkingTime --> userDeviceBean is null")
    }

    open fun onBleNotifyFail(e: BleException?, mac: String, dataType: Int) {}

    fun startRecipeUpgrade(sha256: String, fileBase64: String) {
        userDeviceBean?.let {
            // The hash and the Base64 file content travel together in one DeviceRecipeFileInfo to
            // the bound device.
            val deviceRecipeFileInfo = DeviceRecipeFileInfo()
            deviceRecipeFileInfo.sha256 = sha256
            deviceRecipeFileInfo.fileBase64 = fileBase64
            bleNeckService.startRecipeUpgrade(deviceRecipeFileInfo, it.deviceMac)
        } ?: Logger.e("startRecipeUpgrade --> userDeviceBean is null")
    }

    open fun onRecipeUpgradeStated(started: Boolean, mac: String) {}

    open fun onFirmwareUpgrading(process: Int, total: Int, mac: String) {}

    open fun onRecipeUpgrading(process: Int, total: Int, mac: String) {}

    open fun onQueryBowHeadRemindInfoFail(code: CmdUtils.FailCode?, message: String, mac: String) {
    }

    open fun onUnbindRemoteControlFail(code: CmdUtils.FailCode?, message: String, mac: String) {
    }

    open fun onQueryRemoteControlFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    fun unbindRemoteControl(remoteControlMac: String){
        // Unlike the other commands, a null userDeviceBean is ignored here without any log.
        userDeviceBean?.let {
            bleNeckService.unbindRemoteControl(remoteControlMac, it.deviceMac)
        }
    }


    open fun onChangeKeyLockSwitchFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    private var connectDeviceStartTime: Long = 0

    open fun connect(deviceConfigData: DeviceConfigData) {
        // Records when the connection attempt began. It is overwritten on every call.
        connectDeviceStartTime = System.currentTimeMillis()
        Logger.d("Jorin connecting userDevice = ${deviceConfigData.bleMac} = ${deviceConfigData.bleName} ")
        bleNeckService.connect(deviceConfigData)
    }

    fun disconnectDevice(mac: String){
        // An empty MAC is not passed on. Only an error is logged.
        if (StringUtils.isNotEmpty(mac)) {
            bleNeckService.disconnect(mac)
        } else {
            Logger.e("disconnectDevice --> mac is null")
        }
    }

    open fun onBtStartConnect(mac: String) {
    }

    open fun onCommunicationNotifyData(data: ByteArray?, mac: String) {
    }

    open fun onCommunicationWriteData(data: ByteArray?, mac: String) {
    }

    open fun onReportOffLineDataSyncResultFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    open fun onQueryOfflineInfoFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    //查询设备离线角度数据失败
    open fun onOffLineAngleDataListFail(code: CmdUtils.FailCode?, message: String, mac: String){}

    var sensorFilePath : String? = null
    /**
     * 角度采集方式状态
     */
    var sensorCollectMode = 0
    /**
     * 角度采集开始时间
     */
    var sensorBaseCollectBeginTime: Long = System.currentTimeMillis()

    /**
     * 角度采集结果列表
     */
    var sensorCollectResultList: MutableList<AngleValue> = ArrayList()

    /**
     * 临时角度采集结果列表
     */
    var sensorCollectTempList: MutableList<AngleValue> = ArrayList()

    /**
     * 开始标准角度测量，清空之前的角度数据
     */
    fun standardAngleDetection(mode: Int) {
        // Only the result list is cleared. sensorCollectTempList and sensorBaseCollectBeginTime
        // keep their earlier values.
        sensorCollectResultList.clear()
        // A first argument of 1 starts collection and 0 stops it. The second argument is the mode
        // when starting.
        sensorCollectControl(1, mode)
    }

    /**
     * 停止标准角度测量 异常停止
     */
    fun stopAngleDetectionWitchFailure() {
        // When stopping, a second argument of 1 marks an abnormal stop and 0 a normal one.
        sensorCollectControl(0, 1)
    }

    /**
     * 停止标准角度测量 正常停止
     */
    fun stopAngleDetectionWithSuccess() {
        sensorCollectControl(0, 0)
    }

    var updateRegisterTime: Long = 0

    /**
     * 切换声音震动
     */
    fun switchVoiceVibrate(volumeInfoBean: DeviceVolumeInfoBean) {
        userDeviceBean?.let {
            bleNeckService.changeVoiceVibrate(getVoiceVibrate(volumeInfoBean), it.deviceMac)
        } ?: Logger.e("switchVoiceVibrate --> userDeviceBean is null")
    }

    /**
     * 同步离线数据
     */
    fun syncOffLineData() {
        userDeviceBean?.let {
            bleNeckService.syncDeviceOffLineData(it.deviceMac)
        } ?: Logger.e("SyncSensorCollectData --> userDeviceBean is null")
    }


    /** 启动协程，出错时回调 error */
    fun launch(block: suspend () -> Unit, error: suspend (Throwable) -> Unit): Job = viewModelScope.launch {
        // Catching Throwable also catches the CancellationException raised when viewModelScope is
        // cancelled. A cancelled coroutine therefore reaches error too.
        try {
            block()
        } catch (e: Throwable) {
            error(e)
        }
    }


}
