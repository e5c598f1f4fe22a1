/*
 * Fetches the current user's family and friends list and, for one chosen person, their health
 * summary, health records and weekly report. Each method builds its arguments and hands an
 * apiService call plus one of four LiveData fields to request, so screens read the outcome as a
 * ResultState from that field rather than from a return value. Only the list call uses the
 * signed-in user's id; the other three take the other person's rfUserId from the caller. The four
 * fields are independent, and no call order is required.
 */
package com.landanex.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.UserInfoUtils
import com.landanex.home.bean.FamilyFriendsBean
import com.landanex.home.bean.FriendsHealthBean
import com.landanex.home.bean.HealthRecordBean
import com.landanex.home.bean.HealthWeekReportBean
import com.landanex.home.network.*

//家人朋友健康详情
class FamilyFriendsHealthDetailsViewModel : BaseViewModel() {

    var fmilyFriendsListResult: MutableLiveData<ResultState<List<FamilyFriendsBean>>> = MutableLiveData()
    var friendsHealthListResult: MutableLiveData<ResultState<FriendsHealthBean>> = MutableLiveData()
    var healthRecordsListResult: MutableLiveData<ResultState<HealthRecordBean>> = MutableLiveData()
    var healthWeekReportListResult: MutableLiveData<ResultState<HealthWeekReportBean>> = MutableLiveData()


    /**
     * 家人朋友列表
     */
    fun getFamilyFriendsList() {
        val map = HashMap<String, Any>()
        // The id is read from UserInfoUtils on each call, so the list follows whichever user is
        // signed in at that moment.
        map["userId"] = UserInfoUtils.get().getUserId()
        request({ apiService.getFamilyFriendsList(map) }, fmilyFriendsListResult)

    }
    /**
     * 家人朋友健康管理
     */
    fun getFriendsHealthList(date:String = "",rfUserId:String = "") {
        // isIndexPage is always sent as "0" from this screen, and date and rfUserId fall back to
        // empty strings when the caller omits them.
        request( { apiService.getFriendsHealthList( isIndexPage = "0", rfUserId, date) },   friendsHealthListResult)
    }
    /**
     * 家人朋友健康档案
     */
    fun getHealthRecordsList(date:String = "",rfUserId:String = "") {
        // Takes the same arguments as the health summary call, but its result lands in
        // healthRecordsListResult.
        request( { apiService.getHealthRecordsList( isIndexPage = "0", rfUserId, date) },   healthRecordsListResult)

    }
    /**
     * 家人朋友健康周报
     */
    fun getHealthWeekReportList(rfUserId:String) {
        // The weekly report is requested by person alone, with no date argument.
        request( { apiService.getHealthWeekReportList( rfUserId) },   healthWeekReportListResult)

    }
}
