/*
 * Declares the HTTP endpoints the device layer calls as a Retrofit service whose methods are
 * Kotlin suspend functions seen from Java. Each takes a Continuation as its last parameter and
 * returns Object, which is either the decoded result or the coroutine suspension marker. Every
 * response is wrapped in ApiResponse, with the payload type as its generic argument. Calls cover
 * user data, device activation, binding and naming, control-mode libraries and favorites, firmware
 * and recipe versions, controller start, stop and heartbeat, health-record uploads, usage
 * statistics, posture scoring and Bluetooth command encryption. Paths without a leading slash
 * resolve against the Retrofit base URL.
 */
package com.landanex.device.network;

import com.king.bluetooth.protocol.neck.message.bean.BtEncryptionDTO;
import com.landanex.business.bean.AllDeviceInfoBean;
import com.landanex.common.bean.ApiPagerResponse;
import com.landanex.common.bean.UserInfoBean;
import com.landanex.common.bean.UserProfileBean;
import com.landanex.device.massager.bean.ActiveCheckResultNet;
import com.landanex.device.massager.bean.ActiveResult;
import com.landanex.device.massager.bean.CalcPostureDetectionDiffAngle;
import com.landanex.device.massager.bean.CalcPostureDetectionResultBean;
import com.landanex.device.massager.bean.DeivceTypeBean;
import com.landanex.device.massager.bean.DerviceListBannerBean;
import com.landanex.device.massager.bean.DetectionPostureStepBean;
import com.landanex.device.massager.bean.DeviceControlModeV2;
import com.landanex.device.massager.bean.DeviceFirmwareVersion;
import com.landanex.device.massager.bean.DeviceManualSearchBean;
import com.landanex.device.massager.bean.DeviceModelOutDTO;
import com.landanex.device.massager.bean.DeviceRecipeFileInfo;
import com.landanex.device.massager.bean.DeviceUseTimeBean;
import com.landanex.device.massager.bean.FakeConfig;
import com.landanex.device.massager.bean.ModeCmdBean;
import com.landanex.device.massager.bean.NetUserDataBean;
import com.landanex.device.massager.bean.StatDetectionScore;
import com.landanex.device.massager.bean.StatEventBean;
import com.landanex.device.massager.bean.TechniqueCategoryInfoBean;
import com.landanex.device.massager.bean.TechniqueInfoBean;
import com.landanex.device.massager.bean.UserDevice;
import com.landanex.device.massager.bean.UserDeviceBean;
import com.landanex.device.massager.bean.UserWarningPopUpBean;
import com.landanex.device.module.conversiondata.business.device.bean.DeviceControlMode;
import com.landanex.device.module.conversiondata.business.device.bean.DeviceRecipeBean;
import com.landanex.device.network.request.ApiResponse;
import com.landanex.device.network.request.DeviceClassificationRequest;
import com.landanex.device.newStructure.bean.DeviceUniqueBindInfoBean;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * description: 网络相关请求
 */
@JvmSuppressWildcards
public interface ApiServiceWear {
    //--- Start ----用户用户信息获取和更新相关接口 ---Start--
    @GET("center/user/data")
    @Nullable
    Object getUserData(@NotNull Continuation<ApiResponse<NetUserDataBean>> continuation);

    /**
     * Like getUserData, this is a parameterless GET, but its payload decodes as UserInfoBean
     * rather than NetUserDataBean.
     */
    @GET("center/user/basic")
    @Nullable
    Object getUserProfile(@NotNull Continuation<ApiResponse<UserInfoBean>> continuation);



    //--- Start ----用户设备管理相关接口 ---Start--
    @PUT("center/user/device/active")
    @Nullable
    Object deviceActive(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<ActiveResult>> continuation);

    /**
     * The Bluetooth name is substituted into the path and percent-encoded because encoded is left
     * false, so a name containing spaces or slashes still stays a single path segment.
     */
    @GET("center/device/model/{bluetoothName}")
    @Nullable
    Object getDeviceModel(@Path("bluetoothName") @NotNull String bluetoothName, @NotNull Continuation<ApiResponse<DeviceModelOutDTO>> continuation);

