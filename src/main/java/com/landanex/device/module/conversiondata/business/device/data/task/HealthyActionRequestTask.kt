/*
 * Reads one device's and user's activity rows from the local health database, turns them into
 * upload payloads, and posts them to the server. getDataFormDb supplies the rows. request walks
 * the task's dataList and splits it into summary beans and per-metric detail beans, then sends
 * each non-empty list with requestAnywhere. On success the matching rows are marked reported and
 * stop() is called. On failure handleOnFailure uploads an error record and calls stop(); an empty
 * result also ends in stop().
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.HealthyActionDbEntity
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.device.gather.enums.BuriedErrorMsgType
import com.landanex.device.gather.util.BuriedErrorMsgUtils
import com.landanex.device.module.conversiondata.business.device.event.util.BusinessDeviceEventUtil
import com.landanex.device.module.conversiondata.business.device.manager.DeviceBusinessManager
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.saveActionRecord
import com.landanex.device.module.conversiondata.business.device.network.saveActionSummaryRecord
import com.landanex.device.module.conversiondata.business.device.util.DataConvertUtil
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.report.ActionBusinessDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.report.ActionSummaryBusinessDataBean

import java.util.concurrent.TimeUnit
import com.landanex.device.module.conversiondata.business.device.business.inter.deviceInfo

/**
 * The same query parameters are kept as a public property and also handed to BaseAutoRequestTask.
 */
