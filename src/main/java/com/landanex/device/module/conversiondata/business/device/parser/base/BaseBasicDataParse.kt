/*
 * Turns the result of each device protocol function into a posted event. Every handler receives
 * the device id, the module id, a success flag, an error code, the function code, an optional raw
 * data string and a message. When the data string is non-empty, the handler looks up the device in
 * DeviceBusinessManager and asks its receiveDataTransform to convert the string into a bean class
 * chosen for that function, which gives a CommBusinessDataParse or null. It then wraps that
 * result, together with the other arguments, in a CommonDataEvent and posts it through the
 * matching BusinessDeviceEventUtil method. The device registry is the only shared state; only
 * getVersionInfo writes to it, storing version fields on the device info and posting a device
 * static info event before its own event.
 */
package com.landanex.device.module.conversiondata.business.device.parser.base

import android.text.TextUtils

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDeviceStaticInfoDataEvent
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.parser.inter.IBaseBasicDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BatteryInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceMacInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceParamsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceRunLogInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceStaticInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.UpgradeProgressInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.VersionInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.DeviceNameBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SNInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.ShutDownCommonBean
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.wear.watch.ReceiveWatchDataTransform
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo
import com.landanex.device.module.conversiondata.business.device.business.inter.receiveDataTransform

/**
 * Implements IBaseBasicDataParse with one handler per function. No handler returns a value, so
 * callers learn the outcome only from the posted events, and the class is open so subclasses can
 * override single handlers.
 */
open class BaseBasicDataParse : IBaseBasicDataParse {



    /**
     * 关机
     */
    override fun shutdown(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        errMsg: String?
    ) {
        // The payload is parsed only when data is non-empty; otherwise, or when no device has this
        // id, parse is null and the event still goes out carrying only the status fields. The cast
        // requires the device's transform to be a BaseBasicReceiveDataTransform or null, because
        // any other type makes `as` throw ClassCastException before anything is posted.
        val parse = if (StringUtils.isNotEmpty(data)) {
            (DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform as BaseBasicReceiveDataTransform?)?.transformCommonReceiveData(
                functionCode, data!!, ShutDownCommonBean::class.java
            )
        } else null
        // The template "${errMsg}" turns a null message into the four-character text "null", so
        // the event's message is never a null reference.
        BusinessDeviceEventUtil.postShutDownEvent(
            CommonDataEvent(
                parse,
                success,
                "${errMsg}",
                errorCode,
                deviceId,
                moduleId,
                functionCode
            )
        )
    }

    /**
     * 协议模块通用异常
     */
    override fun handleException(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        errMsg: String?
    ) {

        // The transform is cast to ReceiveWatchDataTransform here, so a device with another
        // transform type throws at the cast. The payload is decoded as a plain String rather than
        // mapped into a bean.
        val parse = if (StringUtils.isNotEmpty(data)) {
            (DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform as ReceiveWatchDataTransform?)?.transformCommonReceiveData(
                functionCode, data!!, String::class.java
            )
        } else null

        // Posted on every call, whether or not a payload was parsed, so error subscribers are told
        // even when parse is null.
        BusinessDeviceEventUtil.postProtocolModuleCommonErrorEvent(
            CommonDataEvent(
                parse, success, "${errMsg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }

    /**
     * 查询充电状态状态
     */
    override fun chargingState(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {
        // No cast is used here: the device's transform is called as returned, and the charging
        // state is decoded into a SetStateCommonBean.
        val parse = if (StringUtils.isNotEmpty(data)) {
            // The `!!` assumes the emptiness check above excluded null; a null data string
            // reaching this line would throw NullPointerException.
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, SetStateCommonBean::class.java
            )
        } else null
        // Success and errorCode come from the caller, not from the parse result, so a call can
        // post success together with a null parse, for example when the device is no longer
        // registered.
        BusinessDeviceEventUtil.postChargingStateDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }

    /**
     * 获取电量信息
     */
    override fun getBatteryInfo(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {
        // Battery data is decoded into a BatteryInfoBean and is only forwarded in the event, never
        // stored on the device.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, BatteryInfoBean::class.java
            )
        } else null
        // Posted even when data was empty, so subscribers must handle a null parse.
        BusinessDeviceEventUtil.postGetBatteryInfoDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }

    /**
     * 获取蓝牙名称
     */
    override fun getBluetoothName(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        errMsg: String?
    ) {
        // The name is decoded into a DeviceNameBean and passed on in the event only; the device
        // info is not updated here.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, DeviceNameBean::class.java
            )
        } else null
        BusinessDeviceEventUtil.postMessageGetBluetoothNameDataEvent(
            CommonDataEvent(
                parse, success, "${errMsg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }


    /**
     * 查询设备参数
     */
    override fun getDeviceParamsInfo(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {
        // The parameters are decoded into a DeviceParamsBean and forwarded unchanged.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, DeviceParamsBean::class.java
            )
        } else null
        BusinessDeviceEventUtil.postGetDeviceParamsInfoEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }

    /**
     * 获取设备蓝牙mac地址
     */
    override fun getDeviceMac(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {
        // The MAC reply is decoded into a DeviceMacInfoBean; the device info's deviceMac field is
        // not written by this handler.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, DeviceMacInfoBean::class.java
            )
        } else null
        BusinessDeviceEventUtil.postGetDeviceMacDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }

    /**
     * 获取设备sn
     */
    override fun getDeviceSn(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {
        // The serial number is decoded into an SNInfoBean, and the device info's deviceSn field is
        // left untouched here.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, SNInfoBean::class.java
            )
        } else null
        BusinessDeviceEventUtil.postGetDeviceSnDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }

