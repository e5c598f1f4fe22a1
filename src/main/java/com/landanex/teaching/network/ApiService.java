/*
 * Declares the Retrofit endpoints of the teaching and community features. The last parameter of
 * each method is a Kotlin Continuation, which makes it a suspend call: Retrofit sends the request
 * and resumes the continuation with the parsed ApiResponse. The declared Object return carries
 * either the suspension marker or the result. GET methods put their arguments in the query string,
 * the form method sends an url-encoded body, and the body methods serialize the given object with
 * the configured converter.
 */
package com.landanex.teaching.network;

import com.landanex.common.bean.ApiPagerResponse;
import com.landanex.teaching.bean.AddAnswerBean;
import com.landanex.teaching.bean.AddQuestionBean;
import com.landanex.teaching.bean.CommunityAnswerBean;
import com.landanex.teaching.bean.CommunityQuestionBean;
import com.landanex.teaching.bean.MyQaBean;
import com.landanex.teaching.bean.PageListBean;
import com.landanex.teaching.bean.StatEventBean;
import com.landanex.teaching.bean.UseGuideBean;
import com.landanex.teaching.network.request.ApiResponse;
import com.landanex.teaching.network.request.TeachingListRequest;
import com.landanex.teaching.network.request.TeachingTabRequest;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * 获取教学页面标签
     */
    @POST(ApiConstants.GTT_TEACH_TAB_LIST)
    @Nullable
    Object getTeachingTabList(
            @NotNull Continuation<? super ApiResponse<TeachingTabRequest>> continuation);


    /**
     * 获取教学页面列表
     */
    @FormUrlEncoded
    @POST(ApiConstants.GTT_TEACH_LIST)
    @Nullable
    Object getTeachingList(
            @Field("tabId") @NotNull String tabId,
            @NotNull Continuation<? super ApiResponse<TeachingListRequest>> continuation);


    /**
     * 问吧问答列表
     */
    @GET("community/question/list")
    @Nullable
    Object getCommunityQuestionList(
            @Query("pageType") int pageType,
            @Query("categoryId") int categoryId,
            @Query("limit") int limit,
            @Query("page") int page,
            @NotNull Continuation<? super ApiResponse<ApiPagerResponse<CommunityQuestionBean>>> continuation);


    /**
     * 问吧问答答案列表
     * pkId: row id
     */
    @GET("community/answer/list")
    @Nullable
    Object getCommunityAnswerList(
            @Query("pkId") int pkId,
            @Query("limit") int limit,
            @Query("page") int page,
            @NotNull Continuation<? super ApiResponse<PageListBean<CommunityAnswerBean>>> continuation);

    /**
     * 添加问吧答案
     */
    @POST("community/answer/add")
    @Nullable
    Object addCommunityAnswer(@Body @NotNull AddAnswerBean addAnswerBean,
            @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 问吧答案点赞
     */
    @POST("community/answer/like")
    @Nullable
    Object likeCommunityAnswer(@Body @NotNull Object matchMap,
            @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 添加问吧问题
     */
    @POST("community/question/add")
    @Nullable
    Object addCommunityQuestion(@Body @NotNull AddQuestionBean addQuestionBean,
            @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * (我的)我的提问
     */
    @GET("community/user/list")
    @Nullable
    Object getMyQaList(
            @Query("limit") int limit,
            @Query("page") int page,
            @NotNull Continuation<? super ApiResponse<ApiPagerResponse<MyQaBean>>> continuation);


    /**
     * (使用指南)
     */
    @GET("community/area/guide/list")
    @Nullable
    Object getUseGuideList(
            @NotNull Continuation<? super ApiResponse<ApiPagerResponse<UseGuideBean>>> continuation);


    /**
     * 问吧问题详情
     */
    @GET("community/question/detail")
    @Nullable
    Object getCommunityQuestionDetail(@Query("pkId") int pkId,
            @NotNull Continuation<? super ApiResponse<CommunityQuestionBean>> continuation);


    /**
     * 上报统计数据
     */
    @POST(ApiConstants.POST_STAT_EVET)
    @Nullable
    Object statevent(@Body @NotNull Object matchMap,
            @NotNull Continuation<? super ApiResponse<StatEventBean>> continuation);



}