class HealthyActionRequestTask(var healthyDataQueryParams: HealthyDataQueryParams) :
    BaseAutoRequestTask<HealthyActionDbEntity>(
        healthyDataQueryParams
    ) {
    /**
     * Returns the query result unchanged, so a null or empty list passes through as is; it only
     * adds a log line.
     */
    override fun getDataFormDb(healthyDataQueryParams: HealthyDataQueryParams): List<HealthyActionDbEntity>? {
        // Rows are filtered by device name, MAC and user id together.
        val result = HealthyDataDbUtil.queryActionList(
            healthyDataQueryParams.deviceName,
            healthyDataQueryParams.deviceMac,
            healthyDataQueryParams.userId
        )

        // Builds a compact log line of each row's key and summary flag, e.g. "pKey=12_1 ,pKey=13_0
        // ,".
        val sb = StringBuffer()
        result?.forEachIndexed { _, healthyActionDbEntity ->
            sb.append("pKey=${healthyActionDbEntity.pKey}_${healthyActionDbEntity.isSummary} ,")
        }
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Action Task + queryActionList=$sb")

        return result
    }

    /**
     * Reports a failed upload and then ends the task in every case.
     */
    override fun handleOnFailure(
        deviceId: String,
        data: HealthyActionDbEntity,
        typeString: String,
        errorCode: Int,
        errorString: String?
    ) {
        // The error record is uploaded only when the device is known and has deviceInfo; otherwise
        // nothing is uploaded, but stop() still runs.
        DeviceBusinessManager.getDeviceById(deviceId)?.let {
            it.deviceInfo?.let { bean ->
                val errorBuriedType = BuriedErrorMsgType.TYPE_ERROR_10044
                // The message joins the request name, the error type description and the server's
                // code and text, e.g. "saveActionRecord --> desc(errorCode=500,errorString=...)";
                // rssi is always sent as 0.
                BuriedErrorMsgUtils.uploadNewHealthyDataErrorMsg(
                    errorBuriedType.type,
                    "${typeString} --> ${errorBuriedType.desc}(errorCode=${errorCode},errorString=${errorString})",
                    "${BuriedErrorMsgUtils.printMethodPath()}：${errorBuriedType.desc}",
                    bean.bluetoothName,
                    BuriedErrorMsgUtils.getDeviceInfo(
                        bean.bluetoothName,
                        bean.deviceMac,
                        rssi = 0,
                        jumpPage = bean.jumpPage.toString(),
                        deviceClass = bean.deviceClass,
                        deviceSn = bean.deviceSn,
                        deviceType = bean.deviceType.toString(),
                        brandCategoryName = bean.brandCategoryName,
                        productGeneraVersionName = bean.productGeneraVersionName,
                    ),
                )
            }
        }
        // Runs after both the reported and the unreported branch, so any failure of either request
        // stops the task.
        stop()
    }

    /**
     * Payloads are built from every entry in dataList, not only from the data argument; data is
     * just forwarded to handleOnFailure.
     */
    override fun request(deviceId: String, data: HealthyActionDbEntity) {
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Action Task + dataListSize=${dataList?.size}")
        // Detail rows and summary rows go to two separate endpoints, so they are collected in two
        // lists.
        val actionBusinessDataBeanList = arrayListOf<ActionBusinessDataBean>()
        val actionSummaryBusinessDataBeanList = arrayListOf<ActionSummaryBusinessDataBean>()
        // A row with isSummary greater than 0 becomes one summary bean; any other row becomes five
        // detail beans.
        dataList?.forEachIndexed { _, healthyActionDbEntity ->
            DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Action Task + data== pKey:${healthyActionDbEntity.pKey} " +
                    " ,isSummary:${healthyActionDbEntity.isSummary} ,calorie:${healthyActionDbEntity.calorie} " +
                    ",step:${healthyActionDbEntity.step} ,distance:${healthyActionDbEntity.distance} " +
                    ",sportTime:${healthyActionDbEntity.sportTime} ,standCount:${healthyActionDbEntity.standCount}")
            // 总的运动数据
            if (healthyActionDbEntity.isSummary > 0) {
                // One bean holds all metrics. Duration converts minutes to seconds (30 becomes
                // "1800") and consume divides calorie by 1000 (2500 becomes "2.5"). deviceSn is
                // left empty, and deviceType takes productCode.
                val bean = ActionSummaryBusinessDataBean(
                    deviceMac = healthyActionDbEntity.deviceMac,
                    deviceSn = "",
                    deviceType = healthyActionDbEntity.productCode,
                    startTime = DataConvertUtil.secondToMillisecond(healthyActionDbEntity.recordTime.toLong()).toString(),
                    step = healthyActionDbEntity.step.toString(),
                    stand = healthyActionDbEntity.standCount.toString(),
                    duration = (TimeUnit.MINUTES.toSeconds(healthyActionDbEntity.sportTime.toLong())).toString(),
                    consume = ((healthyActionDbEntity.calorie.toFloat() / 1000f)).toString(),
                    distance = healthyActionDbEntity.distance.toString(),
                )
                actionSummaryBusinessDataBeanList.add(bean)
            } else {
                // 详细运动数据
                // 步数
                val stepBean = ActionBusinessDataBean(
                    deviceMac = healthyActionDbEntity.deviceMac,
                    deviceSn = "",
                    deviceType = healthyActionDbEntity.productCode,
                    startTime = DataConvertUtil.secondToMillisecond(healthyActionDbEntity.recordTime.toLong()).toString(),
                    motionType = 0,
                    motion = "${healthyActionDbEntity.step}",
                    dataType = 1
                )

                // Each detail bean has the same MAC, product code and start time, and motionType
                // 0; dataType tells the metric apart, here 1 for the step count.
                actionBusinessDataBeanList.add(stepBean)

                // 运动时长
                val calorieBean = ActionBusinessDataBean(
                    deviceMac = healthyActionDbEntity.deviceMac,
                    deviceSn = "",
                    deviceType = healthyActionDbEntity.productCode,
                    startTime = DataConvertUtil.secondToMillisecond(healthyActionDbEntity.recordTime.toLong()).toString(),
                    motionType = 0,
                    motion = "${TimeUnit.MINUTES.toSeconds(healthyActionDbEntity.sportTime.toLong())}",
                    dataType = 2
                )

                // Despite its name, calorieBean carries the sport duration in seconds, with
                // dataType 2 (e.g. 45 minutes gives "2700").
                actionBusinessDataBeanList.add(calorieBean)

                // 距离
                val distanceBean = ActionBusinessDataBean(
                    deviceMac = healthyActionDbEntity.deviceMac,
                    deviceSn = "",
                    deviceType = healthyActionDbEntity.productCode,
                    startTime = DataConvertUtil.secondToMillisecond(healthyActionDbEntity.recordTime.toLong()).toString(),
                    motionType = 0,
                    motion = "${healthyActionDbEntity.distance}",
                    dataType = 3
                )

                // Distance is sent as stored, with dataType 3.
                actionBusinessDataBeanList.add(distanceBean)

                // 卡路里
                val caloriesBean = ActionBusinessDataBean(
                    deviceMac = healthyActionDbEntity.deviceMac,
                    deviceSn = "",
                    deviceType = healthyActionDbEntity.productCode,
                    startTime = DataConvertUtil.secondToMillisecond(healthyActionDbEntity.recordTime.toLong()).toString(),
                    motionType = 0,
                    motion = ((healthyActionDbEntity.calorie.toFloat() / 1000f)).toString(),
                    dataType = 4
                )

                // Calories use the same division by 1000 as the summary bean, with dataType 4.
                actionBusinessDataBeanList.add(caloriesBean)

                // 站立次数
                val standCountBean = ActionBusinessDataBean(
                    deviceMac = healthyActionDbEntity.deviceMac,
                    deviceSn = "",
                    deviceType = healthyActionDbEntity.productCode,
                    startTime = DataConvertUtil.secondToMillisecond(healthyActionDbEntity.recordTime.toLong()).toString(),
                    motionType = 0,
                    motion = (healthyActionDbEntity.standCount).toString(),
                    dataType = 5
                )

                // Stand count uses dataType 5, so each detail row adds exactly five beans to the
                // list.
                actionBusinessDataBeanList.add(standCountBean)
            }
        }

        // The two requests run independently. When both lists have entries, both are sent and each
        // callback calls stop() on its own.
        if (actionBusinessDataBeanList.isNotEmpty()) {
            // requestAnywhere runs the lambda and reports the outcome through the callback's
            // onFailure or onSuccess.
            requestAnywhere({ apiService.saveActionRecord(actionBusinessDataBeanList) },
                object : NetWorkCallBack<Any> {
                    override fun onFailure(errorCode: Int, errorString: String?, error: Throwable?) {
                        DeviceBusinessLog.e(
                            "Thread=${Thread.currentThread().id} Action Task + saveActionRecord onFailure " +
                                    "errorCode=$errorCode ,errorString=$errorString"
                        )

                        // The whole batch counts as failed; no row is marked, so the rows keep
                        // their report status in the database.
                        handleOnFailure(
                            deviceId,
                            data,
                            "saveActionRecord",
                            errorCode,
                            errorString
                        )
                    }

                    override fun onSuccess(data: Any?) {
                        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Action Task +  saveMotion success")
                        // handleOnSuccess is called before the rows are updated.
                        handleOnSuccess()
                        // 修改数据库状态
                        dataList?.forEachIndexed { _, healthyActionDbEntity ->
                            // 明细
                            if (healthyActionDbEntity.isSummary == 0) {
                                // Only rows with isSummary exactly 0 are marked here; summary rows
                                // wait for their own request to succeed.
                                healthyActionDbEntity.reportStatus = HealthyDataDbUtil.REPORT_STATUS_REPORTED
                                HealthyDataDbUtil.updateActionRecord(healthyActionDbEntity)
                            }
                        }

                        // This upload event is posted only after the detail request succeeds, not
                        // after the summary request.
                        BusinessDeviceEventUtil.postHealthyActionUploadSuccessDataEvent(true)

                        // Ends the task after the database updates above.
                        stop()
                    }
                })
        }

        // Summary rows are posted in one batch to their own endpoint.
        if (actionSummaryBusinessDataBeanList.isNotEmpty()) {
            requestAnywhere({ apiService.saveActionSummaryRecord(actionSummaryBusinessDataBeanList) },
                object : NetWorkCallBack<Any> {
                    override fun onFailure(errorCode: Int, errorString: String?, error: Throwable?) {
                        DeviceBusinessLog.e(
                            "Thread=${Thread.currentThread().id} Action Task + saveMotionSummary onFailure " +
                                    "errorCode=$errorCode ,errorString=$errorString"
                        )
                        // Same failure path as the detail request, tagged with the summary
                        // endpoint name.
                        handleOnFailure(
                            deviceId,
                            data,
                            "saveActionSummaryRecord",
                            errorCode,
                            errorString
                        )
                    }

                    override fun onSuccess(data: Any?) {
                        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Action Task + saveMotionSummary success")
                        handleOnSuccess()
                        // 修改数据库状态
                        dataList?.forEachIndexed { _, healthyActionDbEntity ->
                            // 汇总
                            if (healthyActionDbEntity.isSummary > 0) {
                                // Mirrors the detail branch but marks only rows with isSummary
                                // greater than 0, the same test used to build the summary list.
                                healthyActionDbEntity.reportStatus = HealthyDataDbUtil.REPORT_STATUS_REPORTED
                                HealthyDataDbUtil.updateActionRecord(healthyActionDbEntity)
                            }
                        }

                        // Unlike the detail success path, this one posts no upload event before
                        // stopping.
                        stop()
                    }
                })
        }

        // With a null or empty dataList no request is sent and no callback will arrive, so the
        // task must be stopped here.
        if (actionBusinessDataBeanList.isEmpty() && actionSummaryBusinessDataBeanList.isEmpty()) {
            stop()
        }
    }
}
