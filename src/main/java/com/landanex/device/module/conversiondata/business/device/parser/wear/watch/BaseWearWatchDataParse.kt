/*
 * Turns the watch's replies to dial commands and camera notifications into events for the rest of
 * the app. Each handler follows one path: when the raw result text is not empty, it finds the
 * device by id and takes that device's ReceiveWatchDataTransform. It converts the text into a bean
 * of the type the command expects. It then wraps that bean, or null, with the success flag, code,
 * ids and function code in a CommonDataEvent and posts it through BusinessDeviceEventUtil. No
 * state is kept between calls, and the device lookup is the only shared input.
 */
package com.landanex.device.module.conversiondata.business.device.parser.wear.watch

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.parser.inter.IBaseWearWatchDataParse
import com.landanex.device.module.conversiondata.business.device.parser.wear.base.BaseWearDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.CameraOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DialInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultInfo
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.wear.watch.ReceiveWatchDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.protocol.ble.message.skg.watch.enums.UpgradeStateType
import com.landanex.device.module.conversiondata.business.device.business.inter.receiveDataTransform

/***
 *   可穿戴（手表、手环） 相关的业务解析
 */
open class BaseWearWatchDataParse : BaseWearDataParse(), IBaseWearWatchDataParse {

    /***
     * 删除表盘
     */
    override fun deleteDial(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        code: Int,
        functionCode: String,
        result: String?,
        extra: String?
    ) {
        // Stays null when the result is empty, the device is unknown or it has no transform; the
        // event is still posted with a null bean, so listeners hear back on every call.
        var beanT: CommBusinessDataParse<*>? = null
        if(StringUtils.isNotEmpty(result)){
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (null != deviceControl) {
                // The as ReceiveWatchDataTransform? cast accepts null but throws
                // ClassCastException if the device holds a transform of any other type, so only
                // devices with a watch transform may reach this handler.
                val receiveDataTransform  =
                    deviceControl.receiveDataTransform as ReceiveWatchDataTransform?
                if(receiveDataTransform != null){
                    // Parses the text for this function code into a String payload; result!!
                    // relies on the non-empty check above having excluded null.
                    beanT =receiveDataTransform.transformCommonReceiveData(
                        functionCode,
                        result!!,String::class.java)
                }
            }
        }
        // extra.toString() turns a null extra into the text "null" rather than an empty value.
        val connectionResultD = CommonDataEvent(
            beanT,
            success,
            extra.toString(),
            code,
            deviceId,
            moduleId,
            functionCode
        )
        BusinessDeviceEventUtil.postDeleteDialDataEvent(connectionResultD)
    }
    override fun setWatchDialOrder(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        code: Int,
        functionCode: String,
        result: String?,
        extra: String?) {
        // Same flow as deleteDial: a String payload is parsed only from a non-empty result of a
        // known device.
        var beanT: CommBusinessDataParse<*>? = null
        if(StringUtils.isNotEmpty(result)){
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (null != deviceControl) {
                val receiveDataTransform  =
                    deviceControl.receiveDataTransform as ReceiveWatchDataTransform?
                if(receiveDataTransform != null){
                    beanT =receiveDataTransform.transformCommonReceiveData(
                        functionCode,
                        result!!,String::class.java)
                }
            }
        }
        val connectionResultD = CommonDataEvent(
            beanT,
            success,
            extra.toString(),
            code,
            deviceId,
            moduleId,
            functionCode
        )
        BusinessDeviceEventUtil.postDeleteDialDataEvent(connectionResultD)
    }

    /**
     * 设置表盘
     */
    override fun setDial(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        code: Int,
        functionCode: String,
        result: String?,
        extra: String?
    ) {
        // setDial parses a String payload the same way and differs only in the event it posts
        // below.
        var beanT: CommBusinessDataParse<*>? = null
        if(StringUtils.isNotEmpty(result)){
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (null != deviceControl) {
                val receiveDataTransform  =
                    deviceControl.receiveDataTransform as ReceiveWatchDataTransform?
                if(receiveDataTransform != null){
                    beanT =receiveDataTransform.transformCommonReceiveData(
                        functionCode,
                        result!!,String::class.java)
                }
            }
        }
        // The bean may be null here; the event still carries the success flag and code from the
        // device reply.
        val connectionResultD = CommonDataEvent(
            beanT,
            success,
            extra.toString(),
            code,
            deviceId,
            moduleId,
            functionCode
        )
        BusinessDeviceEventUtil.postSetDialDataEvent(connectionResultD)
    }

