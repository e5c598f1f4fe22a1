package com.landanex.main.network

import com.landanex.common.bean.UserInfoBean
import com.landanex.main.bean.AdvertisementBean
import com.landanex.main.bean.OPSAnnouncementBean
import com.landanex.user.network.request.ApiResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ApiService is a Java interface whose methods take the coroutine Continuation as their last
 * parameter (Retrofit runs them as suspend calls). Kotlin code calls them through these suspend
 * forms, e.g. `apiService.getUserProfile()`.
 */
suspend fun ApiService.getUserProfile(): ApiResponse<UserInfoBean> =
    suspendCoroutineUninterceptedOrReturn { getUserProfile(it) }

suspend fun ApiService.getAdvertisement(): ApiResponse<AdvertisementBean> =
    suspendCoroutineUninterceptedOrReturn { getAdvertisement(it) }

suspend fun ApiService.getOPSAnnouncement(): ApiResponse<List<OPSAnnouncementBean>> =
    suspendCoroutineUninterceptedOrReturn { getOPSAnnouncement(it) }

suspend fun ApiService.completeShareTask(paramsMap: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { completeShareTask(paramsMap, it) }

suspend fun ApiService.submitPainScore(body: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { submitPainScore(body, it) }
