/*
 * Uploads stored stress readings one database row per network call. getDataFormDb supplies the
 * rows; request reads dataList and uploadPosition from the base task, turns one row's JSON node
 * list into a PressureBusinessDataBean and posts it through requestAnywhere. A successful post
 * marks the row reported, then schedules request for the next index of dataList under requestLock,
 * so rows go out strictly in order. The chain ends with stop after the last index, and failures go
 * to handleOnFailure with the row.
 */
package com.landanex.device.module.conversiondata.business.device.data.task

import com.landanex.common.db.bean.HealthyDataQueryParams
import com.landanex.common.db.entity.HealthyPressureDbEntity
import com.landanex.common.ext.NetWorkCallBack
import com.landanex.common.ext.requestAnywhere
import com.landanex.common.utils.GsonUtils
import com.landanex.common.utils.HealthyDataDbUtil
import com.landanex.device.module.conversiondata.business.device.network.apiService
import com.landanex.device.module.conversiondata.business.device.network.savePressureRecord
import com.landanex.device.module.conversiondata.business.device.util.DataConvertUtil
import com.landanex.device.module.conversiondata.business.device.util.DeviceBusinessLog
import com.landanex.device.module.conversiondata.dataConversion.bean.PressureNode
import com.landanex.device.module.conversiondata.dataConversion.bean.report.Pressure
import com.landanex.device.module.conversiondata.dataConversion.bean.report.PressureBusinessDataBean
import java.lang.reflect.Type

class HealthyPressureRequestTask(var healthyDataQueryParams: HealthyDataQueryParams) :
    BaseAutoRequestTask<HealthyPressureDbEntity>(healthyDataQueryParams) {
    /**
     * Looks up pressure rows by the device name, MAC and user id in the params; a null query
     * result yields null rather than an empty list.
     */
    override fun getDataFormDb(healthyDataQueryParams: HealthyDataQueryParams): MutableList<HealthyPressureDbEntity>? {
        return HealthyDataDbUtil.queryPressureList(
            healthyDataQueryParams.deviceName,
            healthyDataQueryParams.deviceMac,
            healthyDataQueryParams.userId
        )?.toMutableList()
    }


    override fun request(
        deviceId: String,
        data: HealthyPressureDbEntity
    ) {
        DeviceBusinessLog.i("Thread=${Thread.currentThread().id}  Pressure Task + uploadPosition=${uploadPosition}")
        val tempPressureList = arrayListOf<Pressure>()
        // The row's dataJson is parsed as a JSON array of PressureNode; if the parse gives null,
        // tempPressureList stays empty and the record is still posted.
        val pressureListType: Type = GsonUtils.getListType(PressureNode::class.java)
        val tempPressureNodeList = GsonUtils.fromJson(
            data.dataJson, pressureListType
        ) as MutableList<PressureNode>?
        tempPressureNodeList?.forEach {
            // Masking with 0xFF keeps only the low 8 bits, so the result is in 0..255: a stored -1
            // becomes 255 and 300 becomes 44; the stress value below is masked the same way.
            val heartRateInt = it.heartRate.toInt().and(0xFF)
            val measureTime =
                DataConvertUtil.secondToMillisecond(it.utc).toString()
            val stressInt = it.value.toInt().and(0xFF)
            tempPressureList.add(Pressure(heartRateInt, measureTime, stressInt))
        }
        // The row's recordTime, passed through secondToMillisecond, fills two slots, three string
        // slots stay empty, and the converted nodes become the payload list.
        val pressureRecord = PressureBusinessDataBean(
            data.deviceMac,
            "",
            tempPressureList,
            DataConvertUtil.secondToMillisecond(data.recordTime.toLong())
                .toString(),
            DataConvertUtil.secondToMillisecond(data.recordTime.toLong())
                .toString(),
            "",
            "",
            data.productCode
        )
        requestAnywhere({
            (apiService.savePressureRecord(pressureRecord))
        },
            object : NetWorkCallBack<Any> {
                override fun onSuccess(response: Any?) {
                    DeviceBusinessLog.i("savePressureRecord success")
                    handleOnSuccess()
                    data.reportStatus = HealthyDataDbUtil.REPORT_STATUS_REPORTED
                    HealthyDataDbUtil.updatePressureRecord(data)
                    // Advances only while a later row exists: with three rows and uploadPosition
                    // 2, 2 < 2 is false, so the chain stops instead of indexing past the end.
                    if (uploadPosition < dataList!!.size - 1) {
                        uploadPosition =  uploadPosition+1
                        // The next upload runs through afterDelay and inside requestLock, so each
                        // row is posted only after the previous one succeeded.
                        afterDelay {
                            synchronized(requestLock) {
                                request(deviceId, dataList!![uploadPosition])
                            }
                        }
                    } else {
                        stop()
                    }
                }

                override fun onFailure(
                    code: Int,
                    message: String?,
                    error: Throwable?
                ) {
                    // On this path uploadPosition is not advanced and the row keeps its report
                    // status; handleOnFailure receives the row, the endpoint name, the code and
                    // the message.
                    handleOnFailure(
                        deviceId, data,
                        "savePressureRecord", code, message
                    )
                }
            })

    }
}
