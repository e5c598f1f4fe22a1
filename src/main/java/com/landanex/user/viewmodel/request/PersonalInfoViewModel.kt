/*
 * Offers two independent profile edits, a nickname change and an avatar change. Each is sent
 * through the shared request helper with a loading dialog and reported on its own LiveData, so
 * observers of one result never receive the other.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.Base64Util
import com.landanex.common.utils.ResourceUtils
import com.landanex.user.R
import com.landanex.user.network.apiService
import com.landanex.user.network.changeAvatar
import com.landanex.user.network.changeUserInfo

class PersonalInfoViewModel : BaseViewModel() {

    var changeUserInfoResult = MutableLiveData<ResultState<UserInfoBean>>()

    var changeAvatarResult = MutableLiveData<ResultState<String>>()

    fun changeUserInfo(nickname: String) {
        val params = HashMap<String, Any>()
        params["nickName"] = nickname
        request(
            { apiService.changeUserInfo(params) },
            changeUserInfoResult,
            showDialog = true,
            loadMessage = ResourceUtils.getString(R.string.c_operating_11)
        )
    }

    fun changeAvatar(path: String) {
        // The image at path is read and Base64-encoded on the calling thread before the request
        // starts, then sent as the fileData string rather than as a multipart file.
        val fileData = Base64Util.imageToBase64(path)
        val params = HashMap<String, Any>()
        params["fileData"] = fileData
        request(
            { apiService.changeAvatar(params) },
            changeAvatarResult,
            showDialog = true,
            loadMessage = ResourceUtils.getString(R.string.c_operating_11)
        )
    }


}
