/*
 * Decodes replies and notifications from a wearable device into typed results, then either
 * broadcasts them as events or saves them as health records. Most methods follow one path: find
 * the device by deviceId, let its receive transform decode a non-empty body into a
 * CommBusinessDataParse of the expected bean type, wrap that with success, code, the ids and
 * functionCode in a CommonDataEvent, and post it through BusinessDeviceEventUtil. The
 * health-record methods instead save each valid summary through HealthyDataSyncAndUploadUtil and
 * start an upload task keyed by the current user and device, posting no event. Several methods
 * share state through WearS7WatchFunctionDataUtil: three getters overwrite a cached result, and
 * eight setters read a cached result when the reply body is empty.
 */
package com.landanex.device.module.conversiondata.business.device.parser.wear.base

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.StringUtils
import com.landanex.common.utils.UserInfoUtils
import com.landanex.device.module.conversiondata.business.device.bean.BaseDevicePolymorphicBean
import com.landanex.device.module.conversiondata.business.device.business.inter.IBaseWearDeviceControl
import com.landanex.device.module.conversiondata.business.device.business.wear.base.BaseWearDeviceControl
import com.landanex.device.module.conversiondata.business.device.data.util.HealthyDataSyncAndUploadUtil
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.parser.base.BaseBasicDataParse
import com.landanex.device.module.conversiondata.business.device.parser.inter.IBaseWearDataParse
import com.landanex.device.module.conversiondata.business.device.util.DeviceInnerLogUtil
import com.landanex.device.module.conversiondata.dataConversion.bean.AboutDeviceInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.ActionDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.ActionNode
import com.landanex.device.module.conversiondata.dataConversion.bean.ActionRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.AlarmClockParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BindStateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodPressureEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodPressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceDateInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceParamsBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DeviceUnitInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.DrinkWaterReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.EcgSingleLeadMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.GetDeviceLogParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HealthDataChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateEarlyWarningBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.MusicOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByCall
import com.landanex.device.module.conversiondata.dataConversion.bean.NotificationByMessage
import com.landanex.device.module.conversiondata.dataConversion.bean.OtherOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PersonalInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureMeasureReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.RequestHealthRecordsParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SedentaryReminderBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SettingChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepTargetParamBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportRecordDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportStateChangeNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.SportTargetBean
import com.landanex.device.module.conversiondata.dataConversion.bean.TelephoneOperationNotificationBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WearingMethodBean
import com.landanex.device.module.conversiondata.dataConversion.bean.WeatherInfoBean
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.wear.watch.ReceiveWatchDataTransform
import com.landanex.device.module.conversiondata.dataConversion.utils.WearS7WatchFunctionDataUtil
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo
import com.landanex.device.module.conversiondata.business.device.business.inter.receiveDataTransform

/**
 * TODO  手表公共数据 解析
 */
open class BaseWearDataParse : BaseBasicDataParse(), IBaseWearDataParse {
    /**
     * TODO  查找手表
     */
    override fun findWatch(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?
    // 消息ID号
    ) {
        // The body is never decoded here, so the event always carries null data and reports only
        // success, code and the ids. requestId.toString() is Kotlin's nullable toString, so a null
        // requestId becomes the text "null" instead of throwing.
        val event: CommonDataEvent<Void> = CommonDataEvent(
            null, success, requestId.toString(), code, deviceId,
            moduleId, functionCode
        )
        // Subscribers to the find-watch event can learn the outcome only from success and code,
        // because no payload is attached.
        BusinessDeviceEventUtil.postFindWatchDataEvent(event)
    }


