@file:Suppress("UNCHECKED_CAST")

package com.landanex.home.network

import com.landanex.business.bean.HealthCourseCompleteBean
import com.landanex.home.bean.FamilyFriendsBean
import com.landanex.home.bean.FriendsHealthBean
import com.landanex.home.bean.HealthAssessmentBean
import com.landanex.home.bean.HealthPlanBean
import com.landanex.home.bean.HealthRecommendBean
import com.landanex.home.bean.HealthRecordBean
import com.landanex.home.bean.HealthWeekReportBean
import com.landanex.home.bean.InformationStats
import com.landanex.home.bean.MessageBoxHomePageBean
import com.landanex.home.network.request.ApiResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ApiService is a Java interface whose methods take the coroutine Continuation as their last
 * parameter (Retrofit runs them as suspend calls). Kotlin code calls them through these suspend forms.
 */
suspend fun ApiService.getHealthRecommendList(): ApiResponse<HealthRecommendBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthRecommendList(it) }

suspend fun ApiService.getHealthAssessmentList(): ApiResponse<HealthAssessmentBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthAssessmentList(it) }

suspend fun ApiService.getHealthPlanList(): ApiResponse<HealthPlanBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthPlanList(it) }

suspend fun ApiService.getHealthRecordsList(isIndexPage: String, rfUserId: String, date: String): ApiResponse<HealthRecordBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthRecordsList(isIndexPage, rfUserId, date, it) }

suspend fun ApiService.saveBloodPressureRecord(body: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveBloodPressureRecord(body, it) }

suspend fun ApiService.saveBloodSugarRecord(body: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { saveBloodSugarRecord(body, it) }

suspend fun ApiService.bloodSugarhasSugar(body: Any): ApiResponse<Boolean> =
    suspendCoroutineUninterceptedOrReturn { bloodSugarhasSugar(body, it) }

suspend fun ApiService.submitPainScore(body: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { submitPainScore(body, it) }

suspend fun ApiService.getHealthWeekReportList(rfUserId: String): ApiResponse<HealthWeekReportBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthWeekReportList(rfUserId, it) }

suspend fun ApiService.getFriendsHealthList(isIndexPage: String, rfUserId: String, date: String): ApiResponse<FriendsHealthBean> =
    suspendCoroutineUninterceptedOrReturn { getFriendsHealthList(isIndexPage, rfUserId, date, it) }

suspend fun ApiService.getFamilyFriendsList(body: Any): ApiResponse<List<FamilyFriendsBean>> =
    suspendCoroutineUninterceptedOrReturn { getFamilyFriendsList(body, it as Continuation<Any?>) }

suspend fun ApiService.getJkyyFinishTask(body: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { getJkyyFinishTask(body, it) }

suspend fun ApiService.getHealthArticleFabulous(body: Any): ApiResponse<InformationStats> =
    suspendCoroutineUninterceptedOrReturn { getHealthArticleFabulous(body, it) }

suspend fun ApiService.getHealthCourseSelected(body: Any): ApiResponse<HealthCourseCompleteBean> =
    suspendCoroutineUninterceptedOrReturn { getHealthCourseSelected(body, it) }

suspend fun ApiService.getMessageBoxHomePage(): ApiResponse<MessageBoxHomePageBean> =
    suspendCoroutineUninterceptedOrReturn { getMessageBoxHomePage(it) }
