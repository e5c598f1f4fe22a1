/*
 * Wraps two network calls: one loads the stage list and one saves a single chosen stage by id.
 * Each call hands its own LiveData of ResultState to request, so observers can follow each outcome
 * separately.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.HealthResult
import com.landanex.user.network.apiService
import com.landanex.user.network.getFemaleStageList
import com.landanex.user.network.saveFemaleStage

class FemaleProfileViewModel:BaseViewModel() {
    var getFemaleStageListResult =  MutableLiveData<ResultState<HealthResult>>()

    fun getFemaleStageList() {
        request({ apiService.getFemaleStageList() },getFemaleStageListResult)
    }

    var saveFemaleStageResult =  MutableLiveData<ResultState<Any>>()

    fun saveFemaleStage(id: Int) {
        // The body sent to saveFemaleStage holds only the key "id", set to the given value.
        val params : HashMap<String, Any> = HashMap()
        params.put("id",id)
        request({ apiService.saveFemaleStage(params) },saveFemaleStageResult)
    }

}
