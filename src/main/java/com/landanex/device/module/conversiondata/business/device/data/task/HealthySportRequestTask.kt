/*
 * Uploads locally stored sport records to the server in batches for one device and user. The base
 * task holds dataList, which getDataFormDb fills, and request turns every entry of it into a
 * SportsBusinessDataBean and sends the whole batch with saveSportsRecord. On success each row is
 * marked reported and saved. After a delay the list is reloaded, and request runs again until the
 * query returns nothing, when stop ends the task. On failure the base class's handleOnFailure
 * takes over.
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.HealthySportDbEntity
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.saveSportsRecord
import com.landanex.device.module.conversiondata.business.device.util.DataConvertUtil
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.report.SportsBusinessDataBean

class HealthySportRequestTask(var healthyDataQueryParams: HealthyDataQueryParams) :
    BaseAutoRequestTask<HealthySportDbEntity>(healthyDataQueryParams) {
    /**
     * Selects by device name, MAC and user id; a null result stays null, otherwise it is copied
     * into a new mutable list.
     */
    override fun getDataFormDb(healthyDataQueryParams: HealthyDataQueryParams): MutableList<HealthySportDbEntity>? =
        HealthyDataDbUtil.querySportList(
            healthyDataQueryParams.deviceName,
            healthyDataQueryParams.deviceMac,
            healthyDataQueryParams.userId
        )?.toMutableList()

    /**
     * The payload is built from the whole dataList, not from data; data is only passed on to
     * handleOnFailure.
     */
    override fun request(deviceId: String, data: HealthySportDbEntity) {
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Sport Task + dataSize=${dataList?.size}")
        val listBusiness = ArrayList<SportsBusinessDataBean>()
        dataList?.forEach {
            // Calorie is divided by 1000 into a float, so 2500 becomes 2.5, and recordTime is
            // treated as seconds and converted to milliseconds.
            val sports = SportsBusinessDataBean(
                it.aerobic,
                it.anaerobic,
                it.averageHr,
                it.avgPace,
                it.avgSpeed,
                it.avgStrideFreq,
                it.avgStrideLen,
                it.burning,
                it.count,
                it.deviceMac,
                "",
                it.productCode,
                it.extreme,
                it.maxHr,
                it.maxSpeed,
                it.minHr,
                it.minSpeed,
                it.sportTime.toLong(),
                it.warmUp.toLong(),
                it.step.toLong(),
                it.distance.toLong(),
                it.calorie / 1000f,//小数点
                DataConvertUtil.secondToMillisecond(it.recordTime.toLong()),
                it.sportType,
                it.sportTime.toLong(),
            )
            listBusiness.add(sports)
        }
        requestAnywhere({ apiService.saveSportsRecord(listBusiness) }, object : NetWorkCallBack<Any> {
            override fun onSuccess(result: Any?) {

                DeviceBusinessLog.i("saveSportRecord success")
                handleOnSuccess()
                // Each uploaded row gets REPORT_STATUS_REPORTED and is written back one at a time,
                // before the reload below reads the table again.
                dataList?.let {
                    it.forEach { sport ->
                        sport.reportStatus = HealthyDataDbUtil.REPORT_STATUS_REPORTED
                        HealthyDataDbUtil.updateSportRecord(sport)
                    }
                }
                // Waits defaultDelayTime between batches (posted, not slept).
                afterDelay {
                dataList = getDataFormDb(healthyDataQueryParams)
                //如果本地数据不为空，继续上传
                if (dataList == null || dataList!!.isEmpty()) {
                    //结束本次任务
                    stop()
                } else {
                    synchronized(requestLock) {
                        // The next call gets the record at uploadPosition while requestLock is
                        // held, but the payload is still built from the whole reloaded list.
                        request(deviceId, dataList!![uploadPosition])
                    }
                }
                }

            }

            override fun onFailure(code: Int, message: String?, throwable: Throwable?) {
                // On failure the rows keep their status and are not touched here, so they remain
                // in the table for a later query.
                handleOnFailure(deviceId, data, "saveSportsRecord", code, message)
            }
        })

    }
}
