/*
 * List-refresh variant of the native device control fragment. It reads deviceId and protocolList
 * from the arguments and initializes the view model with a control class name taken from the first
 * generic argument. Device events from the event bus reach the view model only when their deviceId
 * matches this fragment's. Exceptions observed on the view model go to an open handler that
 * subclasses override.
 */
package com.landanex.device.newStructure.fragment.base

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.landanex.common.base.fragment.BaseListRefreshFragment
import com.landanex.common.bean.FactoryProtocolBean
import com.landanex.common.bean.MessageEvent
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.ConnectionStatusDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.BaseDeviceBusinessEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDeviceStaticInfoDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.DeviceHandleExceptionDataEvent
import com.landanex.device.newStructure.viewmodel.base.BaseDeviceControlViewModel
import com.landanex.device.newStructure.viewmodel.base.DeviceViewModelFactory
import java.lang.reflect.ParameterizedType

/**
 * device 设备原生控制列表刷新fragment
 */
abstract class BaseDeviceNativeListRefreshFragment<BC : IBaseDeviceControl, VM : BaseDeviceControlViewModel<BC>, B> :
    BaseListRefreshFragment<VM, B>() {
    /**
     * Set in initIntent from the arguments and used in receiveEvent to match events to this
     * device.
     */
    protected var deviceId: String? = null
    protected var protocolList: MutableList<FactoryProtocolBean>? = null


    override fun createObserver() {
        mViewModel.handleExceptionLiveData.observe(this) {
            handleExceptionLiveData(it)
        }
    }

    /**
     * 处理数据异常事件
     * @param event CommonDataEvent<String>?
     */
    open fun handleExceptionLiveData(event: CommonDataEvent<String>?) {
    }

    /**
     * 获取操作类名称 用于设备获取协议工厂 如果有一些业务需要你返回其他的工厂 则重写
     */
    open fun getControlClassName(): String {
        // Uses the first type argument of the direct parameterized superclass. For BC =
        // com.x.BarControl, toString is "class com.x.BarControl", and the text after the space is
        // returned. Other forms of the string are returned as they are. If the direct parent is
        // not generic, the cast throws.
        var superClass = this.javaClass.genericSuperclass as ParameterizedType
        val types = superClass.actualTypeArguments[0].toString()
        if (types.startsWith("class")) {
            return types.split(" ")[1]
        }
        return types
    }

    override fun initIntent() {
        // With null arguments the view model is not initialized at all; a missing deviceId throws
        // at the !!.
        arguments?.apply {
            deviceId = getString("deviceId")
            protocolList =
                getParcelableArrayList<FactoryProtocolBean>("protocolList")
            mViewModel.init(
                InitProtocolMappingBean(deviceId!!, protocolList),
                controlClassName = getControlClassName()
            )
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        super.receiveEvent(event)

        // A null payload ends handling; only the listed event types go on to the device check.
        if (event.data == null) return
        if (event.data is CommonDataEvent<*>
        ||event.data is CommonDeviceStaticInfoDataEvent
        ||event.data is BaseDeviceBusinessEvent
            || event.data is DeviceHandleExceptionDataEvent
            || event.data is ConnectionStatusDataEvent
        ) {
            // Skipped entirely while the view model has no device control.
            mViewModel.mDeviceControl?.apply {
                // The id comes from the matching event type; types without a branch get an empty
                // string.
                var currentEventDeviceId = if (event.data is CommonDataEvent<*>) {
                    (event.data as CommonDataEvent<*>).deviceId
                }
                else if (event.data is ConnectionStatusDataEvent) {
                    (event.data as ConnectionStatusDataEvent).deviceId
                }
                else if (event.data is BaseDeviceBusinessEvent){
                    (event.data as BaseDeviceBusinessEvent).deviceId
                }
                else if ((event.data is CommonDeviceStaticInfoDataEvent)){
                    (event.data as CommonDeviceStaticInfoDataEvent).deviceId
                } else {
                    ""
                }
                //判断是不是当前设备
                if (!TextUtils.isEmpty(currentEventDeviceId) && currentEventDeviceId == deviceId) {
                    // The event is dispatched only when its non-empty id equals this fragment's
                    // deviceId.
                    mViewModel.handleAndDispatchEvent(event)
                }
            }
        }
    }

    override fun createViewModel():VM {
        // Built through DeviceViewModelFactory as BaseDeviceControlViewModel and cast without a
        // check to VM.
        return ViewModelProvider(this, DeviceViewModelFactory<BC>()).get(BaseDeviceControlViewModel::class.java) as VM
    }
    /**
     * Keeps receiveEvent subscribed to device events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
