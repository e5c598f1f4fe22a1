/*
 * Saves a whole UserProfileBean in one call to saveUserProfile, with a loading dialog carrying the
 * operating message. The returned profile, or the failure, is posted to saveUserProfileResult.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.ResourceUtils
import com.landanex.user.R
import com.landanex.user.network.apiService
import com.landanex.user.network.saveUserProfile

class MyProfileViewModel : BaseViewModel() {

    var saveUserProfileResult: MutableLiveData<ResultState<UserProfileBean>> = MutableLiveData()

    fun saveUserProfile(params: UserProfileBean) {
        request(
            { apiService.saveUserProfile(params) },
            saveUserProfileResult,
            showDialog = true,
            loadMessage = ResourceUtils.getString(R.string.c_operating_11)
        )
    }

    /**
     * Never written by this class; only callers that hold the view model set or read it.
     */
    var jumpNextPageLiveData : MutableLiveData<Boolean> = MutableLiveData()

}