    /**
     * OTA升级--查询
     */
    override fun oTA(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {
        // The reply is decoded into an UpgradeProgressInfoBean. This handler keeps no progress
        // state between calls, so each event stands on its own.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, UpgradeProgressInfoBean::class.java
            )
        } else null
        BusinessDeviceEventUtil.postGetOtaUpgradeDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }


    /**
     * 设备版本信息
     */
    override fun getVersionInfo(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {

        // Declared outside the if so that the version event at the end can still carry null when
        // data is empty.
        var parse: CommBusinessDataParse<VersionInfoBean>? = null
        if (StringUtils.isNotEmpty(data)) {
            val baseDevice = DeviceBusinessManager.getDeviceById(deviceId)
           parse = baseDevice?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, VersionInfoBean::class.java
            )
        }

        // Device info is changed only when a VersionInfoBean was parsed; a null parse skips
        // straight to the version event.
        val dataVersionInfoBean = parse?.data
        if (dataVersionInfoBean != null) {

           // 无设备信息时直接返回，不再发送版本信息事件
           val userBean = DeviceBusinessManager.getDeviceById(deviceId)?.deviceInfo ?: return

            // Each assignment below repeats the registry lookup. If a lookup finds no device, the
            // safe calls skip that assignment instead of throwing.
            DeviceBusinessManager.getDeviceById(deviceId)?.deviceInfo?.isReadLocalVersionInfo = true


            DeviceBusinessManager.getDeviceById(deviceId)?.deviceInfo?.deviceVersionInfo = dataVersionInfoBean
            // Null or empty firmware text is stored as "", so the field never holds null. For
            // example, a bean whose firmwareVersionInfo is null leaves "" on the device info.
            DeviceBusinessManager.getDeviceById(deviceId)?.deviceInfo?.firmwareVersionInfo =
                if (TextUtils.isEmpty(dataVersionInfoBean.firmwareVersionInfo)) "" else dataVersionInfoBean.firmwareVersionInfo!!

            // Baseband text follows the same rule: null or empty becomes "".
            DeviceBusinessManager.getDeviceById(deviceId)?.deviceInfo?.basebandVersionInfo =
                if (TextUtils.isEmpty(dataVersionInfoBean.basebandVersionInfo)) "" else dataVersionInfoBean.basebandVersionInfo!!

            // Built from userBean, which was fetched before the assignments. When the lookups
            // return the same device info object, the firmware value read here is the one just
            // set. The empty strings fill slots this handler has no values for.
            val bean = DeviceStaticInfoBean(
                "",
                userBean.ICCID,
                userBean.imei,
                "",
                userBean.deviceSn,
                "",
                userBean.deviceMac,
                userBean.deviceName,
                userBean.productGeneraVersionName,
                userBean.firmwareVersionInfo
            )
            // The same fixed operation code labels both this parse and the event below.
            val aboutParse =
                CommBusinessDataParse<DeviceStaticInfoBean>(
                    "OperationCode_GetAboutWatch",
                    bean
                )
            // This extra event always reports success, with an empty message, a null error code
            // and an empty module id, whatever the incoming success flag was. It is posted before
            // the version event.
            BusinessDeviceEventUtil.postGetDeviceStaticInfoDataEvent(
                CommonDeviceStaticInfoDataEvent(
                    aboutParse, true, "", null, deviceId, "", "OperationCode_GetAboutWatch"
                )
            )
        }
        // Posted unless the early return above fired; that return, taken when a bean was parsed
        // but the device has no info, is the only path that posts nothing.
        BusinessDeviceEventUtil.postGetVersionInfoDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }


    /**
     * 绑定设备
     */
    override fun setBind(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {

        // Binding parses through a ReceiveWatchDataTransform into an AboutDeviceInfoBean, so a
        // device with another transform type makes the cast throw ClassCastException.
        val parse = if (StringUtils.isNotEmpty(data)) {
            (DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform as ReceiveWatchDataTransform?)?.transformCommonReceiveData(
                functionCode, data!!, AboutDeviceInfoBean::class.java
            )
        } else null

        // Posted with the caller's status, whatever the parse produced.
        BusinessDeviceEventUtil.postSetBindDeviceDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }


    /**
     * 解绑设备
     */
    override fun setUnBind(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {

        // Unbinding decodes the same AboutDeviceInfoBean, but without a cast, so any transform
        // type is accepted.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, AboutDeviceInfoBean::class.java
            )
        } else null

        BusinessDeviceEventUtil.postSetUnBindDeviceDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }


    /**
     * 取消绑定
     */
    override fun setCancelBind(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {

        // The data argument is ignored, and the cancel-bind event always carries a null parse
        // typed as Any, since no bean class is chosen.
        BusinessDeviceEventUtil.postSetCancelBindDataEvent(
            CommonDataEvent<Any>(
                null, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }




    /**
     * 查询设备运行日志
     */
    override fun queryDeviceRunLog(
        deviceId: String,
        moduleId: String,
        success: Boolean,
        errorCode: Int,
        functionCode: String,
        data: String?,
        msg: String?
    ) {
        // Run log text is decoded into a DeviceRunLogInfoBean only when data is non-empty.
        val parse = if (StringUtils.isNotEmpty(data)) {
            DeviceBusinessManager.getDeviceById(deviceId)?.receiveDataTransform?.transformCommonReceiveData(
                functionCode, data!!, DeviceRunLogInfoBean::class.java
            )
        } else null
        // Posted on every call, carrying the caller's status and the possibly null log parse.
        BusinessDeviceEventUtil.postMessageQueryDeviceRunLogDataEvent(
            CommonDataEvent(
                parse, success, "${msg}",
                errorCode, deviceId, moduleId, functionCode
            )
        )
    }

}
