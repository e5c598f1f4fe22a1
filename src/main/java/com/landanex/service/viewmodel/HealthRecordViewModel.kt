/*
 * Holds LiveData results for two health record calls; each public method passes an apiService call
 * lambda and its target LiveData to the shared request helper.
 */
package com.landanex.service.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.service.bean.BaseObjBean
import com.landanex.service.network.apiService

class HealthRecordViewModel: BaseViewModel() {

    var getHealthRecordOverviewResult = MutableLiveData<ResultState<BaseObjBean>>()
    var healthRecordsResult = MutableLiveData<ResultState<Any>>()


    fun getHealthRecordOverview() {
        request({ apiService.getHealthRecordOverview(0) },
            getHealthRecordOverviewResult)
    }

    fun healthRecordsSort(typeList: List<Int>) {
        // The sort call sends the type list under the single key typeList in the map it passes.
        val params = HashMap<String, Any>()
        params["typeList"] = typeList
        request({ apiService.healthRecordsSort(params) },
            healthRecordsResult)
    }

}
