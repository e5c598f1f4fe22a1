/*
 * Exposes friend-related server calls to the UI: each public method hands one apiService call,
 * together with the MutableLiveData field declared just above it, to the shared request helper.
 * Observers subscribe to the field that matches the method they call. The two config lists both go
 * through getConfigCommon and differ only in the configType value sent. getMyFriends and getRQcode
 * build their request from the stored user id rather than from a caller argument.
 */
package com.landanex.user.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.landanex.business.bean.UserIdBean
import com.landanex.common.base.viewmodel.BaseViewModel
import com.landanex.common.bean.MyFriends
import com.landanex.common.ext.request
import com.landanex.common.state.ResultState
import com.landanex.common.utils.UserInfoUtils
import com.landanex.user.bean.friend.AddFriend
import com.landanex.user.bean.friend.AgreeAdd
import com.landanex.user.bean.friend.CareFriendBean
import com.landanex.user.bean.friend.CareMultiFriendBean
import com.landanex.user.bean.friend.CommonConfig
import com.landanex.user.bean.friend.RejectAdd
import com.landanex.user.bean.friend.RemoveFriend
import com.landanex.user.bean.friend.UpdateNickName
import com.landanex.user.bean.friend.UpdateRfConfig
import com.landanex.user.network.apiService
import com.landanex.user.network.addFriend
import com.landanex.user.network.agreeAdd
import com.landanex.user.network.getConfigCommon
import com.landanex.user.network.getMyFriends
import com.landanex.user.network.getRQcode
import com.landanex.user.network.rejectAdd
import com.landanex.user.network.removeFriend
import com.landanex.user.network.sendCareFriendMessage
import com.landanex.user.network.sendMultiCareFriendMessage
import com.landanex.user.network.updateNickName
import com.landanex.user.network.updateRfConfig

/**
 * Holds no state of its own beyond one result LiveData per operation, so each operation reports
 * separately from the others.
 */
class FriendsViewModel : BaseViewModel() {

    /**
     * Kept apart from getFriendConfigListResult although both carry the same list type, so the two
     * config lists never reach the same observers.
     */
    val getFriendNickNameListResult = MutableLiveData<ResultState<MutableList<CommonConfig>>>()
    fun getFriendNickNameList() {
        // Config type 22 holds the friends' nick names
        val params: HashMap<String, Int> = HashMap()
        // The map is built again on each call, so nothing from an earlier request carries over.
        params.put("configType", 22)
        // The lambda captures params, so the map must be complete before request is called.
        request({ apiService.getConfigCommon(params) }, getFriendNickNameListResult)
    }

    val getFriendConfigListResult = MutableLiveData<ResultState<MutableList<CommonConfig>>>()
    fun getFriendConfigList() {
        // Config type 23 holds the friend settings
        val params: HashMap<String, Int> = HashMap()
        params.put("configType", 23)
        request({ apiService.getConfigCommon(params) }, getFriendConfigListResult)
    }

    /**
     * The payload is typed Any, so observers of this field and the others like it cannot rely on a
     * particular body type.
     */
    val updateRfConfigResult = MutableLiveData<ResultState<Any>>()
    fun updateRfConfig(updateRfConfig: UpdateRfConfig) {
        request({ apiService.updateRfConfig(updateRfConfig) }, updateRfConfigResult)
    }

    val updateNickNameResult = MutableLiveData<ResultState<Any>>()
    fun updateNickName(updateNickName: UpdateNickName) {
        request({ apiService.updateNickName(updateNickName) }, updateNickNameResult)
    }

    val removeFriendResult = MutableLiveData<ResultState<Any>>()
    fun removeFriend(removeFriend: RemoveFriend) {
        request({ apiService.removeFriend(removeFriend) }, removeFriendResult)
    }

    val addFriendResult = MutableLiveData<ResultState<Any>>()
    fun addFriend(addFriend: AddFriend) {
        request({ apiService.addFriend(addFriend) }, addFriendResult)
    }

    val getMyFriendsResult = MutableLiveData<ResultState<MutableList<MyFriends>>>()
    fun getMyFriends() {
        // The user id is read again from UserInfoUtils on every call instead of being stored here,
        // so a switch of user is picked up on the next request.
        var userId = UserInfoUtils.get().getUserId()
        request({ apiService.getMyFriends(UserIdBean(userId)) }, getMyFriendsResult)
    }

    /**
     * Unlike most fields here, this result carries a String payload.
     */
    val getRQcodeResult = MutableLiveData<ResultState<String>>()
    fun getRQcode() {
        var userId = UserInfoUtils.get().getUserId()
        request({ apiService.getRQcode(UserIdBean(userId)) }, getRQcodeResult)
    }

    val agreeAddResult = MutableLiveData<ResultState<Any>>()
    /**
     * Accepting and rejecting a request report to separate fields, so a screen offering both must
     * observe both.
     */
    fun agreeAdd(agreeAdd: AgreeAdd) {
        request({ apiService.agreeAdd(agreeAdd) }, agreeAddResult)
    }

    val rejectAddResult = MutableLiveData<ResultState<Any>>()
    fun rejectAdd(rejectAdd: RejectAdd) {
        request({ apiService.rejectAdd(rejectAdd) }, rejectAddResult)
    }

    val sendCareFriendMessageResult = MutableLiveData<ResultState<Any>>()
    fun sendCareFriendMessage(careFriendBean: CareFriendBean) {
        request({ apiService.sendCareFriendMessage(careFriendBean) }, sendCareFriendMessageResult)
    }

    val sendMultiCareFriendMessageResult = MutableLiveData<ResultState<Any>>()
    /**
     * The multi-friend variant of sendCareFriendMessage, with its own bean type and its own result
     * field.
     */
    fun sendMultiCareFriendMessage(careMultiFriendBean: CareMultiFriendBean) {
        request(
            { apiService.sendMultiCareFriendMessage(careMultiFriendBean) },
            sendMultiCareFriendMessageResult
        )
    }

}