    /**
     * 安装表盘
     */
    override fun installDial(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        code: Int,
        functionCode: String,
        result: String?,
        extra: String?
    ) {
        var beanT: CommBusinessDataParse<*>? = null
        // Unlike the other handlers, parsing here also needs success. A successful call with an
        // empty result leaves beanT null, while any failed call falls to the else branch whatever
        // the result holds.
        if(StringUtils.isNotEmpty(result) && success){
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (null != deviceControl) {
                val receiveDataTransform  =
                    deviceControl.receiveDataTransform as ReceiveWatchDataTransform?
                if(receiveDataTransform != null){
                    // The reply is read as an UpgradeProgressInfoBean, the same bean type the
                    // failure branch builds, so listeners get one payload type for both outcomes.
                    beanT =receiveDataTransform.transformCommonReceiveData(
                        functionCode,
                        result!!,UpgradeProgressInfoBean::class.java)
                }
            }
        }else if(!success){
            // A failed install still yields a payload: a fresh progress bean whose result holds
            // the upgrade-failed state code and description, wrapped with the function code so it
            // has the same form as a parsed reply.
            val temp = UpgradeProgressInfoBean()
            temp.result = ResultInfo(UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.code,UpgradeStateType.STATE_TYPE_UPGRADING_FAIL.des)
            beanT = CommBusinessDataParse(functionCode,temp)
        }
        val connectionResultD = CommonDataEvent(
            beanT,
            success,
            extra.toString(),
            code,
            deviceId,
            moduleId,
            functionCode
        )
        // Posted as install progress, so listeners receive both parsed progress and the built
        // failure bean through this one event.
        BusinessDeviceEventUtil.postInstallDialProgressDataEvent(connectionResultD)
    }

    /**
     * 获取当前设备安装的表盘
     */
    override fun getDials(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        code: Int,
        functionCode: String,
        result: String?,
        extra: String?
    ) {
        var beanT: CommBusinessDataParse<*>? = null
        if(StringUtils.isNotEmpty(result)){
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (null != deviceControl) {
                val receiveDataTransform  =
                    deviceControl.receiveDataTransform as ReceiveWatchDataTransform?
                if(receiveDataTransform != null){
                    // The installed dial list arrives as DialInfoBean; an empty result posts the
                    // event with no list.
                    beanT =receiveDataTransform.transformCommonReceiveData(
                        functionCode,
                        result!!,DialInfoBean::class.java)
                }
            }
        }
        val connectionResultD = CommonDataEvent(
            beanT,
            success,
            extra.toString(),
            code,
            deviceId,
            moduleId,
            functionCode
        )
        BusinessDeviceEventUtil.postGetDeviceDialDataEvent(connectionResultD)
    }

    /***
     * 摄像头操作通知收到响应之后的数据转换
     */
    override fun cameraOperationNotification(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        code: Int,
        functionCode: String,
        result: String?,
        extra: String?
    ) {
        var beanT: CommBusinessDataParse<*>? = null
        if(StringUtils.isNotEmpty(result)){
            val deviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (null != deviceControl) {
                val receiveDataTransform  =
                    deviceControl.receiveDataTransform as ReceiveWatchDataTransform?
                if(receiveDataTransform != null){
                    // Camera notifications are parsed into CameraOperationNotificationBean with
                    // the same empty-result and missing-device fallbacks as the dial handlers.
                    beanT =receiveDataTransform.transformCommonReceiveData(
                        functionCode,
                        result!!,CameraOperationNotificationBean::class.java)
                }
            }
        }
        val connectionResultD = CommonDataEvent(
            beanT,
            success,
            extra.toString(),
            code,
            deviceId,
            moduleId,
            functionCode
        )
        BusinessDeviceEventUtil.postCameraOperationNotificationDataEvent(connectionResultD)
    }
}
