package com.landanex.user.network

import com.landanex.business.bean.UserIdBean
import com.landanex.business.bean.VersionUpdateBean
import com.landanex.common.bean.MyFriends
import com.landanex.common.bean.UserInfoBean
import com.landanex.common.bean.UserProfileBean
import com.landanex.user.bean.FeedbackMsgUnreadBean
import com.landanex.user.bean.FeedbackOutDTO
import com.landanex.user.bean.FeedbackTypeBean
import com.landanex.user.bean.HealthCoinNotifyStateBean
import com.landanex.user.bean.HealthReportBean
import com.landanex.user.bean.HealthResult
import com.landanex.user.bean.MessageBoxMessageDetail
import com.landanex.user.bean.MessageBoxPushSetting
import com.landanex.user.bean.MessageBoxType
import com.landanex.user.bean.PageDTO
import com.landanex.user.bean.PlanListResult
import com.landanex.user.bean.UserLastUseDeviceBean
import com.landanex.user.bean.friend.AddFriend
import com.landanex.user.bean.friend.AgreeAdd
import com.landanex.user.bean.friend.CareFriendBean
import com.landanex.user.bean.friend.CareMultiFriendBean
import com.landanex.user.bean.friend.CommonConfig
import com.landanex.user.bean.friend.RejectAdd
import com.landanex.user.bean.friend.RemoveFriend
import com.landanex.user.bean.friend.UpdateNickName
import com.landanex.user.bean.friend.UpdateRfConfig
import com.landanex.user.network.request.ApiResponse
import com.landanex.user.network.request.LoginRequest
import okhttp3.RequestBody
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ApiService is a Java interface whose methods take the coroutine Continuation as their last
 * parameter (Retrofit runs them as suspend calls). Kotlin code calls them through these suspend
 * forms, e.g. `apiService.login(params)`.
 */
suspend fun ApiService.centerLogFileUpload(params: Map<String, RequestBody>): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { centerLogFileUpload(params, it) }

suspend fun ApiService.chinaFeedback(params: Map<String, RequestBody>): ApiResponse<String> =
    suspendCoroutineUninterceptedOrReturn { chinaFeedback(params, it) }

suspend fun ApiService.overseasFeedback(params: Map<String, RequestBody>): ApiResponse<String?> =
    suspendCoroutineUninterceptedOrReturn { overseasFeedback(params, it) }

suspend fun ApiService.centerUserPhoneNumber(params: Any): ApiResponse<String?> =
    suspendCoroutineUninterceptedOrReturn { centerUserPhoneNumber(params, it) }

suspend fun ApiService.chinaNewFeedback(params: Any): ApiResponse<String> =
    suspendCoroutineUninterceptedOrReturn { chinaNewFeedback(params, it) }

suspend fun ApiService.feedbackReplyList(params: Any): ApiResponse<PageDTO<FeedbackOutDTO>> =
    suspendCoroutineUninterceptedOrReturn { feedbackReplyList(params, it) }

suspend fun ApiService.login(params: Map<String, Any>): ApiResponse<LoginRequest> =
    suspendCoroutineUninterceptedOrReturn { login(params, it) }

suspend fun ApiService.verifyLoginPhoneBinding(params: Map<String, Any>): ApiResponse<LoginRequest> =
    suspendCoroutineUninterceptedOrReturn { verifyLoginPhoneBinding(params, it) }

suspend fun ApiService.getFeedbackTypeList(): ApiResponse<ArrayList<FeedbackTypeBean>> =
    suspendCoroutineUninterceptedOrReturn { getFeedbackTypeList(it) }

suspend fun ApiService.getFeedbackUnread(): ApiResponse<FeedbackMsgUnreadBean> =
    suspendCoroutineUninterceptedOrReturn { getFeedbackUnread(it) }

suspend fun ApiService.getHealthQuestionList(toGuide: Boolean): ApiResponse<HealthResult> =
    suspendCoroutineUninterceptedOrReturn { getHealthQuestionList(toGuide, it) }

suspend fun ApiService.saveHealthQuestion(params: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveHealthQuestion(params, it) }

suspend fun ApiService.getEmailCode(params: Any): ApiResponse<Any?> =
    suspendCoroutineUninterceptedOrReturn { getEmailCode(params, it) }

suspend fun ApiService.getSmsVerificationCode(phoneNumber: String): ApiResponse<Any?> =
    suspendCoroutineUninterceptedOrReturn { getSmsVerificationCode(phoneNumber, it) }

suspend fun ApiService.getPushSettingList(): ApiResponse<MutableList<MessageBoxPushSetting>> =
    suspendCoroutineUninterceptedOrReturn { getPushSettingList(it) }

