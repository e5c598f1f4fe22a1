/*
 * Builds the parameter map for an app check call and publishes the reply through
 * liveDataAppRelease as a ResultState, whose payload may be null.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.VersionUpdateBean
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.network.apiService
import com.landanex.user.network.appCheck

class UnsubscribeViewModel : BaseViewModel() {
    val liveDataAppRelease = MutableLiveData<ResultState<VersionUpdateBean?>>()

    fun appCheck(code: Int){
        // A new map is built on each call, so repeated calls never share entries; only code
        // varies, while name is always the fixed string type.
        val map = hashMapOf<String, Any>()
        map["code"] = code
        map["name"] = "type"
        request(
            { apiService.appCheck(map) },
            liveDataAppRelease,true
        )
    }
}
