/*
 * Declares the HTTP endpoints the business module calls through Retrofit, each written as a Kotlin
 * suspend function. From Java such a function has a trailing Continuation parameter and a nullable
 * Object return, and the value finally delivered is the response body wrapped in ApiResponse.
 * Paths are relative, so Retrofit resolves them against the base URL of the instance that builds
 * this interface. Arguments are sent as @Body objects, @Query parameters, or, for the token call,
 * form-encoded fields plus caller-supplied headers. The token call and the device-log upload also
 * add the static header "Domain-Name: DeviceGather", which sets them apart from the other
 * endpoints.
 */
package com.landanex.business.network;

import com.landanex.business.bean.AllDeviceInfoBean;
import com.landanex.business.bean.AppScheduleRemindBean;
import com.landanex.business.bean.BuriedPointBean;
import com.landanex.business.bean.PageTime;
import com.landanex.business.bean.RemindEvent;
import com.landanex.business.network.request.ApiResponse;
import com.landanex.common.bean.BluetoothConfigManageBean;
import com.landanex.common.bean.DeviceGatherLoginBean;
import com.landanex.common.bean.OperationConfig;
import com.landanex.common.bean.ParamsBean;
import com.landanex.device.gather.bean.AllDeviceClassifyAndTechnique;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * For a suspend method with a plain body type, Retrofit throws on a non-2xx reply or a network
 * failure instead of returning, so callers catch exceptions around these calls.
 */
public interface ApiService {

    /**
     * The body is typed Object, so the JSON sent is whatever the caller's object serializes to,
     * and the reply data stays untyped.
     */
    @POST("community/es/mobile/errorMessage/add")
    @Nullable
    Object buriedErrorMsgReport(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    //埋点事件上报
    @POST("community/es/mobile/buriedPoint/add")
    @Nullable
    Object buriedPointReport(@Body @NotNull BuriedPointBean body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    //页面停留时长上报
    @POST("community/es/mobile/pageTime/add")
    @Nullable
    Object uploadPageTime(@Body @NotNull List<PageTime> pageTimeList, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * The body is untyped here as well, and the reply data is left as Object, so callers can only
     * check the ApiResponse wrapper itself.
     */
    @POST("remind/event/device/close")
    @Nullable
    Object closeDeviceUseRemind(@Body @NotNull Object map, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    //根据modelId 查询其所有支持的分类及技法
    @GET("device/device/category/control/listWithModeDetail")
    @Nullable
    Object getAllDeviceClassifyAndTechnique(@Query("modelId") @NotNull String modelId, @NotNull Continuation<? super ApiResponse<List<AllDeviceClassifyAndTechnique>>> continuation);

    //获取所有的设备List
    @GET("center/device/bootPic/queryNewDeviceList")
    @Nullable
    Object getAllDeviceList(@Query("name") @NotNull String name, @NotNull Continuation<? super ApiResponse<List<AllDeviceInfoBean>>> continuation);

    /*获取所有的设备事件提醒*/
    @GET("remind/event/device/getAll")
    @Nullable
    Object getAllRemindEvent(@NotNull Continuation<? super ApiResponse<AppScheduleRemindBean>> continuation);

    //获取蓝牙相关参数配置
    @POST("center/bluetooth/configs")
    @Nullable
    Object getBluetoothConfigsList(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<BluetoothConfigManageBean>> continuation);

    //获取采集服务token
    @FormUrlEncoded
    @Headers("Domain-Name: DeviceGather")
    @POST("oauth/token")
    @Nullable
    Object getBurialPointToken(@HeaderMap @NotNull Map<String, String> headers, @FieldMap @NotNull Map<String, String> fields, @NotNull Continuation<? super ApiResponse<DeviceGatherLoginBean>> continuation);

    //公共的一些配置获取
    @GET("center/config")
    @Nullable
    Object getOperationConfig(@NotNull Continuation<? super ApiResponse<OperationConfig>> continuation);

    //获取参数配置
    @GET("center/params")
    @Nullable
    Object getParams(@NotNull Continuation<? super ApiResponse<ParamsBean>> continuation);

    //拿到当前用户和所有的设备信息
    @GET("device/device/my/devices")
    @Nullable
    Object getUserAndAllDeviceList(@NotNull Continuation<? super ApiResponse<List<AllDeviceInfoBean>>> continuation);

    /**
     * Posts an untyped body and waits for the reply data, which is read as a RemindEvent.
     */
    @POST("remind/event/device/submit")
    @Nullable
    Object setDeviceUseReminder(@Body @NotNull Object map, @NotNull Continuation<? super ApiResponse<RemindEvent>> continuation);

    /**
     * Carries the same DeviceGather header as the form-encoded token call, while its body is a
     * single object rather than form fields.
     */
    @Headers("Domain-Name: DeviceGather")
    @POST("collect/device/log/collect")
    @Nullable
    Object uploadDeviceBurialPoint(@Body @NotNull Object jsonObject, @NotNull Continuation<? super ApiResponse<Object>> continuation);
}