suspend fun ApiService.setPushSettingList(params: List<MessageBoxPushSetting>): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { setPushSettingList(params, it) }

suspend fun ApiService.messageBoxSetup(isAllRead: Boolean, isOpenNotice: Boolean): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { messageBoxSetup(isAllRead, isOpenNotice, it) }

suspend fun ApiService.messageBoxRead(messageId: Int): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { messageBoxRead(messageId, it) }

suspend fun ApiService.centerLogFileUploadV2(content: String, filePath: String, logUploadType: Int, deviceModel: String, firmwareVersion: String, imei: String, mac: String, modelId: String): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { centerLogFileUploadV2(content, filePath, logUploadType, deviceModel, firmwareVersion, imei, mac, modelId, it) }

suspend fun ApiService.getHealthCoinNotifyState(): ApiResponse<HealthCoinNotifyStateBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthCoinNotifyState(it) }

suspend fun ApiService.updateHealthCoinNotifyState(params: Any): ApiResponse<HealthCoinNotifyStateBean> =
    suspendCoroutineUninterceptedOrReturn { updateHealthCoinNotifyState(params, it) }

suspend fun ApiService.changeUserInfo(params: Any): ApiResponse<UserInfoBean> =
    suspendCoroutineUninterceptedOrReturn { changeUserInfo(params, it) }

suspend fun ApiService.appCheck(params: Any): ApiResponse<VersionUpdateBean?> =
    suspendCoroutineUninterceptedOrReturn { appCheck(params, it) }

suspend fun ApiService.changeAvatar(params: Any): ApiResponse<String> =
    suspendCoroutineUninterceptedOrReturn { changeAvatar(params, it) }

suspend fun ApiService.saveUserProfile(bean: Any): ApiResponse<UserProfileBean> =
    suspendCoroutineUninterceptedOrReturn { saveUserProfile(bean, it) }

suspend fun ApiService.getFemaleStageList(): ApiResponse<HealthResult> =
    suspendCoroutineUninterceptedOrReturn { getFemaleStageList(it) }

suspend fun ApiService.saveFemaleStage(bean: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveFemaleStage(bean, it) }

suspend fun ApiService.getQuestionPlanList(): ApiResponse<PlanListResult> =
    suspendCoroutineUninterceptedOrReturn { getQuestionPlanList(it) }

suspend fun ApiService.getUserLastUseDevice(): ApiResponse<UserLastUseDeviceBean?> =
    suspendCoroutineUninterceptedOrReturn { getUserLastUseDevice(it) }

suspend fun ApiService.getMessageBoxTypeList(): ApiResponse<MutableList<MessageBoxType>> =
    suspendCoroutineUninterceptedOrReturn { getMessageBoxTypeList(it) }

suspend fun ApiService.getHealthReportllist(): ApiResponse<HealthReportBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthReportllist(it) }

suspend fun ApiService.getMessageBoxMessageDetailList(type: Int): ApiResponse<List<MessageBoxMessageDetail>> =
    suspendCoroutineUninterceptedOrReturn { getMessageBoxMessageDetailList(type, it) }

suspend fun ApiService.getRQcode(bean: UserIdBean): ApiResponse<String> =
    suspendCoroutineUninterceptedOrReturn { getRQcode(bean, it) }

suspend fun ApiService.getConfigCommon(bean: Any): ApiResponse<MutableList<CommonConfig>> =
    suspendCoroutineUninterceptedOrReturn { getConfigCommon(bean, it) }

suspend fun ApiService.getMyFriends(bean: UserIdBean): ApiResponse<MutableList<MyFriends>> =
    suspendCoroutineUninterceptedOrReturn { getMyFriends(bean, it) }

suspend fun ApiService.addFriend(bean: AddFriend): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { addFriend(bean, it) }

suspend fun ApiService.agreeAdd(bean: AgreeAdd): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { agreeAdd(bean, it) }

suspend fun ApiService.rejectAdd(bean: RejectAdd): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { rejectAdd(bean, it) }

suspend fun ApiService.removeFriend(bean: RemoveFriend): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { removeFriend(bean, it) }

suspend fun ApiService.updateRfConfig(bean: UpdateRfConfig): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { updateRfConfig(bean, it) }

suspend fun ApiService.updateNickName(bean: UpdateNickName): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { updateNickName(bean, it) }

suspend fun ApiService.sendCareFriendMessage(bean: CareFriendBean): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { sendCareFriendMessage(bean, it) }

suspend fun ApiService.sendMultiCareFriendMessage(bean: CareMultiFriendBean): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { sendMultiCareFriendMessage(bean, it) }
