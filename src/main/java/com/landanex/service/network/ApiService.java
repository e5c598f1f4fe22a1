package com.landanex.service.network;

import com.landanex.business.bean.HealthCourseCompleteBean;
import com.landanex.common.bean.HealthRecommendDeviceBean;
import com.landanex.service.bean.BaseObjBean;
import com.landanex.service.bean.HealthDeviceBean;
import com.landanex.service.bean.HealthStatisticalBean;
import com.landanex.service.bean.HealthTaskBean;
import com.landanex.service.bean.TodayTaskBean;
import com.landanex.service.network.request.ApiResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 健康服务接口 (paths relative to NetworkApiKt's base URL; the same endpoints as the home and device modules where they share one)
 */
public interface ApiService {

    /**
     * 获取今日任务
     */
    @GET("service/health/plan/todayTask")
    @Nullable
    Object getHealthPlanTodayTask(@NotNull Continuation<? super ApiResponse<TodayTaskBean>> continuation);

    /**
     * 获取健康设备（已绑定设备的使用情况）
     */
    @GET("service/health/device")
    @Nullable
    Object getHealthDevice(@NotNull Continuation<? super ApiResponse<HealthDeviceBean>> continuation);

    /**
     * 获取推荐设备
     */
    @GET("service/health/device/recommend")
    @Nullable
    Object getHealthRecommendDevice(@NotNull Continuation<? super ApiResponse<HealthRecommendDeviceBean>> continuation);

    /**
     * 锻炼课程打点接口
     */
    @POST("stat/health/course/selected")
    @Nullable
    Object getHealthCourseSelected(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super ApiResponse<HealthCourseCompleteBean>> continuation);

    /**
     * 获取统计信息（颈肩改善状况）
     */
    @GET("service/health/statistical")
    @Nullable
    Object getHealthStatistical(@NotNull Continuation<? super ApiResponse<HealthStatisticalBean>> continuation);

    /**
     * 获取健康任务
     */
    @GET("service/health/task")
    @Nullable
    Object getHealthTask(@NotNull Continuation<? super ApiResponse<HealthTaskBean>> continuation);

    /**
     * 事件打点
     */
    @POST("stat/event")
    @Nullable
    Object statEvent(@Body @NotNull Map<String, String> body, @NotNull Continuation<? super ApiResponse<Object>> continuation);

    /**
     * 健康记录总览
     */
    @GET("service/health/record/overview")
    @Nullable
    Object getHealthRecordOverview(@Query("isIndexPage") int isIndexPage, @NotNull Continuation<? super ApiResponse<BaseObjBean>> continuation);

    /**
     * 健康记录卡片排序
     */
    @POST("service/health/record/sort")
    @Nullable
    Object healthRecordsSort(@Body @NotNull Map<String, Object> body, @NotNull Continuation<? super ApiResponse<Object>> continuation);
}
