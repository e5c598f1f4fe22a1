package com.landanex.device.module.conversiondata.business.device.business.base

import com.landanex.common.callback.gather.IDeviceInfoGatherCallback
import com.landanex.device.gather.DeviceBurialPointCollectManage
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.bean.UserPolymorphicDeviceBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.ProtocolModuleManager
import com.landanex.device.module.conversiondata.business.device.parser.base.BaseBasicDataParse
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.business.device.util.DownloadCallback
import com.landanex.device.module.conversiondata.business.device.util.DownloadManager
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.ConnectionStatusBean
import com.landanex.device.module.conversiondata.dataConversion.constants.FunctionCodeConstant
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.business.send.base.BaseBasicSendDataTransform
import com.landanex.device.module.conversiondata.protocolModule.core.inter.ICommandCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IDisConnStateCallBack
import com.landanex.device.module.conversiondata.protocolModule.core.inter.IReadModuleRssiCallBack
import com.landanex.device.module.conversiondata.protocolModule.enums.ModuleError
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import java.util.Locale

/**
 * One bound device: owns its protocol modules, turns calls into "OperationCode_X" commands, and
 * hands each reply to the parser method named after the code (x), which posts the events.
 */
open class BaseDeviceControl : IBaseDeviceControl {

    private var mDeviceId: String = ""

    private var mDeviceInfo: UserPolymorphicDeviceBean? = null

    protected var protocolModuleManager: ProtocolModuleManager? = null

    protected var dataParse: BaseBasicDataParse? = null

    private var mReceiveDataTransform: BaseBasicReceiveDataTransform? = null

    private var mSendDataTransform: BaseBasicSendDataTransform? = null

    protected var mDeviceBurialPointCollectManage: DeviceBurialPointCollectManage? = null

    private var mDeviceInfoGatherCallback: IDeviceInfoGatherCallback? = null

    private var mCommonConnStateCallBack: IConnStateCallBack? = null

    private var mCurrentConnStateCallBack: IConnStateCallBack? = null

    private var mDisConnStateCallBack: IDisConnStateCallBack? = null

    private var mCommandCallBack: ICommandCallBack? = null

    /**
     * Interval of the polling task, in milliseconds.
     */
    open var commonDisposableInterval: Long = 3000L

    /**
     * Receives every reply of the modules and routes it to the parser.
     */
    protected var baseCallBack: ICommandCallBack? = object : ICommandCallBack {
        override fun onResponse(deviceId: String, module: String, code: String, data: String) {
            dispatch(deviceId, module, true, 0, code, data, "")
            mCommandCallBack?.onResponse(deviceId, module, code, data)
        }

        override fun onBusinessError(
            deviceId: String, module: String, data: String, type: Int, msg: String?, code: String?
        ) {
            code?.let { dispatch(deviceId, module, false, type, it, data, msg) }
            mCommandCallBack?.onBusinessError(deviceId, module, data, type, msg, code)
        }

        override fun onProtocolModuleError(
            deviceId: String, moduleId: String, code: String, moduleTag: String,
            type: Int, msg: String?, msg2: String?
        ) {
            handleModuleError(deviceId, moduleId, type, code, msg2, msg)
            mCommandCallBack?.onProtocolModuleError(deviceId, moduleId, code, moduleTag, type, msg, msg2)
        }
    }

    private val moduleConnStateCallBack = object : IConnStateCallBack {
        override fun onStartConn(deviceId: String, moduleId: String) {
            postConnectionStatus(DeviceConnectStateCode.DEVICE_CODE_CONNECTING, 0, "", moduleId)
            mCurrentConnStateCallBack?.onStartConn(deviceId, moduleId)
        }

        override fun onConnSuccess(serviceStatus: Int, deviceId: String, moduleBeanId: String) {
            connectSuccess(serviceStatus, deviceId, moduleBeanId)
        }

        override fun onConnFail(
            errorCode: Int, serviceStatus: Int, errorMsg: String?, deviceId: String, moduleBeanId: String
        ) {
            connectFailed(errorCode, serviceStatus, errorMsg, deviceId, moduleBeanId)
        }

        override fun onDisConnected(deviceId: String, moduleBeanId: String, isActive: Boolean) {
            // An active disconnect reports failCode 0, a lost link the connection-state error.
            postConnectionStatus(
                DeviceConnectStateCode.DEVICE_CODE_DISCONNECTED,
                if (isActive) 0 else ModuleError.MODULE_ERROR_CODE_SEND_CMD_CONN_STATE_ERROR.code,
                "", moduleBeanId
            )
            mCurrentConnStateCallBack?.onDisConnected(deviceId, moduleBeanId, isActive)
            mDisConnStateCallBack?.onDisConnSuccess(deviceId)
            mDisConnStateCallBack = null
            onAfterDisConnected()
        }
    }

