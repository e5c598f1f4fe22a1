/*
 * Sends one pain score to the server and exposes the outcome as a ResultState in
 * submitPainScoreResult.
 */
package com.landanex.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.home.network.*

class HealthPlanViewModel : BaseViewModel() {

    var submitPainScoreResult: MutableLiveData<ResultState<Any>> = MutableLiveData()

    /**
     * 提交疼痛分数
     */
    fun submitPainScore(option:Int){
        val map = HashMap<String, Any>()
        // The single score goes into a one-element list under "options", so the request body
        // always holds a list.
        val list = arrayListOf<Int>()
        list.add(option)
        map["options"] = list
        request({ apiService.submitPainScore( map) }, submitPainScoreResult)
    }
}
