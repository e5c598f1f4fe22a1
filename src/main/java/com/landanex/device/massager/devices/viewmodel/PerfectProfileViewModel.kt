/*
 * Sends a completed user profile to the server, with result states delivered through
 * saveUserProfileResult.
 */
package com.landanex.device.massager.devices.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.bean.UserProfileBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.R
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.device.network.apiService
import com.landanex.device.network.saveUserProfile

/**
 * 描述　: 完善用户资料
 */
class PerfectProfileViewModel:BaseControllerViewModel(){

    /**
     * This is a var, so swapping in a new instance would leave existing observers on the old one.
     */
    var saveUserProfileResult = MutableLiveData<ResultState<UserProfileBean>>()

    fun saveUserProfile(params:UserProfileBean){
        val loadingMessage =  ResourceUtils.getString(R.string.c_operating_11)
        // The LiveData itself goes to request, with true and the loading text, so this method
        // handles no result.
        request(
            { apiService.saveUserProfile(params) },
            saveUserProfileResult,
            true,
            loadingMessage
        )
    }
}
