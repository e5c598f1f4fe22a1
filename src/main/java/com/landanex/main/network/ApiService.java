/*
 * Describes the app's HTTP endpoints as a Retrofit interface whose methods are Kotlin suspend
 * functions seen from Java. Each takes a Continuation as its last parameter and returns Object,
 * which is either the result or the coroutine suspension marker. Most paths come from ApiConstants
 * and resolve against the client's base URL. Every response is wrapped in ApiResponse with the
 * endpoint's own payload type. Requests send either an arbitrary object as the body, a map of form
 * fields, a single form field, or nothing.
 */
package com.landanex.main.network;

import com.landanex.business.bean.VersionUpdateBean;
import com.landanex.common.bean.OperationConfig;
import com.landanex.common.bean.ParamsBean;
import com.landanex.common.bean.UserInfoBean;
import com.landanex.main.bean.AdvertisementBean;
import com.landanex.main.bean.OPSAnnouncementBean;
import com.landanex.main.network.request.LoginRequest;
import com.landanex.user.network.request.ApiResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

@JvmSuppressWildcards
public interface ApiService {

    @GET(ApiConstants.CENTER_PARAMS)
    @Nullable
    Object getParams(@NotNull Continuation<ApiResponse<ParamsBean>> continuation);

    @GET(ApiConstants.CENTER_CONFIG)
    @Nullable
    Object getOperationConfig(@NotNull Continuation<ApiResponse<OperationConfig>> continuation);

    @GET(ApiConstants.GET_USER_PROFILE)
    @Nullable
    Object getUserProfile(@NotNull Continuation<ApiResponse<UserInfoBean>> continuation);

    /**
     * The body object is serialized by whichever converter the Retrofit instance was built with.
     */
    @POST(ApiConstants.CENTER_APP_CHECK)
    @Nullable
    Object appCheck(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<VersionUpdateBean>> continuation);


    @GET(ApiConstants.GET_ADVERTISEMENT)
    @Nullable
    Object getAdvertisement(@NotNull Continuation<ApiResponse<AdvertisementBean>> continuation);

    /**
     * This path is written inline instead of coming from ApiConstants, and the payload is a list
     * rather than a single object.
     */
    @GET("operation/carousel/queryOPSAnnouncement")
    @Nullable
    Object getOPSAnnouncement(@NotNull Continuation<ApiResponse<List<OPSAnnouncementBean>>> continuation);

    /**
     * Each map entry becomes one url-encoded form field, and the reply's payload is read as
     * LoginRequest.
     */
    @FormUrlEncoded
    @POST(ApiConstants.REFRESH_TOKEN)
    @Nullable
    Object getRefreshToken(@FieldMap @NotNull Map<String, Object> body, @NotNull Continuation<ApiResponse<LoginRequest>> continuation);

    /**
     * 完成分享任务
     */
    @POST("/user/health/coin/task/share")
    @Nullable
    Object completeShareTask(@Body @NotNull Object paramsMap, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * 提交疼痛自评评分
     */
    @POST("service/assessment/painLevel/submit")
    @Nullable
    Object submitPainScore(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * 消息盒的消息已读
     */
    @POST("user/user/messageBox/read")
    @FormUrlEncoded
    @Nullable
    Object careMessageRead(@Field("messageId") int messageId, @NotNull Continuation<ApiResponse<Object>> continuation);
}
