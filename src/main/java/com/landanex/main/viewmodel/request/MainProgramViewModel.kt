/*
 * Runs the main program screen's network calls and publishes each outcome to its own LiveData of
 * ResultState. Every method first builds any parameters it needs. It then passes the request
 * extension a lambda that calls apiService, along with the LiveData to fill. Callers get results
 * by observing the matching field, not from a return value.
 */
package com.landanex.main.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.device.massager.base.BaseControllerViewModel
import com.landanex.main.bean.OPSAnnouncementBean
import com.landanex.main.bean.QuickStartOutBean
import com.landanex.main.network.apiService
import com.landanex.main.network.completeShareTask
import com.landanex.main.network.getOPSAnnouncement
import com.landanex.main.network.getUserProfile
import com.landanex.main.network.submitPainScore

/**
 * 主程序viewmodel
 */
class MainProgramViewModel : BaseControllerViewModel() {
    var userProfileResult = MutableLiveData<ResultState<UserInfoBean>>()
    var submitPainScoreResult = MutableLiveData<ResultState<Any>>()

    var quickMenuResult = MutableLiveData<ResultState<QuickStartOutBean>>()

    var uploadCompleteShareTaskResult = MutableLiveData<ResultState<Any>>()
    private val getOPSAnnouncementResult = MutableLiveData<ResultState<List<OPSAnnouncementBean>>>()

    /**
     * Gives outside code the private announcement LiveData as a mutable instance, so callers can
     * also set values on it.
     */
    fun getGetOPSAnnouncementResult(): MutableLiveData<ResultState<List<OPSAnnouncementBean>>> = getOPSAnnouncementResult

    /**
     * 获取运营公告
     */
    fun getOPSAnnouncement() {
        request(
            request = { apiService.getOPSAnnouncement() },
            resultState = getOPSAnnouncementResult
        )
    }

    /**
     * 获取用户信息
     */
    fun getUserProfile() {
        request(
            request = { apiService.getUserProfile() },
            resultState = userProfileResult
        )
    }

    fun submitPainScore(score: Int) {
        val params = hashMapOf<String, Any>()
        // The score is sent as a one-element list under "options"; for example, a score of 3 sends
        // options = [3].
        params["options"] = arrayListOf(score)
        request(
            request = { apiService.submitPainScore(params) },
            resultState = submitPainScoreResult
        )
    }

    fun uploadCompleteShareTask(source: String, sourceId: String?) {
        val params = hashMapOf<String, Any>()
        params["source"] = source
        // A null sourceId becomes an empty string, so the "sourceId" key is always present in the
        // map.
        params["sourceId"] = sourceId ?: ""
        request(
            request = { apiService.completeShareTask(params) },
            resultState = uploadCompleteShareTaskResult
        )
    }
}
