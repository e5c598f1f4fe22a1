/*
 * Base for fragments that control a single device natively. initIntent reads deviceId and
 * protocolList from the fragment arguments and initializes the view model with them and a control
 * class name taken from the subclass's first generic argument. With the event bus registered,
 * receiveEvent forwards device events to the view model only when their deviceId equals this
 * fragment's, so fragments for different devices do not act on each other's events. Exceptions the
 * view model reports through handleExceptionLiveData are passed to the open method of the same
 * name for subclasses to handle.
 */
package com.landanex.device.newStructure.fragment.base

import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.landanex.common.base.fragment.TopBarBaseFragment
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
 * device 设备原生控制fragment
 */
abstract class BaseDeviceNativeControlFragment<BC : IBaseDeviceControl, VM : BaseDeviceControlViewModel<BC>, VDB : ViewDataBinding> :
    TopBarBaseFragment<VM, VDB>() {
    /**
     * Filled from the arguments in initIntent; receiveEvent compares each incoming event's
     * deviceId against it.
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
        // Reads BC, the first type argument of the direct generic superclass; the cast fails if
        // the direct parent is not parameterized. Example: BC = com.x.FooControl gives "class
        // com.x.FooControl", and the split returns "com.x.FooControl"; a string without the
        // "class" prefix is returned unchanged.
        var superClass = this.javaClass.genericSuperclass as ParameterizedType
        val types = superClass.actualTypeArguments[0].toString()
        if (types.startsWith("class")) {
            return types.split(" ")[1]
        }
        return types
    }

    override fun initIntent() {
        // Nothing is initialized when there are no arguments; when there are, deviceId must be
        // present or the !! throws.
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

        // Events without data are dropped, and only the five listed device event types are
        // considered further.
        if (event.data == null) return
        if (event.data is CommonDataEvent<*>
        ||event.data is CommonDeviceStaticInfoDataEvent
        ||event.data is BaseDeviceBusinessEvent
            || event.data is DeviceHandleExceptionDataEvent
            || event.data is ConnectionStatusDataEvent
        ) {
            // No event is dispatched until the view model has a device control.
            mViewModel.mDeviceControl?.apply {
                // Takes the deviceId from whichever event type arrived; a type with no branch here
                // gets an empty id.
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
                    // Only events for this fragment's device reach the view model; an empty id
                    // never matches.
                    mViewModel.handleAndDispatchEvent(event)
                }
            }
        }
    }

    override fun createViewModel():VM {
        // The view model is requested from the factory as BaseDeviceControlViewModel, scoped to
        // this fragment, and cast unchecked to VM.
        return ViewModelProvider(this, DeviceViewModelFactory<BC>()).get(BaseDeviceControlViewModel::class.java) as VM
    }
    /**
     * Registration is required for receiveEvent to get any device events.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

}
