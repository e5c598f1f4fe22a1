/*
 * Reads and updates the member's health-coin release-notification setting. Each method passes its
 * API call and its own LiveData to the common request helper. Fetch results and update results
 * therefore reach observers separately.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.HealthCoinNotifyStateBean
import com.landanex.user.network.apiService
import com.landanex.user.network.getHealthCoinNotifyState
import com.landanex.user.network.updateHealthCoinNotifyState

class HealthGoldCoinViewModel : BaseViewModel() { //健康金币
    //查询会员的通知释放金币状态
    var healthCoinNotifyRelease = MutableLiveData<ResultState<HealthCoinNotifyStateBean>>()
    /**
     * Holds only update outcomes, apart from the fetch result, so a screen can react to a toggle
     * separately from the initial load.
     */
    var updateHealthCoinNotifyRelease =
        MutableLiveData<ResultState<HealthCoinNotifyStateBean>>()

    //查询会员的通知释放金币状态
    fun getHealthCoinNotifyState() {
        request({ apiService.getHealthCoinNotifyState() }, healthCoinNotifyRelease)
    }

    /**
     * 更新会员的通知释放金币状态
     */
    fun updateHealthCoinNotifyState(isNotify: Boolean) {
        val paramsMap = HashMap<String, Any>()
        // The flag is sent under the key notify; for example, passing false sends {notify=false}.
        paramsMap["notify"] = isNotify
        request({ apiService.updateHealthCoinNotifyState(paramsMap) }, updateHealthCoinNotifyRelease)
    }
}
