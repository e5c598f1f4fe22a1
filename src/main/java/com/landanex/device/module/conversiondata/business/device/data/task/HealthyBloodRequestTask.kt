/*
 * Uploads stored blood oxygen records for one device and user to the server one at a time, and
 * marks each record as reported once the server accepts it. getDataFormDb supplies the records
 * that the base task walks through. request turns the record at the current uploadPosition into a
 * BloodOxygenBusinessDataBean and posts it. On success, the callback saves the reported status and
 * then either schedules request for the next index after a delay, holding requestLock, or calls
 * stop at the last index. Failures go to handleOnFailure and do not advance uploadPosition.
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.HealthyBloodDbEntity
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.saveBloodOxygenRecord
import com.landanex.device.module.conversiondata.business.device.util.DataConvertUtil
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.BloodOxygenNode
import com.landanex.device.module.conversiondata.dataConversion.bean.report.BloodOxygenBusinessDataBean
import com.landanex.device.module.conversiondata.dataConversion.bean.report.BloodOxygenListBean

class HealthyBloodRequestTask(healthyDataQueryParams:HealthyDataQueryParams):BaseAutoRequestTask<HealthyBloodDbEntity>(healthyDataQueryParams) {
    var healthyDataQueryParams=healthyDataQueryParams
    /**
     * Looks up blood records by the device name, MAC and user id taken from the query parameters.
     */
    override fun getDataFormDb(healthyDataQueryParams: HealthyDataQueryParams): List<HealthyBloodDbEntity>? {
        return HealthyDataDbUtil.queryBloodList(healthyDataQueryParams.deviceName,healthyDataQueryParams.deviceMac,healthyDataQueryParams.userId)
    }

    override fun request(deviceId: String, data: HealthyBloodDbEntity) {
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Blood Task + uploadPosition="+uploadPosition)
        val listData = arrayListOf<BloodOxygenListBean>()
        // If dataJson does not parse to a list, listData stays empty and the record is still
        // uploaded with no readings.
        GsonUtils.fromJson<List<BloodOxygenNode>>(data.dataJson, GsonUtils.getListType(
            BloodOxygenNode::class.java))
            ?.let { bloodOxygenNodeList ->
                for (bloodOxygenNode in bloodOxygenNodeList) {
                    // Each reading keeps only the low 8 bits of its value, so 300 becomes 44 and
                    // -1 becomes 255. Its utc goes through secondToMillisecond and is sent as a
                    // string.
                    val bloodOxygenListBean =
                        BloodOxygenListBean( 0,
                            DataConvertUtil.secondToMillisecond(bloodOxygenNode.utc).toString(),bloodOxygenNode.value.toInt() and 0xFF, "")
                    listData.add(bloodOxygenListBean)
                }
            }
        val bloodOxygenData = BloodOxygenBusinessDataBean(listData, data.deviceMac,
            data.deviceName, "", data.productCode,
            DataConvertUtil.secondToMillisecond(data.recordTime).toString())
        requestAnywhere(
            { apiService.saveBloodOxygenRecord(bloodOxygenData) },
            object :NetWorkCallBack<Any>{
                override fun onSuccess(data2: Any?) {
                    DeviceBusinessLog.i("saveBloodOxygenRecord success")
                    handleOnSuccess()
                // The record is marked and saved as reported only after the server accepts it, so
                // a failed upload does not change its status here.
                data.reportStatus = HealthyDataDbUtil.REPORT_STATUS_REPORTED
                HealthyDataDbUtil.updateBloodRecord(data)

                    // Advances while a later record exists. With three records, successes at
                    // indexes 0 and 1 move the position to 1 and then 2, and the success at index
                    // 2 calls stop.
                    if (uploadPosition < dataList!!.size-1){
                        uploadPosition++
                        //延时后上传下一条
                        afterDelay {
                            // The next upload runs while holding requestLock, so it does not
                            // overlap other code that synchronizes on the same lock.
                            synchronized(requestLock) {
                                request(deviceId, dataList!![uploadPosition])
                            }
                        }
                    }else{
                        stop()
                    }

                }

                override fun onFailure(code: Int, msg: String?, throwable: Throwable?) {
                    // The failing record, the API name, and the server code and message are passed
                    // on, and uploadPosition stays where it is.
                    handleOnFailure(deviceId, data,"saveBloodOxygenRecord" ,code, msg)

                }

            }
        )
    }
}
