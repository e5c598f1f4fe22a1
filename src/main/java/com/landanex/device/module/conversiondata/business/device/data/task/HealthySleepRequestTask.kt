/*
 * Uploads stored sleep rows in one batch rather than one row per call. getDataFormDb supplies the
 * rows; request does not use the row it is given when building the payload, but converts every
 * entry of dataList into a SleepBusinessDataBean and posts the whole list with saveWatchSleep. On
 * success every row is marked reported and saved, uploadPosition moves to the last index and the
 * task stops. On failure the row passed in goes to handleOnFailure.
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.HealthSleepDbEntity
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.saveWatchSleep
import com.landanex.device.module.conversiondata.business.device.util.DataConvertUtil
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.SleepNode
import com.landanex.device.module.conversiondata.dataConversion.bean.report.SleepBusinessDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.report.SleepPoint
import java.lang.reflect.Type

class HealthySleepRequestTask(var healthyDataQueryParams: HealthyDataQueryParams) :
    BaseAutoRequestTask<HealthSleepDbEntity>(healthyDataQueryParams) {
    /**
     * Uses the same lookup keys as the pressure task: device name, MAC and user id; a null query
     * result stays null.
     */
    override fun getDataFormDb(healthyDataQueryParams: HealthyDataQueryParams): MutableList<HealthSleepDbEntity>? {
        return  HealthyDataDbUtil.querySleepList(
            healthyDataQueryParams.deviceName, healthyDataQueryParams.deviceMac,healthyDataQueryParams.userId)?.toMutableList()
    }
    override fun request(
        deviceId: String,
        data: HealthSleepDbEntity
    ) {
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Sleep Task + uploadPosition=${uploadPosition}")
        val tempSleepRecord: MutableList<SleepBusinessDataBean> = arrayListOf<SleepBusinessDataBean>()
        // If dataList is null, tempSleepRecord stays empty and the empty list is still posted.
        dataList?.let {
            for (i in it) {
                val tempSleepPointList = arrayListOf<SleepPoint>()
                val sleepPointListType: Type = GsonUtils.getListType(SleepNode::class.java)
                // Each row's dataJson is parsed as a JSON array of SleepNode; a null parse result
                // gives that row an empty point list, but the row still gets a bean.
                val tempSleepNodeList = GsonUtils.fromJson(
                    i.dataJson,
                    sleepPointListType
                ) as MutableList<SleepNode>?
                tempSleepNodeList?.forEach { sleepNode ->
                    sleepNode.state?.let {
                        val recordTimeStamp = DataConvertUtil.secondToMillisecond(
                            sleepNode.utc
                        )
                        // The state's code is sent as its string form.
                        val stateCode = it.code.toString()
                        tempSleepPointList.add(SleepPoint(recordTimeStamp, stateCode))
                    }
                }
                // One bean per row: MAC, record time, points, sleep-in and wake-up times (each
                // time passed through secondToMillisecond) and the product code.
                tempSleepRecord.add(
                    SleepBusinessDataBean(
                        i.deviceMac,
                        DataConvertUtil.secondToMillisecond(i.recordTime.toLong()),
                        tempSleepPointList,
                        DataConvertUtil.secondToMillisecond(
                            i.sleepIn.toLong()
                        ),  DataConvertUtil.secondToMillisecond(
                            i.wakeUp.toLong()
                        ),  i.productCode
                    )
                )
            }
        }
        requestAnywhere({
            (apiService.saveWatchSleep(
                tempSleepRecord
            ))
        },
            object : NetWorkCallBack<Any> {
                override fun onSuccess(response: Any?) {
                    DeviceBusinessLog.i("saveSleepRecord success")
                    handleOnSuccess()
                    // Every row is marked reported and saved, since the single call carried them
                    // all.
                    dataList?.forEach {
                        it.reportStatus = HealthyDataDbUtil.REPORT_STATUS_REPORTED
                        HealthyDataDbUtil.updateSleepRecordRecord(it)

                    }
                    // Moves uploadPosition to the last index, the same position the pressure task
                    // reaches at its final row, before stop; an empty dataList makes this -1.
                    uploadPosition = dataList!!.size - 1
                    stop()

                }

                override fun onFailure(
                    code: Int,
                    message: String?,
                    error: Throwable?
                ) {
                    // Only the row passed in is handed over, even though the batch covered every
                    // row; no row is marked reported on this path.
                    handleOnFailure(
                        deviceId, data, "saveWatchSleep", code, message
                    )
                }
            })

    }

}
