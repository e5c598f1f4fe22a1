/*
 * Sends stored sleep-pad movement records to the server in batches and deletes them locally once
 * the server accepts them. dataList, loaded through getDataFormDb, is parsed record by record into
 * SleepPillowMovementBean objects and posted with saveSleepPillowMovementRecord. After a success
 * the sent rows are deleted and, after the delay, the table is queried again. If more rows are
 * found another request starts, and if none are found stop is called. Failures go to the base
 * class's handleOnFailure.
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.SleepPillowMovementRecord
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.CollectionUtils
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.SleepPillowMovementRecordDbUtil
import com.landanex.device.module.conversiondata.business.device.bean.SleepPillowMovementBean
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.saveSleepPillowMovementRecord
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.OfflineDataSleepDataItemInfo

/**
 * 睡眠垫翻身记录
 */
class SleepPillowMovementRecordRequestTask(var healthyDataQueryParams: HealthyDataQueryParams) : BaseAutoRequestTask<SleepPillowMovementRecord>(healthyDataQueryParams) {

    /**
     * Filters by user id, MAC and device id, in that argument order.
     */
    override fun getDataFormDb(healthyDataQueryParams: HealthyDataQueryParams): MutableList<SleepPillowMovementRecord>? =
        SleepPillowMovementRecordDbUtil.queryRecordList(healthyDataQueryParams.userId, healthyDataQueryParams.deviceMac, healthyDataQueryParams.deviceId)

    /**
     * Replaces the base default as the wait that afterDelay uses between batches.
     */
    override fun getDefaultDelayTime(): Long = 30000L

    override fun request(deviceId: String, data: SleepPillowMovementRecord) {
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  saveSleepPillowMovementRecord")
        val arrayList = arrayListOf<SleepPillowMovementBean>()
        dataList?.forEach { sleepRecord ->
            GsonUtils.fromJson(sleepRecord.dataJson, OfflineDataSleepDataItemInfo::class.java).run {
                // ts takes recordTime as stored, without conversion, while reportTime is the
                // current clock, read again for each record as it is built.
                arrayList.add(
                    SleepPillowMovementBean(
                        bluetoothName = sleepRecord.bluetoothName,
                        bodyMovementNum = this.movementNum ?: 0,
                        deviceId = sleepRecord.deviceId,
                        deviceModelId = sleepRecord.deviceModelId,
                        deviceName = sleepRecord.deviceName,
                        deviceType = sleepRecord.deviceType,
                        mac = sleepRecord.deviceMac,
                        ts = sleepRecord.recordTime.toLong(),
                        reportTime = System.currentTimeMillis(),
                    )
                )
            }
        }
        requestAnywhere({ apiService.saveSleepPillowMovementRecord(arrayList) }, object : NetWorkCallBack<Any> {
            override fun onSuccess(result: Any?) {
                DeviceBusinessLog.i("SleepPillowMovementRecordRequestTask saveSleepPillowMovementRecord success")
                handleOnSuccess()
                if (CollectionUtils.isNotEmpty(dataList)) {
                    // Sent rows are deleted rather than flagged, so the next query cannot return
                    // them again.
                    SleepPillowMovementRecordDbUtil.deleteRecord(dataList!!)
                }

                // Waits 30 seconds (posted, not slept) before checking for more records.
                afterDelay {
                    dataList = getDataFormDb(healthyDataQueryParams)
                    //如果本地数据不为空，继续上传
                    if (CollectionUtils.isNotEmpty(dataList)) {
                        // The original data is passed again, and the payload still comes from the
                        // freshly loaded dataList.
                        request(deviceId, data)
                    } else {
                        //结束本次任务
                        stop()
                    }
                }
            }

            override fun onFailure(code: Int, message: String?, throwable: Throwable?) {
                // Nothing is deleted on failure, so the same rows remain for a later run.
                handleOnFailure(deviceId, data, "saveSleepPillowMovementRecord", code, message)
            }
        })
    }
}
