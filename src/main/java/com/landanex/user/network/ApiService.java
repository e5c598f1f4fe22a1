/*
 * Retrofit declarations for the user module's server calls, written as Kotlin suspend functions
 * seen from Java. Each method takes a Continuation and returns Object, which is either the result
 * or the suspension marker, and the decoded ApiResponse reaches the continuation. Paths come from
 * ApiConstants or from literals relative to the base URL. Requests are multipart maps, form
 * fields, query values or objects handed to the configured converter. Every reply is wrapped in
 * ApiResponse<T>, where T is the payload type.
 */
package com.landanex.user.network;

import com.landanex.business.bean.UserIdBean;
import com.landanex.business.bean.VersionUpdateBean;
import com.landanex.common.bean.MyFriends;
import com.landanex.common.bean.UserInfoBean;
import com.landanex.common.bean.UserProfileBean;
import com.landanex.user.bean.FeedbackMsgUnreadBean;
import com.landanex.user.bean.FeedbackOutDTO;
import com.landanex.user.bean.FeedbackTypeBean;
import com.landanex.user.bean.HealthCoinNotifyStateBean;
import com.landanex.user.bean.HealthReportBean;
import com.landanex.user.bean.HealthResult;
import com.landanex.user.bean.MessageBoxMessageDetail;
import com.landanex.user.bean.MessageBoxPushSetting;
import com.landanex.user.bean.MessageBoxType;
import com.landanex.user.bean.PageDTO;
import com.landanex.user.bean.PlanListResult;
import com.landanex.user.bean.UserLastUseDeviceBean;
import com.landanex.user.bean.friend.AddFriend;
import com.landanex.user.bean.friend.AgreeAdd;
import com.landanex.user.bean.friend.CareFriendBean;
import com.landanex.user.bean.friend.CareMultiFriendBean;
import com.landanex.user.bean.friend.CommonConfig;
import com.landanex.user.bean.friend.RejectAdd;
import com.landanex.user.bean.friend.RemoveFriend;
import com.landanex.user.bean.friend.UpdateNickName;
import com.landanex.user.bean.friend.UpdateRfConfig;
import com.landanex.user.network.request.ApiResponse;
import com.landanex.user.network.request.LoginRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Keeps generic parameter types such as Map<String, RequestBody> free of wildcards, so Retrofit
 * sees exact types when it chooses converters.
 */
@JvmSuppressWildcards
public interface ApiService {

