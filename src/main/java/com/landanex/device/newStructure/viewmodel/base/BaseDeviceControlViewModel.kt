/*
 * Receives message events shared by every device and routes each one, by its event code, to a
 * LiveData that subclasses and pages can observe. It also holds a device control object of type T.
 * A caller first runs init, which asks DeviceBusinessManager to create and register that control
 * and keeps the protocol list. Each incoming MessageEvent then goes to handleAndDispatchEvent,
 * which subclasses may override. Connection status events are translated into H5ConnectionStatus
 * codes before they are published, and version info is also copied into the inherited
 * userDeviceBean. The launch helpers run suspend blocks in viewModelScope and pass any thrown
 * error to a handler, which by default writes a log line.
 */
package com.landanex.device.newStructure.viewmodel.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.bean.MessageEvent
import com.landanex.common.enums.MessageEventCode
import com.landanex.common.utils.CommonLogUtil
import com.landanex.common.utils.GsonUtils
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.enums.H5ConnectionStatus
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDeviceStaticInfoDataEvent
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BatteryInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.ConnectionStatusBean
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.enums.DeviceConnectStateCode
import com.landanex.device.newStructure.util.DevicePageLog

import com.orhanobut.logger.Logger

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * description:抽象出的控制模块
 */
open class BaseDeviceControlViewModel <T : IBaseDeviceControl>: BaseDeviceBusinessViewModel() {

    /**
     * Null until init runs, then holds whatever DeviceBusinessManager returns for the given class
     * name; subclasses may override the property.
     */
    open var mDeviceControl: T ?=null

    /**
     * 公共控制的需要在每个页面都需要关注使用的数据 每个设备独立处理的，都需要在子页面关注的
     * 基础数据模块均在下面model中（记录的协议数据，方便对应的协议回传相应的功能模块） 例如：getDeviceStaticInfo
     *
     * **/


    private var mProtocolList : MutableList<FactoryProtocolBean> ?=null

    /**
     * Each LiveData is created on first access through lazy, so the dispatcher and any observer
     * share one instance whichever touches it first.
     */
    val connStateLiveData by lazy { MutableLiveData<CommBusinessDataParse<ConnectionStatusBean>>() }
    val deviceShutDownLiveData by lazy { MutableLiveData<CommonDataEvent<ShutDownCommonBean>>() }
    val deviceChargingStateLiveData by lazy { MutableLiveData<CommonDataEvent<SetStateCommonBean>>() }
    val deviceUnbindLiveData by lazy { MutableLiveData<CommonDataEvent<AboutDeviceInfoBean>>() }
    // 设备静态信息
    val deviceStaticInfoLiveData by lazy { MutableLiveData<CommonDeviceStaticInfoDataEvent>() }
    //当前设备版本信息
    val deviceVersionInfoLiveData by lazy { MutableLiveData<CommonDataEvent<VersionInfoBean>>() }
    //当前设备电池信息
    val deviceBatteryInfoLiveData by lazy { MutableLiveData<CommonDataEvent<BatteryInfoBean>>() }
    //当前设备升级信息
    val otaUpgradeInfoLiveData by lazy { MutableLiveData<CommonDataEvent<UpgradeProgressInfoBean>>() }

    //异常类型的请求结果数据返回
    val handleExceptionLiveData by lazy { MutableLiveData<CommonDataEvent<String>>() }

