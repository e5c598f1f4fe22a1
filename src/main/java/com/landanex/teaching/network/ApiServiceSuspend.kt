@file:Suppress("UNCHECKED_CAST")

package com.landanex.teaching.network

import com.landanex.common.bean.ApiPagerResponse
import com.landanex.teaching.bean.AddAnswerBean
import com.landanex.teaching.bean.AddQuestionBean
import com.landanex.teaching.bean.CommunityAnswerBean
import com.landanex.teaching.bean.CommunityQuestionBean
import com.landanex.teaching.bean.MyQaBean
import com.landanex.teaching.bean.PageListBean
import com.landanex.teaching.bean.StatEventBean
import com.landanex.teaching.bean.UseGuideBean
import com.landanex.teaching.network.request.ApiResponse
import com.landanex.teaching.network.request.TeachingListRequest
import com.landanex.teaching.network.request.TeachingTabRequest
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * ApiService is a Java interface whose methods take the coroutine Continuation as their last
 * parameter (Retrofit runs them as suspend calls). Kotlin code calls them through these suspend forms.
 */
suspend fun ApiService.getTeachingTabList(): ApiResponse<TeachingTabRequest> =
    suspendCoroutineUninterceptedOrReturn { getTeachingTabList(it) }

suspend fun ApiService.getTeachingList(tabId: String): ApiResponse<TeachingListRequest> =
    suspendCoroutineUninterceptedOrReturn { getTeachingList(tabId, it) }

suspend fun ApiService.getCommunityQuestionList(pageType: Int, categoryId: Int, limit: Int, page: Int): ApiResponse<ApiPagerResponse<CommunityQuestionBean>> =
    suspendCoroutineUninterceptedOrReturn { getCommunityQuestionList(pageType, categoryId, limit, page, it) }

suspend fun ApiService.getCommunityAnswerList(pkId: Int, limit: Int, page: Int): ApiResponse<PageListBean<CommunityAnswerBean>> =
    suspendCoroutineUninterceptedOrReturn { getCommunityAnswerList(pkId, limit, page, it) }

suspend fun ApiService.addCommunityAnswer(addAnswerBean: AddAnswerBean): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { addCommunityAnswer(addAnswerBean, it) }

suspend fun ApiService.likeCommunityAnswer(matchMap: Any): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { likeCommunityAnswer(matchMap, it) }

suspend fun ApiService.addCommunityQuestion(addQuestionBean: AddQuestionBean): ApiResponse<Any> =
    suspendCoroutineUninterceptedOrReturn { addCommunityQuestion(addQuestionBean, it) }

suspend fun ApiService.getMyQaList(limit: Int, page: Int): ApiResponse<ApiPagerResponse<MyQaBean>> =
    suspendCoroutineUninterceptedOrReturn { getMyQaList(limit, page, it) }

suspend fun ApiService.getUseGuideList(): ApiResponse<ApiPagerResponse<UseGuideBean>> =
    suspendCoroutineUninterceptedOrReturn { getUseGuideList(it) }

suspend fun ApiService.getCommunityQuestionDetail(pkId: Int): ApiResponse<CommunityQuestionBean> =
    suspendCoroutineUninterceptedOrReturn { getCommunityQuestionDetail(pkId, it) }

suspend fun ApiService.statevent(matchMap: Any): ApiResponse<StatEventBean> =
    suspendCoroutineUninterceptedOrReturn { statevent(matchMap, it) }
