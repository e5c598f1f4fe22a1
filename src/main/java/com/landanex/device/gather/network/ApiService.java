/*
 * Declares the Retrofit endpoints for the gather module: fetching a token, uploading device log
 * points, fetching device categories and techniques, and reporting errors. The token and upload
 * calls carry the header Domain-Name: DeviceGather; the other two do not. The token call is
 * form-encoded, with caller-built header and field maps. Each result is wrapped in ApiResponse.
 */
package com.landanex.device.gather.network;

import com.landanex.common.bean.DeviceGatherLoginBean;
import com.landanex.device.gather.bean.AllDeviceClassifyAndTechnique;
import com.landanex.device.gather.network.request.ApiResponse;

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
 * Each method takes a trailing Continuation and returns Object, which is how a Kotlin suspend
 * function looks from Java. Kotlin callers just call it from a coroutine. Java callers must pass a
 * continuation and handle a suspended return.
 */
public interface ApiService {

    /**
     * @description 获取授权令牌
     */
    @Headers("Domain-Name: DeviceGather")
    @FormUrlEncoded
    @POST("oauth/token")
    @Nullable
    Object getBurialPointToken(@HeaderMap @NotNull Map<String, String> headerMap, @FieldMap @NotNull Map<String, String> params, @NotNull Continuation<? super ApiResponse<DeviceGatherLoginBean>> completion);

    /**
     * @description 上送设备相关埋点信息
     */
    @Headers("Domain-Name: DeviceGather")
    @POST("collect/device/log/collect")
    @Nullable
    Object uploadDeviceBurialPoint(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Object>> completion);

    /**
     * @description 技巧名称获取接口
     */
    @GET("device/device/category/control/listWithModeDetail")
    @Nullable
    Object getAllDeviceClassifyAndTechnique(@Query("modelId") @NotNull String modelId, @NotNull Continuation<? super ApiResponse<List<AllDeviceClassifyAndTechnique>>> completion);

    /**
     * @description 错误信息上送接口
     */
    @POST("community/es/mobile/errorMessage/add")
    @Nullable
    Object buriedErrorMsgReport(@Body @NotNull Object body, @NotNull Continuation<? super ApiResponse<Object>> completion);
}