    open fun crateDataParse(): BaseBasicDataParse? = BaseBasicDataParse()

    open fun crateDeviceBurialPointCollectManage(): DeviceBurialPointCollectManage? = null

    open fun createSendDataTransform(): BaseBasicSendDataTransform? = BaseBasicSendDataTransform()

    open fun createReceiveDataTransform(): BaseBasicReceiveDataTransform? =
        BaseBasicReceiveDataTransform()

    override fun init(initProtocolMappingBean: InitProtocolMappingBean) {
        mDeviceId = initProtocolMappingBean.deviceId
        dataParse = crateDataParse()
        mReceiveDataTransform = createReceiveDataTransform()
        mSendDataTransform = createSendDataTransform()
        mDeviceBurialPointCollectManage = crateDeviceBurialPointCollectManage()
        protocolModuleManager = ProtocolModuleManager().apply {
            init(initProtocolMappingBean)
            setCommandCallBack(baseCallBack)
            setCommonConnStateCallBack(moduleConnStateCallBack)
        }
    }

    /**
     * Calls the parser method named after the code, e.g. "OperationCode_SetPulseLevel" ->
     * setPulseLevel(deviceId, moduleId, success, errorCode, code, data, msg).
     */
    private fun dispatch(
        deviceId: String, moduleId: String, success: Boolean, errorCode: Int,
        code: String, data: String?, msg: String?
    ) {
        val parse = dataParse ?: return
        var name = code.substringAfter(FunctionCodeConstant.OPERATION_CODE_FLAG)
        if (name.isNotEmpty()) {
            name = name[0].lowercase(Locale.ROOT) + name.substring(1)
        }
        val method = try {
            parse.javaClass.getMethod(
                name, String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java
            )
        } catch (e: NoSuchMethodException) {
            DeviceBusinessLog.e("no parser for $code in ${parse.javaClass.simpleName}")
            return
        }
        try {
            method.invoke(parse, deviceId, moduleId, success, errorCode, code, data, msg)
        } catch (e: Exception) {
            e.printStackTrace()
            handleModuleError(deviceId, moduleId, errorCode, code, data, msg ?: e.message)
        }
    }

    /**
     * Module errors (timeouts, write failures, refused commands) go to handleException, which
     * posts the common error event; a detail that does not decode is left out.
     */
    private fun handleModuleError(
        deviceId: String, moduleId: String, type: Int, code: String, data: String?, msg: String?
    ) {
        val parse = dataParse ?: return
        try {
            parse.handleException(deviceId, moduleId, false, type, code, data, msg)
        } catch (e: Exception) {
            parse.handleException(deviceId, moduleId, false, type, code, null, msg)
        }
    }

    private fun postConnectionStatus(
        state: DeviceConnectStateCode, failCode: Int, msg: String?, moduleId: String
    ) {
        val bean = ConnectionStatusBean(mDeviceId, moduleId, state.key, failCode, msg)
        BusinessDeviceEventUtil.postConnectionStatusDataEvent(
            ConnectionStatusDataEvent(
                CommBusinessDataParse(
                    FunctionCodeConstant.BaseDeviceControl.GET_CONNECTION_STATUS, bean
                ),
                state != DeviceConnectStateCode.DEVICE_CODE_CONNECT_STATE_ERROR,
                msg ?: "",
                failCode,
                mDeviceId,
                moduleId,
                FunctionCodeConstant.BaseDeviceControl.GET_CONNECTION_STATUS,
                mDeviceInfo?.deviceMac ?: ""
            )
        )
    }

