/*
 * Sends the stored user's phone number to the server to cancel the account and publishes the
 * outcome to unsubscribeLiveViewModel.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.UserInfoUtils
import com.landanex.user.network.apiService
import com.landanex.user.network.centerUserPhoneNumber

class ConfirmLogoutViewModel:BaseViewModel() {
    val unsubscribeLiveViewModel = MutableLiveData<ResultState<String?>>()
    // 注销用户
    fun ConfirmUnsubscribe() {
        // Only the phone number read from UserInfoUtils identifies the account; the caller passes
        // nothing in.
        val map = HashMap<String, String>()
        map["phoneNumber"] = UserInfoUtils.get().getPhonenNmber()
        request(
            { apiService.centerUserPhoneNumber(map) },
            unsubscribeLiveViewModel
        )
    }
}
