/*
 * Sends a device's stored heart rate records to the server in sequence, one request per record.
 * getDataFormDb selects the records for the device and user. request expands the record's JSON
 * readings into HeartRateInfo entries, wraps them with the record's MAC, product code, recordTime
 * and silentValue, and posts them. A successful post marks the record reported in the database and
 * chains to the next index after a delay under requestLock, or stops after the last one. A failed
 * post is handed to handleOnFailure with the record and the API name.
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.HealthHeartRateDbEntity
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.saveHeartRateRecord
import com.landanex.device.module.conversiondata.business.device.util.DataConvertUtil
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.HeartRateNode
import com.landanex.device.module.conversiondata.dataConversion.bean.report.HeartRateBusinessDateBean
import com.landanex.device.module.conversiondata.dataConversion.bean.report.HeartRateInfo

class HealthyHeartRateRequestTask(healthyDataQueryParams:HealthyDataQueryParams):BaseAutoRequestTask<HealthHeartRateDbEntity>(healthyDataQueryParams) {
    var healthyDataQueryParams=healthyDataQueryParams

    override fun getDataFormDb(healthyDataQueryParams:HealthyDataQueryParams):List<HealthHeartRateDbEntity>?{
        // Reads heart rate records matching the device name, MAC and user id in the query
        // parameters.
        return HealthyDataDbUtil.queryHeartRateList(healthyDataQueryParams.deviceName,healthyDataQueryParams.deviceMac,healthyDataQueryParams.userId)
    }
    override fun request(deviceId: String, data: HealthHeartRateDbEntity) {
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  HeartRate Task + uploadPosition="+uploadPosition)
        val listData = arrayListOf<HeartRateInfo>()
        // A null parse result skips the loop, so the upload goes ahead with an empty reading list.
        GsonUtils.fromJson<List<HeartRateNode>>(data.dataJson, GsonUtils.getListType(
            HeartRateNode::class.java))
            ?.let { hrVoList ->
                for (hrVo in hrVoList) {
                    // The timestamp stays a number here, unlike recordTime below, which is sent as
                    // a string. The value is masked to its low byte, so 256 becomes 0.
                    val info = HeartRateInfo(DataConvertUtil.secondToMillisecond(hrVo.utc ), hrVo.value.toInt() and 0xFF)
                    listData.add(info)
                }
            }

        val heartData = HeartRateBusinessDateBean(data.deviceMac, data.productCode, listData, DataConvertUtil.secondToMillisecond( data.recordTime).toString(), data.silentValue)
        requestAnywhere(
            { apiService.saveHeartRateRecord(heartData) },
            object :NetWorkCallBack<Any>{
                override fun onSuccess(data2: Any?) {
                    DeviceBusinessLog.i("saveHeartRateRecord success")
                    handleOnSuccess()
                    // The reported status is written only on success, so records whose upload
                    // failed are not marked here.
                    data.reportStatus = HealthyDataDbUtil.REPORT_STATUS_REPORTED
                    HealthyDataDbUtil.updateHeartRateRecord(data)

                    // Only the last index stops the task. With two records, index 0 succeeds and
                    // moves to 1, and index 1 succeeds and calls stop.
                    if (uploadPosition < dataList!!.size-1){
                        uploadPosition++
                        //延时后上传下一条
                        afterDelay {
                            // Holding requestLock keeps this delayed upload from running alongside
                            // other code locked on the same object.
                            synchronized(requestLock) {
                                request(deviceId, dataList!![uploadPosition])
                            }
                        }
                    }else{
                       stop()
                    }

                }

                override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                    // The record is not marked as reported and the position is not advanced. What
                    // happens next is left to handleOnFailure.
                    handleOnFailure(deviceId, data,"saveHeartRateRecord" , code, msg)
                }

            }
        )
    }

}