    open fun connectSuccess(rssi: Int, deviceId: String, moduleId: String) {
        postConnectionStatus(DeviceConnectStateCode.DEVICE_CODE_CONNECTED, 0, "", moduleId)
        mCurrentConnStateCallBack?.onConnSuccess(rssi, deviceId, moduleId)
        onAfterConnected()
    }

    open fun connectFailed(
        rssi: Int, errorCode: Int, deviceName: String?, deviceId: String, moduleId: String
    ) {
        postConnectionStatus(
            DeviceConnectStateCode.DEVICE_CODE_CONNECT_STATE_ERROR, errorCode, deviceName, moduleId
        )
        mCurrentConnStateCallBack?.onConnFail(rssi, errorCode, deviceName, deviceId, moduleId)
    }

    override fun onAfterConnected() {
    }

    override fun onAfterDisConnected() {
    }

    private fun deviceMac(): String = mDeviceInfo?.deviceMac ?: ""

    override fun connDevice(connStateCallBack: IConnStateCallBack?) {
        setCurrentConnStateCallBack(connStateCallBack)
        protocolModuleManager?.connDevice(deviceMac(), moduleConnStateCallBack)
    }

    override fun scanAndConnectDeviceEx(connStateCallBack: IConnStateCallBack?) {
        setCurrentConnStateCallBack(connStateCallBack)
        protocolModuleManager?.scanAndConnectDeviceEx(deviceMac(), moduleConnStateCallBack)
    }

    override fun setCommonConnStateCallBack(connStateCallBack: IConnStateCallBack?) {
        mCommonConnStateCallBack = connStateCallBack
    }

    /**
     * A null callback falls back to the common one, as in the protocol modules.
     */
    override fun setCurrentConnStateCallBack(connStateCallBack: IConnStateCallBack?) {
        mCurrentConnStateCallBack = connStateCallBack ?: mCommonConnStateCallBack
    }

    /**
     * The callback hears of the disconnect when the link reports it; a device that is not
     * connected is reported disconnected at once.
     */
    override fun disConnDevice(disConnStateCallBack: IDisConnStateCallBack?) {
        if (getConnectionStatus() == DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
            mDisConnStateCallBack = disConnStateCallBack
        } else {
            disConnStateCallBack?.onDisConnSuccess(mDeviceId)
        }
        protocolModuleManager?.disConnDevice(deviceMac(), disConnStateCallBack)
    }

    override fun getConnectionStatus(): Int =
        protocolModuleManager?.getModuleState() ?: DeviceConnectStateCode.DEVICE_CODE_UNKNOWN_TYPE.key

    override fun sendCommandAndData(indexArray: Array<String>?, operationCode: String, data: String) {
        protocolModuleManager?.sendCommandAndData(indexArray, operationCode, data)
    }

    fun sendCommandAndData(operationCode: String, data: String) {
        sendCommandAndData(null, operationCode, data)
    }

    override fun setCommandCallback(commandCallBack: ICommandCallBack?) {
        mCommandCallBack = commandCallBack
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getSendDataTransform(): T? = mSendDataTransform as T?

    @Suppress("UNCHECKED_CAST")
    override fun <T> getReceiveDataTransform(): T? = mReceiveDataTransform as T?

    /**
     * Nothing in the app schedules a polling task; the interval is kept for one.
     */
    override fun startLoopTask() {
    }

    override fun stopLoopTask() {
    }

    override fun setCommonLoopTaskInterval(block: Long) {
        commonDisposableInterval = block
    }

    override fun getDeviceInfo(): UserPolymorphicDeviceBean? = mDeviceInfo

    override fun setDeviceInfo(userPolymorphicDeviceBean: UserPolymorphicDeviceBean) {
        mDeviceInfo = userPolymorphicDeviceBean
    }

    override fun getDeviceId(): String = mDeviceId

    override fun setDeviceID(deviceId: String) {
        mDeviceId = deviceId
        protocolModuleManager?.setDeviceId(deviceId)
    }

    override fun pair(address: String) {
        protocolModuleManager?.pair(address)
    }

    override fun getPairStart(address: String): Boolean =
        protocolModuleManager?.getPairStart(address) ?: false

    override fun unpair(address: String) {
        protocolModuleManager?.unpair(address)
    }

    override fun setBind(address: String) {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.SET_BIND_INFO, address)
    }

