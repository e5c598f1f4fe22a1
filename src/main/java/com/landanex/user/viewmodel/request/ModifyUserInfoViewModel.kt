/*
 * Sends a nickname change as a single nickName entry to changeUserInfo through the shared request
 * helper, with a loading dialog showing the operating message. The updated UserInfoBean, or the
 * failure, is published as a ResultState on changeUserInfoResult.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.ResourceUtils
import com.landanex.user.R
import com.landanex.user.network.apiService
import com.landanex.user.network.changeUserInfo

class ModifyUserInfoViewModel : BaseViewModel(){

    var changeUserInfoResult = MutableLiveData<ResultState<UserInfoBean>>()


    fun changeUserInfo(nickname : String){
        val params = HashMap<String, Any>()
        params["nickName"] = nickname
        request({ apiService.changeUserInfo(params)},changeUserInfoResult,showDialog = true,loadMessage = ResourceUtils.getString(R.string.c_operating_11))
    }

}
