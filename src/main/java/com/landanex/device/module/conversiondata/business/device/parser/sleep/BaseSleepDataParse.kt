/*
 * Turns incoming sleep-device messages into typed results and hands them on as events. Most
 * handlers parse the raw message string only when it is non-empty. The parse uses the receive data
 * transform of the device found through DeviceBusinessManager and yields a CommBusinessDataParse
 * of that function's bean type. That result, possibly null, goes into a CommonDataEvent with the
 * callback flag, error text, sequence, device id, module id and function code, and is posted
 * through the BusinessDeviceEventUtil method for that operation. The class keeps no state, so the
 * device is looked up anew on every call. The three offline-record handlers also forward the
 * payload to the device's offline data callback, always after posting the event.
 */
package com.landanex.device.module.conversiondata.business.device.parser.sleep

import com.landanex.common.utils.StringUtils
import com.landanex.device.module.conversiondata.business.device.bean.BaseDevicePolymorphicBean
import com.landanex.device.module.conversiondata.business.device.business.sleep.BaseSleepDeviceControl
import com.landanex.device.module.conversiondata.business.device.event.base.CommonDataEvent
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.parser.base.BaseBasicDataParse
import com.landanex.device.module.conversiondata.business.device.parser.inter.IBaseSleepDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.BtMacInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.BtStatusInfoBean
import com.landanex.device.module.conversiondata.dataConversion.bean.CommBusinessDataParse
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSummary
import com.landanex.device.module.conversiondata.dataConversion.bean.ResultOfflineDataParameter
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.BaseBusinessHeartBeat
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetStateCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.pain.SetTimeCommonBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayIndexBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayLimitStateBean
import com.landanex.device.module.conversiondata.dataConversion.bean.sleep.MusicPlayStateBean
import com.landanex.device.module.conversiondata.dataConversion.transform.business.receive.base.BaseBasicReceiveDataTransform
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo
import com.landanex.device.module.conversiondata.business.device.business.inter.receiveDataTransform

/**
 * desc   : Base sleep data parse
 */
class BaseSleepDataParse : BaseBasicDataParse(), IBaseSleepDataParse {

