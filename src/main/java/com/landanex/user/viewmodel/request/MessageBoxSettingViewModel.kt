/*
 * Exposes two push-setting API calls to the UI. Each call is handed, with its own LiveData, to the
 * shared request helper, and observers read the outcome as a ResultState. Fetch and save share no
 * state, and nothing here forces an order between them.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.user.bean.MessageBoxPushSetting
import com.landanex.user.network.apiService
import com.landanex.user.network.getPushSettingList
import com.landanex.user.network.setPushSettingList

class MessageBoxSettingViewModel : BaseViewModel() {

    /**
     * Both result fields are var, so a caller could swap in a new LiveData, and observers of the
     * old one would then miss later results.
     */
    var getPushSettingListResult = MutableLiveData<ResultState<MutableList<MessageBoxPushSetting>>>()
    var setPushSettingListResult = MutableLiveData<ResultState<Any>>()

    fun getPushSettingList(){
        request(
            { apiService.getPushSettingList() }
            , getPushSettingListResult)
    }

    fun setPushSettingList(pushSettingList: MutableList<MessageBoxPushSetting>){
        request(
            { apiService.setPushSettingList(pushSettingList) }
            , setPushSettingListResult)
    }

}
