/*
 * Asks the server for a newer app release and publishes the ResultState to liveDataAppRelease for
 * observers.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.VersionUpdateBean
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.network.apiService
import com.landanex.user.network.appCheck

class AboutFutureWearModel:BaseViewModel() {

    val liveDataAppRelease = MutableLiveData<ResultState<VersionUpdateBean?>>()

    /**
     * The version code goes out as code, with name always fixed at 0.
     */
    fun appCheck(code:Int){
        val params = HashMap<String, Any>()
        params["code"] = code
        params["name"] = 0
        request(
            { apiService.appCheck(params) },
            liveDataAppRelease,
            true
        )
    }

}
