/*
 * Sends a new avatar as a Base64 string. The image at the given path is encoded, placed under
 * fileData in a map and posted through changeAvatar. The outcome is published to
 * changeAvatarResult.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.Base64Util
import com.landanex.common.utils.ResourceUtils
import com.landanex.device.massager.devices.viewmodel.CommDeviceControllerViewModel
import com.landanex.user.R
import com.landanex.user.network.apiService
import com.landanex.user.network.changeAvatar

class RequestAccountViewModel : CommDeviceControllerViewModel() {

    var changeAvatarResult = MutableLiveData<ResultState<String>>()

    fun changeAvatar(path: String) {
        // The whole image is held in memory as one string before sending.
        val imageToBase64 = Base64Util.imageToBase64(path)
        val hashMap = HashMap<String, Any>()
        hashMap["fileData"] = imageToBase64
        request({ apiService.changeAvatar(hashMap) }, changeAvatarResult,true, ResourceUtils.getString(R.string.c_operating_11));
    }

}
