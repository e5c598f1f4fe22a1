/*
 * Loads the use-guide list as a paged ApiPagerResponse and publishes its ResultState through
 * getUseGuideListResult for observers.
 */
package com.landanex.teaching.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.ApiPagerResponse
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.teaching.bean.UseGuideBean
import com.landanex.teaching.network.*

class UseGuideViewModel : BaseViewModel() {
    var getUseGuideListResult = MutableLiveData<ResultState<ApiPagerResponse<UseGuideBean>>>()

    fun getUseGuideList() {
        // The call passes no page or filter arguments.
        request({ apiService.getUseGuideList() }, getUseGuideListResult)
    }
}