    /*
    *处理所有设备都共同会接收到的数据，并跟具中台code分发到各自的liveData
    *
    * */
    open fun handleAndDispatchEvent(event: MessageEvent) {
        // Branches are tested in order and at most one runs; an event whose code matches none of
        // them changes nothing. Because setValue is used, this method must be called on the main
        // thread.
        when {
            //设备关机成功
            event.code == MessageEventCode.EVENT_CODE_SHUT_DOWN.code -> {
                (event.data as? CommonDataEvent<ShutDownCommonBean>)?.let {
                    // The safe cast drops data that is not a CommonDataEvent; only the outer type
                    // is checked, because generic arguments are erased at runtime.
                    deviceShutDownLiveData.setValue(it)
                }
            }
            // Unlike the shutdown branch, this branch uses a hard cast, which throws
            // ClassCastException if data is of another type.
            event.code == MessageEventCode.EVENT_CODE_CHARGING_STATE.code -> {
                (event.data as CommonDataEvent<SetStateCommonBean>).let {
                    deviceChargingStateLiveData.setValue(it)
                }
            }
            //获取设备静态信息
            event.code == MessageEventCode.EVENT_CODE_GET_DEVICE_STATIC_INFO.code ->{
                (event.data as CommonDeviceStaticInfoDataEvent).let {
                    deviceStaticInfoLiveData.value  = it
                    DevicePageLog.d("DEVICE_STATIC_INFO==>${GsonUtils.toJson(it.data)}")
                }
            }
            event.code == MessageEventCode.EVENT_CODE_GET_BATTERY_INFO.code ->{
                (event.data as CommonDataEvent< BatteryInfoBean>).let {
                    deviceBatteryInfoLiveData.value  = it
                }
            }
            event.code == MessageEventCode.EVENT_CODE_OTA_UPGRADE.code ->{
                (event.data as CommonDataEvent<UpgradeProgressInfoBean>).let {
                    // A null payload returns from the whole method, because a return inside the
                    // inline let is non-local, so observers keep the last progress value.
                    if (it.data==null){
                        return
                    }
                    otaUpgradeInfoLiveData.value  = it
                }
            }

            //设备解绑
            event.code == MessageEventCode.EVENT_CODE_SET_UNBIND.code ->{
                (event.data as CommonDataEvent<AboutDeviceInfoBean>).let {
                    deviceUnbindLiveData.setValue(it)
                }
            }
            event.code == MessageEventCode.EVENT_CODE_GET_VERSION_INFO.code ->{
                (event.data as? CommonDataEvent<VersionInfoBean>)?.let {
                    deviceVersionInfoLiveData.value  = it
                    // userDeviceBean comes from the base class; when it is null, both this copy
                    // and the flag are skipped, while the LiveData above is still updated.
                    userDeviceBean?.deviceVersionInfo =it.data?.data
                    userDeviceBean?.isReadLocalVersionInfo =true
                }
            }
            //连接状态处理通知
            event.code == MessageEventCode.EVENT_CODE_GET_CONNECT_STATUS.code -> {
                (event.data as ConnectionStatusDataEvent).let {
                    //校验数据的准备性
                    if (it.data == null) {
                        // With no payload there is no status to map, so nothing is published.
                        return
                    }
                    val status = it.data!!.data.status
                    val statusInt: Int
                    val statusMessage: String
                    // Only the connected and connecting codes keep their meaning; any other
                    // status, including an unknown one, is published as STATUS_DISCONNECT.
                    if (status ==  DeviceConnectStateCode.DEVICE_CODE_CONNECTED.key) {
                        statusInt = H5ConnectionStatus.STATUS_CONNECTED.key
                        statusMessage = H5ConnectionStatus.STATUS_CONNECTED.value
                    } else if (status == DeviceConnectStateCode.DEVICE_CODE_CONNECTING.key) {
                        statusInt = H5ConnectionStatus.STATUS_CONNECTING.key
                        statusMessage = H5ConnectionStatus.STATUS_CONNECTING.value
                    } else {
                        statusInt = H5ConnectionStatus.STATUS_DISCONNECT.key
                        statusMessage = H5ConnectionStatus.STATUS_DISCONNECT.value
                    }
                    CommonLogUtil.d("EVENT_CODE_GET_CONNECT_STATUS-->${statusInt} -->message=${statusMessage}")
                    // The published bean carries the functionCode of the incoming data, the
                    // deviceId and moduleId of the event, and the mapped H5 status code and its
                    // message.
                    connStateLiveData.value = CommBusinessDataParse(
                        it.data!!.functionCode,
                        ConnectionStatusBean(
                            it.deviceId,
                            it.moduleId,
                            statusInt,
                            0,
                            statusMessage
                        )
                    )
                }
            }
            // Protocol module errors arrive with a string payload and are forwarded unchanged to
            // handleExceptionLiveData.
            event.code == MessageEventCode.EVENT_CODE_PROTOCOL_MODULE_COMMON_ERROR.code -> {
                (event.data as CommonDataEvent<String>).let {
                    handleExceptionLiveData.value  = it
                }
            }
        }
    }

    /**
     * 初始化基本数据
     */
    fun init(bean: InitProtocolMappingBean,controlClassName : String) {
        // The cast to T is unchecked because T is erased, so a control of the wrong class fails
        // only later, where it is used as its concrete type.
        mDeviceControl = DeviceBusinessManager.createAndAddDevice(bean,controlClassName) as T

        // This keeps the bean's protocol list in the private field. init must run before
        // mDeviceControl is non-null.
        mProtocolList = bean.protocolList
    }



    /**
     * launch 操作，这里做个异常捕获
     */
    fun launch(block: suspend () -> Unit): Job {
        return launch(block) {
            // The default handler logs the error message through Logger; an exception whose
            // message is null is caught but produces no log.
            e-> e.message?.let { Logger.e(it) }
        }
    }
    fun launch(block: suspend () -> Unit,error : suspend (Throwable) -> Unit):Job{
        // Jobs run in viewModelScope, so they are cancelled when the ViewModel is cleared.
        return viewModelScope.launch {
            try {
                block()
            }catch (e : Throwable){
                // Every Throwable thrown by block is caught here and passed to error, so it does
                // not propagate to the scope; the handler runs inside the same coroutine.
                error(e)
            }
        }
    }
}