    /**
     * TODO  运动健康实时数据
     */
    @Synchronized
    override fun getActionHealthRecords(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Declared as var because the let lambda below assigns it. Kotlin cannot smart-cast a
        // local var that a lambda captures and changes, so every later read needs dataParse!!. It
        // stays null when the body is empty, the device is unknown or the device has no receive
        // transform. The method is @Synchronized, so on one instance two batches are saved one
        // after another rather than interleaved; no other method in this class takes that lock.
        var dataParse: CommBusinessDataParse<ActionRecordDataBean>? = null
        // An empty body skips decoding. The method still runs the device checks below, then finds
        // dataParse null and saves nothing.
        if (StringUtils.isNotEmpty(body)) {
            // This lookup only supplies the receive transform. An unknown deviceId gives null here
            // and leaves dataParse null.
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            // The nullable cast keeps a missing transform as null. A non-null transform of any
            // other type makes the cast throw ClassCastException, so a device handled here must
            // carry a ReceiveWatchDataTransform.
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                // functionCode goes along with the body so the transform knows which command it is
                // decoding. The class token fixes the result type to ActionRecordDataBean. body!!
                // depends on the isNotEmpty check above having excluded null.
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    ActionRecordDataBean::class.java
                )
            }
        }
        // The device is looked up a second time. If it is gone, or it has no deviceInfo, the
        // method returns silently: nothing is saved, no upload starts and, unlike the event
        // methods, no subscriber is told.
        val currentDevice = DeviceBusinessManager.getDeviceById(deviceId) ?: return
        // deviceInfo supplies the mac, id and name that are stored with each record and placed in
        // the upload query.
        val deviceInfo = currentDevice.deviceInfo ?: return

        // data is treated as non-null whenever dataParse is. A count of zero skips the whole
        // batch. The upload task is started inside the loop, once for each bean that passes the
        // summary check, so a batch with three valid beans starts it three times, and a batch with
        // none never starts it.
        if (dataParse != null && dataParse!!.data!!.count > 0) {
            // A bean is kept only if it has a summary, its summary utc is positive and (count and
            // 0xffff) > 0. Infix and binds tighter than >, so count 3 passes and 65536 masks to 0
            // and is skipped. Its nodes are then saved one by one. Each node must have a utc that
            // is positive as an Int and has at least ten digits in unsigned decimal form, so
            // 1000000000 is kept and 999999999 is dropped.
            dataParse!!.data!!.dataList.forEach { actionDataBean: ActionDataBean ->
                //数据集合
                //校验数据内容
                if (actionDataBean.summary != null && actionDataBean.summary.utc.toLong() > 0 && actionDataBean.summary.count.toInt() and 0xffff > 0) {
                    //运动健康汇总数据
                    HealthyDataSyncAndUploadUtil.saveHealthyActionSummaryData(
                        deviceInfo,
                        actionDataBean.summary
                    )
                    //运动健康数据
                    actionDataBean.nodeList.forEach { actionNode: ActionNode ->
                        //保存数据
                        if (actionNode.utc.toInt() > 0 && actionNode.utc.toUInt()
                                .toString().length >= 10
                        ) {
                            //运动健康数据
                            HealthyDataSyncAndUploadUtil.saveOrUpdateHealthyActionData(
                                deviceInfo, actionNode
                            )
                        }
                    }
                    //开启同步数据任务
                    HealthyDataSyncAndUploadUtil.startActionUploadDataTask(
                        HealthyDataQueryParams(
                            UserInfoUtils.get().getUserId(),
                            deviceInfo.deviceMac,
                            deviceInfo.deviceId,
                            deviceInfo.deviceName, ""
                        )
                    )
                }
            }
        }
    }

    /**
     * TODO 手表绑定请求
     */
    override fun getBindRequest(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Stays null when the body is empty or the device or its transform is missing. The event
        // below is posted anyway, with null data.
        var dataParse: CommBusinessDataParse<AboutDeviceInfoBean>? = null
        // The bind request is decoded only when the watch sent a body. Otherwise the event reports
        // just the success flag and error code.
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                // Decodes into AboutDeviceInfoBean, the same bean type the bind-request
                // subscribers receive inside the event.
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    AboutDeviceInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<AboutDeviceInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted on every call, including failed or empty replies, so subscribers must check
        // success, code and whether the data is null.
        BusinessDeviceEventUtil.postGetBindRequestDataEvent(event)
    }

    /**
     * TODO 手表获取当前绑定状态
     */
    override fun getBindState(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Receives the decoded bind state. Null means no body was sent or no watch transform was
        // found.
        var dataParse: CommBusinessDataParse<BindStateInfoBean>? = null
        // The bind state is decoded only from a non-empty body, and the event is posted either
        // way.
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                // The watch transform turns the raw body into a BindStateInfoBean wrapped in
                // CommBusinessDataParse.
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BindStateInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BindStateInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The bind-state event carries whatever was decoded, possibly null, together with
        // requestId so that subscribers can match the reply to their request.
        BusinessDeviceEventUtil.postGetBindStateDataEvent(event)
    }

    /**
     * TODO 读取血氧异常预警阈值数据
     */
    override fun getBloodOxygenEarlyWarning(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Holds the blood-oxygen warning thresholds read back from the watch. This getter does not
        // write the bloodOxygenEarlyWarningData cache that setBloodOxygenEarlyWarning falls back
        // to.
        var dataParse: CommBusinessDataParse<BloodOxygenEarlyWarningBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodOxygenEarlyWarningBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodOxygenEarlyWarningBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers receive the thresholds, or null data when the body was empty or could not be
        // decoded through a watch transform.
        BusinessDeviceEventUtil.postGetBloodOxygenEarlyWarningDataEvent(event)
    }

    /**
     * TODO  血氧健康实时数据
     */
    override fun getBloodOxygenHealthRecords(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Decoded blood-oxygen batch. It stays null on an empty body or a missing transform, and
        // in that case the loop below is skipped but the upload task still starts.
        var dataParse: CommBusinessDataParse<BloodOxygenRecordDataBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodOxygenRecordDataBean::class.java
                )
            }
        }
        // A missing device or deviceInfo returns early. This is the only path that also skips the
        // upload task at the end.
        val currentDevice = DeviceBusinessManager.getDeviceById(deviceId) ?: return
        val deviceInfo = currentDevice.deviceInfo ?: return

        // A null dataParse or a zero count skips saving, but control still falls through to the
        // upload task below.
        if (dataParse != null && dataParse!!.data!!.count > 0) {
            // Unlike the action records, only the summary's presence and (count and 0xffff) > 0
            // are checked. There is no utc test. For example, count 65536 masks to 0 and the bean
            // is not saved. The whole bean goes to saveHealthyBlood, not just its summary.
            dataParse!!.data!!.dataList.forEach { bloodOxygenDataBean: BloodOxygenDataBean ->
                //数据集合
                //校验数据内容
                if (bloodOxygenDataBean.summary != null && bloodOxygenDataBean.summary.count.toInt() and 0xffff > 0) {
                    //血氧健康汇总数据
                    HealthyDataSyncAndUploadUtil.saveHealthyBlood(
                        deviceInfo, bloodOxygenDataBean
                    )
                }
            }

        }
        //启动写入血氧数据表任务
        currentDevice.deviceInfo?.let {
            // Runs once after the loop, whether or not any bean was saved. The query is built from
            // deviceInfo read again through the device, with an empty last argument.
            HealthyDataSyncAndUploadUtil.startBloodUploadDataTask(
                HealthyDataQueryParams(
                    UserInfoUtils.get().getUserId(),
                    it.deviceMac,
                    it.deviceId,
                    it.deviceName, ""
                )
            )
        }
    }
    /**
     * TODO  读取血氧测量提醒数据
     */
    override fun getBloodOxygenMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Measure-reminder settings read from the watch. This getter does not refresh the
        // bloodOxygenMeasureReminderData cache.
        var dataParse: CommBusinessDataParse<BloodOxygenMeasureReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodOxygenMeasureReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodOxygenMeasureReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted even when nothing was decoded, so data may be null while success and code still
        // describe the reply.
        BusinessDeviceEventUtil.postGetBloodOxygenMeasureReminderDataEvent(event)
    }

    /**
     * TODO  读取血压预警阈值数据
     */
    override fun getBloodPressureEarlyWarning(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Blood-pressure warning thresholds. Null when the body is empty or the device lacks a
        // watch transform.
        var dataParse: CommBusinessDataParse<BloodPressureEarlyWarningBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodPressureEarlyWarningBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodPressureEarlyWarningBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The read result goes out on the get event. setBloodPressureEarlyWarning posts a separate
        // set event for the same bean type.
        BusinessDeviceEventUtil.postGetBloodPressureEarlyWarningDataEvent(event)
    }
    /**
     * TODO  读取血压测量提醒数据
     */
    override fun getBloodPressureMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Decoded reminder settings. setBloodPressureMeasureReminder does not fall back to any
        // cache, and neither does this getter.
        var dataParse: CommBusinessDataParse<BloodPressureMeasureReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodPressureMeasureReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodPressureMeasureReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers get the decoded reminder, or null data when the body was empty.
        BusinessDeviceEventUtil.postGetBloodPressureMeasureReminderDataEvent(event)
    }

    /**
     * TODO  从手表读取日期给APP
     */
    override fun getDateInfo(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The watch's date info. The same bean type is decoded by setDate, but that method posts a
        // different event.
        var dataParse: CommBusinessDataParse<DeviceDateInfoBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    DeviceDateInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<DeviceDateInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Only the read-date event is posted here; setDate uses postSetWatchDataInfoDateEvent.
        BusinessDeviceEventUtil.postGetWatchDataInfoDateEvent(event)
    }

    /**
     * TODO  从手表获取日志给APP
     */
    override fun getDeviceLog(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The watch's log payload. No event is posted for it; it is only written to storage below.
        var dataParse: CommBusinessDataParse<GetDeviceLogParamBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    GetDeviceLogParamBean::class.java
                )
            }
        }
        // Nothing is stored unless decoding produced a result. data is then treated as non-null.
        if (dataParse != null) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            // The log is stored under the device's mac. An unknown device or missing deviceInfo
            // gives a null mac.
            val mac = currentDevice?.deviceInfo?.deviceMac

            // With a null mac the let is skipped, so the decoded log is dropped without notice.
            mac?.let {
                DeviceInnerLogUtil.saveLog(dataParse!!.data!!, it)
            }
        }
    }

    /**
     * TODO  获取设备参数信息
     */
    override fun getDeviceParamsInfo(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Holds the device parameters, whose sn and imei are copied onto deviceInfo below.
        var dataParse: CommBusinessDataParse<DeviceParamsBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            // Unlike the other methods, this casts to the base BaseBasicReceiveDataTransform. Any
            // transform that extends it is accepted, and the cast only fails for transforms
            // outside that hierarchy.
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as BaseBasicReceiveDataTransform?
            receiveDataTransform?.let {
                // Decoding into DeviceParamsBean goes through the base transform's generic method,
                // so the class token alone selects the bean.
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    DeviceParamsBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<DeviceParamsBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )

        // Reads the decoded result back from the event. It is the same dataParse passed to the
        // constructor, and null when decoding was skipped.
        val dataEventSl = event.data

        // Looked up once more to reach deviceInfo. A missing device leaves deviceInfo null and the
        // copy below is skipped.
        val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
        var deviceInfo: BaseDevicePolymorphicBean? = null
        if (currentDevice != null) {
            deviceInfo = currentDevice.deviceInfo
        }

        // Both deviceInfo and the decoded params must be present before anything is copied.
        // Otherwise the stored device keeps its old serial and IMEI.
        deviceInfo?.let {
            dataEventSl?.let {
                // The inner it is the decoded result, whose data is treated as non-null. sn and
                // imei are written onto the live device record before the event goes out, so
                // subscribers already see the updated values.
                deviceInfo.deviceSn = it.data!!.sn
                deviceInfo.imei = it.data!!.imei
            }
        }

        // Posted last, after deviceInfo has been updated, even when there were no params to copy.
        BusinessDeviceEventUtil.postGetDeviceParamsInfoEvent(event)
    }

    /**
     * TODO  从手表读取喝水提醒给APP
     */
    override fun getDrinkWaterReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The drink-water reminder read from the watch. This getter does not store it in
        // drinkWaterReminderData, the field setDrinkWaterReminder falls back to.
        var dataParse: CommBusinessDataParse<DrinkWaterReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    DrinkWaterReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<DrinkWaterReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers receive the reminder, or null data on an empty body.
        BusinessDeviceEventUtil.postGetDrinkWaterReminderDataEvent(event)
    }

    /**
     * TODO  心电单导联测量提醒
     */
    override fun getEcgSingleLeadMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The ECG single-lead reminder. Neither this getter nor its setter uses any cache.
        var dataParse: CommBusinessDataParse<EcgSingleLeadMeasureReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    EcgSingleLeadMeasureReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<EcgSingleLeadMeasureReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted for every reply; null data means no decodable body.
        BusinessDeviceEventUtil.postGetEcgSingleLeadMeasureReminderDataEvent(event)
    }

    /**
     * TODO  读取心率异常预警阈值数据
     */
    override fun getHeartRateEarlyWarning(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Heart-rate warning thresholds. heartRateEarlyWarningData, which setHeartRateEarlyWarning
        // reads, is not written here.
        var dataParse: CommBusinessDataParse<HeartRateEarlyWarningBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    HeartRateEarlyWarningBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<HeartRateEarlyWarningBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers get the thresholds, or null when the body was empty or no watch transform
        // was found.
        BusinessDeviceEventUtil.postGetHeartRateEarlyWarningDataEvent(event)
    }

    /**
     * TODO  心率健康实时数据
     */
    override fun getHeartRateHealthRecords(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Decoded heart-rate batch. Null or an empty count skips saving but not the upload task.
        var dataParse: CommBusinessDataParse<HeartRateRecordDataBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    HeartRateRecordDataBean::class.java
                )
            }
        }
        // Returning early when the device or its deviceInfo is missing is the only way to skip the
        // heart-rate upload task.
        val currentDevice = DeviceBusinessManager.getDeviceById(deviceId) ?: return
        val deviceInfo = currentDevice.deviceInfo ?: return

        // data is treated as non-null once dataParse is present. Only a positive count enters the
        // loop.
        if (dataParse != null && dataParse!!.data!!.count > 0) {
            // A bean is saved only with a summary whose (count and 0xffff) is above zero: count 1
            // is saved, count 0 or 65536 is skipped. Saving is per bean and independent of the
            // others, and the upload task after the loop starts once.
            dataParse!!.data!!.dataList.forEach { heartRateDataBean: HeartRateDataBean ->
                //数据集合
                //校验数据内容
                if (heartRateDataBean.summary != null && heartRateDataBean.summary.count.toInt() and 0xffff > 0) {
                    //心率健康汇总数据
                    HealthyDataSyncAndUploadUtil.saveHealthyHeartRate(
                        deviceInfo, heartRateDataBean
                    )
                }
            }

        }
        //启动心率同步数据任务
        HealthyDataSyncAndUploadUtil.startHeartRateUploadDataTask(
            HealthyDataQueryParams(
                UserInfoUtils.get().getUserId(),
                deviceInfo.deviceMac,
                deviceInfo.deviceId,
                deviceInfo.deviceName, ""
            )
        )
    }
    /**
     * TODO  读取心率测量提醒数据
     */
    override fun getHeartRateMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Heart-rate measure-reminder settings. heartRateMeasureReminderData is left untouched
        // here.
        var dataParse: CommBusinessDataParse<HeartRateMeasureReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    HeartRateMeasureReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<HeartRateMeasureReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted regardless of decoding. Subscribers must handle null data.
        BusinessDeviceEventUtil.postGetHeartRateMeasureReminderDataEvent(event)
    }

    /**
     * TODO  从手表读取药物提醒给APP
     */
    override fun getMedicationReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Medication reminders arrive as AlarmClockParamBean. The result, null included, is then
        // stored as medicationReminderData, so an empty reply clears the cached value.
        // setMedicationReminder never reads that cache.
        var dataParse: CommBusinessDataParse<AlarmClockParamBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                // Decoding uses the watch transform with the AlarmClockParamBean class token.
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    AlarmClockParamBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<AlarmClockParamBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        //缓存药物提醒数据
        WearS7WatchFunctionDataUtil.get().medicationReminderData = dataParse
        // The cache has already been overwritten when this event goes out, so subscribers reading
        // the cache see the same value the event carries.
        BusinessDeviceEventUtil.postGetMedicationReminderDataEvent(event)
    }

    /**
     * TODO  运动健康实时数据
     */
    override fun getMovingHealthRecords(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Decoded sport batch. A positive count both triggers a follow-up request and saves the
        // beans.
        var dataParse: CommBusinessDataParse<SportRecordDataBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SportRecordDataBean::class.java
                )
            }
        }
        // Without a device or deviceInfo the method returns, so neither the follow-up request nor
        // the upload task happens.
        val currentDevice = DeviceBusinessManager.getDeviceById(deviceId) ?: return
        val deviceInfo = currentDevice.deviceInfo ?: return

        // data is read here without !!, unlike the other record methods. A positive count means
        // the watch still returned records, so the method asks for more before storing this batch.
        // A zero count or failed decode ends the requests.
        if (dataParse != null && dataParse!!.data.count > 0) {
            //再次请求运动健康记录
            val requestHealthRecordsParamBean =
                RequestHealthRecordsParamBean(true)
            // The follow-up query is RequestHealthRecordsParamBean(true) serialised to JSON with
            // Gson, and it is sent back to the same device.
            val queryJsonStr = GsonUtils.toJson(requestHealthRecordsParamBean)

            // The device must implement IBaseWearDeviceControl for this nullable cast to succeed.
            // Any other non-null device type throws, while null only skips the request.
            val watchDeviceById =
                DeviceBusinessManager.getDeviceById(deviceId) as IBaseWearDeviceControl?
            watchDeviceById?.getMovingHealthRecords(queryJsonStr)

            // Each bean needs a summary with (count and 0xffff) > 0: count 2 is saved, count 65536
            // is not. The upload task after the loop starts once per call, including calls that
            // saved nothing.
            dataParse!!.data.dataList.forEach { sportDataBean: SportDataBean ->
                //数据集合
                //校验数据内容
                if (sportDataBean.summary != null && sportDataBean.summary.count.toInt() and 0xffff > 0) {
                    //运动健康汇总数据
                    HealthyDataSyncAndUploadUtil.saveHealthySportData(
                        deviceInfo, sportDataBean
                    )
                }
            }

        }
        //启动写入运动数据表任务
        HealthyDataSyncAndUploadUtil.startSportUploadDataTask(
            HealthyDataQueryParams(
                UserInfoUtils.get().getUserId(),
                deviceInfo.deviceMac,
                deviceInfo.deviceId,
                deviceInfo.deviceName, ""
            )
        )
    }

    /**
     * TODO  从手表获取运动目标给APP
     */
    override fun getMovingTarget(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The sport target read from the watch. It is stored, null included, as
        // movingTargetGoalsData, which setMovingTarget uses when its reply body is empty.
        var dataParse: CommBusinessDataParse<SportTargetBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SportTargetBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<SportTargetBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        //缓存运动目标数据
        WearS7WatchFunctionDataUtil.get().movingTargetGoalsData = dataParse
        // The cache is written before posting, so it and the event hold the same result.
        BusinessDeviceEventUtil.postGetSportTargetDataEvent(event)
    }

    /**
     * TODO  从手表读取用户信息给APP
     */
    override fun getPersonInfo(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Personal info read from the watch. The same bean type is decoded by setPersonInfo for
        // its own event.
        var dataParse: CommBusinessDataParse<PersonalInfoBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    PersonalInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<PersonalInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers receive the user info, or null data when no body was decoded.
        BusinessDeviceEventUtil.postGetPersonInfoDataEvent(event)
    }

    /**
     * TODO  压力健康实时数据
     */
    override fun getPressureHealthRecords(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Decoded stress batch. A null result or a zero count skips saving, but the upload task
        // still starts.
        var dataParse: CommBusinessDataParse<PressureRecordDataBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    PressureRecordDataBean::class.java
                )
            }
        }
        // Only a missing device or deviceInfo stops the method before the upload task.
        val currentDevice = DeviceBusinessManager.getDeviceById(deviceId) ?: return
        val deviceInfo = currentDevice.deviceInfo ?: return

        // data is treated as non-null when dataParse exists. Only a positive count is iterated.
        if (dataParse != null && dataParse!!.data!!.count > 0) {
            // A bean with no summary, or with (count and 0xffff) equal to zero (for example count
            // 0 or 65536), is skipped. The others are saved one at a time through
            // saveHealthyPressure.
            dataParse!!.data!!.dataList.forEach { pressureDataBean: PressureDataBean ->
                //数据集合
                //校验数据内容
                if (pressureDataBean.summary != null && pressureDataBean.summary.count.toInt() and 0xffff > 0) {
                    //压力健康汇总数据
                    HealthyDataSyncAndUploadUtil.saveHealthyPressure(
                        deviceInfo, pressureDataBean
                    )
                }
            }

        }
        //启动压力同步数据任务
        HealthyDataSyncAndUploadUtil.startPressureUploadDataTask(
            HealthyDataQueryParams(
                UserInfoUtils.get().getUserId(),
                deviceInfo.deviceMac,
                deviceInfo.deviceId,
                deviceInfo.deviceName, ""
            )
        )
    }
    /**
     * TODO  读取压力测量提醒数据
     */
    override fun getPressureMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Stress measure-reminder settings. pressureMeasureReminderData, read by
        // setPressureMeasureReminder, is not written here.
        var dataParse: CommBusinessDataParse<PressureMeasureReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    PressureMeasureReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<PressureMeasureReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted with null data when nothing was decoded.
        BusinessDeviceEventUtil.postGetPressureMeasureReminderDataEvent(event)
    }
    /**
     * TODO  读取久坐提醒数据
     */
    override fun getSedentaryReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Sedentary reminder read from the watch. It is not copied into sedentaryReminderData.
        var dataParse: CommBusinessDataParse<SedentaryReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SedentaryReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<SedentaryReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The get event carries the decoded reminder, or null.
        BusinessDeviceEventUtil.postGetSedentaryReminderDataEvent(event)
    }

    /**
     * TODO  睡眠健康实时数据
     */
    override fun getSleepHealthRecords(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Decoded sleep batch. The device's health-records state is cleared below even when this
        // stays null.
        var dataParse: CommBusinessDataParse<SleepRecordDataBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SleepRecordDataBean::class.java
                )
            }
        }
        // A missing device returns immediately, before the state reset.
        val currentDevice = DeviceBusinessManager.getDeviceById(deviceId) ?: return
        // Only a BaseWearDeviceControl has its health-records state set to false. Other device
        // types are left as they are. This happens before the deviceInfo check, so it runs even
        // when deviceInfo is missing.
        if (currentDevice is BaseWearDeviceControl) {
            currentDevice.setHealthRecordsState(false)
        }

        // Without deviceInfo nothing is saved and no upload starts, but the state reset above has
        // already happened.
        val deviceInfo = currentDevice.deviceInfo ?: return

        // data is treated as non-null once dataParse exists. A zero count skips saving.
        if (dataParse != null && dataParse!!.data!!.count > 0) {

            // Sleep uses an 8-bit mask, unlike the 16-bit mask in the other record methods: (count
            // and 0xff) > 0. So count 5 is saved, while count 256 masks to 0 and is skipped. The
            // upload task starts once after the loop.
            dataParse!!.data!!.dataList.forEach { sleepDataBean: SleepDataBean ->
                //数据集合
                //校验数据内容
                if (sleepDataBean.summary != null && sleepDataBean.summary.count.toInt() and 0xff > 0) {
                    //睡眠健康汇总数据
                    HealthyDataSyncAndUploadUtil.saveHealthySleepData(
                        deviceInfo, sleepDataBean
                    )
                }
            }

        }
        //启动睡眠同步数据任务
        HealthyDataSyncAndUploadUtil.startSleepUploadDataTask(
            HealthyDataQueryParams(
                UserInfoUtils.get().getUserId(),
                deviceInfo.deviceMac,
                deviceInfo.deviceId,
                deviceInfo.deviceName, ""
            )
        )
    }

    /**
     * TODO  从手表获取睡眠目标给APP
     */
    override fun getSleepTarget(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The sleep target read from the watch. It is also stored, null included, as
        // sleepTargetData, although setSleepTarget never reads that field.
        var dataParse: CommBusinessDataParse<SleepTargetParamBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SleepTargetParamBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<SleepTargetParamBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        //缓存睡眠目标数据
        WearS7WatchFunctionDataUtil.get().sleepTargetData = dataParse
        // Posted after the cache is updated, so both hold the same result.
        BusinessDeviceEventUtil.postGetSleepTargetDataEvent(event)
    }

    /**
     * TODO  获取手表、手环单位
     */
    override fun getUnitInfo(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Unit settings of a watch or band. Null when the body is empty or no watch transform is
        // present.
        var dataParse: CommBusinessDataParse<DeviceUnitInfoBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    DeviceUnitInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<DeviceUnitInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers receive the unit info, or null data.
        BusinessDeviceEventUtil.postGetUnitInfoDataEvent(event)
    }

    /**
     * TODO  读取佩戴方式
     */
    override fun getWearingMethod(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The wearing method reported by the device. Decoding is skipped for an empty body.
        var dataParse: CommBusinessDataParse<WearingMethodBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    WearingMethodBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<WearingMethodBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted on every reply, with possibly null data.
        BusinessDeviceEventUtil.postGetWearingMethodDataEvent(event)
    }

    /**
     * TODO 健康数据变化上报给手机
     */
    override fun healthDataChangeNotification(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // A change notice sent by the watch on its own initiative. It is only decoded and
        // forwarded, with nothing saved or re-requested here.
        var dataParse: CommBusinessDataParse<HealthDataChangeNotificationBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    HealthDataChangeNotificationBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<HealthDataChangeNotificationBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers receive the notice with the same success, code and ids as any reply.
        BusinessDeviceEventUtil.postHealthDataChangeNotificationDataEvent(event)
    }

    /**
     * TODO 音乐操作通知
     */
    override fun musicOperationNotification(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // A music-control notice from the watch, decoded into MusicOperationNotificationBean.
        var dataParse: CommBusinessDataParse<MusicOperationNotificationBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    MusicOperationNotificationBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<MusicOperationNotificationBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Forwarded as is. Null data means the body was empty or could not be decoded through a
        // watch transform.
        BusinessDeviceEventUtil.postMusicOperationNotificationDataEvent(event)
    }

    /**
     * TODO 其它操作通知
     */
    override fun otherOperationNotification(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // A notice for other device operations, handled with the same decode-and-post path.
        var dataParse: CommBusinessDataParse<OtherOperationNotificationBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    OtherOperationNotificationBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<OtherOperationNotificationBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted with whatever was decoded, including null.
        BusinessDeviceEventUtil.postOtherOperationNotificationDataEvent(event)
    }

    /**
     * TODO  设置血氧异常预警阈值
     */
    override fun setBloodOxygenEarlyWarning(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The set reply for blood-oxygen thresholds. With a non-empty body it is decoded. With an
        // empty body it comes from the cache below.
        var dataParse: CommBusinessDataParse<BloodOxygenEarlyWarningBean>? =
            null
        // The branch depends only on the body. A non-empty body whose device or transform is
        // missing leaves dataParse null and does not fall back to the cache.
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodOxygenEarlyWarningBean::class.java
                )
            }
        } else {
            // On an empty body the event carries the last value in bloodOxygenEarlyWarningData,
            // read without regard to deviceId. Nothing in this class writes that field, so the
            // getter's result is not what lands here.
            dataParse = WearS7WatchFunctionDataUtil.get()
                .bloodOxygenEarlyWarningData
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodOxygenEarlyWarningBean> =
            CommonDataEvent(
                dataParse, success, requestId.toString(), code,
                deviceId, moduleId, functionCode
            )
        // Subscribers see either the decoded reply or the cached thresholds, with no marker
        // showing which one they got.
        BusinessDeviceEventUtil.postSetBloodOxygenEarlyWarningDataEvent(event)
    }
    /**
     * TODO  设置血氧测量提醒数据
     */
    override fun setBloodOxygenMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the blood-oxygen reminder. It is decoded from the body, or taken from the
        // cache when the body is empty.
        var dataParse: CommBusinessDataParse<BloodOxygenMeasureReminderBean>? =
            null
        // Only an empty body selects the cache. A missing transform with a non-empty body still
        // gives null.
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodOxygenMeasureReminderBean::class.java
                )
            }
        } else {
            // bloodOxygenMeasureReminderData is read as is, whatever device last set it. This
            // class never assigns that field.
            dataParse = WearS7WatchFunctionDataUtil.get()
                .bloodOxygenMeasureReminderData
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodOxygenMeasureReminderBean> =
            CommonDataEvent(
                dataParse, success, requestId.toString(), code,
                deviceId, moduleId, functionCode
            )
        // The set event carries the decoded or cached reminder, and success and code describe the
        // watch's reply.
        BusinessDeviceEventUtil.postSetBloodOxygenMeasureReminderDataEvent(event)
    }

    /**
     * TODO  设置血压预警阈值数据
     */
    override fun setBloodPressureEarlyWarning(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for blood-pressure thresholds. There is no cache fallback, so an empty body
        // gives null data.
        var dataParse: CommBusinessDataParse<BloodPressureEarlyWarningBean>? =
            null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodPressureEarlyWarningBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodPressureEarlyWarningBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted even with null data, and subscribers rely on success and code.
        BusinessDeviceEventUtil.postSetBloodPressureEarlyWarningDataEvent(event)
    }
    /**
     * TODO  设置血压测量提醒数据
     */
    override fun setBloodPressureMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the blood-pressure reminder. An empty body leaves this null, because no
        // cache is consulted.
        var dataParse: CommBusinessDataParse<BloodPressureMeasureReminderBean>? =
            null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    BloodPressureMeasureReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<BloodPressureMeasureReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The set event goes out whether or not anything was decoded.
        BusinessDeviceEventUtil.postSetBloodPressureMeasureReminderDataEvent(event)
    }

    /**
     * TODO  给手表设置日期
     */
    override fun setDate(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The date echoed back after setting it. It uses the same bean as getDateInfo but is
        // posted on the set event.
        var dataParse: CommBusinessDataParse<DeviceDateInfoBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    DeviceDateInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<DeviceDateInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers to the set-date event receive the decoded date, or null data.
        BusinessDeviceEventUtil.postSetWatchDataInfoDateEvent(event)
    }

    /**
     * TODO  设置喝水提醒
     */
    override fun setDrinkWaterReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the drink-water reminder. It falls back to drinkWaterReminderData on an
        // empty body.
        var dataParse: CommBusinessDataParse<DrinkWaterReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    DrinkWaterReminderBean::class.java
                )
            }
        } else {
            // The cached reminder is taken without checking deviceId. getDrinkWaterReminder does
            // not refresh this field.
            dataParse = WearS7WatchFunctionDataUtil.get().drinkWaterReminderData
        }
        //发送EventBus收数据
        val event: CommonDataEvent<DrinkWaterReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Carries the decoded reply or the cached reminder, and the event itself does not say
        // which.
        BusinessDeviceEventUtil.postSetDrinkWaterReminderDataEvent(event)
    }

    /**
     * TODO  心电测量提醒
     */
    override fun setEcgSingleLeadMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the ECG reminder. No cache fallback, so an empty body gives null.
        var dataParse: CommBusinessDataParse<EcgSingleLeadMeasureReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    EcgSingleLeadMeasureReminderBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<EcgSingleLeadMeasureReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted for every set reply, with possibly null data.
        BusinessDeviceEventUtil.postSetEcgSingleLeadMeasureReminderDataEvent(event)
    }

    /**
     * TODO  设置心率异常预警阈值数据
     */
    override fun setHeartRateEarlyWarning(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for heart-rate thresholds, with heartRateEarlyWarningData as the fallback on
        // an empty body.
        var dataParse: CommBusinessDataParse<HeartRateEarlyWarningBean>? =
            null
        // A non-empty body that cannot be decoded because the device or transform is missing gives
        // null, not the cached value.
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    HeartRateEarlyWarningBean::class.java
                )
            }
        } else {
            // Whatever heartRateEarlyWarningData holds is used, including null. This class never
            // assigns it.
            dataParse = WearS7WatchFunctionDataUtil.get().heartRateEarlyWarningData
        }
        //发送EventBus收数据
        val event: CommonDataEvent<HeartRateEarlyWarningBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The set event carries the decoded or cached thresholds.
        BusinessDeviceEventUtil.postSetHeartRateEarlyWarningDataEvent(event)
    }
    /**
     * TODO  设置心率测量提醒数据
     */
    override fun setHeartRateMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the heart-rate reminder, using heartRateMeasureReminderData when the body
        // is empty.
        var dataParse: CommBusinessDataParse<HeartRateMeasureReminderBean>? =
            null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    HeartRateMeasureReminderBean::class.java
                )
            }
        } else {
            // The cached reminder is shared across devices because no deviceId is passed when
            // reading it.
            dataParse = WearS7WatchFunctionDataUtil.get()
                .heartRateMeasureReminderData
        }
        //发送EventBus收数据
        val event: CommonDataEvent<HeartRateMeasureReminderBean> =
            CommonDataEvent(
                dataParse, success, requestId.toString(), code,
                deviceId, moduleId, functionCode
            )
        // Subscribers get the decoded or cached reminder together with the reply's success and
        // code.
        BusinessDeviceEventUtil.postSetHeartRateMeasureReminderDataEvent(event)
    }

    /**
     * TODO  设置药物提醒
     */
    override fun setMedicationReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for medication reminders. Although getMedicationReminder caches
        // medicationReminderData, this setter never reads it, so an empty body gives null.
        var dataParse: CommBusinessDataParse<AlarmClockParamBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    AlarmClockParamBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<AlarmClockParamBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted with the decoded reminder or null.
        BusinessDeviceEventUtil.postSetMedicationReminderDataEvent(event)
    }

    /**
     * TODO  给手表设置运动目标
     */
    override fun setMovingTarget(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the sport target. An empty body falls back to movingTargetGoalsData, which
        // getMovingTarget writes.
        var dataParse: CommBusinessDataParse<SportTargetBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SportTargetBean::class.java
                )
            }
        } else {
            // This is the one fallback whose cache this class also fills: the last getMovingTarget
            // result, which may be null if that reply was empty.
            dataParse = WearS7WatchFunctionDataUtil.get().movingTargetGoalsData
        }
        //发送EventBus收数据
        val event: CommonDataEvent<SportTargetBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers get the decoded target, or the last target read from the watch.
        BusinessDeviceEventUtil.postSetSportTargetDataEvent(event)
    }

    /**
     * TODO  来电提醒开启/关闭
     */
    override fun setNotificationByCall(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for call notifications. It is decoded from the body, with no cache fallback.
        var dataParse: CommBusinessDataParse<NotificationByCall>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    NotificationByCall::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<NotificationByCall> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted for every reply, and null data means nothing was decoded.
        BusinessDeviceEventUtil.postSetNotificationByCallDataEvent(event)
    }
    /**
     * TODO  设置音乐提醒开启/关闭
     */
    override fun setNotificationByMusic(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {

    }

    /**
     * TODO  来消息提醒开启/关闭
     */
    override fun setNotificationByMessage(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for message notifications, decoded through the watch transform when a body is
        // present.
        var dataParse: CommBusinessDataParse<NotificationByMessage>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    NotificationByMessage::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<NotificationByMessage> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The set event carries the decoded result, or null.
        BusinessDeviceEventUtil.postSetNotificationByMessageDataEvent(event)
    }

    /**
     * TODO  设置用户信息
     */
    override fun setPersonInfo(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for personal info. It is decoded into the same bean that getPersonInfo uses.
        var dataParse: CommBusinessDataParse<PersonalInfoBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    PersonalInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<PersonalInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted on the set event, separate from the get event used by getPersonInfo.
        BusinessDeviceEventUtil.postSetPersonInfoDataEvent(event)
    }

    /**
     * TODO  设置压力测量提醒数据
     */
    override fun setPressureMeasureReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the stress reminder, falling back to pressureMeasureReminderData on an
        // empty body.
        var dataParse: CommBusinessDataParse<PressureMeasureReminderBean>? =
            null
        // Only an empty body uses the cache. A missing transform with a body present still gives
        // null.
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    PressureMeasureReminderBean::class.java
                )
            }
        } else {
            // Reads the shared cached reminder without regard to deviceId. This class never
            // assigns it.
            dataParse = WearS7WatchFunctionDataUtil.get()
                .pressureMeasureReminderData
        }
        //发送EventBus收数据
        val event: CommonDataEvent<PressureMeasureReminderBean> =
            CommonDataEvent(
                dataParse, success, requestId.toString(), code,
                deviceId, moduleId, functionCode
            )
        // Subscribers receive the decoded or cached reminder.
        BusinessDeviceEventUtil.postSetPressureMeasureReminderDataEvent(event)
    }
    /**
     * TODO  设置久坐提醒数据
     */
    override fun setSedentaryReminder(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the sedentary reminder, with sedentaryReminderData as the empty-body
        // fallback.
        var dataParse: CommBusinessDataParse<SedentaryReminderBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SedentaryReminderBean::class.java
                )
            }
        } else {
            // The cached value is used as is, and getSedentaryReminder does not update it.
            dataParse = WearS7WatchFunctionDataUtil.get()
                .sedentaryReminderData
        }

        //发送EventBus收数据
        val event: CommonDataEvent<SedentaryReminderBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The set event carries the decoded or cached reminder, and success and code come from the
        // watch's reply.
        BusinessDeviceEventUtil.postSetSedentaryReminderDataEvent(event)
    }

    /**
     * TODO  给手表设置睡眠目标
     */
    override fun setSleepTarget(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Set reply for the sleep target. sleepTargetData is filled by getSleepTarget but not read
        // here, so an empty body gives null.
        var dataParse: CommBusinessDataParse<SleepTargetParamBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SleepTargetParamBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<SleepTargetParamBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted with the decoded target, or null.
        BusinessDeviceEventUtil.postSetSleepTargetDataEvent(event)
    }

    /**
     * TODO  给手表设置天气数据
     */
    override fun setWeather(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // Reply after weather data is sent to the watch. It is decoded into WeatherInfoBean only
        // when a body is present.
        var dataParse: CommBusinessDataParse<WeatherInfoBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    WeatherInfoBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<WeatherInfoBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted on every reply, and subscribers check success and code.
        BusinessDeviceEventUtil.postSetWeatherDataEvent(event)
    }

    /**
     * TODO  开启/关闭设置参数发生变更上报给APP
     */
    override fun settingChangeNotification(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // A settings-change notice from the watch. It is decoded and forwarded without updating
        // any cache.
        var dataParse: CommBusinessDataParse<SettingChangeNotificationBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SettingChangeNotificationBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<SettingChangeNotificationBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers receive the decoded notice, or null when the body was empty.
        BusinessDeviceEventUtil.postSettingChangeNotificationDataEvent(event)
    }

    /**
     * TODO 运动状态变化上报给手机
     */
    override fun sportStateChangeNotification(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // A sport-state notice from the watch. It is only forwarded, and no records are requested
        // or saved here.
        var dataParse: CommBusinessDataParse<SportStateChangeNotificationBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    SportStateChangeNotificationBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<SportStateChangeNotificationBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Posted with whatever was decoded, possibly null.
        BusinessDeviceEventUtil.postSportStateChangeNotificationDataEvent(event)
    }

    /**
     * TODO  停止查找手机
     */
    override fun stopFindPhone(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // The body is ignored, so the stop-find-phone event always carries null data and a
        // non-null requestId string.
        val event: CommonDataEvent<Void> = CommonDataEvent(
            null, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Subscribers learn the result only from success and code.
        BusinessDeviceEventUtil.postStopFindPhoneDataEvent(event)
    }
    /**
     * TODO   停止查找手表
     */
    override fun stopFindWatch(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // As with findWatch, no body is decoded, so the event's data is always null.
        val event: CommonDataEvent<Void> = CommonDataEvent(
            null, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // The stop-find-watch event is posted on every call, and success and code report the
        // outcome.
        BusinessDeviceEventUtil.postStopFindWatchDataEvent(event)
    }


    /**
     * TODO 电话操作通知
     */
    override fun telephoneOperationNotification(
        deviceId: String,//设备id
        moduleId: String,//功能块id
        success: Boolean,//是否执行成功
        code: Int,//错误码
        functionCode: String,//功能码
        body: String?,//响应数据
        requestId: String?// 消息ID号
    ) {
        // A telephone-control notice from the watch, decoded into
        // TelephoneOperationNotificationBean when a body is present.
        var dataParse: CommBusinessDataParse<TelephoneOperationNotificationBean>? = null
        if (StringUtils.isNotEmpty(body)) {
            val currentDevice = DeviceBusinessManager.getDeviceById(deviceId)
            val receiveDataTransform =
                currentDevice?.receiveDataTransform as ReceiveWatchDataTransform?
            receiveDataTransform?.let {
                dataParse = it.transformCommonReceiveData(
                    functionCode,
                    body!!,
                    TelephoneOperationNotificationBean::class.java
                )
            }
        }
        //发送EventBus收数据
        val event: CommonDataEvent<TelephoneOperationNotificationBean> = CommonDataEvent(
            dataParse, success, requestId.toString(), code,
            deviceId, moduleId, functionCode
        )
        // Forwarded to subscribers, with null data when nothing could be decoded.
        BusinessDeviceEventUtil.postTelephoneOperationNotificationDataEvent(event)
    }
}
