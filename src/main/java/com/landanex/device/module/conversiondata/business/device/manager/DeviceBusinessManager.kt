/*
 * Keeps one process-wide registry of device control objects. Each control is built by reflection
 * from a class name and then initialised with its mapping bean. createAndAddDevice gets the class
 * name from the bean's jump page. It reuses a registered control that has the same device id, or
 * else builds and registers a new one. Every method is @Synchronized on the object, so the list is
 * read and changed under one lock.
 */
package com.landanex.device.module.conversiondata.business.device.manager

import android.text.TextUtils
import com.landanex.common.utils.StringUtils
import com.landanex.device.gather.enums.BuriedErrorMsgType
import com.landanex.device.gather.util.BuriedErrorMsgUtils
import com.landanex.device.module.conversiondata.business.device.bean.InitProtocolMappingBean
import com.landanex.device.module.conversiondata.business.device.business.base.BaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseDeviceControl
import com.landanex.device.module.conversiondata.business.device.util.DeviceSPUMappingUtil

object DeviceBusinessManager {

    /**
     * Lookups return the first control whose getDeviceId matches. If two registered controls
     * report the same id, the later one can never be found by id.
     */
    private val deviceBusinessList = mutableListOf<IBaseDeviceControl>()

    /**
     * 创建一个设备对象
     */
    @Synchronized
    private fun crateDeviceBusinessInstance(
        bean: InitProtocolMappingBean,
        className: String
    ): IBaseDeviceControl? {

        var deviceControlInstance: IBaseDeviceControl? = null

        try {
            // Class.forName plus newInstance needs a public no-argument constructor. Any exception
            // is printed and swallowed. A failure in lookup or construction gives null, but if
            // init throws, the instance was already assigned and is still returned.
            val clazz = Class.forName(className)
            val obj = clazz.newInstance()
            // An object of any other type is discarded, init is not called, and null is returned.
            if (obj is IBaseDeviceControl) {
                deviceControlInstance = obj
            }
            deviceControlInstance?.init(bean)
        } catch (malformedURLException: Exception) {
            malformedURLException.printStackTrace()
        }

        return deviceControlInstance
    }

    /**
     * 将设备对象添加进列表中
     */
    @Synchronized
    fun addDeviceBusinessInstance(instance: IBaseDeviceControl?) {
        // Null is ignored, and contains prevents adding an instance that is already equal to one
        // in the list.
        if (instance != null && !deviceBusinessList.contains(instance)) {
            deviceBusinessList.add(instance)
        }
    }

    @Synchronized
    fun createAndAddDevice(bean: InitProtocolMappingBean): IBaseDeviceControl {
        // The two-argument overload does the reuse-or-create work with the class name mapped from
        // jumpPage.
        val jumpClassName =
            DeviceSPUMappingUtil.getDeviceControlClassNameByJumpPage(bean.jumpPage)
        return createAndAddDevice(bean, jumpClassName)
    }

    /**
     * 销毁所有设备，并清空列表
     */
    @Synchronized
    fun destroy() {
        // Controls are destroyed in list order, then the list is cleared so none can be destroyed
        // a second time.
        with(deviceBusinessList.iterator()) {
            forEach {
                it.destroy()
            }
        }
        deviceBusinessList.clear()
    }

    @Synchronized
    fun getDeviceById(deviceId: String): IBaseDeviceControl? {
        // An empty list or an empty id gives null without comparing anything.
        return if (deviceBusinessList.isEmpty() || StringUtils.isEmpty(deviceId)) {
            null
        } else {
            with(deviceBusinessList.iterator()) {
                forEach { business ->
                    if (deviceId == business.getDeviceId()) {
                        return business
                    }
                }
            }
            return null
        }
    }

    @Synchronized
    fun getDeviceList(): List<IBaseDeviceControl> {
        // toList returns a copy, so callers can iterate it outside the lock and later changes to
        // the registry do not show up in it.
        return deviceBusinessList.toList()
    }

    @Synchronized
    fun removeDeviceBusinessInstance(instance: IBaseDeviceControl?) {
        if (instance != null && deviceBusinessList.contains(instance)) {
            // An instance that is not registered is neither removed nor destroyed.
            deviceBusinessList.remove(instance)
            instance.destroy()
        }
    }

    @Synchronized
    fun removeDeviceById(mac: String?) {
        if (TextUtils.isEmpty(mac)) {
            return
        }

        // The mac is used as the device id for the lookup; if no control matches, removal receives
        // null and does nothing.
        removeDeviceBusinessInstance(getDeviceById(mac!!))
    }

    @Synchronized
    fun createAndAddDevice(
        bean: InitProtocolMappingBean,
        className: String
    ): IBaseDeviceControl {
        var instance: IBaseDeviceControl? = getDeviceById(bean.deviceId)
        // True only when no control with this device id was registered before this call.
        val isError = instance == null
        if (instance == null) {
            instance = crateDeviceBusinessInstance(bean, className)
            addDeviceBusinessInstance(instance)
        }
        // The 10033 error is reported only when a new control was created here and className
        // is BaseDeviceControl's name (the mapping's fallback).
        if (isError && className == BaseDeviceControl::class.java.name) {
            BuriedErrorMsgUtils.uploadFactoryProtocolErrorMsg(
                devInfo = bean.deviceId,
                errCode = BuriedErrorMsgType.TYPE_ERROR_10033.type,
                errMsg = BuriedErrorMsgType.TYPE_ERROR_10033.desc,
                errDetail = ""
            )
        }

        // If reflection produced nothing, nothing was added and this throws NullPointerException,
        // even though the 10033 report may already have been sent.
        return instance!!
    }

    @Synchronized
    fun <T> getDeviceById_2(deviceId: String): T? {
        return if (deviceBusinessList.isEmpty() || StringUtils.isEmpty(deviceId)) {
            null
        } else {
            deviceBusinessList.forEach { business ->
                if (deviceId == business.getDeviceId()) {
                    // The cast is unchecked because T is erased. A wrong T fails where the caller
                    // uses the result, not here.
                    return business as T
                }
            }
            return null
        }
    }
}
