/*
 * Extends the base device control for pain devices: it swaps in a pain data parser and an opened
 * burial point collector, and it runs a periodic heartbeat. It also records connection timing and
 * signal strength, and it reports install and delete actions. init must run first, because it
 * assigns the collector that the connect callbacks, the technique reports and destroy all read.
 * When countryType is 1, connect takes the extended scan path, and a successful connect starts an
 * asynchronous device info gather whose result goes to the collector. After any connection a
 * heartbeat loop sends timestamps on RxJava io threads until disconnect or destroy stops it. Most
 * setters forward their JSON argument unchanged with a fixed operation code.
 */
package com.landanex.device.module.conversiondata.business.device.business.pain

import android.text.TextUtils

import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HttpRequestUrlUtils
import com.landanex.device.gather.DeviceBurialPointCollectManage
import com.landanex.device.gather.bean.GatherDeviceInfoBean
import com.landanex.device.gather.enums.DeviceBurialPointActionId
import com.landanex.device.gather.inter.IDeviceInfoGatherCompleteCallback
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.base.BaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBasePainDeviceControl
import com.landanex.device.module.conversiondata.business.device.gather.DeviceInfoCollectManage
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.parser.base.BaseBasicDataParse
import com.landanex.device.module.conversiondata.business.device.parser.pain.BasePainDataParse
import com.landanex.device.module.conversiondata.business.device.util.DeviceFunctionConverUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HeartBeatConfig
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.HeartBeatParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.InstallTechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.TechniqueIdListBean
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceBurialPointCollectManage
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceId
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * 疼痛件的设备相关类 包含心跳 设备信息埋点
 */