    /**
     * Multipart POST: each map entry becomes one part named by its key, and its RequestBody
     * supplies the content and media type.
     */
    @Multipart
    @POST(ApiConstants.CENTER_LOG_FILE_UPLOAD)
    @Nullable
    Object centerLogFileUpload(@PartMap @NotNull Map<String, RequestBody> params,
                               @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * Same multipart shape as centerLogFileUpload but posted to CHINA_CENTER_FEEDBACK, returning a
     * string payload.
     */
    @Multipart
    @POST(ApiConstants.CHINA_CENTER_FEEDBACK)
    @Nullable
    Object chinaFeedback(@PartMap @NotNull Map<String, RequestBody> params,
                         @NotNull Continuation<ApiResponse<String>> continuation);

    /**
     * Identical to chinaFeedback except for the path, center/feedback.
     */
    @Multipart
    @POST(ApiConstants.OVERSEAS_CENTER_FEEDBACK)
    @Nullable
    Object overseasFeedback(@PartMap @NotNull Map<String, RequestBody> params,
                            @NotNull Continuation<ApiResponse<String>> continuation);

    /**
     * The body object is encoded by the configured converter and posted to center/user/delete.
     */
    @POST(ApiConstants.CENTER_USER_PHONENUMBER)
    @Nullable
    Object centerUserPhoneNumber(@Body @NotNull final Object params,
                                 @NotNull Continuation<ApiResponse<String>> continuation);

    /**
     * The constant concatenation yields operation/feedback/add/new at compile time.
     */
    @POST(ApiConstants.CHINA_CENTER_FEEDBACK + "/new")
    @Nullable
    Object chinaNewFeedback(@Body @NotNull final Object params,
                            @NotNull Continuation<ApiResponse<String>> continuation);

    //客户端意见反馈在线客服请求对应的接口
    @POST(ApiConstants.CENTER_FEEDBACK_REPLY_LIST)
    @Nullable
    Object feedbackReplyList(@Body @NotNull final Object params,
                             @NotNull Continuation<ApiResponse<PageDTO<FeedbackOutDTO>>> continuation);



    /**
     * Form-encoded POST to oauth/token: each map entry becomes a field, and Retrofit rejects a
     * null key or value in the map with an exception.
     */
    @FormUrlEncoded
    @POST(ApiConstants.LOGIN_OR_REGISTER)
    @Nullable
    Object login(@FieldMap @NotNull final Map<String, Object> params,
                 @NotNull Continuation<ApiResponse<LoginRequest>> continuation);

    /**
     * Posts to the same oauth/token path with the same shape as login, so only the supplied fields
     * distinguish the two calls.
     */
    @FormUrlEncoded
    @POST(ApiConstants.LOGIN_OR_REGISTER)
    @Nullable
    Object verifyLoginPhoneBinding(@FieldMap @NotNull final Map<String, Object> params,
                                   @NotNull Continuation<ApiResponse<LoginRequest>> continuation);

    @GET("operation/feedback/getTree")
    @Nullable
    Object getFeedbackTypeList(@NotNull Continuation<ApiResponse<ArrayList<FeedbackTypeBean>>> continuation);

    @GET("operation/feedback/feedbackViews")
    @Nullable
    Object getFeedbackUnread(@NotNull Continuation<ApiResponse<FeedbackMsgUnreadBean>> continuation);

    /**
     * toGuide is sent as a query value, for example ?toGuide=true.
     */
    @GET("service/health/question/list")
    @Nullable
    Object getHealthQuestionList(@Query("toGuide") boolean toGuide, @NotNull Continuation<ApiResponse<HealthResult>> continuation);

    /**
     * The body is converter-encoded, and the reply payload is left untyped as Object.
     */
    @POST("service/health/question/save")
    @Nullable
    Object saveHealthQuestion(@Body @NotNull final Object params, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * The email code is requested by POST with a body, while the SMS code below uses GET with a
     * query value.
     */
    @POST(ApiConstants.GET_EMAIL_VERIFICATION_CODE)
    @Nullable
    Object getEmailCode(@Body @NotNull final Object params,
                        @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * phoneNumber goes into the query string and is URL-encoded by Retrofit.
     */
    @GET(ApiConstants.GET_SMS_VERIFICATION_CODE)
    @Nullable
    Object getSmsVerificationCode(@Query("phoneNumber") @NotNull String phoneNumber,
                                  @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * Returns push settings as a list; setPushSettingList sends a list of the same bean type back
     * as the whole request body.
     */
    @GET("center/user/messageBox/pushSetupList")
    @Nullable
    Object getPushSettingList(@NotNull Continuation<ApiResponse<List<MessageBoxPushSetting>>> continuation);

    @POST("center/user/messageBox/pushSetupOn")
    @Nullable
    Object setPushSettingList(@Body @NotNull final List<MessageBoxPushSetting> params,
                              @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * Two boolean form fields, encoded as isAllRead=true or isAllRead=false, and isOpenNotice
     * likewise.
     */
    @FormUrlEncoded
    @POST(ApiConstants.MESSAGE_BOX_SETUP)
    @Nullable
    Object messageBoxSetup(@Field("isAllRead") boolean isAllRead,
                           @Field("isOpenNotice") boolean isOpenNotice,
                           @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * messageId is sent as a form field, for example messageId=42.
     */
    @FormUrlEncoded
    @POST(ApiConstants.MESSAGE_BOX_READ)
    @Nullable
    Object messageBoxRead(@Field("messageId") int messageId,
                          @NotNull Continuation<ApiResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("operation/log/file/upload/v2")
    @Nullable
    Object centerLogFileUploadV2(@Field("content") @NotNull String content,
                                 @Field("filePath") @NotNull String filePath,
                                 @Field("logUploadType") int logUploadType,
                                 @Field("deviceModel") @NotNull String deviceModel,
                                 @Field("firmwareVersion") @NotNull String firmwareVersion,
                                 @Field("imei") @NotNull String imei,
                                 @Field("mac") @NotNull String mac,
                                 @Field("modelId") @NotNull String modelId,

                                 @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * This GET and updateHealthCoinNotifyState share user/health/coin/notify and differ only by
     * HTTP method; both decode HealthCoinNotifyStateBean.
     */
    @GET("user/health/coin/notify")
    @Nullable
    Object getHealthCoinNotifyState(@NotNull Continuation<ApiResponse<HealthCoinNotifyStateBean>> continuation);

    @POST("user/health/coin/notify")
    @Nullable
    Object updateHealthCoinNotifyState(@Body @NotNull final Object params,
                                       @NotNull Continuation<ApiResponse<HealthCoinNotifyStateBean>> continuation);

    /**
     * Uses PUT rather than POST, and the reply payload decodes as UserInfoBean.
     */
    @PUT(ApiConstants.CENTER_USER_BASIC)
    @Nullable
    Object changeUserInfo(@Body @NotNull final Object params,
                          @NotNull Continuation<ApiResponse<UserInfoBean>> continuation);

    /**
     * Posts a body to center/app/check and decodes the reply as VersionUpdateBean.
     */
    @POST(ApiConstants.CENTER_APP_CHECK)
    @Nullable
    Object appCheck(@Body @NotNull final Object params,
                    @NotNull Continuation<ApiResponse<VersionUpdateBean>> continuation);

    /**
     * Also uses PUT, and the reply payload is a string.
     */
    @PUT(ApiConstants.CENTER_USER_AVATAR)
    @Nullable
    Object changeAvatar(@Body @NotNull final Object params,
                        @NotNull Continuation<ApiResponse<String>> continuation);

    /**
     * 保存用户资料
     */
    @POST(ApiConstants.SAVE_USER_PROFILE)
    @Nullable
    Object saveUserProfile(@Body @NotNull final Object bean,
                           @NotNull Continuation<ApiResponse<UserProfileBean>> continuation);

    /**
     * This is the read side of the female stage pair; saveFemaleStage posts back to
     * service/health/female/stage/save.
     */
    @GET("service/health/female/stage/list")
    @Nullable
    Object getFemaleStageList(@NotNull Continuation<ApiResponse<HealthResult>> continuation);

    /**
     * 保存女性阶段
     */
    @POST("service/health/female/stage/save")
    @Nullable
    Object saveFemaleStage(@Body @NotNull final Object bean,
                           @NotNull Continuation<ApiResponse<Object>> continuation);

    @GET("service/health/plan/list")
    @Nullable
    Object getQuestionPlanList(@NotNull Continuation<ApiResponse<PlanListResult>> continuation);

    /**
     * 获取用户最后使用的设备
     */
    @GET("device/device/last/use")
    @Nullable
    Object getUserLastUseDevice(@NotNull Continuation<ApiResponse<UserLastUseDeviceBean>> continuation);

    /**
     * 消息盒子消息类型列表
     */
    @GET(ApiConstants.MESSAGE_BOX_VIEW_LIST)
    @Nullable
    Object getMessageBoxTypeList(@NotNull Continuation<ApiResponse<List<MessageBoxType>>> continuation);

    /**
     * 获取健康报告列表
     */
    @GET(ApiConstants.GET_HEALTH_REPORT)
    @Nullable
    Object getHealthReportllist(@NotNull Continuation<ApiResponse<HealthReportBean>> continuation);

    /**
     * type is sent as a query value, for example ?type=3.
     */
    @GET(ApiConstants.GET_MESSAGE_BOX_MESSAGE_LIST)
    @Nullable
    Object getMessageBoxMessageDetailList(@Query("type") int type,
                                          @NotNull Continuation<ApiResponse<List<MessageBoxMessageDetail>>> continuation);

    /**
     * The body is a UserIdBean, and the reply payload is a string.
     */
    @POST("user/friendHealthy/getRQcode")
    @Nullable
    Object getRQcode(@Body @NotNull final UserIdBean bean,
                     @NotNull Continuation<ApiResponse<String>> continuation);

    //获取cms内容列表配置
    @POST("service/health/config/common")
    @Nullable
    Object getConfigCommon(@Body @NotNull final Object bean,
                           @NotNull Continuation<ApiResponse<List<CommonConfig>>> continuation);
    //我的好友与待确认的好友申请
    @POST("user/friendHealthy/myFriends")
    @Nullable
    Object getMyFriends(@Body @NotNull final UserIdBean bean,
                        @NotNull Continuation<ApiResponse<List<MyFriends>>> continuation);

    /**
     * This and the friend calls below each post a dedicated bean to a path under
     * user/friendHealthy and leave the payload typed as Object.
     */
    @POST("user/friendHealthy/addFriend")
    @Nullable
    Object addFriend(@Body @NotNull final AddFriend bean, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * agreeAdd and rejectAdd each answer a pending request with their own bean type.
     */
    @POST("user/friendHealthy/agreeAdd")
    @Nullable
    Object agreeAdd(@Body @NotNull final AgreeAdd bean, @NotNull Continuation<ApiResponse<Object>> continuation);

    @POST("user/friendHealthy/rejectAdd")
    @Nullable
    Object rejectAdd(@Body @NotNull final RejectAdd bean, @NotNull Continuation<ApiResponse<Object>> continuation);

    @POST("user/friendHealthy/removeFriend")
    @Nullable
    Object removeFriend(@Body @NotNull final RemoveFriend bean, @NotNull Continuation<ApiResponse<Object>> continuation);

    @POST("user/friendHealthy/updateRfConfig")
    @Nullable
    Object updateRfConfig(@Body @NotNull final UpdateRfConfig bean, @NotNull Continuation<ApiResponse<Object>> continuation);

    @POST("user/friendHealthy/updateNickName")
    @Nullable
    Object updateNickName(@Body @NotNull final UpdateNickName bean, @NotNull Continuation<ApiResponse<Object>> continuation);

    //给一位好友发送关心
    @POST("user/friendHealthy/careMessage")
    @Nullable
    Object sendCareFriendMessage(@Body @NotNull final CareFriendBean bean,
                                 @NotNull Continuation<ApiResponse<Object>> continuation);

    //给多位好友发送关心
    @POST("user/friendHealthy/multiCareMessage")
    @Nullable
    Object sendMultiCareFriendMessage(@Body @NotNull final CareMultiFriendBean bean,
                                      @NotNull Continuation<ApiResponse<Object>> continuation);
}