    /**
     * This shares its Java name with the paged overload below but uses a different path and no
     * query, and Java picks between them by argument list. This form returns the whole list at
     * once.
     */
    @GET("center/user/device")
    @Nullable
    Object getDeviceList(@NotNull Continuation<ApiResponse<List<UserDeviceBean>>> continuation);

    /**
     * In the paged variant, pageNum=1 and pageSize=20 produce
     * user/user/device/page?pageNum=1&pageSize=20, and the page comes back wrapped in
     * ApiPagerResponse instead of a bare list.
     */
    @GET("user/user/device/page")
    @Nullable
    Object getDeviceList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                         @NotNull Continuation<ApiResponse<ApiPagerResponse<UserDeviceBean>>> continuation);

    /**
     * The body is any object the Retrofit converter can serialize, and the payload decodes as
     * DeviceUniqueBindInfoBean, the same type getDeviceUniqueBindInfo reads from its own path.
     */
    @POST("user/user/device/before/bind")
    @Nullable
    Object getDeviceBeforeBind(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<DeviceUniqueBindInfoBean>> continuation);

    /**
     * Sends a POST to center/user/profile, and the saved profile returns in the payload as
     * UserProfileBean.
     */
    @POST("center/user/profile")
    @Nullable
    Object saveUserProfile(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<UserProfileBean>> continuation);


    /**
     * pkId fills the path, so unbinding record 42 issues PUT center/user/device/unbind/42 with no
     * body and a Boolean payload.
     */
    @PUT("center/user/device/unbind/{pkId}")
    @Nullable
    Object unbindDevice(@Path("pkId") long pkId, @NotNull Continuation<ApiResponse<Boolean>> continuation);

    /**
     * Returns a UserDevice, whereas bindDeviceV2 posts to the v2 path and returns a
     * UserDeviceBean, so callers must read the type that matches the endpoint they called.
     */
    @POST("center/user/device/bind")
    @Nullable
    Object bindDevice(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<UserDevice>> continuation);
    /**
     * Renaming shares the path of the unpaged getDeviceList but uses PUT, so the HTTP method alone
     * tells the two apart.
     */
    @PUT("center/user/device")
    @Nullable
    Object changeDeviceName(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Boolean>> continuation);

    //--- Start ----设备活动控制/升级相关接口 ---Start--

    @GET("device/device/category/control/list")
    @Nullable
    Object getTechniqueCategoryList(@Query("modelId") @NotNull String modelId, @NotNull Continuation<ApiResponse<List<TechniqueCategoryInfoBean>>> continuation);

    /**
     * Posts to the same path as firmwareSearchNewVersionNewArchitecture, and only the payload
     * class used to decode the reply differs.
     */
    @POST("center/device/firmware/searchNewVersion")
    @Nullable
    Object firmwareSearchNewVersion(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<DeviceFirmwareVersion>> continuation);

    /**
     * The recipe lookup decodes its payload as a list of DeviceRecipeBean, rather than the single
     * object the firmware lookup returns.
     */
    @POST("center/device/recipe/searchNewVersion")
    @Nullable
    Object recipeSearchNewVersion(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<List<DeviceRecipeBean>>> continuation);


    /**
     * Favorites are read with a POST whose request fields travel in the body rather than as query
     * parameters, and the payload decodes as one ModeCmdBean.
     */
    @POST("center/device/favorites/list")
    @Nullable
    Object getDeviceModeCollectList(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<ModeCmdBean>> continuation);

    /**
     * Add, change and delete all target center/device/favorites and are told apart only by POST,
     * PUT and DELETE, and each returns an Integer payload.
     */
    @POST("center/device/favorites")
    @Nullable
    Object addDeviceModeCollect(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Integer>> continuation);

    /**
     * The body goes through the same converter as in the add call; only the PUT method marks this
     * as a change.
     */
    @PUT("center/device/favorites")
    @Nullable
    Object changeDeviceModeCollect(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Integer>> continuation);

    /**
     * This DELETE carries no body, so the record id goes in the query: pkId=7 sends DELETE
     * center/device/favorites?pkId=7.
     */
    @DELETE("center/device/favorites")
    @Nullable
    Object deleteDeviceModeCollect(@Query("pkId") long pkId, @NotNull Continuation<ApiResponse<Integer>> continuation);

    /**
     * The payload decodes as a list of DeviceControlMode, the same type getDeviceModeLibrary reads
     * with a GET.
     */
    @POST("center/device/control/app")
    @Nullable
    Object setDeviceModeLibrary(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<List<DeviceControlMode>>> continuation);

    /**
     * Query names come from the annotations, not the Java names, so category is sent as
     * categoryId, and paging here uses pageNo rather than pageNum. For example, category=3,
     * modelId "M1", isRecommend=true, pageSize=20 and pageNo=1 yield
     * device/device/control/selectList?categoryId=3&modelId=M1&isRecommend=true&pageSize=20&pageNo=1.
     */
    @GET("device/device/control/selectList")
    @Nullable
    Object getTechniqueList(
        @Query("categoryId") int category,
        @Query("modelId") @NotNull String modelId,
        @Query("isRecommend") boolean isRecommend,
        @Query("pageSize") int pageSize,
        @Query("pageNo") int pageNo,
        @NotNull Continuation<ApiResponse<ApiPagerResponse<TechniqueInfoBean>>> continuation
    );

    /**
     * modelId goes into the path and userDeviceId into the query, so model "A1" and device 5 give
     * center/device/control/A1?userDeviceId=5.
     */
    @GET("center/device/control/{modelId}")
    @Nullable
    Object getDeviceModeLibrary(
        @Path("modelId") @NotNull String modelId,
        @Query("userDeviceId") long userDeviceId,
        @NotNull Continuation<ApiResponse<List<DeviceControlMode>>> continuation
    );

    /**
     * This is the same GET path and payload as getDeviceModeLibrary, with a specialFlag query
     * parameter appended after userDeviceId, for example
     * center/device/control/A1?userDeviceId=5&specialFlag=1.
     */
    @GET("center/device/control/{modelId}")
    @Nullable
    Object getDeviceModeLibrary1(
        @Path("modelId") @NotNull String modelId,
        @Query("userDeviceId") long userDeviceId,
        @Query("specialFlag") int specialFlag,
        @NotNull Continuation<ApiResponse<List<DeviceControlMode>>> continuation
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments the base URL carries, unlike the relative paths elsewhere. The payload uses
     * DeviceControlModeV2.
     */
    @POST("/center/device/control/list")
    @Nullable
    Object getDeviceModeLibraryV2(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<List<DeviceControlModeV2>>> continuation);

    /**
     * This path is also rooted at the host by its leading slash, and it returns the same
     * DeviceRecipeFileInfo type as recipeDownloadVersion, which uses the relative path below.
     */
    @POST("/center/device/recipe/v2/downloadVersion")
    @Nullable
    Object recipeDownloadVersionV2(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<DeviceRecipeFileInfo>> continuation);

    /**
     * This is the relative-path counterpart of the v2 download, so it resolves against the full
     * base URL, including any path the base carries.
     */
    @POST("center/device/recipe/downloadVersion")
    @Nullable
    Object recipeDownloadVersion(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<DeviceRecipeFileInfo>> continuation);

    // 获取源文件夹的绝对路径

    @POST("device/device/recipe/rawFilePath")
    @Nullable
    Object getPrimitiveRecipeFile(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<List<com.landanex.device.massager.bean.DeviceRecipeFileInfo>>> continuation);

    //--- Start ----蓝牙用户体验相关接口 ---Start--
    @GET("stat/user/device/useTime")
    @Nullable
    Object getDeviceUseTime(@Query("deviceModel") @NotNull String deviceModel, @NotNull Continuation<ApiResponse<DeviceUseTimeBean>> continuation);

    //--- Start ----网优蓝牙相关接口 ---Start--
    @POST("access/controller/device/heartbeat")
    @Nullable
    Object deviceHeartbeat(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Boolean>> continuation);

    /**
     * This uses a separate path from deviceHeartbeat with the same Boolean payload, and only the
     * endpoint reached differs.
     */
    @POST("access/controller/device/heartbeat2")
    @Nullable
    Object deviceHeartbeat2(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Boolean>> continuation);

    /**
     * Start and stop use distinct paths under access/controller/device, and each takes an
     * arbitrary body and returns a Boolean payload.
     */
    @POST("access/controller/device/start")
    @Nullable
    Object deviceStart(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Boolean>> continuation);

    /**
     * The body shape and payload type match deviceStart, so only the path distinguishes stopping.
     */
    @POST("access/controller/device/stop")
    @Nullable
    Object deviceStop(@Body @NotNull Object body, @NotNull Continuation<ApiResponse<Boolean>> continuation);
    /**
     * @Description  保存血压记录
     */
    @POST("service/bloodPressure/save")
    @Nullable
    Object saveBloodPressureRecord(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);


    /**
     * @Description 上传心电图
     */
    @POST("service/ecg/save")
    @Nullable
    Object saveReartEcgRecord(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);


    /**
     * @Description 保存心率记录
     */
    @POST("service/heartRate/save")
    @Nullable
    Object saveReartHeartRateRecord(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);


    /**
     * @Description 保存血氧记录
     */
    @POST("service/bloodOxygen/saveBloodOxygen")
    @Nullable
    Object saveBloodOxygenRecord(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);


    //终端运动数据同步
    /**
     * @Description 保存运动记录
     */
    @POST("service/healthMotion/saveMotion")
    @Nullable
    Object saveSportsRecord(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * @Description 保存睡眠记录
     */
    @POST("service/healthSleep/saveSleep")
    @Nullable
    Object saveSleepRecord(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * @Description 保存设备的使用时长数据
     */
    @POST("stat/user/device/useTime")
    @Nullable
    Object deviceUseConnectReport(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<DeviceUseTimeBean>> continuation);

    /**
     * @Description 上报设备的使用时长
     */
    @POST("stat/user/device/useTime")
    @Nullable
    Object deviceUseTimeReport(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<DeviceUseTimeBean>> continuation);


    /**
     * @Description 通用事件上报
     */
    @POST("stat/event")
    @Nullable
    Object statevent(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<StatEventBean>> continuation);


    /**
     * @Description 生成颈椎探测评分图
     */
    @POST("center/stat/detection/score/posture/calc")
    @Nullable
    Object calcPostureScore(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<CalcPostureDetectionResultBean>> continuation);


    /**
     * @Description 查询最新的颈椎评分图
     */
    @GET("center/stat/detection/score")
    @Nullable
    Object getPostureScoreInfo(@NotNull Continuation<ApiResponse<StatDetectionScore>> continuation);


    /**
     * @Description 计算颈椎习惯评分
     */
    @POST("center/stat/detection/score/habits/calc")
    @Nullable
    Object calcHabitsScore(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Integer>> continuation);


    /**
     * @Description 颈椎探测识别步骤
     */
    @GET("center/stat/detection/posture/step")
    @Nullable
    Object getDetectionPostureStep(@NotNull Continuation<ApiResponse<DetectionPostureStepBean>> continuation);



    //--- Start ----远程平台相关接口 ---Start--
    @GET("center/device/anti/config/get")
    @Nullable
    Object getFakeConfig(@QueryMap @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<FakeConfig>> continuation);

    /**
     * name is sent as a query parameter, so an empty string still appends name= to the URL rather
     * than omitting it.
     */
    @GET("center/device/bootPic/queryNewDeviceList")
    @Nullable
    Object getAllDeviceList(@Query("name") @NotNull String name, @NotNull Continuation<ApiResponse<List<AllDeviceInfoBean>>> continuation);

    /**
     * Uses the same name query as getAllDeviceList on a sibling path, but decodes each entry as
     * DeviceManualSearchBean.
     */
    @GET("center/device/bootPic/queryNewDeviceDetailList")
    @Nullable
    Object getConditionDeviceList(@Query("name") @NotNull String name, @NotNull Continuation<ApiResponse<List<DeviceManualSearchBean>>> continuation);

    /**
     * Posts to the posture calc path with a diff suffix and decodes a
     * CalcPostureDetectionDiffAngle instead of the result bean calcPostureScore reads.
     */
    @POST("center/stat/detection/score/posture/calc/diff")
    @Nullable
    Object checkDiffAngle(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<CalcPostureDetectionDiffAngle>> continuation);


    /**
     * @Description 上报颈椎习惯挑战中的上报状态
     */
    @POST("center/stat/detection/stat/habits/challenge")
    @Nullable
    Object reportBowHeadChallengeStatue(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);


    /**
     * @Description （新） 获取设备的唯一码 返回-  是否已绑定
     */
    @POST("user/user/device/bind/unique")
    @Nullable
    Object getDeviceUniqueBindInfo(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<DeviceUniqueBindInfoBean>> continuation);


    /**
     * @Description 绑定设备 v2
     */
    @POST("center/user/device/bind/v2")
    @Nullable
    Object bindDeviceV2(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<UserDeviceBean>> continuation);



    /**
     * This is a parameterless GET whose payload decodes as a list of DerviceListBannerBean.
     */
    @GET("center/carousel/list")
    @Nullable
    Object getBanners(@NotNull Continuation<ApiResponse<List<DerviceListBannerBean>>> continuation);


    /**
     * @Description 上报颈椎习惯挑战中的累计时间
     */
    @POST("center/stat/detection/stat/habits/worked")
    @Nullable
    Object reportBowHeadExtendChallengeDuration(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);


    /**
     * @Description 校验设备激活状态
     */
    @POST("center/user/device/active/valid")
    @Nullable
    Object deviceActiveCheck(@Body @NotNull Map<String, Object> params, @NotNull Continuation<ApiResponse<ActiveCheckResultNet>> continuation);

    /**
     * @Description 获取设备分类列表
     */
    @GET("center/device/bootPic/list")
    @Nullable
    Object getDeviceClassificationList(@NotNull Continuation<ApiResponse<DeviceClassificationRequest>> continuation);

    /**
     * @Description 查询用户设备警告状态
     */
    @GET("user/device/popUp/bury")
    @Nullable
    Object getUserWarningStatus(@Query("bluetoothName") @NotNull String bluetoothName,
                                @Query("deviceType") @NotNull String deviceType,
                                @Query("modelId") @NotNull String modelId,
                                @NotNull Continuation<ApiResponse<UserWarningPopUpBean>> continuation);

    /**
     * @Description 设置用户设备警告状态
     */
    @POST("user/device/popUp/bury/submit")
    @Nullable
    Object setUserWarningStatus(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<Object>> continuation);

    /**
     * @Description 获取设备类型
     */
    @Headers("douban")
    @GET("device/device/category/control/list")
    @Nullable
    Object getDeviceTypeList(@NotNull Continuation<ApiResponse<DeivceTypeBean>> continuation);


    /**
     * @Description （新）加密蓝牙命令
     */
    @POST("access/bt/security/encrypt")
    @Nullable
    Object btEncrypt(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<BtEncryptionDTO>> continuation);

    /**
     * @Description （新）解密蓝牙命令
     */
    @POST("access/bt/security/decrypt")
    @Nullable
    Object btDecrypt(@Body @NotNull Object params, @NotNull Continuation<ApiResponse<BtEncryptionDTO>> continuation);


    /**
     * @Description （新架构）查询固件新版本
     */
    @POST("center/device/firmware/searchNewVersion")
    @Nullable
    Object firmwareSearchNewVersionNewArchitecture(@Body @NotNull Object body,
            @NotNull Continuation<ApiResponse<com.landanex.device.module.conversiondata.dataConversion.bean.DeviceFirmwareVersion>> continuation);
}