    override fun setUnBind() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.SET_UNBIND, "")
    }

    override fun setCancelBind() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.SET_CANCEL_BIND, "")
    }

    override fun setDeviceMtu(mtu: Int, callback: IConnStateCallBack?) {
        protocolModuleManager?.setDeviceMtu(mtu, callback)
    }

    override fun shutdown() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.SHUTDOWN_FUN_NAME, "")
    }

    override fun getModuleIds(): List<String> = protocolModuleManager?.getModuleIds() ?: emptyList()

    override fun getDeviceStaticInfo() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_DEVICE_STATIC_INFO, "")
    }

    override fun otaUpgrade(filePath: String) {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.OTA_UPDATE, filePath)
    }

    override fun restoreFactory() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.FACTORY_RESET, "")
    }

    override fun getVersionInfo() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_VERSION_INFO, "")
    }

    override fun getVersionInfoEx(deviceInfoGatherCallback: IDeviceInfoGatherCallback) {
        mDeviceInfoGatherCallback = deviceInfoGatherCallback
        getVersionInfo()
    }

    override fun getDeviceInfoGatherCallback(): IDeviceInfoGatherCallback? = mDeviceInfoGatherCallback

    override fun getDeviceParamsInfo() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_DEVICE_PARAMS_INFO, "")
    }

    override fun getBtMacAddress() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_BT_MAC_ADDRESS, "")
    }

    override fun getBluetoothName(bleMac: String) {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_BLUETOOTH_NAME, bleMac)
    }

    override fun getDeviceSn() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_DEVICE_SN, "")
    }

    override fun getDeviceSnEx(deviceInfoGatherCallback: IDeviceInfoGatherCallback) {
        mDeviceInfoGatherCallback = deviceInfoGatherCallback
        getDeviceSn()
    }

    override fun getBatteryInfo() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_BATTERY_INFO, "")
    }

    override fun getDeviceMac() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_DEVICE_MAC, "")
    }

    override fun getDeviceMacEx(deviceInfoGatherCallback: IDeviceInfoGatherCallback) {
        mDeviceInfoGatherCallback = deviceInfoGatherCallback
        getDeviceMac()
    }

    override fun getBtStatus() {
        sendCommandAndData(null, FunctionCodeConstant.BaseDeviceControl.GET_BT_STATUS, "")
    }

    override fun getDeviceBurialPointCollectManage(): DeviceBurialPointCollectManage? =
        mDeviceBurialPointCollectManage

    /**
     * Downloads fileUrl to filePath/fileName (the app's files folder when filePath is null).
     */
    override fun downLoadFile(
        fileUrl: String, filePath: String?, fileName: String, downloadCallback: DownloadCallback
    ) {
        DownloadManager.download(fileUrl, fileName, filePath ?: "", object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
            }

            override fun retry(task: DownloadTask, cause: com.liulishuo.okdownload.core.cause.ResumeFailedCause) {
            }

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                if (totalLength > 0) {
                    downloadCallback.onProgress((currentOffset * 100 / totalLength).toInt())
                }
            }

            override fun taskEnd(
                task: DownloadTask, cause: EndCause, realCause: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                if (cause == EndCause.COMPLETED) {
                    downloadCallback.onDownloadSuccess(task.file)
                } else {
                    downloadCallback.onDownloadError()
                }
            }
        })
    }

    override fun readRssi(readModuleRssiCallBack: IReadModuleRssiCallBack) {
        protocolModuleManager?.readRssi(null, readModuleRssiCallBack)
    }

    override fun connectA2dp(mac: String) {
        protocolModuleManager?.connectA2dp(mac)
    }

    override fun disconnectA2dp(mac: String) {
        protocolModuleManager?.disconnectA2dp(mac)
    }

    override fun openA2dpProfileProxy() {
        protocolModuleManager?.openA2dpProfileProxy()
    }

    override fun closeA2dpProfileProxy() {
        protocolModuleManager?.closeA2dpProfileProxy()
    }

    override fun destroy() {
        stopLoopTask()
        protocolModuleManager?.destroy()
        protocolModuleManager = null
        mCurrentConnStateCallBack = null
        mCommonConnStateCallBack = null
        mDisConnStateCallBack = null
        mCommandCallBack = null
        mDeviceInfoGatherCallback = null
    }
}