    /**
     * Parses a message into BaseBusinessHeartBeat and posts it as a heartbeat event. It is the one
     * handler here that casts the device's transform to BaseBasicReceiveDataTransform before
     * parsing; the others call transformCommonReceiveData on the transform directly.
     */
    override fun sendSingleHeartBeat(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        // Remains null when the message is empty, the deviceId is unknown or the device has no
        // transform. The event below is still posted in all those cases, so listeners receive the
        // sequence and error text without a payload.
        var parsedDataObj: CommBusinessDataParse<BaseBusinessHeartBeat>? = null
        if (StringUtils.isNotEmpty(message)) {
            // The device is resolved by deviceId when the message is handled, so a device no
            // longer registered with DeviceBusinessManager yields no parsed data rather than an
            // error.
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                // The as cast to a nullable type lets a null transform pass through as null. A
                // non-null transform of another type throws ClassCastException, so heartbeat
                // parsing requires the device's transform to be a BaseBasicReceiveDataTransform.
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform as BaseBasicReceiveDataTransform?
                if (basicReceiveAnalysisTransform != null) {
                    // The !! relies on the isNotEmpty check above having ruled out a null message.
                    // The class argument fixes the payload type of the returned result.
                    parsedDataObj = basicReceiveAnalysisTransform.transformCommonReceiveData(
                        functionCode, message!!, BaseBusinessHeartBeat::class.java
                    )
                }
            }
        }
        // errorMsg.toString() on a null String? yields the four-letter text "null", so a null
        // errorMsg reaches the event as that text rather than as null. For example, message = ""
        // and errorMsg = null give an event with data null and error text "null".
        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )
        // Posting is this handler's only output; nothing is stored or returned, so without this
        // call the parsed heartbeat would be dropped.
        BusinessDeviceEventUtil.postHeartBeatDataEvent(commonDataEvent)
    }


    override fun setDeviceAlarmClock(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
    }

    override fun setFunctionTime(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
    }

    override fun setLampLevel(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
    }

    override fun setShutdownVoiceMode(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
    }

    override fun getDeviceAlarmClockData(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
    }

    /**
     * Parses a message into BtMacInfoBean and posts it with postMessageQueryBtAddressDataEvent.
     * Apart from the bean type and the post method it follows the heartbeat handler's steps,
     * without the transform cast.
     */
    override fun getBtMacAddress(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<BtMacInfoBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                // let runs the parse only for a non-null transform; a device without one leaves
                // parsedDataObj null, and the event carries no data.
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj = it.transformCommonReceiveData(functionCode, message!!, BtMacInfoBean::class.java)
                }
            }
        }
        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postMessageQueryBtAddressDataEvent(commonDataEvent)
    }

    /**
     * Same steps as the address query, but builds a BtStatusInfoBean and posts through
     * postMessageQueryBtStatusDataEvent.
     */
    override fun getBtStatus(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<BtStatusInfoBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj = it.transformCommonReceiveData(functionCode, message!!, BtStatusInfoBean::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postMessageQueryBtStatusDataEvent(commonDataEvent)
    }

    /**
     * Parses a message into OfflineDataBean and posts it with
     * postMassageGetOffLineRecordsDataEvent. Then, when needCallBack is set, it also delivers the
     * payload with the deviceMac of the device info to receiveGetOffLineRecords of the sleep
     * device's offline data callback.
     */
    override fun getOffLineRecords(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        // Typed to the bean this handler expects; the null rules are the same as in the heartbeat
        // handler.
        var parsedDataObj: CommBusinessDataParse<OfflineDataBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj = it.transformCommonReceiveData(functionCode, message!!, OfflineDataBean::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        // The event is posted before the callback below runs, so event listeners get the result
        // first.
        BusinessDeviceEventUtil.postMassageGetOffLineRecordsDataEvent(commonDataEvent)


        if (needCallBack) {
            // When needCallBack is true, the parsed payload may be absent. An empty message,
            // unknown device or missing transform leaves the event data null, and the callback
            // then receives null.
            val data = commonDataEvent.data?.data
            // The device is looked up again because the earlier lookup happens only inside the
            // non-empty message branch, and the callback must still run when the message was
            // empty.
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val baseDevicePolymorphicBean: BaseDevicePolymorphicBean? = baseDeviceControl.deviceInfo
                // The callback is reached only when the device has device info (for its deviceMac)
                // and is a BaseSleepDeviceControl (for sleepProductV2OffLineDataCallback). Any
                // other device skips it silently, and a null callback turns the ?. call into a
                // no-op.
                if (baseDevicePolymorphicBean != null && baseDeviceControl is BaseSleepDeviceControl) {
                    baseDeviceControl.sleepProductV2OffLineDataCallback?.receiveGetOffLineRecords(
                        baseDevicePolymorphicBean.deviceMac,
                        (data as OfflineDataBean?)
                    )
                }

            }
        }

    }

    /**
     * Parses a message into OfflineDataSummary and posts it with
     * postMassageQueryOffLineRecordsDataEvent. When needCallBack is set, it also forwards the
     * summary to receiveQueryOffLineRecords of the sleep device's offline data callback.
     */
    override fun queryOffLineRecords(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<OfflineDataSummary>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj = it.transformCommonReceiveData(functionCode, message!!, OfflineDataSummary::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postMassageQueryOffLineRecordsDataEvent(commonDataEvent)

        if (needCallBack) {
            // As with the records fetch: with needCallBack true, the callback receives null when
            // nothing was parsed.
            val data = commonDataEvent.data?.data
            // A fresh lookup, for the same reason as in the records fetch: the parse branch may
            // never have run.
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val baseDevicePolymorphicBean: BaseDevicePolymorphicBean? = baseDeviceControl.deviceInfo
                if (baseDevicePolymorphicBean != null && baseDeviceControl is BaseSleepDeviceControl) {
                    // Skipped unless the device has device info and is a BaseSleepDeviceControl
                    // with a registered offline data callback. The summary is passed as read from
                    // the event, with no cast.
                    baseDeviceControl.sleepProductV2OffLineDataCallback?.receiveQueryOffLineRecords(
                        baseDevicePolymorphicBean.deviceMac,
                        data
                    )
                }

            }
        }
    }

    /**
     * Builds a SetStateCommonBean from the message and posts it with postSetVoiceStateDataEvent.
     * No callback is made, so the event is the only way the outcome reaches other code.
     */
    override fun setVoiceState(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<SetStateCommonBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj = it.transformCommonReceiveData(functionCode, message!!, SetStateCommonBean::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postSetVoiceStateDataEvent(commonDataEvent)
    }

    /**
     * Parses the message into MusicPlayStateBean and posts it with
     * postMessageSetMusicStateDataEvent; an empty message still yields an event with null data.
     */
    override fun setMusicPlayState(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<MusicPlayStateBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj =
                        it.transformCommonReceiveData(functionCode, message!!, MusicPlayStateBean::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postMessageSetMusicStateDataEvent(commonDataEvent)
    }


    /**
     * Same as the play-state handler, but with MusicPlayLimitStateBean and
     * postMessageSetMusicLimitDataEvent.
     */
    override fun setMusicPlayLimitState(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<MusicPlayLimitStateBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj =
                        it.transformCommonReceiveData(functionCode, message!!, MusicPlayLimitStateBean::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postMessageSetMusicLimitDataEvent(commonDataEvent)
    }


    /**
     * Same steps again with MusicPlayIndexBean, posted through
     * postMessageSetMusicPlayIndexDataEvent.
     */
    override fun setMusicPlayIndex(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<MusicPlayIndexBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj =
                        it.transformCommonReceiveData(functionCode, message!!, MusicPlayIndexBean::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postMessageSetMusicPlayIndexDataEvent(commonDataEvent)
    }

    /**
     * Parses the message into SetTimeCommonBean and posts it with
     * postSetChiropracticTimeDataEvent. The needCallBack flag only travels inside the event here;
     * no direct callback is made.
     */
    override fun setChiropracticTime(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<SetTimeCommonBean>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj = it.transformCommonReceiveData(functionCode, message!!, SetTimeCommonBean::class.java)
                }
            }
        }


        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        BusinessDeviceEventUtil.postSetChiropracticTimeDataEvent(commonDataEvent)
    }

    /**
     * Parses the message into ResultOfflineDataParameter and posts it with
     * postMassageSyncOffLineResultDataEvent. When needCallBack is set, it also passes the result
     * and the deviceMac to receiveSyncOffLineDataResult.
     */
    override fun syncOffLineResult(
        deviceId: String,
        moduleId: String,
        needCallBack: Boolean,
        sequence: Int,
        functionCode: String,
        message: String?,
        errorMsg: String?
    ) {
        var parsedDataObj: CommBusinessDataParse<ResultOfflineDataParameter>? = null
        if (StringUtils.isNotEmpty(message)) {
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val basicReceiveAnalysisTransform =
                    baseDeviceControl.receiveDataTransform
                basicReceiveAnalysisTransform?.let {
                    parsedDataObj =
                        it.transformCommonReceiveData(functionCode, message!!, ResultOfflineDataParameter::class.java)
                }
            }
        }

        val commonDataEvent = CommonDataEvent(
            parsedDataObj,
            needCallBack,
            errorMsg.toString(),
            sequence,
            deviceId,
            moduleId,
            functionCode
        )

        // Posted before the callback below, so listeners of the sync event get the result first.
        BusinessDeviceEventUtil.postMassageSyncOffLineResultDataEvent(commonDataEvent)

        if (needCallBack) {
            // With needCallBack true, a missing parse result is passed to the callback as null
            // after the event has already been posted.
            val data = commonDataEvent.data?.data
            // Looked up again so the callback can run even when the message was empty and no
            // earlier lookup happened.
            val baseDeviceControl = DeviceBusinessManager.getDeviceById(deviceId)
            if (baseDeviceControl != null) {
                val baseDevicePolymorphicBean: BaseDevicePolymorphicBean? = baseDeviceControl.deviceInfo
                if (baseDevicePolymorphicBean != null && baseDeviceControl is BaseSleepDeviceControl) {
                    // Runs only for a BaseSleepDeviceControl that has device info and a non-null
                    // offline data callback; otherwise the sync result reaches other code only
                    // through the event.
                    baseDeviceControl.sleepProductV2OffLineDataCallback?.receiveSyncOffLineDataResult(
                        baseDevicePolymorphicBean.deviceMac,
                        (data as ResultOfflineDataParameter?)
                    )
                }

            }
        }
    }

}
