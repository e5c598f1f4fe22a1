/*
 * Starts the teaching screen's network calls. Each call is passed as a suspend block to request,
 * along with the LiveData that holds its ResultState. Tab lists go through HttpRequestCoroutine,
 * so unsuccessful responses throw. List and stat calls use apiService directly.
 */
package com.landanex.teaching.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.teaching.bean.StatEventBean
import com.landanex.teaching.network.*
import com.landanex.teaching.network.request.TeachingListRequest
import com.landanex.teaching.network.request.TeachingTabRequest
import com.landanex.teaching.viewmodel.HttpRequestCoroutine

class RequestTeachingViewModel : BaseViewModel() {
    var teachingTabResult = MutableLiveData<ResultState<TeachingTabRequest>>()
    var teachingListResult = MutableLiveData<ResultState<TeachingListRequest>>()
    val liveStatEvent = MutableLiveData<ResultState<StatEventBean>>()
    fun getStatEvent(identifier: Long) {
        // The stat payload pairs a fixed event name with the clicked course identifier.
        val map = HashMap<String, Any>()
        map["event"] = "click_teach_course_url"
        map["identifier"] = identifier
        request({ apiService.statevent(map) }, liveStatEvent)
    }

    fun getTeachingList(tabId: String) {
        request({ apiService.getTeachingList(tabId) }, teachingListResult)
    }

    fun getTeachingTabList() {
        request({ HttpRequestCoroutine.getTeachingTabList() }, teachingTabResult)
    }


}
