/*
 * Loads a user profile by handing getApiService().getUserProfile() to request together with
 * userProfileResult, the LiveData that observers watch for its ResultState.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.network.getApiService
import com.landanex.device.network.getUserProfile

class LoadPersonalInfoViewModel : BaseControllerViewModel() {

    var userProfileResult = MutableLiveData<ResultState<UserInfoBean>>()


    fun getUserProfile(){
       // Passes false as a third argument, which the request calls in ManualSearchViewModel leave
       // at its default.
       request({ getApiService().getUserProfile()}, userProfileResult, false)
    }

}
