/*
 * Sends blood pressure records, blood sugar records and a sugar check to apiService through the
 * shared request helper. Each call writes its outcome into its own LiveData, which observers watch
 * instead of reading return values.
 */
package com.landanex.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.ResourceUtils
import com.landanex.home.R
import com.landanex.home.bean.RecordBloodPressureParamsBean
import com.landanex.home.bean.RecordBloodSugarParamsBean
import com.landanex.home.network.*
import java.util.HashMap

class RecordMeasurementValueViewModel : BaseViewModel() {
    //血压记录结果
    var saveBloodPressureRecordResult = MutableLiveData<ResultState<Any>>()

    //血糖记录结果
    var saveBloodSugarRecordResult = MutableLiveData<ResultState<Any>>()

    //测量结果是否有糖
    var bloodSugarhasSugarResult = MutableLiveData<ResultState<Boolean>>()


    /**
     * The Boolean answer lands in bloodSugarhasSugarResult, so observers must subscribe before
     * calling to see it.
     */
    fun bloodSugarhasSugar(measureInterval: Int, measureTime: String) {
        // Values are typed Any? so the Int interval and String time share one map; the key strings
        // must match what apiService.bloodSugarhasSugar expects.
        val map = HashMap<String, Any?>()
        map["measureInterval"] = measureInterval
        map["measureTime"] = measureTime
        request(
            { apiService.bloodSugarhasSugar(map) },
            bloodSugarhasSugarResult,
            true,
            ResourceUtils.getString(R.string.c_operating_11)
        )
    }

    /**
     * The bean goes to apiService unchanged, so any validation must happen before this call.
     */
    fun saveBloodPressureRecord(params: RecordBloodPressureParamsBean) {
        request(
            { apiService.saveBloodPressureRecord(params) },
            saveBloodPressureRecordResult,
            true,
            ResourceUtils.getString(R.string.c_operating_11)
        )
    }

    /**
     * Mirrors saveBloodPressureRecord, including the same flag and message string, but reports
     * into saveBloodSugarRecordResult.
     */
    fun saveBloodSugarRecord(params: RecordBloodSugarParamsBean) {
        request(
            { apiService.saveBloodSugarRecord(params) },
            saveBloodSugarRecordResult,
            true,
            ResourceUtils.getString(R.string.c_operating_11)
        )
    }
}