open class BasePainDeviceControl : BaseDeviceControl(),
    IBasePainDeviceControl {
    /**
     * 心跳间隔 默认 5s 请求一次
     */
    private var heartHeartbeatInterval: Long = 5 * 1000

    /**
     * Timestamp in milliseconds of the newest heartbeat. It is written by the loop on an io thread
     * and reset by stopLoopHeartBeat on the caller's thread, hence Volatile. Null means no beat
     * has been sent since the last stop.
     */
    @Volatile
    private var currentHeartBeatUtc: Long? = null

    /**
     * Holds the previous beat's timestamp, shifted from currentHeartBeatUtc before each new beat.
     * It is null for the first beat after a stop.
     */
    @Volatile
    private var lastHeartBeatUtc: Long? = null
    /**
     * Subscription of the running heartbeat loop. It is null while no loop runs.
     */
    private var disposable: Disposable? = null

    /**
     * super.init runs before the collector is created, so the base setup exists before the
     * collector is attached.
     */
    override fun init(bean: InitProtocolMappingBean) {
        super.init(bean)
        mDeviceBurialPointCollectManage =
            crateDeviceBurialPointCollectManage()
    }

    /**
     * Supplies the pain-specific parser in place of the base one.
     */
    override fun crateDataParse(): BaseBasicDataParse {
        return BasePainDataParse()
    }

    /**
     * Hands back a collector that is already opened. destroy closes it.
     */
    override fun crateDeviceBurialPointCollectManage(): DeviceBurialPointCollectManage {
        return DeviceBurialPointCollectManage().apply {
            open()
        }
    }

    /**
     * For countryType 1, the start time is stamped and the extended scan-and-connect path is used
     * instead of super.connDevice. Any other value goes straight to the base connect.
     */
    override fun connDevice(iConnStateCallBack: IConnStateCallBack?) {
        if (HttpRequestUrlUtils.get().countryType == 1) {
            getDeviceInfo()?.let {
                it.connectDeviceStartTime = System.currentTimeMillis()
            }
            scanAndConnectDeviceEx(iConnStateCallBack)
            return
        }
        super.connDevice(iConnStateCallBack)
    }

    /**
     * For countryType 1, the end time is stamped and rssiList is always emptied. An rssi of -999
     * counts as no reading, so rssi keeps its old value and the list stays empty. For example,
     * rssi -60 leaves the list as [-60].
     */
    override fun connectSuccess(rssi: Int, deviceId: String, moduleId: String) {
        if (HttpRequestUrlUtils.get().countryType == 1) {
            getDeviceInfo()?.let {
                it.connectDeviceEndTime = System.currentTimeMillis()
                it.rssiList.clear()
                if (rssi != -999) {
                    it.rssi = rssi
                    it.rssiList.add(rssi)
                }
            }
            super.connectSuccess(rssi, deviceId, moduleId)
            // Reporting happens only if DeviceBusinessManager holds a control for deviceId and
            // that control has deviceInfo. Otherwise the gather is skipped without notice.
            DeviceBusinessManager.getDeviceById(deviceId)?.let { baseDeviceControl ->
                baseDeviceControl.deviceInfo?.let { deviceInfo ->
                    //初始化采集管理类
                    DeviceInfoCollectManage.get().init().getDeviceInfoAsync(
                        deviceInfo.deviceMac,
                        baseDeviceControl,
                        "2.0",
                        object :
                            IDeviceInfoGatherCompleteCallback {
                            // Runs when gathering completes and builds the device info event from
                            // the gathered fields, any of which may be null. The map is cast to
                            // the non-null value type that updateDelay expects and queued as a
                            // delayed report.
                            override fun onFinish(mGatherDeviceInfoBean: GatherDeviceInfoBean) {
                                val sendDeviceInfo: MutableMap<String, Any?> = HashMap()
                                sendDeviceInfo["actionId"] =
                                    DeviceBurialPointActionId.ACTION_DEVICE_INFO.key
                                sendDeviceInfo["changeType"] = "app"
                                sendDeviceInfo["mac"] = mGatherDeviceInfoBean.mac
                                sendDeviceInfo["sn"] = mGatherDeviceInfoBean.sn
                                sendDeviceInfo["fwv"] = mGatherDeviceInfoBean.fwv
                                sendDeviceInfo["hwv"] = mGatherDeviceInfoBean.hwv
                                sendDeviceInfo["protocolV"] = mGatherDeviceInfoBean.protocolV
                                baseDeviceControl.deviceBurialPointCollectManage?.updateDelay(sendDeviceInfo as Map<String, Any>)
                            }
                        })
                }
            }
            // Returning here keeps super.connectSuccess from running a second time for countryType
            // 1.
            return
        }
        super.connectSuccess(rssi, deviceId, moduleId)
    }

    /**
     * Unlike connectSuccess, this stamps the time for every country type. It empties rssiList only
     * when a real rssi (not -999) arrives, so a -999 failure keeps the earlier readings.
     */
    override fun connectFailed(
        rssi: Int,
        errorCode: Int,
        deviceName: String?,
        deviceId: String,
        moduleId: String
    ) {
        getDeviceInfo()?.let {
            it.connectDeviceEndTime = System.currentTimeMillis()
            if (rssi != -999) {
                it.rssiList.clear()
                it.rssi = rssi
                it.rssiList.add(rssi)
            }
        }
        super.connectFailed(rssi, errorCode, deviceName, deviceId, moduleId)
    }

    // 开始轮询心跳
    override fun startLoopHeartBeat(data: String) {
        // An empty data string uses the 5000 ms default, and a parse failure falls back to it as
        // well. A config whose interval is 2000 gives one beat every 2000 ms.
        val interval =
            if (TextUtils.isEmpty(data)) {
                heartHeartbeatInterval
            } else {
                try {
                    val bean = GsonUtils.fromJson(data, HeartBeatConfig::class.java)
                    bean.interval
                } catch (e: Exception) {
                    e.printStackTrace()
                    heartHeartbeatInterval
                }
            }
        // Stopping first means a restart never leaves two loops running. It also clears
        // currentHeartBeatUtc, so the first new beat sees lastHeartBeatUtc become null.
        stopLoopHeartBeat()
        // An initial delay of 0 sends the first beat at once, then one every interval
        // milliseconds. Each tick shifts the timestamps and sends the current time as a
        // HeartBeatParameter JSON.
        disposable = Observable
            .interval(0, interval, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                lastHeartBeatUtc = currentHeartBeatUtc
                currentHeartBeatUtc = System.currentTimeMillis()
                currentHeartBeatUtc?.let { utc ->
                    val parameter = HeartBeatParameter(utc)
                    val json = GsonUtils.toJson(parameter)
                    sendCommandAndData(
                        operationCode = "OperationCode_SendSingleHeartBeat",
                        data = json
                    )
                }
            }
    }

    /**
     * This may be called when no loop exists: a null disposable is skipped and the timestamp is
     * still cleared.
     */
    override fun stopLoopHeartBeat() {
        currentHeartBeatUtc = null
        disposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        disposable = null
    }

    /**
     * Sends one beat outside the loop. It shares the same timestamp fields, so calling it while
     * the loop runs shifts lastHeartBeatUtc the same way a tick does.
     */
    override fun sendSingleHeartBeat() {
        lastHeartBeatUtc = currentHeartBeatUtc
        currentHeartBeatUtc = System.currentTimeMillis()
        currentHeartBeatUtc?.let {
            val parameter = HeartBeatParameter(it)
            val json = GsonUtils.toJson(parameter)
            sendCommandAndData(
                operationCode = "OperationCode_SendSingleHeartBeat",
                data = json
            )
        }
    }


    /**
     * Every connection starts the loop with empty data, so the interval is always the 5000 ms
     * default here.
     */
    override fun onAfterConnected() {
        super.onAfterConnected()
        startLoopHeartBeat("")
    }

    /**
     * The install command is sent before any reporting. If the lookups below fail, the command has
     * still gone out and nothing is reported. A Gson parse error in data is thrown only after
     * sending.
     */
    override fun installTechnique(data: String) {
        sendCommandAndData(operationCode = "OperationCode_InstallTechnique", data = data)
        val baseDeviceControl =
            DeviceBusinessManager.getDeviceById(deviceId) ?: return
        val deviceInfo: UserPolymorphicDeviceBean = baseDeviceControl.deviceInfo ?: return
        val deviceControl = baseDeviceControl.deviceBurialPointCollectManage ?: return

        // The "modes" and "vibrateModes" gears from the device's function list select the event
        // type in the when block below.
        val pulseGear =
            DeviceFunctionConverUtil.getFunctionGear("modes", deviceInfo.functionList)
        val vibrateGear = DeviceFunctionConverUtil.getFunctionGear(
            "vibrateModes",
            deviceInfo.functionList
        )
        val bean = GsonUtils.fromJson(
            data,
            InstallTechniqueBean::class.java
        )
        val list: MutableList<String> =
            ArrayList()
        // Each id is reported as its hex digits: mode id 17 as "11", mode id 31 as "1f".
        for (installTechniqueBean: TechniqueBean in bean.modeList) {
            list.add(
                Integer.toHexString(
                    installTechniqueBean.modeId.toInt()
                )
            )
        }

        // Pulse takes precedence: if both gears exist, the pulse event is chosen. If neither
        // exists, the code also falls back to the pulse event.
        val param: MutableMap<String, Any> = java.util.HashMap()
        when {
            pulseGear != null -> {
                param["actionId"] =
                    DeviceBurialPointActionId.ACTION_INSTALL_PULSE_HAND_METHOD.key
            }
            vibrateGear != null -> {
                param["actionId"] =
                    DeviceBurialPointActionId.ACTION_INSTALL_VIBRATE_HAND_METHOD.key
            }
            else -> {
                param["actionId"] =
                    DeviceBurialPointActionId.ACTION_INSTALL_PULSE_HAND_METHOD.key
            }
        }
        param["changeType"] = "app"
        param["modeIdList"] = list
        // Unlike the device info event, which uses updateDelay, this event is reported
        // immediately.
        deviceControl.updateRightNow(param)
    }

    /**
     * Mirrors installTechnique, but data is parsed as a bare list of integer ids, and the
     * uninstall event types are used with the same pulse-first choice.
     */
    override fun deleteTechnique(data: String) {
        sendCommandAndData(operationCode = "OperationCode_DeleteTechniques", data = data)
        val baseDeviceControl =
            DeviceBusinessManager.getDeviceById(deviceId) ?: return
        val deviceInfo: UserPolymorphicDeviceBean = baseDeviceControl.deviceInfo ?: return
        val deviceControl = baseDeviceControl.deviceBurialPointCollectManage ?: return

        val pulseGear =
            DeviceFunctionConverUtil.getFunctionGear("modes", deviceInfo.functionList)
        val vibrateGear = DeviceFunctionConverUtil.getFunctionGear(
            "vibrateModes",
            deviceInfo.functionList
        )
        val bean = GsonUtils.fromJson(
            data,
            TechniqueIdListBean::class.java
        )
        val list: MutableList<String> =
            ArrayList()
        // Uses the same hexadecimal conversion as install, so the two events list ids in the same
        // form.
        for (modeId in bean.modeList) {
            list.add(Integer.toHexString(modeId))
        }
        val param: MutableMap<String, Any> = java.util.HashMap()
        when {
            pulseGear != null -> {
                param["actionId"] =
                    DeviceBurialPointActionId.ACTION_UNINSTALL_PULSE_HAND_METHOD.key
            }
            vibrateGear != null -> {
                param["actionId"] =
                    DeviceBurialPointActionId.ACTION_UNINSTALL_VIBRATE_HAND_METHOD.key
            }
            else -> {
                param["actionId"] =
                    DeviceBurialPointActionId.ACTION_UNINSTALL_PULSE_HAND_METHOD.key
            }
        }
        param["changeType"] = "app"
        param["modeIdList"] = list
        deviceControl.updateRightNow(param)
    }

    /**
     * This and each setter below forward the caller's JSON untouched with a fixed operation code.
     * Any validation or encoding happens in sendCommandAndData or beyond.
     */
    override fun getTechniqueInfo(data: String) {
        sendCommandAndData(operationCode = "OperationCode_getTechniqueInfo", data = data)
    }

    override fun setUIStyleMode(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetUIStyleMode", data = data)
    }

    override fun setLampLevel(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetLampLevel", data = data)
    }

    override fun setVibrateState(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetVibrateState", data = data)
    }

    override fun setVibrateMode(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetVibrateMode", data = data)
    }

    override fun setVibrateLevel(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetVibrateLevel", data = data)
    }

    override fun setPulseLevel(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetPulseLevel", data = data)
    }

    override fun setPulseMode(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetPulseMode", data = data)
    }

    override fun setFunctionTime(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetFunctionTime", data = data)
    }

    override fun setVoiceState(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetVoiceState", data = data)
    }

    override fun setChiropracticTime(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetChiropracticTime", data = data)
    }

    override fun setAirBagLevel(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetAirBagLevel", data = data)
    }

    override fun setImpedanceDetectionVoiceSwitch(data: String) {
        sendCommandAndData(
            operationCode = "OperationCode_SetImpedanceDetectionVoiceSwitch",
            data = data
        )
    }

    override fun setVibrateRunState(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetVibrateRunState", data = data)
    }

    override fun setAirbagMode(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetAirbagMode", data = data)
    }

    override fun setColdCompressLevel(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetColdCompressLevel", data = data)
    }

    override fun setHotCompressLevels(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetHotCompressLevels", data = data)
    }

    override fun setShutdownVoiceMode(data: String) {
        sendCommandAndData(operationCode = "OperationCode_SetShutdownVoiceMode", data = data)
    }

    /**
     * The loop stops after the base disconnect handling, so no beats keep going to a disconnected
     * device.
     */
    override fun onAfterDisConnected() {
        super.onAfterDisConnected()
        stopLoopHeartBeat()
    }

    /**
     * The collector opened in crateDeviceBurialPointCollectManage is closed here, and the
     * heartbeat is stopped last.
     */
    override fun destroy() {
        super.destroy()
        deviceBurialPointCollectManage?.close()
        //最后关闭心跳
        stopLoopHeartBeat()
    }
}
