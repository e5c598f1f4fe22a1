/*
 * Wraps a single network call that loads the health report list. Each call to getHealthReportllist
 * hands request the same healthReportllistResult LiveData, which observers watch for the
 * ResultState.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.HealthReportBean
import com.landanex.user.network.apiService
import com.landanex.user.network.getHealthReportllist

class HealthReportViewModel:BaseViewModel() {
    var healthReportllistResult = MutableLiveData<ResultState<HealthReportBean>>()
    fun getHealthReportllist( ) {
        request({ apiService.getHealthReportllist() },healthReportllistResult)
    }
}
