package com.landanex.business.network;

import com.landanex.business.bean.AllDeviceInfoBean;
import com.landanex.business.bean.AppScheduleRemindBean;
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

import org.jetbrains.annotations.k_2;
import org.jetbrains.annotations.l_2;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method is a Kotlin suspend function seen from Java. The trailing Continuation receives the
 * ApiResponse, and the Object return value is either that result or the coroutine suspension
 * marker. Paths are relative to the Retrofit base URL.
 */
public interface ApiService {

    /**
     * The body is typed Object, so any bean or map the configured converter can encode is accepted
     * and sent as-is.
     */
    @POST("community/es/mobile/errorMessage/add")
    @l_2
    Object buriedErrorMsgReport(@Body @k_2 Object body, @k_2 Continuation<? super ApiResponse<Object>> continuation);

    @POST("remind/event/device/close")
    @l_2
    Object closeDeviceUseRemind(@Body @k_2 Object map, @k_2 Continuation<? super ApiResponse<Object>> continuation);

    //根据modelId 查询其所有支持的分类及技法
    @GET("device/device/category/control/listWithModeDetail")
    @l_2
    Object getAllDeviceClassifyAndTechnique(@Query("modelId") @k_2 String modelId, @k_2 Continuation<? super ApiResponse<List<AllDeviceClassifyAndTechnique>>> continuation);

    //获取所有的设备List
    @GET("center/device/bootPic/queryNewDeviceList")
    @l_2
    Object getAllDeviceList(@Query("name") @k_2 String name, @k_2 Continuation<? super ApiResponse<List<AllDeviceInfoBean>>> continuation);

    /*获取所有的设备事件提醒*/
    @GET("remind/event/device/getAll")
    @l_2
    Object getAllRemindEvent(@k_2 Continuation<? super ApiResponse<AppScheduleRemindBean>> continuation);

    //获取蓝牙相关参数配置
    @POST("center/bluetooth/configs")
    @l_2
    Object getBluetoothConfigsList(@Body @k_2 Object body, @k_2 Continuation<? super ApiResponse<BluetoothConfigManageBean>> continuation);

    //获取采集服务token
    @FormUrlEncoded
    @Headers("Domain-Name: DeviceGather")
    @POST("oauth/token")
    @l_2
    Object getBurialPointToken(@HeaderMap @k_2 Map<String, String> headers, @FieldMap @k_2 Map<String, String> fields, @k_2 Continuation<? super ApiResponse<DeviceGatherLoginBean>> continuation);

    //公共的一些配置获取
    @GET("center/config")
    @l_2
    Object getOperationConfig(@k_2 Continuation<? super ApiResponse<OperationConfig>> continuation);

    //获取参数配置
    @GET("center/params")
    @l_2
    Object getParams(@k_2 Continuation<? super ApiResponse<ParamsBean>> continuation);

    //拿到当前用户和所有的设备信息
    @GET("device/device/my/devices")
    @l_2
    Object getUserAndAllDeviceList(@k_2 Continuation<? super ApiResponse<List<AllDeviceInfoBean>>> continuation);

    /**
     * The response is parsed as a RemindEvent, unlike the close call, whose payload is left
     * untyped.
     */
    @POST("remind/event/device/submit")
    @l_2
    Object setDeviceUseReminder(@Body @k_2 Object map, @k_2 Continuation<? super ApiResponse<RemindEvent>> continuation);

    /**
     * This call sends the same Domain-Name header value as getBurialPointToken. Keep the two
     * values equal so both requests are tagged alike.
     */
    @Headers("Domain-Name: DeviceGather")
    @POST("collect/device/log/collect")
    @l_2
    Object uploadDeviceBurialPoint(@Body @k_2 Object jsonObject, @k_2 Continuation<? super ApiResponse<Object>> continuation);
}
